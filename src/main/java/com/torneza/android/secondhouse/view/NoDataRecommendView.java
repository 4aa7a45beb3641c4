/*
 * showRecommendations shows either a community block or a no-community block, then builds one row
 * per recommended house in recommendContainer, each with analytics extras and a click handler. The
 * follow button calls toggleFollow, which asks for login or sends a follow or unfollow request.
 * The response callback flips the package-private followed flag and calls updateFollowButton.
 * bindData does nothing, and all work relies on the child views found in bindViews.
 */
package com.torneza.android.secondhouse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.adapter.houselist.SecondHouseRecommendAdapter;
import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.account.UserLoginActivity;
import com.torneza.android.secondhouse.bean.SecondHouseListBean;
import com.torneza.bean.ApiRequest.SecondHandHosueListRequest;
import com.torneza.bean.HouseListBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.net.Service.NetApiService;

import java.util.HashMap;
import java.util.List;

import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.torneza.android.secondhouse.bean.Alading;

/**
 * 二手房列表页面 - 列表页搜索不到任何结果，返回的替代推荐数据相关View
 *
 */

public class NoDataRecommendView extends BaseViewCard<String> {

    private LinearLayout recommendContainer;
    private LinearLayout headerContainer;
    private View noCommunityView;
    private View communityView;
    private TextView followButton;

    /**
     * Package-private so the response callback can flip it. True means the user follows the
     * community shown.
     */
    boolean followed;
    /**
     * The last request passed to showRecommendations. The row click handler reads it for its event
     * upload.
     */
    SecondHandHosueListRequest request;
    private final String transitionName = "sharedView";

    public NoDataRecommendView(Context context) {
        super(context);
    }

    public NoDataRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoDataRecommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindViews(View itemView) {
        recommendContainer = (LinearLayout) itemView.findViewById(R.id.recommend_container);
        headerContainer = (LinearLayout) itemView.findViewById(R.id.header_container);
        noCommunityView = itemView.findViewById(R.id.container_no_community);
        communityView = itemView.findViewById(R.id.container_community);
        followButton = (TextView) itemView.findViewById(R.id.btn_toggle_follow);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cell_list_no_data_recommend;
    }

    @Override
    @Deprecated
    public void bindData(String data) {
        // do nothing
    }

    public void addHeaderView(View view) {
        if (view != null) {
            // Inserting at index 0 places each new header above those added earlier.
            headerContainer.addView(view, 0);
        }
    }

    public void showRecommendations(Alading community, List<HouseListBean> houses,
                                    SecondHandHosueListRequest request) {
        this.request = request;
        // The community block is shown only when the schema text contains communityid, and a null
        // community or schema counts as no community.
        if (community == null || community.schema== null || !community.schema.contains("communityid")) {
            noCommunityView.setVisibility(View.VISIBLE);
            communityView.setVisibility(View.GONE);
        } else {
            noCommunityView.setVisibility(View.GONE);
            communityView.setVisibility(View.VISIBLE);
            followed = community.is_followed == 1;
            updateFollowButton();
           final String   communityId = community.id;
            // A null id attaches no click listener, although the button's label still reflects
            // is_followed.
            if (communityId != null) {
                followButton.setOnClickListener(new NoDataRecommendView$1(this, communityId));
            }
        }
        // Rows come from calling the adapter's getView directly with no recycled view, and the
        // adapter is never attached to a list.
        if (CollectionUtils.isNotEmpty(houses)) {
            SecondHouseRecommendAdapter adapter = new SecondHouseRecommendAdapter(getContext());
            adapter.setItems(houses);
            // One map is refilled for each row. Its location is the zero-based row index, while
            // the click event later logs i + 1.
            HashMap<String, String> params = new HashMap<>();
            for (int i = 0; i < houses.size(); i++) {
                final HouseListBean house = houses.get(i);
                View view = adapter.getView(i, null, recommendContainer);
                params.put("location", String.valueOf(i));
                params.put("house_code", house.house_code);
                params.put("strategy_id", house.strategy_id);
                params.put("recommend_module", "app_ershou_noresult");
                LJAnalyticsUtils.setViewIdWithExtras(view, "tuijianfangyuan", params);
                view.setOnClickListener(new NoDataRecommendView$2(this, house, i));
                recommendContainer.addView(view);
            }
        }
    }

    public void toggleFollow(String communityId) {
        // When the user is not logged in, it opens the login screen with request code 1 and sends
        // nothing, so the user must tap again afterwards.
        if (!MyApplication.getInstance().isLogin()) {
            ((BaseActivity) getContext()).goToOthersForResult(UserLoginActivity.class, null, 1);

            return;
        }
        HttpCall<BaseResultInfo> call;
        // When followed is false it sends follow, and when true it sends unfollow. The flag itself
        // changes only when the callback sees errno 0.
        if (!followed) {
            call = APIService.createService(NetApiService.class).getUriFollowCommunity(communityId);
        } else {
            call = APIService.createService(NetApiService.class).getUriUnfollowCommunity(communityId);
        }

        call.enqueue(new NoDataRecommendView$3(this, communityId));
    }

    /**
     * Sets text, colour and background from followed, so call it after every change to the flag.
     */
    final void updateFollowButton() {
        followButton.setText(followed ? UIUtils.getString(R.string.followed) : UIUtils.getString(R.string.follow));
        if (followed) {
            followButton.setTextColor(UIUtils.getColor(R.color.dynamic_tab_selected));
        } else {
            followButton.setTextColor(UIUtils.getColor(R.color.text_gray));
        }
        followButton.setBackgroundResource(followed ? R.drawable.ic_follow_selected : R.drawable.ic_follow);
    }
}
