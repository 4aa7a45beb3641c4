/*
 * Screen that shows the recommended-house list. onCreate binds the views and starts the list
 * request. SelectedMessageListActivity$1 then either calls showMessageList or showEmptyView.
 * bindAdapter builds the adapter, and its listener and animator classes share state through
 * package-private fields. SelectedMessageListActivity$2 writes deleteCall, and
 * SelectedMessageListActivity$2$1 reads adapter. onDestroy cancels both pending calls before the
 * views go away.
 */
package com.torneza.android.newim.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.android.newim.model.SelectedMessageBean;
import com.torneza.android.newim.view.adapter.SelectedMessageAdapter;
import com.torneza.bean.ApiResponse.SelectedDeleteResponse;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.net.Service.NetApiService;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

/**
 * 推荐房源列表
 */
public class SelectedMessageListActivity extends BaseActivity {
    @Bind(R.id.mytitlebar)
    MyTitleBar mMyTitleBar;
    @Bind(R.id.rv_selected_view)
    RecyclerView mRvSelectedView;
    @Bind(R.id.ll_empty_selected_view)
    LinearLayout mLlEmptySelectView;
    @Bind(R.id.fl_root_foreground)
    FrameLayout mFlRootForeground;

    /**
     * Kept so onDestroy can cancel a list request still in flight.
     */
    private HttpCall<BaseResultDataInfo<SelectedMessageBean>> messageListCall;
    /**
     * Package-private because SelectedMessageListActivity$2 assigns it when a delete request
     * starts.
     */
    HttpCall<SelectedDeleteResponse> deleteCall;
    /**
     * Set only once data with a non-empty list arrives. SelectedMessageListActivity$2$1 uses it to
     * close the popup after a delete reply.
     */
    SelectedMessageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, and binding must finish before
        // mFlRootForeground is touched.
        setContentView(R.layout.activity_selected_messag_list);
        ButterKnife.bind(this);
        // The overlay starts fully transparent. It is later handed to the adapter through
        // setOverlayViews.
        mFlRootForeground.getForeground().setAlpha(0);
        initTitleBar();
        loadMessageList();
    }

    private void initTitleBar() {
        mMyTitleBar.setTitle(UIUtils.getString(R.string.recommmend_house));
    }

    protected void loadMessageList() {
        // Unlike the calls in the listener classes, this one does not null-check mProgressBar, so
        // it relies on the progress bar still being present.
        mProgressBar.show();
        messageListCall = APIService.createService(NetApiService.class).getSelectedMessageList();
        messageListCall.enqueue(new SelectedMessageListActivity$1(this));
    }

    /**
     * The recycler is made INVISIBLE rather than GONE, so it still takes up its layout space.
     */
    final void showEmptyView() {
        mRvSelectedView.setVisibility(View.INVISIBLE);
        mLlEmptySelectView.setVisibility(View.VISIBLE);
    }

    final void dismissProgress() {
        // dismissProgress is called from every response path and from onDestroy, so it skips a
        // dialog that is already gone or not showing.
        if (mProgressBar != null && mProgressBar.isShowing()) {
            mProgressBar.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling here keeps a late reply from reaching callbacks that would touch views of a
        // destroyed screen.
        if (messageListCall != null) {
            messageListCall.cancel();
        }
        if (deleteCall != null) {
            deleteCall.cancel();
        }
        // The dialog is dismissed before the field is cleared so it is not left showing.
        dismissProgress();
        mProgressBar = null;
        super.onDestroy();
    }

    /**
     * The data is non-null here because the response callback checks it first.
     */
    final void showMessageList(SelectedMessageBean data) {
        if (CollectionUtils.isNotEmpty(data.list)) {
            bindAdapter(data);
        } else {
            // For an empty list only the empty view is made visible, and no adapter is created.
            mLlEmptySelectView.setVisibility(View.VISIBLE);
        }
    }

    private void bindAdapter(SelectedMessageBean data) {
        // All listeners and the item animator are attached before setAdapter, so the first rows
        // are bound with them in place.
        adapter = new SelectedMessageAdapter(this, data);
        adapter.setOverlayViews(mFlRootForeground, mLlEmptySelectView, mRvSelectedView);
        setItemClickListener();
        setCancelClickListener();
        setRemoveListener();
        initItemAnimator();
        mRvSelectedView.setLayoutManager(new LinearLayoutManager(this));
        mRvSelectedView.setAdapter(adapter);
    }

    private void setRemoveListener() {
        adapter.setReasonAndRemoveItemListener(new SelectedMessageListActivity$2(this));
    }

    private void initItemAnimator() {
        mRvSelectedView.setItemAnimator(new SelectedMessageListActivity$3(this));
    }

    private void setCancelClickListener() {
        adapter.setOnCancelImageClickedListener(new SelectedMessageListActivity$4(this));
    }

    private void setItemClickListener() {
        adapter.setOnSelectedItemClickedListener(new SelectedMessageListActivity$5(this));
    }
}
