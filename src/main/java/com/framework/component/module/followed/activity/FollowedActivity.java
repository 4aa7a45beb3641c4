/*
 * Base screen for lists of followed items, driven by a four-value state: NULL, BROWSE, EDIT and
 * ERR. onCreate enters NULL, which shows a loading view the first time. Subclasses fetch the list
 * in onFirstResume and pass it to handleResponse, which moves the screen to BROWSE, or to NULL
 * when the list is empty. The right title button switches between BROWSE and EDIT. In EDIT, a
 * select-all checkbox and the item checkboxes keep each other in sync. Delete joins the checked
 * targets, hands them to the subclass's cancelFollow, and the subclass replies through handler
 * with code 2 (remove the selected items) or -1 (show a failure toast).
 */
package com.framework.component.module.followed.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.dev.framework.net.HttpCode;
import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.base.DefaultTitleBarStyle;
import com.framework.component.module.followed.adapter.FollowedAdapter;
import com.framework.component.module.followed.bean.FollowListResponse;
import com.framework.component.module.followed.bean.Followable;
import com.framework.component.ui.pullrefresh.PullBaseAdapter.OnItemClickListener;
import com.framework.component.ui.pullrefresh.PullBaseAdapter.OnRefreshListener;
import com.framework.component.ui.pullrefresh.PullRecyclerView;
import com.framework.component.ui.pullrefresh.PullRecyclerView.State;
import com.framework.net.bean.MyBaseRequestBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.ToastUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.module.push.view.PushNotificationPromptView;

import java.util.ArrayList;

abstract public class FollowedActivity<T extends Followable> extends
        BaseActivity implements View.OnClickListener, OnCheckedChangeListener,
        OnItemClickListener {

    private View deleteButton, checkAllView;
    private CheckBox deleteCheckBox;
    private PullRecyclerView recyclerView;
    private MyFollowState state;
    private FollowedAdapter<T> adapter;

    /**
     * When this is non-empty, a tap on an item while browsing goes to sendToAgent instead of
     * openDetail.
     */
    private CharSequence sendAttention;
    /**
     * Holds the items gathered by the latest deleteSelected; the handler removes exactly these
     * items when code 2 arrives.
     */
    private ArrayList<T> selecteds;
    private View deleteLayout;
    /**
     * Makes the next onCheckedChanged skip once, so that unchecking a single item clears the
     * select-all box without unchecking every item.
     */
    private boolean ignoreCheckChange;
    /**
     * When true, the next onResume fetches the list again and clears the flag.
     */
    private boolean pendingLoad;
    private PushNotificationPromptView promptView;

    private MyBaseRequestBean request = new MyBaseRequestBean();
    /**
     * The no-argument Handler is bound to the looper of the thread that builds the activity, so
     * subclass callbacks can post to it from any thread.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case -1:
                    ToastUtils.showToast("操作失败");
                    break;
                case 2:
                    // Removes by equality with the items collected in deleteSelected, then resets
                    // selecteds.
                    adapter.getItems().removeAll(selecteds);
                    selecteds = new ArrayList<>();
                    adapter.notifyDataSetChanged();
                    // With 0 items left the screen moves to NULL; because firstLoad is already
                    // false by then, that shows the empty view.
                    if (adapter.getItems().size() < 1) {
                        setState(MyFollowState.NULL);
                    } else {
                        setState(MyFollowState.BROWSE);
                    }
                    break;
            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_followed);
        readIntent();
        initViews();
        initListeners();
        // state starts as null, so this transition always runs; with firstLoad true it shows the
        // loading view instead of the empty view.
        setState(MyFollowState.NULL);
    }

    private void readIntent() {
        sendAttention = getIntent().getStringExtra("send_attention");
    }

    private void initViews() {
        promptView = (PushNotificationPromptView) findViewById(R.id.prompt_view);
        promptView.setPromptContent(getPromptText());

        deleteLayout = findViewById(R.id.lyt_delete);
        deleteCheckBox = (CheckBox) findViewById(R.id.cb_delete);
        deleteButton = findViewById(R.id.btn_delete);
        checkAllView = findViewById(R.id.delete_check_all);

        recyclerView = (PullRecyclerView) findViewById(R.id.pull_recyclerview_my_followed);
        recyclerView.setLoadingView(findViewById(R.id.view_loading));
        recyclerView.setState(State.LOADING);
        // The adapter is created after the loading view is attached, and every listener set in
        // initListeners depends on it.
        adapter = createAdapter(recyclerView);
        adapter.setNoMoreText("没有更多关注啦");
    }

    private void initListeners() {
        deleteButton.setOnClickListener(this);
        adapter.setItemClickListener(this);
        deleteCheckBox.setOnCheckedChangeListener(this);
        checkAllView.setOnClickListener(this);
        adapter.setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh refetches the whole list; onLoadMore does nothing, since the list is not
                // paged.
                onFirstResume();
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    @Override
    @Instrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        VdsAgent.onCheckedChanged(this, buttonView, isChecked);
        // Example: with three items all checked, unchecking one sets this flag, and the
        // setChecked(false) that follows lands here and only clears the flag, so the other two
        // items stay checked.
        if (ignoreCheckChange) {
            ignoreCheckChange = false;
        } else {
            adapter.setAllChecked(isChecked);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Clicks in NULL or ERR fall through and are ignored.
        switch (state) {
            case EDIT:
                onEditItemClick(view, position);
                break;
            case BROWSE:
                // 判断是否跳转去详情
                T item = adapter.getItem(position);
                if (TextUtils.isEmpty(sendAttention)) {
                    openDetail(item);
                } else {
                    sendToAgent(item);
                }
                break;
        }
    }

    private void onEditItemClick(View view, int position) {
        // On true, the box mirrors whether every item is checked; setting it to true fires
        // onCheckedChanged, which passes true to setAllChecked.
        if (adapter.toggleItemChecked(position)) {
            boolean allChecked = true;
            for (T followed : adapter.getItems()) {
                if (!followed.getChecked()) {
                    allChecked = false;
                    break;
                }
            }
            deleteCheckBox.setChecked(allChecked);
        } else {
            // The flag is set only when the box is checked, because CompoundButton fires the
            // listener only when the state actually changes; setting an unchecked box to false
            // fires nothing and would leave the flag pending.
            if (deleteCheckBox.isChecked()) {
                ignoreCheckChange = true;
            }
            deleteCheckBox.setChecked(false);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.delete_check_all:
                // Toggling the box fires onCheckedChanged, which checks or unchecks every item.
                deleteCheckBox.setChecked(!deleteCheckBox.isChecked());
                break;
            case R.id.btn_delete:
                deleteSelected();
                break;
        }
    }

    private void deleteSelected() {
        // Builds comma-separated targets; for example, checked targets "a" and "b" give "a,b".
        // selecteds is recreated on every call.
        StringBuffer houseSellIds = new StringBuffer();
        selecteds = new ArrayList<>();
        for (T followed : adapter.getItems()) {
            if (followed.getChecked()) {
                // The first target goes in without a comma, and later ones get a comma in front.
                if (StringUtils.isAllEmpty(houseSellIds.toString())) {
                    houseSellIds.append(followed.getTarget());
                } else {
                    houseSellIds.append("," + followed.getTarget());
                }
                selecteds.add(followed);
            }
        }

        // selecteds is empty if no item is checked.
        if (null == selecteds || selecteds.size() == 0) {
            UIUtils.showToastOnUiThread(getDeleteHint());
        } else {
            // The same handler later receives code 2 or -1 from the subclass callback.
            cancelFollow(houseSellIds.toString(), handler);
        }
    }
    @Override
    public void showNetworkError2() {
        recyclerView.setState(State.ERR);
        // setState(ERR) calls showErrorState, which also sets the recycler to ERR.
        setState(MyFollowState.ERR);
    }

    /**
     * Cleared by the first NULL transition, so only that first transition shows the loading view
     * instead of the empty view.
     */
    private boolean firstLoad = true;

    public void setState(MyFollowState state) {
        // Entering the current state again does nothing. For example, an empty response while
        // already in NULL would not reach showEmpty, which is why handleResponse calls showEmpty
        // itself.
        if (this.state != state) {
            this.state = state;
            switch (this.state) {
                case BROWSE:
                    showBrowseState();
                    break;
                case EDIT:
                    showEditState();
                    break;
                case NULL:
                    showNullState();
                    break;
                case ERR:
                    showErrorState();
                    break;
                default:
                    break;
            }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (pendingLoad) {
            pendingLoad = false;
            onFirstResume();
        }
        promptView.updateVisibility();
    }

    @Override
    public void onRightClick(View view) {
        switch (state) {
            case BROWSE:
                setState(MyFollowState.EDIT);
                break;
            case EDIT:
                setState(MyFollowState.BROWSE);
                break;
        }
    }

    private void showBrowseState() {
        showContent();
        deleteLayout.setVisibility(View.GONE);
        adapter.setCheckBoxesVisible(false);
        recyclerView.setRefreshable(true);
        // 0 and 8 match View.VISIBLE and View.GONE.
        defaultTitleBarStyle.setBackButtonVisible(0);
        defaultTitleBarStyle.setTitleTextView(getPageTitle());
        defaultTitleBarStyle.setRightTextViewVisible(0);
        defaultTitleBarStyle.setRightTextView("编辑");
    }

    private void showEditState() {
        showContent();
        deleteLayout.setVisibility(View.VISIBLE);
        adapter.setCheckBoxesVisible(true);
        // Every item starts unchecked in edit mode; if the box was checked, the next line also
        // fires onCheckedChanged with false.
        adapter.setAllChecked(false);
        deleteCheckBox.setChecked(false);
        recyclerView.setRefreshable(false);
        defaultTitleBarStyle.setBackButtonVisible(8);
        defaultTitleBarStyle.setRightTextViewVisible(0);
        defaultTitleBarStyle.setRightTextView("取消");
        defaultTitleBarStyle.setTitleTextView("编辑");
    }

    private void showNullState() {
        // Unlike the other states, this one does not call showContent.
        deleteLayout.setVisibility(View.GONE);
        adapter.setCheckBoxesVisible(false);
        defaultTitleBarStyle.setRightTextViewVisible(8);
        defaultTitleBarStyle.setBackButtonVisible(0);
        defaultTitleBarStyle.setTitleTextView(getPageTitle());

        if (firstLoad) {
            recyclerView.setState(State.LOADING);
            firstLoad = false;
        } else {
            showEmpty();
        }
    }

    private void showErrorState() {
        showContent();
        deleteLayout.setVisibility(View.GONE);
        adapter.setCheckBoxesVisible(false);
        defaultTitleBarStyle.setRightTextViewVisible(8);
        defaultTitleBarStyle.setBackButtonVisible(0);
        defaultTitleBarStyle.setTitleTextView(getPageTitle());
        recyclerView.setState(State.ERR);
    }

    protected void handleResponse(FollowListResponse<T> response) {
        // A missing response or missing data is treated as a failure and goes to the error state.
        if (null == response || null == response.getData()) {
            handleInvalidToken(new HttpCode());
            return;
        }

        // An empty list shows the empty view and moves to NULL.
        if (response.getData().size() < 1) {
            showEmpty();
            setState(MyFollowState.NULL);
        } else {
            adapter.setListResult(response);
            setState(MyFollowState.BROWSE);
        }
    }

    /**
     * The code is not inspected; every call ends in showNetworkError2.
     */
    protected void handleInvalidToken(HttpCode httpCode) {
        showNetworkError2();
    }

    protected void setPendingLoad(boolean pendingLoad) {
        this.pendingLoad = pendingLoad;
    }

    @Override
    protected void onTitleBarStyleCreated(DefaultTitleBarStyle style) {
        style.setTitleTextView(getPageTitle());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null){
            // Drops queued result messages so that no list updates run after destroy.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    protected boolean useBaseLayout() {
        return true;
    }

    protected abstract FollowedAdapter<T> createAdapter(PullRecyclerView rv);

    /**
     * Called while browsing when send_attention is non-empty.
     */
    protected abstract void sendToAgent(T item);

    protected abstract String getPageTitle();

    protected abstract void openDetail(T item);

    /**
     * houseSellIds is the comma-joined target list. Implementations are expected to send code 2 to
     * handler on success and -1 on failure.
     */
    protected abstract void cancelFollow(String houseSellIds, Handler handler);

    @NonNull
    protected abstract String getPromptText();

    @NonNull
    protected abstract String getDeleteHint();


    /**
     * NULL means no list to show; it is also the starting state, shown as loading the first time.
     */
    public enum MyFollowState {
        NULL, EDIT, ERR, BROWSE
    }

}
