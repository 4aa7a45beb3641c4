/*
 * A list row that shows one house from a push message: photo, title, price, a room/hall/area line
 * and the property name. Colours and a corner label are set from the house's sale state.
 * setPushType must be called before bindHouse, because bindHouse switches on pushType to decide
 * whether the shelves marker or the price-change row appears. The bound result is kept so that a
 * click can report the message status through LJApi with a type string taken from the dynamic
 * type. The click then opens the trade detail, the agent contact list or the house detail screen,
 * depending on the trade and stop-sell flags.
 */
package com.module.push.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dev.framework.util.LToast;
import com.dev.framework.util.StringUtil;
import com.norlaria.mj.llimageview.view.LLImageView;
import com.framework.component.analysis.TrackAnalyBean;
import com.framework.component.module.secondhand.detail.HouseDetailActivity;
import com.framework.net.api.LJApi;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.ContactAgentListActivity;
import com.cydetec.sh.android.activity.HomeTradeDetailActivity;
import com.cydetec.sh.android.bean.PushCommunityHouseResult;
import com.cydetec.sh.android.utils.UIUtils;

import java.util.ArrayList;

/**
 * 推送详情房源列表项
 *
 */
public class PushHouseInfoView extends RelativeLayout implements View.OnClickListener {

    // 布局控件
    private LinearLayout dynamicInfoLayout;
    /**
     * Made visible only when pushType is "property"; every other type hides it.
     */
    private View shelvesView;
    private ImageView priceChangeImage;
    private TextView priceChangeInfo;
    private LLImageView houseImage;
    /**
     * Overlay on the photo, visible only while the stop-sell style is applied.
     */
    private View houseMask;
    private TextView titleText;
    private TextView houseInfoText;
    private TextView priceText;
    private TextView addressText;
    /**
     * Corner label that is shown for stopped or traded houses and hidden otherwise.
     */
    private TextView sellStateText;
    private View bottomLine;

    // 数据
    private Context context;
    /**
     * Set by bindHouse and read by onClick without a null check, so the row must be bound before
     * it can be clicked.
     */
    private PushCommunityHouseResult houseResult;
    /**
     * Read by the switch in updateLayoutByPushType, and used as the reported click type when the
     * dynamic type has no mapping of its own.
     */
    private String pushType;

    /**
     * Delegates with null attributes, so rows built in code go through the same inflation and
     * layout setup.
     */
    public PushHouseInfoView(Context context) {
        this(context, null);
    }

    public PushHouseInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        setupLayout();
    }

    private void initViews(Context context) {
        this.context = context;
        // Inflates with this view as the parent, so the layout's children attach directly under
        // this RelativeLayout.
        inflate(context, R.layout.layout_pushmsg_detail_list_item, this);
        dynamicInfoLayout = (LinearLayout) findViewById(R.id.layout_dynamic_info);
        shelvesView = findViewById(R.id.image_shelves);
        priceChangeImage = (ImageView) findViewById(R.id.image_price_change);
        priceChangeInfo = (TextView) findViewById(R.id.text_price_change_info);
        houseImage = (LLImageView) findViewById(R.id.image_house);
        houseMask = findViewById(R.id.image_house_mask);
        titleText = (TextView) findViewById(R.id.text_title);
        houseInfoText = (TextView) findViewById(R.id.text_house_info);
        priceText = (TextView) findViewById(R.id.text_house_price);
        addressText = (TextView) findViewById(R.id.text_house_address);
        sellStateText = (TextView) findViewById(R.id.text_sell_state);
        bottomLine = findViewById(R.id.view_bottom_line);
        // The listener sits on the inflated root, which covers the whole row, so any tap on the
        // row ends in onClick.
        findViewById(R.id.layout_root).setOnClickListener(this);
    }

    private void setupLayout() {
        // Full width and wrapped height, so a container that adds the row without its own params
        // still stretches it across.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
        // Selector background gives the row a pressed-state highlight.
        setBackgroundResource(R.drawable.selector_common_item);
    }

    /**
     * The sale state is applied before the push-type layout, and the plain text fields follow;
     * each step overwrites what the one before set, so a recycled row keeps no stale state.
     */
    public void bindHouse(PushCommunityHouseResult houseResult) {
        this.houseResult = houseResult;
        // 更新销售状态
        updateSaleState();
        // 根据消息类型更新布局
        updateLayoutByPushType();
        // 更新房源信息
        houseImage.setImageUrl(houseResult.mainPhotoUrl);
        titleText.setText(houseResult.title);
        // The price is shown with a fixed unit suffix appended.
        priceText.setText(houseResult.showPrice + " 万");
        // Fills the format with room and hall counts, the acreage cut to an int (89.6 becomes 89)
        // and an empty fourth argument.
        houseInfoText.setText(String.format(UIUtils.getString6(R.string.housecard_info), houseResult.room, houseResult.hall,
                (int) houseResult.acreage, ""));
        addressText.setText(houseResult.propertyName);
    }

    private void updateSaleState() {
        // Stop-sell is checked first, so a house flagged both stopped and traded is styled as
        // stopped.
        if (houseResult.isDynamicStopSell() || houseResult.isHouseStopSell()) {
            setStopSellStyle();
            showStopSellLabel();
        } else if (houseResult.isDynamicTrade() || houseResult.isHouseTrade()) {
            // The normal style is reapplied here and in the last branch to undo the grey text and
            // mask a previous stop-sell bind may have left.
            setNormalStyle();
            showSoldLabel();
        } else {
            setNormalStyle();
            hideSellLabel();
        }
    }

    private void setStopSellStyle() {
        houseMask.setVisibility(VISIBLE);
        // Every text field turns the same grey so the whole row reads as inactive.
        titleText.setTextColor(ContextCompat.getColor(context, R.color.grey_cacaca));
        houseInfoText.setTextColor(ContextCompat.getColor(context, R.color.grey_cacaca));
        priceText.setTextColor(ContextCompat.getColor(context, R.color.grey_cacaca));
        addressText.setTextColor(ContextCompat.getColor(context, R.color.grey_cacaca));
    }

    private void setNormalStyle() {
        houseMask.setVisibility(GONE);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.font_color_333333));
        houseInfoText.setTextColor(ContextCompat.getColor(context, R.color.font_color_333333));
        priceText.setTextColor(ContextCompat.getColor(context, R.color.orange_ff6333));
        addressText.setTextColor(ContextCompat.getColor(context, R.color.font_color_999999));
    }

    private void showStopSellLabel() {
        sellStateText.setVisibility(VISIBLE);
        sellStateText.setText("已停售");
        // The stop-sell label is more transparent (0.5) than the traded label (0.7).
        sellStateText.setAlpha(0.5f);
        sellStateText.setBackgroundColor(ContextCompat.getColor(context, R.color.black_394043));
    }

    private void showSoldLabel() {
        sellStateText.setVisibility(VISIBLE);
        sellStateText.setText("已成交");
        sellStateText.setAlpha(0.7f);
        sellStateText.setBackgroundColor(ContextCompat.getColor(context, R.color.orange_ff7326));
    }

    private void hideSellLabel() {
        sellStateText.setVisibility(GONE);
    }

    private void updateLayoutByPushType() {
        // A switch on a String needs a non-null value, so setPushType must run before bindHouse.
        switch (pushType) {
            case "property":
                dynamicInfoLayout.setVisibility(GONE);
                shelvesView.setVisibility(VISIBLE);
                break;
            // Both types hide the dynamic row and the shelves marker; PushSearchSubscribeView
            // creates rows with "searchSubscribe".
            case "searchSubscribe":
            case "selected":
                dynamicInfoLayout.setVisibility(GONE);
                shelvesView.setVisibility(GONE);
                break;
            case "house":
                dynamicInfoLayout.setVisibility(VISIBLE);
                shelvesView.setVisibility(GONE);
                // Only the "house" type fills the price-change row from the bound result.
                updatePriceChange(houseResult);
                break;
            default:
                dynamicInfoLayout.setVisibility(GONE);
                shelvesView.setVisibility(GONE);
                break;
        }
    }

    private void updatePriceChange(PushCommunityHouseResult houseResult) {
        // Type 10 shows the result's content text. Types 11 and 12 show floatRate formatted to two
        // decimals with a rise or fall prefix and a matching arrow icon.
        switch (houseResult.getDynamicType()) {
            case 10:
                priceChangeInfo.setText(houseResult.content);
                priceChangeImage.setImageResource(R.drawable.icon_push_look);
                break;
            case 11:
                priceChangeInfo.setText("上涨" + StringUtil.formatDecimal(houseResult.floatRate, 2) + "%");
                priceChangeImage.setImageResource(R.drawable.icon_price_asc);
                break;
            case 12:
                priceChangeInfo.setText("下降" + StringUtil.formatDecimal(houseResult.floatRate, 2) + "%");
                priceChangeImage.setImageResource(R.drawable.icon_price_des);
                break;
            default:
                // Hides the row that the "house" branch just showed, so the row stays visible only
                // for types 10, 11 and 12.
                dynamicInfoLayout.setVisibility(GONE);
                break;
        }
    }

    /**
     * Has no effect on a row that is already bound; call it before bindHouse.
     */
    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    /**
     * Takes a View visibility constant and passes it straight to the divider at the bottom of the
     * row.
     */
    public void setBottomLineVisibility(int visibility) {
        bottomLine.setVisibility(visibility);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The analytics agent is told of the click before any reporting or navigation.
        VdsAgent.onClick(this, v);
        // 上报消息
        LJApi.getInstance().reportMessageStatus(houseResult.id, getClickDynamicType(), null);
        // Trade is checked before stop-sell here, the reverse of updateSaleState. A house with
        // both flags is drawn as stopped but opens the trade detail.
        if (houseResult.isHouseTrade() || houseResult.isDynamicTrade()) {
            // 打开成交详情
            openTradeDetail();
        } else if (houseResult.isHouseStopSell() || houseResult.isDynamicStopSell()) {
            // 打开联系经纪人页面
            openContactAgents();
        } else {
            // 打开房源详情
            openHouseDetail();
        }
    }

    private void openTradeDetail() {
        // The Intent is built with UIUtils' context but started from the view's own context.
        Intent intent = new Intent(UIUtils.getContext(), HomeTradeDetailActivity.class);
        intent.putExtra("houseSellId", houseResult.houseSellId);
        context.startActivity(intent);
    }

    private void openContactAgents() {
        // With no agents there is nothing to list, so a toast is shown and no screen opens.
        if (houseResult.agents == null || houseResult.agents.size() == 0) {
            LToast.show("已停售：原因是业主不再出售或房源已经成交但未录入系统");
            return;
        }
        // Copies the agents into an ArrayList, which putExtra accepts as a Serializable extra.
        ArrayList agentList = new ArrayList<>();
        agentList.addAll(houseResult.agents);
        Intent intent = new Intent(UIUtils.getContext(), ContactAgentListActivity.class);
        intent.putExtra("agents", agentList);
        intent.putExtra("houseSellId", houseResult.houseSellId);
        intent.putExtra("from_page_contact_agents", 6);
        // A tracking bean with fixed position and source values plus the house id travels with the
        // intent under "TRACKBEAN".
        TrackAnalyBean trackAnalyBean_newHouseRecommend = new TrackAnalyBean();
        trackAnalyBean_newHouseRecommend.setPosition("chengjiao");
        trackAnalyBean_newHouseRecommend.setSource("secondHouse");
        trackAnalyBean_newHouseRecommend.setHouseSellId(houseResult.houseSellId);
        intent.putExtra("TRACKBEAN", trackAnalyBean_newHouseRecommend);
        context.startActivity(intent);
    }

    private void openHouseDetail() {
        Intent intent = new Intent(UIUtils.getContext(), HouseDetailActivity.class);
        intent.putExtra("referer", getReferer());
        intent.putExtra("houseSellId", houseResult.houseSellId);
        context.startActivity(intent);
    }

    private String getReferer() {
        String referer;
        // Types 5, 10 and 2 get their own referer. Types 11, 12 and any unmapped type share the
        // price referer.
        switch (houseResult.getDynamicType()) {
            case 5:
                referer = "activity_ershou_focus";
                break;
            case 10:
                referer = "activity_ershou_daikan";
                break;
            case 2:
                referer = "activity_xiaoqu_new";
                break;
            case 12:
            case 11:
                referer = "activity_ershou_price";
                break;
            default:
                referer = "activity_ershou_price";
                break;
        }
        return referer;
    }

    private String getClickDynamicType() {
        String type;
        // Each listed type maps to a fixed string. Any other type reports pushType, so type 7 on a
        // "house" row reports "house".
        switch (houseResult.getDynamicType()) {
            case 3:
                type = "trade";
                break;
            case 12:
            case 11:
                type = "priceChange";
                break;
            case 4:
                type = "stopSell";
                break;
            case 5:
                type = "selected";
                break;
            case 2:
                type = "property";
                break;
            case 10:
                type = "houseLook";
                break;
            default:
                type = pushType;
                break;
        }
        return type;
    }
}
