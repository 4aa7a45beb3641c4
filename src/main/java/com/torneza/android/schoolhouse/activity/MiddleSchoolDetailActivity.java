/*
 * Shows a middle school's detail page. onCreate reads the school id from the launching intent,
 * starts a MiddleSchoolDetailPresenterImpl load and shows a loading view, and the presenter
 * answers through the SchoolDetailContract.MidView callbacks. onDetailLoaded either shows an empty
 * panel or stores the bean, adds one card per present section and installs a share fragment built
 * from the same bean. The later per-card callbacks bind data into cards that addDetailCards
 * created, so they depend on onDetailLoaded having run first.
 */
package com.torneza.android.schoolhouse.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.android.schoolhouse.contract.SchoolDetailContract;
import com.torneza.android.schoolhouse.model.MiddleSchoolDetailBean;
import com.torneza.android.schoolhouse.model.ShareBean;
import com.torneza.android.schoolhouse.presenter.MiddleSchoolDetailPresenterImpl;
import com.torneza.android.schoolhouse.view.card.PrimaryRecruitCard;
import com.torneza.android.schoolhouse.view.card.SchoolAddressView;
import com.torneza.android.schoolhouse.view.card.SchoolCommunityView;
import com.torneza.android.schoolhouse.view.card.SchoolDetailView;
import com.torneza.android.schoolhouse.view.card.SchoolIntroCard;
import com.torneza.android.schoolhouse.view.card.TopCardView;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.base.ChatCapionBlackButtonFragment;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.ViewUtil;
import com.torneza.middlewarelibrary.view.CommonEmptyPanelHelper;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.view.ShareFragment;

/**
 * 中学详情页
 */
public class MiddleSchoolDetailActivity extends BaseActivity implements SchoolDetailContract.MidView {

    /**
     * Key for both the intent extra written by start and createIntent and the query parameter read
     * from a deep-link URI in getSchoolId.
     */
    private static final String SCHOOL_ID_KEY = "school_id";

    /**
     * Puts the id in an extras bundle, which getSchoolId reads when the intent carries no URI with
     * the matching scheme.
     */
    public static void start(Context context, String id) {
        Bundle bundle = new Bundle();
        bundle.putString(SCHOOL_ID_KEY, id);
        context.startActivity(new Intent(context, MiddleSchoolDetailActivity.class).putExtras(bundle));
    }

    @Bind(R.id.rootLLContainer)
    LinearLayout mRootLLContainer;
    @Bind(R.id.emptyLayout)
    LinearLayout mEmptyLayout;
    @Bind(R.id.myTitleBar)
    MyTitleBar mTitleBar;

    @Bind(R.id.rl_content)
    RelativeLayout mRLContent;
    /**
     * Only its scheme is used: getSchoolId compares the incoming URI's scheme against it.
     */
    private static final Uri DETAIL_URI = Uri.parse("middleschool://detail");

    private View loadingView;
    /**
     * Type value handed to SchoolDetailView.setType for the detail card.
     */
    private static final int DEFAULT_MODE = 1;
    private TopCardView topCardView;
    private SchoolDetailView detailView;
    private SchoolCommunityView communityView;
    private PrimaryRecruitCard primaryRecruitCard;
    /**
     * Set in onDetailLoaded before addDetailCards and shareDetail run, since both read from it.
     */
    private MiddleSchoolDetailBean detailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_middle_school_detail);
        // Has to follow setContentView so the bound ids exist, and has to precede initTitleBar,
        // which uses mTitleBar.
        ButterKnife.bind(this);
        initTitleBar();
        bindLoadingView();

        String id = getSchoolId();
        // The presenter instance is not kept, and its results arrive through the view callbacks
        // below.
        new MiddleSchoolDetailPresenterImpl(this).loadDetail(id);
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public String getUICode() {
        return "middleSchool/detail";
    }


    private void initTitleBar() {
        mTitleBar.addAction(new MyTitleBar.FrameLayoutAction(mContext, getSupportFragmentManager(), ChatCapionBlackButtonFragment.class, null));
    }

    @Override
    protected void setStatusBar() {

    }

    private String getSchoolId() {
        Uri uri = getIntent().getData();
        String id = null;
        if (uri != null && DETAIL_URI.getScheme().equals(uri.getScheme())) {
            id = uri.getQueryParameter(SCHOOL_ID_KEY);
        } else if (getIntent().getExtras() != null) {
            id = getIntent().getExtras().getString(SCHOOL_ID_KEY);
        }

        return id;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void bindLoadingView() {
        loadingView = findViewById(R.id.ll_more_loading);

    }

    /**
     * Adds cards in a fixed order: top card, introduction, detail card, primary recruit card,
     * community view, with a spacer after each of the middle three. A card is created only when
     * its section in detailBean is non-null, and for the two lists also non-empty, so card fields
     * for absent sections stay null. Only the introduction card is bound here; the others get data
     * from onDetailLoaded or the later callbacks.
     */
    private void addDetailCards() {
        if (detailBean.getTopCardBean() != null) {
            topCardView = new TopCardView(this);
            mRootLLContainer.addView(topCardView);
        }
        if (detailBean.getIntroduction() != null) {
            SchoolIntroCard intro = new SchoolIntroCard(this);
            intro.bindData(detailBean.getIntroduction());
            mRootLLContainer.addView(intro);

            mRootLLContainer.addView(createDivider());
        }
        if (detailBean.getDetailCardBean() != null) {
            detailView = new SchoolDetailView(this);
            detailView.setType(DEFAULT_MODE);
            mRootLLContainer.addView(detailView);

            mRootLLContainer.addView(createDivider());
        }
        if (detailBean.getPrimary_schools() != null && detailBean.getPrimary_schools().size() > 0) {
            primaryRecruitCard = new PrimaryRecruitCard(this);
            mRootLLContainer.addView(primaryRecruitCard);

            mRootLLContainer.addView(createDivider());
        }
        if (detailBean.getHua_pian_xiao_qu() != null && detailBean.getHua_pian_xiao_qu().size() > 0) {
            communityView = new SchoolCommunityView(this);
            mRootLLContainer.addView(communityView);
        }
    }

    private View createDivider() {
        View view = new View(this);
        // Blank spacer as wide as the container and 15dp tall, with the height converted to pixels
        // for the current display.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewUtil.dpToPx(this, 15.0F)));
        return view;
    }

    @Override
    public void onDetailLoaded(MiddleSchoolDetailBean detail) {

        loadingView.setVisibility(View.GONE);

        // A null detail means there is nothing to show. The content is hidden, and the empty area
        // gets a no-data panel when the network is up or a no-network panel when it is down.
        if (detail == null) {
            mRLContent.setVisibility(View.GONE);
            View emptyView;
            if (Tools.isNetworkAvailable(mContext)) {
                emptyView = CommonEmptyPanelHelper.createNoDataPanel(mContext);
            } else {
                emptyView = CommonEmptyPanelHelper.createNoNetworkPanel(mContext);
            }
            mEmptyLayout.setVisibility(View.VISIBLE);
            mEmptyLayout.addView(emptyView);
        } else {
            detailBean = detail;
            addDetailCards();
            mRLContent.setVisibility(View.VISIBLE);
            // Removes any panel left by an earlier null result before hiding the empty area.
            mEmptyLayout.removeAllViews();
            mEmptyLayout.setVisibility(View.GONE);

            mTitleBar.setTitle(detail.getSchool_name());
            // This card exists only when addDetailCards found at least one primary school, hence
            // the null check.
            if (primaryRecruitCard != null) {
                primaryRecruitCard.bindData(detail);
            }

            // Runs last, after detailBean is set, because shareDetail reads all of its fields from
            // it.
            shareDetail();
        }
    }



    @Override
    public void setPresenter(SchoolDetailContract.Presenter presenter) {

    }

    @Override
    public void onAddressLoaded(SchoolAddressView.SchoolAddressBean bean) {

    }

    @Override
    public void onTopCardLoaded(TopCardView.TopCardBean bean) {
        // Expects topCardView to exist, which addDetailCards guarantees only when the bean has a
        // top card section.
        topCardView.bindData(bean);
    }

    @Override
    public void onDetailCardLoaded(SchoolDetailView.DetailCardBean bean) {
        // Expects detailView to exist, which addDetailCards guarantees only when the bean has a
        // detail card section.
        detailView.bindData(bean);
    }

    @Override
    public void onCommunityLoaded(SchoolCommunityView.SchoolCommunityBean bean) {
        // The community view exists only when the bean listed at least one community, so the data
        // is dropped otherwise.
        if (communityView != null) {
            communityView.bindData(bean);
        }
    }

    /**
     * Builds the same launch intent as start without starting it, so a caller can start it or add
     * flags.
     */
    public static Intent createIntent(Context context, String schoolId){
        Intent intent = new Intent(context, MiddleSchoolDetailActivity.class);
        intent.putExtra(SCHOOL_ID_KEY, schoolId);
        return intent;
    }

    /**
     * 页面分享
     */
    private void shareDetail() {
        // 页面分享
        ShareBean shareBean = new ShareBean();
        shareBean.setBod(detailBean.getBod());
        shareBean.setAgents(detailBean.getAgents());
        shareBean.setTitle(detailBean.getSchool_name());
        shareBean.setUrl(detailBean.getM_url());
        // The thumbnail is set only when the first picture group has at least one image URL, and
        // the first URL is used.
        if (detailBean.getPicture_list() != null && detailBean.getPicture_list().size() > 0
                && detailBean.getPicture_list().get(0).getImg_url_list() != null
                && detailBean.getPicture_list().get(0).getImg_url_list().size() > 0) {
            shareBean.setThumbUrl(detailBean.getPicture_list().get(0).getImg_url_list().get(0));
        }
        // Set only when getXuequfang is non-null. For example, a minimum price of 500 and a count
        // of 12 gives "500万起，在售房源12套".
        if (detailBean.getXuequfang() != null) {
            shareBean.setContentWeChat(detailBean.getXuequfang().getMin_total_price() + "万起，在售房源" + detailBean.getXuequfang().getHouse_count() + "套");
        }
        shareBean.setContentSms("我想咨询" + detailBean.getSchool_name() + ",详情：" + detailBean.getM_url() + "来自[好房APP]");

        // Skips the fragment transaction once the activity is finishing, since the load result can
        // arrive after finish was called.
        if (!isFinishing()) {
            replaceFragment(R.id.share_button, ShareFragment.newInstance(shareBean, detailBean.getSchool_id()), false);
        }
    }
}
