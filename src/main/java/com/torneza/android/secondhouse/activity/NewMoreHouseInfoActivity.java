/*
 * Shows the extra details of one house, second-hand or rental, as two titled lists. start packs a
 * house code and a type into the bundle that initIntentData reads. onCreate binds the views, sets
 * the title, attaches a loading helper over the scroll view and then calls loadData. loadData
 * picks an endpoint from the type. Its callback either shows the helper's error state, whose click
 * retries loadData, or hands the result to showContent, which fills the base and trade lists with
 * one MoreHouseInfoAdapter each.
 */
package com.torneza.android.secondhouse.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.android.common.detail.model.MoreInfoBean;
import com.torneza.android.secondhouse.bean.newbean.MoreHouseInfoBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.LoadingHelper;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.net.Service.NetApiService;
import com.torneza.net.Service.NetApiService$SecondHouse;
import com.torneza.view.MyScrollView;
import com.cydetec.sdk.analytics.annotations.PageId;

import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import retrofit2.Response;

@PageId("rent/detail/info")
public class NewMoreHouseInfoActivity extends BaseActivity {

    /**
     * 2手房
     */
    public static final String SECOND_HOUSE_TYPE = "second_house";

    /**
     * 租房
     */
    public static final String RENT_HOUSE_TYPE = "rent_house";

    private static final String HOUSE_CODE_KEY = "house_code";

    private static final String FROM_TYPE_KEY = "from_type";

    @Bind(R.id.title_bar_details)
    MyTitleBar mTitleBar;

    @Bind(R.id.scroll_view)
    MyScrollView mScrollView;

    @Bind(R.id.tv_base_title)
    TextView mTvBaseTitle;

    @Bind(R.id.lv_base_content)
    ListView mLvBaseContent;

    @Bind(R.id.tv_trande_title)
    TextView mTvTradeTitle;

    @Bind(R.id.lv_trade_content)
    ListView mLvTradeContent;

    LoadingHelper loadingHelper;

    MoreHouseInfoBean houseInfo;

    private String houseCode;

    private String fromType;

    /**
     * fromType is expected to be SECOND_HOUSE_TYPE or RENT_HOUSE_TYPE; loadData treats any value
     * other than SECOND_HOUSE_TYPE as rental.
     */
    public static void start(BaseActivity activity, String code, String fromType) {
        Bundle bundle = new Bundle();
        bundle.putString(HOUSE_CODE_KEY, code);
        bundle.putString(FROM_TYPE_KEY, fromType);
        activity.goToOthers(NewMoreHouseInfoActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_more_house_info);
        ButterKnife.bind(this);
        setupTitleBar();
        // Must come before loadData, which calls loadingHelper.showLoading straight away.
        initLoadingHelper();

        loadData();
    }

    @Override
    protected void initIntentData(Bundle bd) {
        houseCode = bd.getString(HOUSE_CODE_KEY, "");
        // A missing code becomes the empty string and a missing type defaults to second-hand, so a
        // bundle without from_type loads the second-hand endpoint.
        fromType = bd.getString(FROM_TYPE_KEY, SECOND_HOUSE_TYPE);
    }

    private void setupTitleBar() {
        mTitleBar.setTitle(UIUtils.getString(R.string.house_info));
    }

    private void initLoadingHelper() {
        // The click listener is the retry action: tapping the error state reruns loadData with the
        // same houseCode and fromType.
        loadingHelper = new LoadingHelper(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        }).attach(this, mScrollView);
    }

    void loadData() {
        loadingHelper.showLoading();
        HttpCall<BaseResultDataInfo<MoreHouseInfoBean>> moreHouseInfo;
        // Only an exact match of "second_house" selects the second-hand service; "rent_house", or
        // any other string, goes to the rental endpoint.
        if (fromType.equals(SECOND_HOUSE_TYPE)) {
            moreHouseInfo = APIService.createService(NetApiService$SecondHouse.class).get2ndHouseDetailMoreHouseInfo(houseCode);
        } else {
            moreHouseInfo = APIService.createService(NetApiService.class).getRentHouseDetailMoreHouseInfo(houseCode);
        }
        moreHouseInfo.enqueue(new LinkCallbackAdapter<BaseResultDataInfo<MoreHouseInfoBean>>() {
            @Override
            public void onResponse(BaseResultDataInfo<MoreHouseInfoBean> response, Response<?> raw, Throwable error) {
                super.onResponse(response, raw, error);
                // Loading is hidden on every response before choosing between error and content. A
                // null response or null data shows the error view instead of empty lists.
                loadingHelper.hideLoading();
                if (response == null || response.data == null) {
                    loadingHelper.showError();
                } else {
                    houseInfo = response.data;
                    showContent(houseInfo);
                }
            }
        });
    }

    // the first group is the base info, the second one the trade info
    void showContent(MoreHouseInfoBean data) {
        // A group is drawn only if it exists, is non-null and has a non-null item list, and groups
        // past the second are ignored. For example, with a list of one group only the base title
        // and list are filled, and the trade section keeps what the layout shows.
        if (CollectionUtils.isNotEmpty(data.getList())) {
            if (data.getList().size() > 0 && data.getList().get(0) != null && data.getList().get(0).getList() != null) {
                mTvBaseTitle.setText(data.getList().get(0).getName());
                // Each call sets a new adapter, so a reload replaces the rows rather than adding
                // to them.
                MoreHouseInfoAdapter adapter = new MoreHouseInfoAdapter(this);
                mLvBaseContent.setAdapter(adapter);
                adapter.setItems(data.getList().get(0).getList());
            }
            if (data.getList().size() > 1 && data.getList().get(1) != null && data.getList().get(1).getList() != null) {
                mTvTradeTitle.setText(data.getList().get(1).getName());
                MoreHouseInfoAdapter adapter = new MoreHouseInfoAdapter(this);
                mLvTradeContent.setAdapter(adapter);
                adapter.setItems(data.getList().get(1).getList());
            }
        }
    }

    /**
     * Renders MoreInfoBean items as name/value rows; inflater, getItem and setItems come from
     * BaseListAdapter.
     */
    public static class MoreHouseInfoAdapter extends BaseListAdapter<MoreInfoBean> {

        MoreHouseInfoAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View convertView1 = convertView;
            ViewHolder holder;
            // A fresh row is inflated and its holder is stored in the tag. A recycled row reuses
            // the holder from its tag, so each row view is bound only once.
            if (convertView1 == null) {
                convertView1 = inflater.inflate(R.layout.layout_more_house_info_item, parent, false);
                holder = new ViewHolder(convertView1);
                convertView1.setTag(holder);
            } else {
                holder = (ViewHolder) convertView1.getTag();
            }
            // A null item leaves the row's two text views as they are.
            if (getItem(position) != null) {
                holder.mTvInfoTitle.setText(getItem(position).getName());
                holder.mTvInfoContent.setText(getItem(position).getValue());
            }
            return convertView1;
        }

        static class ViewHolder {

            @Bind(R.id.tv_info_title)
            TextView mTvInfoTitle;

            @Bind(R.id.tv_info_content)
            TextView mTvInfoContent;

            /**
             * ButterKnife.bind fills mTvInfoTitle and mTvInfoContent from the row view v, so both
             * fields are set once construction returns.
             */
            ViewHolder(View v){
                ButterKnife.bind(this, v);
            }
        }
    }
}
