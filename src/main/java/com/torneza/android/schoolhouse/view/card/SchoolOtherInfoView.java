/*
 * Shows the extra sections of a primary school detail page: promotion, environment, school style
 * and extra classes. setData keeps the bean and hands each section to its own child view, found by
 * id in school_detail_other_view. A section whose value on the bean is null has its view hidden;
 * otherwise the view is shown and given that value. The four sections are independent of each
 * other.
 */
package com.torneza.android.schoolhouse.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.android.schoolhouse.interf.OnDataDispatch;
import com.torneza.android.schoolhouse.model.PrimarySchoolDetailBean;

/**
 * 学校详情的其他信息
 */
public class SchoolOtherInfoView extends BaseViewWrap implements View.OnClickListener, OnDataDispatch<PrimarySchoolDetailBean> {

    /**
     * Latest non-null bean passed to setData.
     */
    private PrimarySchoolDetailBean detailBean;

    public SchoolOtherInfoView(Context context) {
        super(context);
    }

    public SchoolOtherInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SchoolOtherInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.school_detail_other_view;
    }

    @Override
    protected void initViews(View v) {

        // Binds annotated fields of this view against the inflated layout v.
        ButterKnife.bind(this,v);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setData(PrimarySchoolDetailBean bean)
    {
        // A null bean is ignored, leaving the previous bean and the section visibility unchanged.
        if (bean!=null) {
            detailBean = bean;
            bindPromotion(null, bean);
            bindEnvironment(null, null, bean);
            bindStyle(null, null, bean);
            bindExtraClass(null, null, bean);
        }
    }

    private void bindPromotion(TextView rightDesc, PrimarySchoolDetailBean detailBean) {
        // Each bind helper follows the same pattern. It looks up the child, sets it GONE and
        // returns on a null section, or sets it VISIBLE before passing the data. A view hidden by
        // an earlier bean therefore reappears when a later bean has that section.
        SchoolDetailPromotionView promotionView = (SchoolDetailPromotionView) findViewById(R.id.school_promotion_view);

        if (detailBean.getPromotion() == null) {
            promotionView.setVisibility(GONE);
            return;
        }

        promotionView.setVisibility(VISIBLE);
        promotionView.setData(detailBean.getPromotion());
    }
    private void bindStyle(TextView desc1, TextView desc2, PrimarySchoolDetailBean detailBean) {
        SchoolDetailStyleView schoolStyleView = (SchoolDetailStyleView) findViewById(R.id.school_style_view);

        if (detailBean.getSchool_style() == null) {
            schoolStyleView.setVisibility(GONE);
            return;
        }

        schoolStyleView.setVisibility(VISIBLE);
        schoolStyleView.setData(detailBean.getSchool_style());
    }

    private void bindEnvironment(TextView desc1, TextView desc2, PrimarySchoolDetailBean detailBean) {
        SchoolDetailEnvView schoolEnvirView = (SchoolDetailEnvView) findViewById(R.id.school_envir_view);

        if (detailBean.getEnvironment() == null) {
            schoolEnvirView.setVisibility(GONE);
            return;
        }

        schoolEnvirView.setVisibility(VISIBLE);
        schoolEnvirView.setData(detailBean.getEnvironment());
    }

    private void bindExtraClass(TextView desc1, TextView desc2, PrimarySchoolDetailBean detailBean) {
        SchoolDetailExtraClassView extraClassView = (SchoolDetailExtraClassView) findViewById(R.id.school_extra_class_view);

        if (detailBean.getExtra_class_edu() == null) {
            extraClassView.setVisibility(GONE);
            return;
        }

        extraClassView.setVisibility(VISIBLE);
        extraClassView.setData(detailBean.getExtra_class_edu());
    }
}
