/*
 * Shows a school area's detail page as a column of cards. initIntentData supplies the area id and
 * name. onCreate binds the views, sets the title, attaches a LoadingHelper to the root view and
 * starts the request. The subscriber, SchoolAreaDetailActivity$1, stores the result in areaDetail
 * and calls showAreaDetail, which adds only the cards whose data is present and then places a
 * share fragment. The helper's click listener, SchoolAreaDetailActivity$2, repeats the load, and
 * startup time is logged from onCreate until a result arrives.
 */
package com.torneza.android.schoolhouse.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.android.schoolhouse.model.SchoolAreaDetailBean;
import com.torneza.android.schoolhouse.model.ShareBean;
import com.torneza.android.schoolhouse.view.card.SchoolAreaHouseRankCard;
import com.torneza.android.schoolhouse.view.card.SchoolAreaRecruitCard;
import com.torneza.android.schoolhouse.view.card.SchoolDetailTopCardView;
import com.torneza.android.schoolhouse.view.card.SchoolParentSayView;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.base.ChatCapionBlackButtonFragment;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.util.BootTimeUtil;
import com.torneza.middlewarelibrary.util.ViewUtil;
import com.torneza.middlewarelibrary.view.LoadingHelper;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.net.Service.NetApiService;
import com.torneza.net.Service.NetApiService$Xuequfang;
import com.torneza.view.ShareFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SchoolAreaDetailActivity extends BaseActivity {

    @Bind(R.id.common_title_bar) MyTitleBar mTitleBar;
    @Bind(R.id.ll_container) LinearLayout linearContainer;
    @Bind(R.id.rl_school_area_detail_root) RelativeLayout rootView;

    private String areaId;
    private String areaName;

    private SchoolDetailTopCardView topCard;
    private SchoolParentSayView parentSayView;
    private SchoolAreaRecruitCard recruitCard;
    private SchoolAreaHouseRankCard houseRankCard;

    SchoolAreaDetailBean areaDetail;

    LoadingHelper loadingHelper;

    @Override protected void onCreate(Bundle savedInstanceState) {
        // Logged before super.onCreate so base setup counts toward the startup time;
        // SchoolAreaDetailActivity$1 logs the end.
        BootTimeUtil.logStart(SchoolAreaDetailActivity.class.getSimpleName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_school_area_detail);
        ButterKnife.bind(this);
        initTitleBar();
        // Must come before loadAreaDetail, which calls showLoading on the helper.
        initLoadingHelper();
        loadAreaDetail();
    }

    @Override public String getUICode() {
        return "xuequdetail";
    }

    private void initTitleBar() {
        mTitleBar.setTitle(areaName);
        mTitleBar.addAction(
                new MyTitleBar.FrameLayoutAction(mContext, getSupportFragmentManager(),
                        ChatCapionBlackButtonFragment.class, null));
    }

    @Override protected void setStatusBar() {

    }

    @Override protected void initIntentData(Bundle savedInstanceState) {
        super.initIntentData(savedInstanceState);
        areaId = savedInstanceState.getString("intent_school_area_id");
        areaName = savedInstanceState.getString("intent_school_area_name");
    }

    final void loadAreaDetail() {
        loadingHelper.showLoading();
        // Each call adds a new subscription; the request runs on the io scheduler and its results
        // arrive on the main thread, where the views are changed.
        addSubscription(APIService.createService(NetApiService$Xuequfang.class).getSchoolAreaDetail(areaId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SchoolAreaDetailActivity$1(this)));
    }

    /**
     * Cards follow a fixed order and each is added only when its data is there; every card but the
     * top one is followed by a 10 dp spacer.
     */
    final void showAreaDetail(SchoolAreaDetailBean detail) {
        if (detail.getImg_url() != null) {
            topCard = new SchoolDetailTopCardView(this, detail);
            linearContainer.addView(topCard);
        }
        if (detail.getComments() != null && detail.getComments().size() > 0) {
            parentSayView = new SchoolParentSayView(this);
            parentSayView.setComments(detail.getComments());
            linearContainer.addView(parentSayView);
            linearContainer.addView(createSpacer());
        }
        if (detail.getPrimary_school() != null || detail.getMiddle_school() != null) {
            recruitCard = new SchoolAreaRecruitCard(this);
            linearContainer.addView(recruitCard);
            linearContainer.addView(createSpacer());
            recruitCard.setData(detail);
        }
        if (detail.getRanking() != null) {
            houseRankCard = new SchoolAreaHouseRankCard(this);
            houseRankCard.setRanking(detail.getRanking());
            linearContainer.addView(houseRankCard);
            linearContainer.addView(createSpacer());
        }
        //分享组件
        setupShare();
    }

    private void setupShare() {
        ShareBean shareBean = new ShareBean();
        // Reads areaDetail rather than the argument, so SchoolAreaDetailActivity$1 must store it
        // first; getStats must be non-null here.
        shareBean.setBod(areaDetail.getBod());
        shareBean.setAgents(areaDetail.getAgents());
        shareBean.setTitle(areaDetail.getArea_name());
        shareBean.setUrl(areaDetail.getM_url());
        shareBean.setThumbUrl(areaDetail.getImg_url());
        // With a count of 12 and a price of 30000, the text reads 在售房源12套，均价30000元/平.
        shareBean.setContentWeChat(
                "在售房源" + areaDetail.getStats().getPrimary_community_count() + "套，均价" + areaDetail.getStats()
                        .getPrimary_total_min() + "元/平");
        shareBean.setContentSms(
                mContext.getString(R.string.school_property_share_ware, areaDetail.getArea_name(), areaDetail.getM_url()));
        // The share panel goes into content_container together with the area name.
        replaceFragment(R.id.content_container, ShareFragment.newInstance(shareBean, areaName), false);
    }

    private void initLoadingHelper() {
        // The helper is attached to the root layout, and its click listener re-runs the load.
        loadingHelper = new LoadingHelper(new SchoolAreaDetailActivity$2(this)).attach(this, rootView);
    }

    private View createSpacer() {
        View view = new View(this);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewUtil.dip2px(this, 10));
        view.setLayoutParams(layoutParams);
        return view;
    }
}
