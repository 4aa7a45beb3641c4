/*
 * Shows the list of followed communities by filling in the hooks of FollowedActivity. It loads the
 * list with getFollowedCommunities and passes the result to handleResponse. It unfollows through
 * setCommunityVisited and reports the outcome to the base handler with message codes. Tapping an
 * item opens CommunityDetailActivity and marks the list to be loaded again when the user returns.
 */
package com.framework.component.module.followed.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import com.dev.framework.net.HttpCode;
import com.dev.framework.net.interfaces.IHttpResult;
import com.framework.component.analysis.AnalysisTool;
import com.framework.component.module.followed.adapter.FollowCommunityAdapter;
import com.framework.component.module.followed.adapter.FollowedAdapter;
import com.framework.component.module.followed.bean.FollowCommunityItem;
import com.framework.component.ui.pullrefresh.PullRecyclerView;
import com.framework.net.api.LJApi;
import com.framework.net.bean.MyBaseResponseBean;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.FollowCommunityListBean;
import com.module.house.community.CommunityDetailActivity;

/**
 * 我关注的小区
 */
public class FollowCommunityActivity extends FollowedActivity<FollowCommunityItem> {

    @Override
    protected FollowedAdapter<FollowCommunityItem> createAdapter(PullRecyclerView recyclerView) {
        return new FollowCommunityAdapter(recyclerView);
    }


    @Override
    protected void sendToAgent(FollowCommunityItem followed) {
        // This runs when the page was opened with a non-empty send_attention extra and an item is
        // tapped while browsing.
        throw new UnsupportedOperationException("目前只有二手房支持发送给经纪人");
    }

    /**
     * propertyNo may hold several ids joined by commas, because it comes from deleteSelected.
     */
    @Override
    protected void cancelFollow(final String propertyNo, final Handler handler) {
        AnalysisTool.getInstance().trackConcernHouseBasic("取关", "", "", propertyNo, "");
        LJApi.getInstance().setCommunityVisited(propertyNo, new IHttpResult<MyBaseResponseBean>() {

            @Override
            public void onSuccess(MyBaseResponseBean data) {
                handleResult(data);
            }

            public void handleResult(MyBaseResponseBean data) {
                // A null body sends no message, so the list keeps its selection and no toast
                // appears.
                if (data != null) {
                    Message msg = new Message();
                    // Code 2 tells the base handler to remove the selected items from the adapter
                    // and pick NULL or BROWSE from the count that remains.
                    msg.what = 2;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFailed(HttpCode httpCode) {
                Message msg = new Message();
                // Code -1 makes the base handler show an "operation failed" toast and leaves the
                // list unchanged.
                msg.what = -1;
                handler.sendMessage(msg);
            }
        });
    }

    @Override
    protected void onFirstResume() {
        // Pull-to-refresh calls this method again, and so does onResume after openDetail has set
        // pendingLoad.
        LJApi.getInstance().getFollowedCommunities(new IHttpResult<FollowCommunityListBean>() {
            @Override
            public void onSuccess(FollowCommunityListBean data) {
                handleList(data);
            }

            public void handleList(FollowCommunityListBean list) {
                handleResponse(list);
            }

            @Override
            public void onFailed(HttpCode httpCode) {
                // Any failure code ends in the error state, because handleInvalidToken ignores the
                // code.
                handleInvalidToken(httpCode);
            }
        });
    }

    @Override
    protected String getPageTitle() {
        return "我关注的小区";
    }

    @NonNull
    @Override
    protected String getPromptText() {
        return "想及时获取小区新上房源通知?";
    }
    @NonNull
    @Override
    protected String getDeleteHint() {
        return "请选择要删除的小区~";
    }
    @Override
    public void showEmpty() {
        showEmptyState(R.drawable.img_no_data_initiative, "您还没关注过小区哦");
    }

    @Override
    protected void openDetail(FollowCommunityItem item) {
        Intent intent = new Intent(this, CommunityDetailActivity.class);
        intent.putExtra("TAG_PAGE_NAME", "我关注的小区");
        intent.putExtra("propertyNo", item.propertyNo);
        intent.putExtra("propertyName", item.propertyName);
        // Set before starting the detail page so that onResume fetches the list again when the
        // user comes back.
        setPendingLoad(true);
        startActivity(intent);
    }
}
