/*
 * Shows a school's detail page. onContentViewCreated reads the school id from the activity intent
 * and requests the detail over the network. On an "ok" status it fills the text rows, target
 * schools, brochure row and photo banner from the result. Clicks go through one onClick switch to
 * back, the homes-for-sale list, the host's address callback, the brochure page, the disclaimer
 * dialog or messages. Between onCreate and onDestroy it listens for events that finish a
 * login-gated message request and keep the banner in step with the picture browser.
 */
package com.framework.component.module.house.school.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.component.views.webview.WebViewBuilder;
import com.dev.framework.widget.banners.Banner;
import com.dev.framework.widget.banners.BannerPageClickListener;
import com.framework.component.module.base.BaseFragment;
import com.framework.component.module.community.PictureBrowseEvent;
import com.framework.component.module.house.school.adapter.SchoolDetailBannerAdapter;
import com.framework.component.module.house.school.adapter.SchoolDetialBannerIndicator;
import com.framework.component.module.house.school.bean.SchoolAdmissionsBrochures;
import com.framework.component.module.house.school.bean.SchoolDetailBean;
import com.framework.component.module.house.school.bean.SchoolDetailImage;
import com.framework.component.module.house.school.bean.SchoolDetailResult;
import com.framework.component.module.house.school.bean.TargetMiddleSchool;
import com.framework.component.module.house.school.holder.SchoolDetailProtocol;
import com.framework.component.module.house.school.view.DisclaimerDialog;
import com.framework.component.module.secondhand.list.SecondHandListActivity;
import com.framework.component.util.LoginManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.ViewPagerActivity;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.bean.HouseImageInfo;
import com.cydetec.sh.android.callback.LoadCallBackListener;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;
import com.module.chat.activity.ConversationListActivity;
import com.module.chat.view.notify.MessageNotifyView;
import com.module.event.EventManager;
import com.module.event.LoginEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SchoolDetailFragment extends BaseFragment implements View.OnClickListener {
    /**
     * ButterKnife.bind in createView fills these fields, so none of them is usable before that
     * call.
     */
    @Bind(R.id.btn_back)
    ImageView btnBack;
    @Bind(R.id.banner_school_detail)
    Banner mBanner;
    @Bind(R.id.tv_lowest_house_price)
    TextView tvLowestHousePrice;
    @Bind(R.id.tv_sale_house_no)
    TextView tvSaleHouseNo;
    @Bind(R.id.tv_school_nature)
    TextView tvSchoolNature;
    @Bind(R.id.tv_school_levelTag_detail)
    TextView tvSchoolLevelTagDetail;
    @Bind(R.id.tv_school_entranceTag_detail)
    TextView tvSchoolEntranceTagDetail;
    @Bind(R.id.ll_targetSchoolContainer)
    LinearLayout llTargetSchoolContainer;
    @Bind(R.id.tv_recruit_title)
    TextView tvRecruitTitle;
    @Bind(R.id.tv_school_address)
    TextView tvSchoolAddress;
    @Bind(R.id.iv_school_recruit_title_right_arrow)
    ImageView ivSchoolRecruitTitleRightArrow;
    @Bind(R.id.iv_house_no_right_arrow)
    ImageView ivHouseNoRightArrow;
    @Bind(R.id.tv_school_alias)
    TextView tvSchoolAlias;
    @Bind(R.id.tv_school_quotaRule)
    TextView tvSchoolQuotaRule;
    @Bind(R.id.ll_recruit_title)
    LinearLayout llRecruitTitle;
    @Bind(R.id.rl_school_declaration)
    RelativeLayout rlSchoolDeclaration;
    @Bind(R.id.ll_school_house_no)
    LinearLayout llSchoolHouseNo;
    @Bind(R.id.msg_notify)
    MessageNotifyView notifyView;
    @Bind(R.id.ll_school_address)
    LinearLayout llSchoolAddress;
    @Bind(R.id.sv_content)
    View scrollView;
    /**
     * Replaced on every success callback, even when the status is not "ok", and null before the
     * first one. The click handlers and getDetailResult read it.
     */
    SchoolDetailResult detailResult;
    List<SchoolDetailImage> picList;
    /**
     * Set by the host. The address click calls it directly, so it must be set before fillViews
     * attaches the address row's listener.
     */
    OnSchoolAddressClickListener addressClickListener;
    private String schoolId;
    private SchoolDetailProtocol protocol;
    /**
     * Photos converted for the picture browser, built on the first banner click and then reused.
     */
    private ArrayList<HouseImageInfo> houseImages;

    public SchoolDetailFragment() {
    }

    public void setAddressClickListener(OnSchoolAddressClickListener addressClickListener) {
        this.addressClickListener = addressClickListener;
    }

    @Override
    protected boolean useTitleBar() {
        return false;
    }

    @Override
    protected boolean useBaseLayout() {
        return true;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; ButterKnife then binds the annotated fields against this
        // view.
        View view = inflater.inflate(R.layout.layout_school_detail, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onContentViewCreated(View contentView) {
        // The load starts before any listeners are attached. Back, disclaimer and message respond
        // at once, while the data-dependent rows get their listeners in fillViews.
        loadData();
        bindClickListeners();
    }

    private void bindClickListeners() {
        btnBack.setOnClickListener(this);
        rlSchoolDeclaration.setOnClickListener(this);
        notifyView.setOnClickListener(this);
    }

    @Override
    public void onErrorClick() {
        // Retry after an error restarts the whole load, which builds a new protocol for the same
        // intent extra.
        hideLoading();
        loadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so the two event handlers below run only during
        // that span.
        EventManager.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // Acts only on the code that onClick passes to LoginManager.login when nobody is logged
        // in, so that login goes on to open the message list.
        if (300021 == event.getCode()) {
            Intent intent = new Intent(getActivity(), ConversationListActivity.class);
            // SINGLE_TOP reuses the conversation screen if it is already on top instead of
            // stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PictureBrowseEvent event) {
        // Only type 3, the same value the banner click puts in the "type" extra, moves the banner
        // to the reported position.
        if (event.getType() == 3) {
            mBanner.setCurrentItem(event.getPosition());
        }
    }
    /**
     * 图片点击事件
     */
    private BannerPageClickListener bannerClickListener = new BannerPageClickListener() {
        // Opens ViewPagerActivity at the tapped index, passing every photo as HouseImageInfo under
        // "picList".
        @Override
        public void onPageClick(int position) {
            // 连续点击保护
            if (Utils.isFastClick()) {
                return;
            }
            Intent intent = new Intent(UIUtils.getContext(), ViewPagerActivity.class);
            intent.putExtra("type", 3);
            intent.putExtra("index", position);
            Bundle bundle = new Bundle();
            // Built from detailResult.picList on the first click and kept afterwards; nothing else
            // in this class clears it.
            if (houseImages == null) {
                houseImages = new ArrayList<HouseImageInfo>();
                for (SchoolDetailImage schoolImage : detailResult.picList) {
                    houseImages.add(schoolImage.convert2HouseImageInfo());
                }
            }
            bundle.putSerializable("picList", houseImages);
            intent.putExtras(bundle);
            startActivityForResult(intent, 36);
        }
    };
    private void loadData() {
        // Read from the activity intent on every call, so a retry asks for the same school.
        schoolId = getActivity().getIntent().getStringExtra("schoolId");
        protocol = new SchoolDetailProtocol(schoolId);
        // On success the loading state gives way to content first, then the status decides between
        // filled views and the empty state; onLoadError hides the content and shows the network
        // error view.
        protocol.setonCallBackListener(new LoadCallBackListener<SchoolDetailResult>() {
            @Override
            public void onLoadSuccess(SchoolDetailResult data) {
                showContent();
                detailResult = data;
                // Only a non-null result with status exactly "ok" is rendered; any other status
                // shows the empty view.
                if (detailResult != null && "ok".equals(detailResult.status)) {
                    scrollView.setVisibility(View.VISIBLE);
                    // Returning false leaves each touch unconsumed, so the scroll view still
                    // handles it normally.
                    scrollView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            //不拦截触摸事件
                            return false;
                        }
                    });
                    fillViews();
                } else {
                    scrollView.setVisibility(View.GONE);
                    showEmpty();
                }
            }

            @Override
            public void onLoadError() {
                scrollView.setVisibility(View.GONE);
                showNetworkError();
            }
        });
        // The access token is added to the GET parameters only when login info exists; otherwise
        // the request goes out without it.
        if (Utils.getLoginResultInfo() != null) {
            protocol.getGetmap().put("sh_access_token", Utils.getLoginResultInfo().access_token);
        }
        hideLoading();
        // Sent last, after the callback and the token parameter are in place.
        protocol.loadFromNetGet();
    }

    private void fillViews() {
        // An "ok" result must carry school and goalSchoolList, because both are read below without
        // null checks.
        SchoolDetailBean schoolBean = detailResult.school;
        List<SchoolAdmissionsBrochures> schoolAdmissionsBrochuresList = detailResult.schoolDocList;
        List<TargetMiddleSchool> targetSchoolList = detailResult.goalSchoolList;
        picList = detailResult.picList;
        //设置小学或者初级
        if (!StringUtils.isAllEmpty(schoolBean.level)) {
            tvSchoolLevelTagDetail.setText(schoolBean.level);
        } else {
            tvSchoolLevelTagDetail.setText(R.string.have_no_data);
        }
        //设置是否就近入学
        if (!StringUtils.isAllEmpty(schoolBean.entranceTag)) {
            tvSchoolEntranceTagDetail.setText(schoolBean.entranceTag);
        } else {
            tvSchoolEntranceTagDetail.setText(R.string.have_no_data);
        }
        //别名
        tvSchoolAlias.setText(schoolBean.displayName);
        //最低房价以及几套在售房源
        if (schoolBean.lowestSalePrice != 0) {
            tvLowestHousePrice.setText(schoolBean.lowestSalePrice + "万起");
            if (schoolBean.saleHouseNum != 0) {
                tvSaleHouseNo.setText(String.valueOf(", " + schoolBean.saleHouseNum + "套在售房源"));
                ivHouseNoRightArrow.setVisibility(View.VISIBLE);
            } else {
                tvSaleHouseNo.setText(R.string.have_no_data);
                tvSaleHouseNo.setTextColor(Color.parseColor("#333333"));
                llSchoolHouseNo.setClickable(false);
                ivHouseNoRightArrow.setVisibility(View.GONE);
                tvLowestHousePrice.setVisibility(View.GONE);
            }
        } else {
            tvLowestHousePrice.setText(R.string.have_no_data);
            tvLowestHousePrice.setTextColor(Color.parseColor("#333333"));
            llSchoolHouseNo.setClickable(false);
            ivHouseNoRightArrow.setVisibility(View.GONE);
        }
        //设置学校的性质
        if (!StringUtils.isAllEmpty(schoolBean.nature)) {
            tvSchoolNature.setText(schoolBean.nature);
        } else {
            tvSchoolNature.setText(R.string.have_no_data);
        }
        //设置学校的招生规则
        if (!StringUtils.isAllEmpty(schoolBean.quotaRule)) {
            tvSchoolQuotaRule.setText(schoolBean.quotaRule);
        } else {
            tvSchoolQuotaRule.setText(R.string.have_no_data);
        }
        //设置学校的地址
        if (!StringUtils.isAllEmpty(schoolBean.address)) {
            tvSchoolAddress.setText(schoolBean.address);
        } else {
            tvSchoolAddress.setText(R.string.have_no_data);
        }
        //目标中学
        if (targetSchoolList.size() == 0) {
            TextView mTvTargetSchool = new TextView(getActivity());
            mTvTargetSchool.setText(R.string.have_no_data);
            mTvTargetSchool.setTextSize(16);
            mTvTargetSchool.setTextColor(getResources().getColor(R.color.light_black));
            mTvTargetSchool.setGravity(Gravity.CENTER_VERTICAL);
            mTvTargetSchool.setHeight(UIUtils.dp2px(28));
            llTargetSchoolContainer.addView(mTvTargetSchool);
        } else {
            for (int i = 0; i < targetSchoolList.size(); i++) {
                TextView mTvTargetSchool = new TextView(getActivity());
                mTvTargetSchool.setText(targetSchoolList.get(i).name);
                mTvTargetSchool.setTextSize(16);
                mTvTargetSchool.setTextColor(getResources().getColor(R.color.light_black));
                mTvTargetSchool.setGravity(Gravity.CENTER_VERTICAL);
                llTargetSchoolContainer.addView(mTvTargetSchool);
            }
        }
        //招生简章
        if (schoolAdmissionsBrochuresList != null && schoolAdmissionsBrochuresList.size() > 0
                && !StringUtils.isAllEmpty(schoolAdmissionsBrochuresList.get(0).title)) {
            tvRecruitTitle.setText(schoolAdmissionsBrochuresList.get(0).title);
            ivSchoolRecruitTitleRightArrow.setVisibility(View.VISIBLE);
            llRecruitTitle.setOnClickListener(this);
        } else {
            tvRecruitTitle.setText(R.string.have_no_data);
            llRecruitTitle.setClickable(false);
            ivSchoolRecruitTitleRightArrow.setVisibility(View.GONE);
        }
        //设置图片的轮播器
        if (picList != null && picList.size() != 0) {
            mBanner.setBannerAdapter(new SchoolDetailBannerAdapter(getActivity().getApplicationContext(), picList));
            mBanner.setOnBannerPageClickListener(bannerClickListener);
        }
        mBanner.setIndicator(new SchoolDetialBannerIndicator(getActivity().getApplicationContext(), detailResult));
        //设置点击事件
        llSchoolHouseNo.setOnClickListener(this);
        llSchoolAddress.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_back:
                getActivity().finish();
                break;
            case R.id.ll_school_house_no:
                //进行到相应的学校对应的房源
                Intent intent = new Intent(getActivity(), SecondHandListActivity.class);
                // Passes the school id as a String extra, together with the full name and a
                // to_second_hand_type of 0.
                intent.putExtra("schoolId", detailResult.school.id);
                intent.putExtra("schoolName", detailResult.school.name);
                intent.putExtra("to_second_hand_type", 0);
                startActivity(intent);
                break;
            case R.id.ll_school_address:
                addressClickListener.onAddressClick();
                break;
            case R.id.ll_recruit_title:
                //招生简章进入方式
                String docUrl = detailResult.schoolDocList.get(0).docUrl;
                new WebViewBuilder(getActivity()).show(docUrl);
                break;
            case R.id.rl_school_declaration:
                new DisclaimerDialog(getActivity(), false).show();
                break;
            case R.id.msg_notify:
                // A logged-in user goes straight to the message list; anyone else starts a login
                // with code 300021, which the LoginEvent handler then matches.
                if (AppApplication.loginInfo != null) {
                    Intent newIntent = new Intent(getActivity(), ConversationListActivity.class);
                    newIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(newIntent);
                } else {
                    LoginManager.getInstance().login(getActivity(), 300021);
                }
                break;
        }
    }

    /**
     * Returns the latest loaded response. It may hold a result whose status is not "ok", and it is
     * null before the first success callback.
     */
    public SchoolDetailResult getDetailResult() {
        return detailResult;
    }

    /**
     * Implemented by the host to handle taps on the address row.
     */
    public interface OnSchoolAddressClickListener {
        void onAddressClick();
    }
}
