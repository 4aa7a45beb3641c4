/*
 * Shows a paged list of events for one house, identified by the house code from the intent. The
 * list starts hidden, with a text footer, a chat button in the title area and a back button that
 * finishes the screen. loadData requests one page of 20 events for the house code and the current
 * city. The callback then sets the page count, fills the list and reveals it.
 */
package com.torneza.android.host.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.android.host.adapter.HostHouseEventAdapter;
import com.torneza.base.BaseListActivity;
import com.torneza.bean.ApiBean.HostHouseEventListBean;
import com.torneza.bean.HostHouseEventListResult;
import com.torneza.middlewarelibrary.base.ChatCapionButtonFragment;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.net.Service.NetApiService;
import com.torneza.net.Service.NetApiService$HostMode;
import com.torneza.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 房源事件列表
 */
public class HouseEventListActivity extends BaseListActivity<HostHouseEventListBean, HostHouseEventListResult> {
    private HostHouseEventAdapter adapter;
    /**
     * Sent as the last argument of every event-list request, whatever page is being loaded.
     */
    public static final int FIRST_PAGE = 1;
    private String houseCode;
    private ChatCapionButtonFragment chatFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initChatFragment();
        initFooter();
    }

    private void initFooter() {
        // Kept invisible until the first response arrives; with an empty house code no request is
        // made and the list stays hidden.
        pullToRefreshListView.setVisibility(View.INVISIBLE);
        View footView = getLayoutInflater().inflate(R.layout.view_text_footer, pullToRefreshListView, false);
        pullToRefreshListView.addFooterView(footView);
        findViewById(R.id.top_back_iv).setOnClickListener(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_frame_content);
    }

    @Override
    protected BaseListAdapter<HostHouseEventListBean> createAdapter() {
        adapter = new HostHouseEventAdapter(this);
        return adapter;
    }

    @Override
    protected void initIntentData(Bundle extras) {
        // Defaults to an empty string, which makes loadData skip the request.
        houseCode = extras.getString("house_code", "");
    }

    @Override
    protected void loadData() {
        int pageIndex = getPageIndex();
        int pageSize = 20;
        // Offset of the first item: page index 2 with 20 per page gives start 40.
        int start = (pageIndex) * pageSize;

        if (!TextUtils.isEmpty(houseCode)) {
            String cityId = sharedPreferencesFactory.getCityInfo().cityId;
            APIService.createService(NetApiService$HostMode.class).getUriHostHouseEventList(houseCode, cityId, pageSize, start, FIRST_PAGE).enqueue(new LinkCallbackAdapter<HostHouseEventListResult>() {
                @Override
                public void onResponse(HostHouseEventListResult result, Response response, Throwable t) {
                    List<HostHouseEventListBean> list = new ArrayList<>();
                    // Reset first so a null result, or a result without data, leaves zero pages.
                    setTotalPages(0);
                    if (result != null) {
                        if (result.data != null && result.data.list != null) {
                            setTotalPages(calculateTotalPages(result.data.total_count));
                            list.addAll(result.data.list);
                        }
                    } else {
                        // Only a null result shows the failure toast; a result with missing data
                        // just yields an empty list.
                        ToastUtil.showToast(R.string.connect_failed);
                    }
                    // Called on every response, so a failed load still passes an empty list to
                    // setListData.
                    setListData(list);
                    pullToRefreshListView.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    private void initChatFragment() {
        Bundle data = new Bundle();
        // Passes the drawable resource under "id" to the chat button fragment.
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_iv:
                finish();
                break;
        }
    }
}
