/*
 * Collects the community, room count and asking price of a home to sell, then opens a chat through
 * IMProxy with one agent, carrying a message built from those values. launch goes through
 * UserLoginActivity, passing this class name, when no user is logged in. The room count comes from
 * an in-page picker. Community and price come from other screens started for a result with request
 * codes 1 and 3 and are written back in onActivityResult. The package-private fields are the
 * shared state that the picker and send listeners read and write.
 */
package com.torneza.android.host.activity.sellhouse;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.account.UserLoginActivity;
import com.torneza.bean.OptionsBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.newim.IMProxy;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.view.pickerview.OptionsPickerView;
import com.cydetec.sdk.analytics.annotations.PageId;

import java.util.ArrayList;

/**
 * 意向卖房页面(与经纪人聊天)
 */
@PageId("yezhu/sellhouse/info")
public class SellHouseWithAgentActivity extends BaseActivity {

    @Bind(R.id.mTitleBar)
    MyTitleBar mTitleBar;
    @Bind(R.id.mTvAgentName)
    TextView mTvAgentName;
    @Bind(R.id.mTvCommunityName)
    TextView mTvCommunityName;
    @Bind(R.id.mTvHouseCount)
    TextView mTvHouseCount;
    @Bind(R.id.mTvPrice)
    TextView mTvPrice;
    @Bind(R.id.mBtnSend)
    TextView mBtnSend;
    @Bind(R.id.mRlSelectCommunity)
    RelativeLayout mRlSelectCommunity;

    String agentUcid;
    private String agentName;
    private boolean canSelectCommunity;   // 是否可选小区
    private OptionsPickerView<OptionsBean> pickerView;
    String roomCountText;
    /**
     * Zero means not chosen. A positive value comes either from the intent or from the picker as
     * index plus one, so the picker gives 1 to 9.
     */
    int roomCount;
    /**
     * Null until a price result arrives, so the send check and the analytics extras treat it as
     * empty.
     */
    String price;
    String communityName;
    String communityId;

    /**
     * Always writes all five extras. The from flag read by initIntentData is never set here, so
     * screens opened through launch cannot change the community.
     */
    public static void launch(BaseActivity activity, String name, String communityName, String communityId, int roomCount, String ucid) {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("host_house_community_name", communityName);
        bundle.putString("communityId", communityId);
        bundle.putInt("host_room_count", roomCount);
        bundle.putString("agent_ucid", ucid);
        if (MyApplication.getInstance().isLogin()) {
            activity.goToOthers(SellHouseWithAgentActivity.class, bundle);
        } else {
            bundle.putString("activityName", SellHouseWithAgentActivity.class.getName());
            activity.goToOthers(UserLoginActivity.class, bundle);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_house_with_agent);
        // Views must be bound before initViews and initSendListener, which both dereference them.
        ButterKnife.bind(this);

        initViews();
        initSendListener();
    }

    @Override
    protected void initIntentData(Bundle bundle) {
        agentName = bundle.getString("name", "");
        communityName = bundle.getString("host_house_community_name", "");
        communityId = bundle.getString("communityId", "");
        roomCount = bundle.getInt("host_room_count", 0);
        agentUcid = bundle.getString("agent_ucid", "");
        // 是否可以选小区
        canSelectCommunity = bundle.getBoolean("from", false);
    }

    private void initViews() {
        mTitleBar.setTitle(String.format(UIUtils.getString(R.string.txt_chat_with_agent), agentName));

        mTvAgentName.setText(agentName);
        if (!TextUtils.isEmpty(communityName)) {
            mTvCommunityName.setText(communityName);
        }
        // The picker is rebuilt on every create and always starts at the first item, whatever
        // roomCount holds.
        initRoomCountPicker();
        if (roomCount > 0) {
            roomCountText = roomCount + "室";
            mTvHouseCount.setText(roomCountText);
        }
        // 可选小区时显示箭头并跳转小区选择页面
        if (canSelectCommunity) {
            Drawable rightDrawable = UIUtils.getDrawable(R.mipmap.icon_right_arrows);
            // setCompoundDrawables needs explicit bounds, so the arrow is sized to its minimum
            // width and height.
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            mTvCommunityName.setCompoundDrawables(null, null, rightDrawable, null);
            mTvCommunityName.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.padding_5));
            mRlSelectCommunity.setOnClickListener(new SellHouseWithAgentActivity$1(this));
        }
    }

    private void initRoomCountPicker() {
        final ArrayList<OptionsBean> options1Items = new ArrayList<>();
        for (int i = 1; i < 10; i++) {
            OptionsBean optionsBean = new OptionsBean(i + "室", i);
            options1Items.add(optionsBean);
        }
        pickerView = new OptionsPickerView<>(this);
        pickerView.setPicker(options1Items);
        pickerView.setCyclic(false);
        pickerView.setSelectOptions(0);// 初始化时选中的位置
        pickerView.setOnOptionsSelectListener(new SellHouseWithAgentActivity$2(this, options1Items));
    }

    @OnClick(R.id.mRlRoomCount)
    void onSelectHouseClicked() {
        pickerView.show();
    }

    @OnClick(R.id.mRlPrice)
    void onSelectPriceClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("cityId", CityConfigCacheHelper.getInstance().getCurrentCityIdString());
        // communityId may be empty when no community came with the intent or from selection.
        bundle.putString("host_house_community_id", communityId);
        goToOthersForResult(SellHousePriceInputActivity.class, bundle, 3);
    }

    private void initSendListener() {
        mBtnSend.setOnClickListener(new SellHouseWithAgentActivity$3(this));
    }

    /**
     * 经纪人发送卖房信息
     */
    final void openAgentChat() {
        // The message template is filled with the agent name, community name, room-count text,
        // price and the user's stored contact, in that order.
        IMProxy.openChatWithText(this, agentUcid, String.format(UIUtils.getString(R.string.txt_chat_with_agent_send_msg), agentName, communityName, roomCountText, price, MyApplication.getInstance().sharedPreferencesFactory.getUserContact()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Bundle data) {
        // resultCode is not checked: any non-null data for request code 3 or 1 overwrites the
        // current values, and other codes are ignored.
        if (data != null) {
            if (requestCode == 3) { // 回填售价
                price = data.getString("host_house_price", "");
                // The stored price keeps only the raw value, and the unit string is appended for
                // display only.
                mTvPrice.setText(price + UIUtils.getString(R.string.best_price_danwei_more));
            } else if (requestCode == 1) { // 回填小区
                communityId = data.getString("host_house_community_id", "");
                communityName = data.getString("host_house_community_name", "");
                mTvCommunityName.setText(communityName);
            }
        }
    }
}
