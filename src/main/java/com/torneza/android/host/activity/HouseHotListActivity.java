/*
 * Shows yesterday's ranking of houses by browse, follow or showing count, chosen by the type extra
 * together with the house code. The type picks the title, the adapter's label and the header
 * message. loadData fetches pages of 20, and each response with data replaces a header that
 * reports this house's count and rank. Tapping a row below the header opens that house's detail
 * screen.
 */
package com.torneza.android.host.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.android.host.adapter.HostHouseHotAdapter;
import com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity;
import com.torneza.base.BaseListActivity;
import com.torneza.bean.ApiBean.HostHouseHotListBean;
import com.torneza.bean.HostHouseHotListResult;
import com.torneza.middlewarelibrary.base.ChatCapionButtonFragment;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.net.Service.NetApiService;
import com.torneza.net.Service.NetApiService$HostMode;
import com.torneza.util.ToastUtil;
import com.torneza.view.MyTextView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class HouseHotListActivity extends BaseListActivity<HostHouseHotListBean, HostHouseHotListResult> {

    private String houseCode;

    /**
     * Expected to be "browse", "follow" or "house_showing"; these three values drive the title,
     * the adapter label and the header text.
     */
    String type;

    private HostHouseHotAdapter adapter;

    private ChatCapionButtonFragment chatFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_frame_content);
    }

    private void initViews() {
        MyTextView title = (MyTextView) findViewById(R.id.top_title_tv);
        // Any other type leaves the title as the layout sets it.
        switch (type) {
            case "browse":
                title.setText("昨日浏览量排行");
                break;
            case "follow":
                title.setText("昨日关注量排行");
                break;
            case "house_showing":
                title.setText("昨日带看量排行");
                break;
        }
        findViewById(R.id.top_back_iv).setOnClickListener(this);

        // Row taps go to onItemClick, which offsets positions by the header.
        pullToRefreshListView.setOnItemClickListener(this);
        initChatFragment();
    }

    @Override
    protected void initIntentData(Bundle extras) {
        houseCode = extras.getString("house_code", "");
        // Both values default to empty strings; loadData sends nothing unless both are non-empty.
        type = extras.getString("type", "");
    }

    private void initChatFragment() {
        Bundle data = new Bundle();
        data.putInt("id", R.drawable.ic_host_conversation_white);
        chatFragment = new ChatCapionButtonFragment();
        chatFragment.setArguments(data);
        replaceFragment(R.id.activity_frame_title_fl, chatFragment, false);
    }

    @Override
    protected int onSetTintColor() {
        return R.color.tint_white_bg_ud;
    }

    @Override
    protected void loadData() {
        int pageIndex = getPageIndex();
        int pageSize = 20;
        // Offset of the first item: page index 3 with 20 per page gives start 60.
        int start = (pageIndex) * pageSize;

        if (!TextUtils.isEmpty(houseCode) && !TextUtils.isEmpty(type)) {
            APIService.createService(NetApiService$HostMode.class).getUriHostHouseHotList(houseCode, type, pageSize,
                    start).enqueue(new LinkCallbackAdapter<HostHouseHotListResult>() {

                @Override
                public void onResponse(HostHouseHotListResult result, Response response, Throwable t) {
                    List<HostHouseHotListBean> list = new ArrayList<>();
                    // Reset first so a null result or missing data yields zero pages and an empty
                    // list.
                    setTotalPages(0);
                    if (result != null) {
                        if (result.data != null && result.data.list != null) {
                            // Inflated from the footer layout, but added below as the list header.
                            View view = getLayoutInflater().inflate(R.layout.view_click_footer, pullToRefreshListView, false);
                            MyTextView msg = (MyTextView) view.findViewById(R.id.view_click_footer_msg_tv);
                            switch (type) {
                                case "browse":
                                    // The format string receives this house's count and then its
                                    // rank; for example, my_count 12 and rank 3 fill the two
                                    // placeholders in that order.
                                    msg.setText(String.format(UIUtils.getString(R.string.my_hot_house_count), result.data.my_count, result.data.rank));
                                    break;
                                case "follow":
                                    msg.setText(String.format(UIUtils.getString(R.string.my_hot_house_follow_count), result.data.my_count, result.data.rank));
                                    break;
                                case "house_showing":
                                    msg.setText(String.format(UIUtils.getString(R.string.my_hot_house_show_count), result.data.my_count, result.data.rank));
                                    break;
                            }

                            // The previous header is removed before the new one is added, so
                            // repeated loads keep exactly one header; onItemClick relies on
                            // that single offset.
                            if (headerView != null) {
                                pullToRefreshListView.removeHeaderView(headerView);
                            }
                            pullToRefreshListView.addHeaderView(view);// 添加页头
                            headerView = view;
                            // The header is replaced only when data and its list are present;
                            // otherwise the previous header stays.
                            setTotalPages(calculateTotalPages(result.data.total_count));
                            list.addAll(result.data.list);
                        }
                    } else {
                        ToastUtil.showToast(R.string.connect_failed);
                    }
                    // Runs for every response, so even a failed load passes an empty list on.
                    setListData(list);
                }
            });
        }
    }

    @Override
    protected BaseListAdapter<HostHouseHotListBean> createAdapter() {
        // Each type gets its own label string plus the house code, so createAdapter relies on type
        // having been set by initIntentData first.
        switch (type) {
            case "browse":
                adapter = new HostHouseHotAdapter(this, "浏览", houseCode);
                break;
            case "follow":
                adapter = new HostHouseHotAdapter(this, "关注", houseCode);
                break;
            case "house_showing":
                adapter = new HostHouseHotAdapter(this, "带看", houseCode);
                break;
        }

        return adapter;
    }

    /**
     * The header currently attached to the list; null until the first response with data.
     */
    View headerView;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_iv:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int posi, long id) {
        // position 0 is the header view
        if (posi != 0) {
            Bundle bundle = new Bundle();
            // List data has no header entry, so tapping position 4 opens item 3 and passes its
            // house_code under "id".
            bundle.putString("id", getListData().get(posi - 1).house_code);
            goToOthers(SecondHandHouseDetailActivity.class, bundle);
        }
    }
}
