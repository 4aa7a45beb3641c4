/*
 * Shows the user's followed rental listings and lets the user remove some. Each onResume starts a
 * token-bearing request, and LoadCallback turns its result into a FollowTenementAdapter via
 * initAction. Row taps go to ItemClickListener and the select-all box goes to CheckChangeListener.
 * The edit button toggles isShow, and the delete button collects checked rows into delList and a
 * comma-joined id string, reporting through DeleteHandler. flag, isShow, delList, info and adapter
 * are package fields shared with those helper classes.
 */
package com.cydetec.sh.android.tenement.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import android.support.annotation.Nullable;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.BaseActivityForTheme;
import com.cydetec.sh.android.activity.UserLoginActivity;
import com.cydetec.sh.android.application.BaseApplication;
import com.cydetec.sh.android.fragment.NetLoadMethod;
import com.cydetec.sh.android.tenement.adapter.FollowTenementAdapter;
import com.cydetec.sh.android.tenement.bean.FollowTenementListBean;
import com.cydetec.sh.android.tenement.bean.FollowTenementListResult;
import com.cydetec.sh.android.tenement.protocol.FollowTenementListProtocol;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏 Activity
 */
public class MyFollowTenementActivity extends BaseActivityForTheme implements
        View.OnClickListener {
    @Bind(R.id.list)
    PullToRefreshListView list;
    @Bind(R.id.ll_no_data)
    LinearLayout mNoData;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.ll_loading)
    LinearLayout llLoading;
    @Bind(R.id.btn_back)
    ImageView btnBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_house)
    TextView tvHouse;
    @Bind(R.id.ll_tab)
    LinearLayout llTab;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.title_bar)
    RelativeLayout titleBar;
    @Bind(R.id.cb_delete)
    CheckBox cbDelete;
    @Bind(R.id.tv_all_selected)
    TextView tvAllSelected;
    @Bind(R.id.btn_delete)
    TextView btnDelete;
    @Bind(R.id.lyt_delete)
    RelativeLayout lytDelete;
    @Bind(R.id.lyt_bottom)
    LinearLayout lytBottom;
    @Bind(R.id.iv_line)
    ImageView ivLine;
    @Bind(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @Bind(R.id.tv_filter_1)
    @Nullable
    TextView tvFilter1;
    @Bind(R.id.ll_filter_1)
    @Nullable
    LinearLayout llFilter1;
    @Bind(R.id.tv_filter_2)
    @Nullable
    TextView tvFilter2;
    @Bind(R.id.ll_filter_2)
    @Nullable
    LinearLayout llFilter2;
    @Bind(R.id.tv_filter_3)
    @Nullable
    TextView tvFilter3;
    @Bind(R.id.ll_filter_3)
    @Nullable
    LinearLayout llFilter3;
    @Bind(R.id.lyt_list_filter)
    @Nullable
    LinearLayout lytListFilter;
    @Bind(R.id.lv_group)
    @Nullable
    ListView lvGroup;
    @Bind(R.id.lyt_filter_all)
    @Nullable
    LinearLayout lytFilterAll;
    @Bind(R.id.loading)
    ProgressBar loading;
    @Bind(R.id.fl_filter)
    LinearLayout flFilter;
    @Bind(R.id.line_filter)
    View lineFilter;

    private View filterContainer;

    // 网络请求协议
    FollowTenementListProtocol protocol;
    // 对应布局
    View view;
    // 网络加载得到的对应的Bean
    FollowTenementListResult info;
    // 内部Adapter
    FollowTenementAdapter adapter;
    // 编辑状态
    boolean isShow = false;
    private boolean isBack = false;
    private String mAttentionSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = UIUtils.inflateView(R.layout.myhome_rent_myfollow_list);
        view.setFitsSystemWindows(true);
        setContentView(view);
        // Required views must exist in the content view or injection fails; the @Nullable filter
        // views stay null when absent.
        View filterView = UIUtils.inflateView(R.layout.my_follow_list_filter_item);
        // The last bind fills this activity's fields from view, the content view set just above.
        ButterKnife.bind(this);
        ButterKnife.bind(this.view, filterView);
        ButterKnife.bind(this, view);
        mAttentionSend = getIntent().getStringExtra("send_attention");
        tvHouse.setText("我关注的租房");
        // The edit button stays hidden until LoadCallback reports at least one row.
        tvCancel.setVisibility(View.GONE);
        initListener();
    }

    private void load() {
        protocol = new FollowTenementListProtocol();
        // Any exception while reading the access token sends the user to UserLoginActivity and
        // finishes this activity, returning before any request is made.
        try {
            protocol.getGetmap().put("sh_access_token",
                    Utils.getLoginResultInfo().access_token);
        } catch (Exception e) {
            startActivity(new Intent(this, UserLoginActivity.class));
            finish();
            return;
        }
        // The no-data prompt is routed to onClick, where it shows the loading view and reloads.
        Utils.noDataLayout.findViewById(R.id.tv_no_data_prompt).setOnClickListener(this);
        // LoadCallback handles both success and error, and calls initAction only for a non-empty
        // result.
        protocol.setonCallBackListener(new LoadCallback(this));
        protocol.loadFromNetGet();
    }

    /**
     * 初始化Action
     */
    final void initAction() {
        // Runs after each successful load and replaces any earlier adapter, along with its isShow,
        // isCheckd and isForce values, with a new one over info.data.
        adapter = new FollowTenementAdapter(list, info.data);
        list.setAdapter(adapter);
        tvCancel.setVisibility(View.VISIBLE);
        // Only pulling down from the top is enabled.
        list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        list.setOnItemClickListener(new ItemClickListener(this));
    }

    private void initListener() {
        btnBack.setOnClickListener(this);
        // The label is set here while the button is hidden, so it already reads Edit when
        // LoadCallback reveals it.
        tvCancel.setText("编辑");
        tvCancel.setVisibility(View.GONE);
        btnDelete.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        // The select-all listener reads and writes flag, which ItemClickListener also sets.
        cbDelete.setOnCheckedChangeListener(new CheckChangeListener(this));
    }

    // 删除的数据
    List<FollowTenementListBean> delList;
    /**
     * Passed to NetLoadMethod.favorTenement on delete; because the activity is built on the main
     * thread, its messages reach DeleteHandler there.
     */
    Handler handler = new DeleteHandler(this);
    // 判断选择框是否发生单击代码setChecked
    boolean flag = true;

    // 网络加载数据
    @Override
    protected void onResume() {
        // Shows the refresh indicator and reloads, so the list is fetched again each time the
        // activity comes back to the foreground and on each retry.
        super.onResume();
        list.setRefreshing();
        load();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Rapid repeat clicks are dropped by Utils.isFastClick.
        if (!Utils.isFastClick()) {
            switch (v.getId()) {
                case R.id.btn_back:
                    finish();
                    break;
                case R.id.tv_cancel:
                    // The edit button toggles edit mode; a true isShow means editing is on and
                    // this tap leaves it.
                    adapter.isCheckd = false;
                    adapter.isForce = false;
                    if (isShow) {
                        // delList is dropped so that a later delete starts a new list.
                        delList = null;
                        // 清除选中
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            adapter.getData().get(i).isChecked = false;
                        }
                        // 全选取消
                        cbDelete.setChecked(false);
                        tvCancel.setText(getString(R.string.edit));
                        llTab.setVisibility(View.VISIBLE);
                        tvTitle.setVisibility(View.GONE);
                        // adapter.isShow gets the old value before isShow flips, so the two stay
                        // opposite after every toggle.
                        adapter.isShow = isShow;
                        adapter.notifyDataSetChanged();
                        isShow = !isShow;
                        lytDelete.setVisibility(View.GONE);
                        btnBack.setVisibility(View.VISIBLE);
                    } else {
                        // Entering edit mode hides the tab row and back button, shows the title
                        // and delete bar, and sets the button to the cancel text.
                        adapter.isShow = isShow;
                        isShow = !isShow;
                        llTab.setVisibility(View.GONE);
                        tvTitle.setVisibility(View.VISIBLE);
                        tvTitle.setText(getString(R.string.edit));
                        tvCancel.setText("取消");
                        adapter.notifyDataSetChanged();
                        lytDelete.setVisibility(View.VISIBLE);
                        btnBack.setVisibility(View.GONE);
                    }
                    break;
                case R.id.btn_delete:
                    // 确认删除
                    StringBuffer key = new StringBuffer();
                    // Builds a comma-joined id string from the checked rows; for example, rows
                    // with houseRentId 12 and 34 checked give "12,34". delList is created at the
                    // first checked row and receives each checked bean.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (adapter.getData().get(i).isChecked) {
                            if (StringUtils.isEmpty(key.toString())) {
                                if (delList == null) {
                                    delList = new ArrayList<FollowTenementListBean>();
                                }
                                key.append(adapter.getData().get(i).houseRentId);
                            } else {
                                key.append("," + adapter.getData().get(i).houseRentId);
                            }
                            delList.add(adapter.getData().get(i));
                        }
                    }
                    // When nothing was collected, only a toast appears and no request is sent.
                    if (delList == null || delList.size() == 0) {
                        UIUtils.showToast("请选择要删除的房源~");
                    } else {
                        // The request uses BaseApplication.User's token, not the login info read
                        // in load, and reports to handler, where message 2 removes delList's beans
                        // from the list.
                        NetLoadMethod.favorTenement(key.toString(),
                                BaseApplication.User.access_token, handler);
                    }
                    break;
                case R.id.tv_no_data_prompt:
                    // Retry from the no-data view: show loading, hide the no-data layout, then
                    // rerun onResume to refresh and load.
                    Utils.setLoading(view);
                    view.findViewById(R.id.ll_no_data).setVisibility(View.GONE);
                    onResume();
                    break;
                default:
                    break;
            }
        }
    }


}
