/*
 * Shows a primary school's detail page. The school id comes from a deep link with a matching
 * scheme or from the school_id extra. onCreate binds the views, adds a title-bar action, asks a
 * new presenter to load, and shows progress. showSchoolDetail then shows an empty panel for null,
 * or builds the cards in a fixed order and fills some itself. showTopCard and showDetailCard use
 * card fields that only buildCards creates, so they need it to have run first. A share fragment is
 * installed last.
 */
package com.torneza.android.schoolhouse.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.android.schoolhouse.contract.SchoolDetailContract;
import com.torneza.android.schoolhouse.model.PrimarySchoolDetailBean;
import com.torneza.android.schoolhouse.model.ShareBean;
import com.torneza.android.schoolhouse.presenter.SchoolDetailPresenterImpl;
import com.torneza.android.schoolhouse.view.card.SchoolAddressView;
import com.torneza.android.schoolhouse.view.card.SchoolCommunityView;
import com.torneza.android.schoolhouse.view.card.SchoolDetailView;
import com.torneza.android.schoolhouse.view.card.SchoolIntroCard;
import com.torneza.android.schoolhouse.view.card.SchoolOtherInfoView;
import com.torneza.android.schoolhouse.view.card.SchoolParentSayView;
import com.torneza.android.schoolhouse.view.card.SchoolRegulationView;
import com.torneza.android.schoolhouse.view.card.TopCardView;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.base.ChatCapionBlackButtonFragment;
import com.torneza.middlewarelibrary.util.BootTimeUtil;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.ViewUtil;
import com.torneza.middlewarelibrary.view.CommonEmptyPanelHelper;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.view.ShareFragment;

/**
 * 小学详情界面
 */
public class PrimarySchoolDetailActivity extends BaseActivity implements SchoolDetailContract.View {

    /**
     * Used both as the extra key and as the deep-link query parameter name.
     */
    private static final String SCHOOL_ID_KEY = "school_id";
    /**
     * Only the scheme is compared, so any host or path with that scheme works, e.g. a query of
     * school_id=12 gives "12".
     */
    private static final Uri PRIMARY_DETAIL_URI = Uri.parse("primaryschool://detail");
    private static final int DEFAULT_FLAG = 0;

    /**
     * Made visible in onCreate and hidden at the start of showSchoolDetail.
     */
    public View progressView;
    @Bind(R.id.ll_content)
    LinearLayout mRootLLContainer;
    @Bind(R.id.ll_empty)
    LinearLayout mEmptyLayout;
    @Bind(R.id.rl_content)
    RelativeLayout mRLContent;
    @Bind(R.id.mt_title_bar)
    MyTitleBar mTitleBar;
    private PrimarySchoolDetailBean detailBean;
    private String schoolId = null;

    // element
    private TopCardView topCard;
    private SchoolDetailView detailCard;
    private SchoolRegulationView regulationView;
    private SchoolParentSayView parentSayView;
    private SchoolCommunityView communityView;
    private SchoolOtherInfoView otherInfoView;

    /**
     * Stores the id under the same key that initIntentData reads in its extras branch.
     */
    public static void start(Context context, String id) {
        Bundle bundle = new Bundle();
        bundle.putString(SCHOOL_ID_KEY, id);
        context.startActivity(new Intent(context, PrimarySchoolDetailActivity.class).putExtras(bundle));
    }

    @Override
    protected void initIntentData(Bundle intentExtras) {
        super.initIntentData(intentExtras);
        Uri uri = getIntent().getData();
        if (uri != null && PRIMARY_DETAIL_URI.getScheme().equals(uri.getScheme())) {
            this.schoolId = uri.getQueryParameter(SCHOOL_ID_KEY);
        } else if (getIntent().getExtras() != null) {
            schoolId = getIntent().getExtras().getString(SCHOOL_ID_KEY);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Started before super.onCreate; the matching logEnd is reached only after a non-null
        // detail is displayed.
        BootTimeUtil.logStart(PrimarySchoolDetailActivity.class.getSimpleName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_primary_detail);
        // Runs after setContentView so the four ids exist when the @Bind fields are filled.
        ButterKnife.bind(this);
        initTitleBar();
        findProgressView();
        // The presenter is not kept in a field, and setPresenter is empty.
        SchoolDetailPresenterImpl presenter = new SchoolDetailPresenterImpl(this);
        presenter.loadSchoolDetail(schoolId);
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public String getUICode() {
        return "primarySchool/detail";
    }

    private void initTitleBar() {
        mTitleBar.addAction(new MyTitleBar.FrameLayoutAction(mContext, getSupportFragmentManager(), ChatCapionBlackButtonFragment.class, null));
    }

    /**
     * Left empty so BaseActivity's status-bar handling does not run on this screen.
     */
    @Override
    protected void setStatusBar() {
        //do nothing
    }

    private void findProgressView() {
        progressView = findViewById(R.id.load_rl);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Cards are appended in a fixed order with 15dp spacers after all but the top and other-info
     * cards. For example, a bean with only an introduction and comments gives: intro, spacer,
     * regulation, spacer, parent comments, spacer. Only the introduction card is bound here.
     */
    private void buildCards() {
        if (detailBean.getTopCardBean() != null) {
            topCard = new TopCardView(this);
            mRootLLContainer.addView(topCard);
        }
        if (detailBean.getIntroduction() != null) {
            SchoolIntroCard card = new SchoolIntroCard(this);
            mRootLLContainer.addView(card);
            card.bindData(detailBean.getIntroduction());
            mRootLLContainer.addView(createSpacer());
        }
        if (detailBean.getDetailCardBean() != null) {
            detailCard = new SchoolDetailView(this);
            detailCard.setType(DEFAULT_FLAG);
            mRootLLContainer.addView(detailCard);
            mRootLLContainer.addView(createSpacer());
        }
        // detailBean has already been used above, so the regulation card is added for every bean
        // that reaches this point.
        if (detailBean != null) {
            regulationView = new SchoolRegulationView(this);
            mRootLLContainer.addView(regulationView);
            mRootLLContainer.addView(createSpacer());
        }
        if (detailBean.getComments() != null && detailBean.getComments().size() > 0) {
            parentSayView = new SchoolParentSayView(this);
            mRootLLContainer.addView(parentSayView);
            mRootLLContainer.addView(createSpacer());
        }
        if (detailBean.getHua_pian_xiao_qu() != null && detailBean.getHua_pian_xiao_qu().size() > 0) {
            communityView = new SchoolCommunityView(this);
            mRootLLContainer.addView(communityView);
            mRootLLContainer.addView(createSpacer());
        }
        // Added when any one of the three fields is non-null.
        if (detailBean.getEnvironment() != null || detailBean.getSchool_style() != null || detailBean.getExtra_class_edu() != null) {
            otherInfoView = new SchoolOtherInfoView(this);
            mRootLLContainer.addView(otherInfoView);
        }
    }

    private View createSpacer() {
        View spacer = new View(this);
        spacer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewUtil.dpToPx(this, 15.0F)));
        return spacer;
    }

    @Override
    public void showSchoolDetail(PrimarySchoolDetailBean detailBean) {
        progressView.setVisibility(View.GONE);
        if (detailBean == null) {
            mRLContent.setVisibility(View.GONE);
            View emptyView = Tools.isNetworkAvailable(mContext) ? CommonEmptyPanelHelper.createNoDataPanel(mContext) : CommonEmptyPanelHelper.createNoNetworkPanel(mContext);
            mEmptyLayout.setVisibility(View.VISIBLE);
            mEmptyLayout.addView(emptyView);
        } else {
            this.detailBean = detailBean;
            buildCards();

            mRLContent.setVisibility(View.VISIBLE);
            // Drops any panel left by an earlier null result before the empty area is hidden.
            mEmptyLayout.removeAllViews();
            mEmptyLayout.setVisibility(View.GONE);
            mTitleBar.setTitle(detailBean.getSchool_name());

            if (regulationView != null) {
                regulationView.setData(detailBean);
            }

            if (parentSayView != null) {
                parentSayView.setData(detailBean.getComments());
            }

            if (otherInfoView != null) {
                otherInfoView.setData(detailBean);
            }

            setupShare();
            BootTimeUtil.logEnd(PrimarySchoolDetailActivity.class.getSimpleName());
        }

    }

    @Override
    public void setPresenter(SchoolDetailContract.Presenter presenter) {

    }

    /**
     * Needs topCard to exist, which happens only when the bean had a top-card bean.
     */
    @Override
    public void showTopCard(TopCardView.TopCardBean topCardBean) {
        topCard.bindData(topCardBean);
    }

    @Override
    public void showAddress(SchoolAddressView.SchoolAddressBean schoolAddressBean) {

    }

    @Override
    public void showDetailCard(SchoolDetailView.DetailCardBean detailCardBean) {
        // Needs detailCard to exist, which happens only when the bean had a detail-card bean.
        detailCard.bindData(detailCardBean);
    }

    @Override
    public void showCommunity(SchoolCommunityView.SchoolCommunityBean schoolCommunityBean) {
        // Skipped when buildCards found no community entries.
        if (communityView != null) {
            communityView.bindData(schoolCommunityBean);
        }
    }

    /**
     * The share content texts are set only when getXuequfang() is non-null. The thumbnail
     * comes from the first image of the first picture group, if one exists.
     */
    private void setupShare() {
        ShareBean shareBean = new ShareBean();
        shareBean.setBod(detailBean.getBod());
        shareBean.setAgents(detailBean.getAgents());
        shareBean.setTitle(detailBean.getSchool_name());
        shareBean.setUrl(detailBean.getM_url());

        if (detailBean.getPicture_list() != null && detailBean.getPicture_list().size() > 0 &&
                detailBean.getPicture_list().get(0).getImg_url_list() != null &&
                detailBean.getPicture_list().get(0).getImg_url_list().size() > 0) {
            shareBean.setThumbUrl(detailBean.getPicture_list().get(0).getImg_url_list().get(0));//取第一张大小图做缩略图
        }
        if (detailBean.getXuequfang() != null) {
            // The string resource is formatted with the minimum total price and the house count.
            shareBean.setContentWeChat(getString(R.string.share_content_primary_school, detailBean.getXuequfang().getMin_total_price(),
                    detailBean.getXuequfang().getHouse_count()));
            StringBuilder sb = new StringBuilder();
            // The SMS text joins fixed text with the school name, minimum price, house count and
            // m_url.
            sb.append("我想咨询").append(detailBean.getSchool_name()).append(",").append(detailBean.getXuequfang().getMin_total_price())
                    .append("万起 在售房源").append(detailBean.getXuequfang().getHouse_count()).append("套，详情：")
                    .append(detailBean.getM_url()).append("来自[安居APP]");
            shareBean.setContentSms(sb.toString());
        }
        // No fragment transaction is started once the activity is finishing; the share fragment
        // then goes into fl_fake_status_bar along with the school id.
        if (!isFinishing()) {
            replaceFragment(R.id.fl_fake_status_bar, ShareFragment.newInstance(shareBean, detailBean.getSchool_id()), false);
        }
    }

}
