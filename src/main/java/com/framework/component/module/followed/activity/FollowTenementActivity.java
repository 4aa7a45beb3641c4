/*
 * Shows the list of followed rentals. It extends FollowedActivity as a raw type, so its overrides
 * take Followable and cast it to FollowTenementListBean. The cast holds because the adapter it
 * creates is a FollowTenementAdapter. It loads with getFollowedTenementList and unfollows with
 * unfollowTenement, and it reports unfollow results to the base handler with the same codes 2 and
 * -1. Opening an item is blocked when putAway marks the rental as no longer listed.
 */
package com.framework.component.module.followed.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import com.dev.framework.net.HttpCode;
import com.dev.framework.net.interfaces.IHttpResult;
import com.dev.framework.util.LToast;
import com.framework.component.analysis.AnalysisTool;
import com.framework.component.module.followed.adapter.FollowTenementAdapter;
import com.framework.component.module.followed.adapter.FollowedAdapter;
import com.framework.component.module.followed.bean.FollowTenementListBean;
import com.framework.component.module.followed.bean.Followable;
import com.framework.component.ui.pullrefresh.PullRecyclerView;
import com.framework.net.api.LJApi;
import com.framework.net.bean.MyBaseResponseBean;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.FollowedTenementListBean;
import com.module.house.rent.detail.RentDetailActivity;

/**
 * 我关注的租房
 */
public class FollowTenementActivity extends FollowedActivity {

    @Override
    protected FollowedAdapter<FollowTenementListBean> createAdapter(PullRecyclerView recyclerView) {
        // The items this adapter produces are the values that sendToAgent and openDetail later
        // cast to FollowTenementListBean.
        return new FollowTenementAdapter(recyclerView);
    }
    @Override
    protected void sendToAgent(Followable item) {
        // Reached only while browsing with a non-empty send_attention extra, and it always throws.
        sendToAgentUnsupported((FollowTenementListBean)item);
    }

    protected void sendToAgentUnsupported(FollowTenementListBean item) {
        throw new UnsupportedOperationException("目前只有二手房支持发送给经纪人");
    }
    @Override
    protected void cancelFollow(String houseRentId, final Handler handler) {
        // The id goes in the third tracking argument here, while the community page puts its id in
        // the fourth.
        AnalysisTool.getInstance().trackConcernHouseBasic("取关", "", houseRentId,"", "");
        LJApi.getInstance().unfollowTenement(houseRentId, new IHttpResult<MyBaseResponseBean>() {

            @Override
            public void onSuccess(MyBaseResponseBean data) {
                handleResult(data);
            }

            public void handleResult(MyBaseResponseBean data) {
                // A null body sends no message, so the checked items stay on screen.
                if (data != null) {
                    Message msg = new Message();
                    // Code 2 makes the base handler drop the selected items and switch to NULL or
                    // BROWSE.
                    msg.what = 2;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFailed(HttpCode httpCode) {
                Message msg = new Message();
                // Code -1 shows the failure toast and leaves the list unchanged.
                msg.what = -1;
                handler.sendMessage(msg);
            }
        });
    }

    @Override
    protected String getPageTitle() {
        return "我关注的租房";
    }

    @Override
    protected void onFirstResume() {
        // Pull-to-refresh and onResume with pendingLoad set both run this fetch again.
        LJApi.getInstance().getFollowedTenementList(new IHttpResult<FollowedTenementListBean>() {
            @Override
            public void onSuccess(FollowedTenementListBean data) {
                handleList(data);
            }

            public void handleList(FollowedTenementListBean list) {
                handleResponse(list);
            }

            @Override
            public void onFailed(HttpCode httpCode) {
                // Every failure code leads to the error state.
                handleInvalidToken(httpCode);
            }
        });
    }

    @NonNull
    @Override
    protected String getPromptText() {
        return "想及时获取关注房源变价通知?";
    }

    @NonNull
    @Override
    protected String getDeleteHint() {
        return "请选择要删除的房源~";
    }

    @Override
    public void showEmpty() {
        showEmptyState(R.drawable.img_no_data_initiative, "您还没关注过租房哦");
    }

    @Override
    protected void openDetail(Followable item) {
        // The cast cannot fail when the item comes from FollowTenementAdapter.
        handleItemClick((FollowTenementListBean)item);
    }

    protected void handleItemClick(FollowTenementListBean item) {
        // A putAway of 0 or 2 shows a toast and returns, so no detail page opens and no reload is
        // scheduled; any other value falls through to open the detail page.
        switch (item.putAway) {
            case 0:
                LToast.show("此房源已停租");
                return;
            case 2:
                LToast.show("此房源已出租");
                return;
        }
        // Set only when the detail page actually opens, so that the list reloads on return.
        setPendingLoad(true);
        Intent intent = new Intent(this, RentDetailActivity.class);
        // The rental id is passed under the key "houseSellId", which is the key RentDetailActivity
        // is handed here.
        intent.putExtra("houseSellId", item.houseRentId);
        startActivity(intent);
    }

}
