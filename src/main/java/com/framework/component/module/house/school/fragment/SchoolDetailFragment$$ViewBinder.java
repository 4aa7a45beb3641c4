/*
 * Binds SchoolDetailFragment's view fields to views found in a layout source. bind looks up each
 * id and assigns the result to the matching field on the target, and unbind sets every one of
 * those same twenty fields back to null. Adding a bound view needs a line in both methods; a field
 * missed in unbind keeps its reference to the old view.
 */
package com.framework.component.module.house.school.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cydetec.sh.android.R;

/**
 * View binder of SchoolDetailFragment (ButterKnife 7): finds the views its @Bind fields name.
 */
public class SchoolDetailFragment$$ViewBinder<T extends SchoolDetailFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * source is whatever the Finder searches, such as an Activity or a View. findRequiredView
     * throws when an id is absent and puts the quoted field text into the error message, so a
     * layout that lacks any of these ids fails here rather than later at first use.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView converts the found view to the field's declared type and reports a failed cast
        // with the same field text; its generic return type lets one call serve fields of any view
        // type.
        target.btnBack = finder.castView(finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'");
        target.mBanner = finder.castView(finder.findRequiredView(source, R.id.banner_school_detail, "field 'mBanner'"), R.id.banner_school_detail, "field 'mBanner'");
        target.tvLowestHousePrice = finder.castView(finder.findRequiredView(source, R.id.tv_lowest_house_price, "field 'tvLowestHousePrice'"), R.id.tv_lowest_house_price, "field 'tvLowestHousePrice'");
        target.tvSaleHouseNo = finder.castView(finder.findRequiredView(source, R.id.tv_sale_house_no, "field 'tvSaleHouseNo'"), R.id.tv_sale_house_no, "field 'tvSaleHouseNo'");
        target.tvSchoolNature = finder.castView(finder.findRequiredView(source, R.id.tv_school_nature, "field 'tvSchoolNature'"), R.id.tv_school_nature, "field 'tvSchoolNature'");
        target.tvSchoolLevelTagDetail = finder.castView(finder.findRequiredView(source, R.id.tv_school_levelTag_detail, "field 'tvSchoolLevelTagDetail'"), R.id.tv_school_levelTag_detail, "field 'tvSchoolLevelTagDetail'");
        target.tvSchoolEntranceTagDetail = finder.castView(finder.findRequiredView(source, R.id.tv_school_entranceTag_detail, "field 'tvSchoolEntranceTagDetail'"), R.id.tv_school_entranceTag_detail, "field 'tvSchoolEntranceTagDetail'");
        target.llTargetSchoolContainer = finder.castView(finder.findRequiredView(source, R.id.ll_targetSchoolContainer, "field 'llTargetSchoolContainer'"), R.id.ll_targetSchoolContainer, "field 'llTargetSchoolContainer'");
        target.tvRecruitTitle = finder.castView(finder.findRequiredView(source, R.id.tv_recruit_title, "field 'tvRecruitTitle'"), R.id.tv_recruit_title, "field 'tvRecruitTitle'");
        target.tvSchoolAddress = finder.castView(finder.findRequiredView(source, R.id.tv_school_address, "field 'tvSchoolAddress'"), R.id.tv_school_address, "field 'tvSchoolAddress'");
        target.ivSchoolRecruitTitleRightArrow = finder.castView(finder.findRequiredView(source, R.id.iv_school_recruit_title_right_arrow, "field 'ivSchoolRecruitTitleRightArrow'"), R.id.iv_school_recruit_title_right_arrow, "field 'ivSchoolRecruitTitleRightArrow'");
        target.ivHouseNoRightArrow = finder.castView(finder.findRequiredView(source, R.id.iv_house_no_right_arrow, "field 'ivHouseNoRightArrow'"), R.id.iv_house_no_right_arrow, "field 'ivHouseNoRightArrow'");
        target.tvSchoolAlias = finder.castView(finder.findRequiredView(source, R.id.tv_school_alias, "field 'tvSchoolAlias'"), R.id.tv_school_alias, "field 'tvSchoolAlias'");
        target.tvSchoolQuotaRule = finder.castView(finder.findRequiredView(source, R.id.tv_school_quotaRule, "field 'tvSchoolQuotaRule'"), R.id.tv_school_quotaRule, "field 'tvSchoolQuotaRule'");
        target.llRecruitTitle = finder.castView(finder.findRequiredView(source, R.id.ll_recruit_title, "field 'llRecruitTitle'"), R.id.ll_recruit_title, "field 'llRecruitTitle'");
        target.rlSchoolDeclaration = finder.castView(finder.findRequiredView(source, R.id.rl_school_declaration, "field 'rlSchoolDeclaration'"), R.id.rl_school_declaration, "field 'rlSchoolDeclaration'");
        target.llSchoolHouseNo = finder.castView(finder.findRequiredView(source, R.id.ll_school_house_no, "field 'llSchoolHouseNo'"), R.id.ll_school_house_no, "field 'llSchoolHouseNo'");
        // Here the field name and the resource id differ (notifyView and msg_notify), so search by
        // the id when changing the layout.
        target.notifyView = finder.castView(finder.findRequiredView(source, R.id.msg_notify, "field 'notifyView'"), R.id.msg_notify, "field 'notifyView'");
        target.llSchoolAddress = finder.castView(finder.findRequiredView(source, R.id.ll_school_address, "field 'llSchoolAddress'"), R.id.ll_school_address, "field 'llSchoolAddress'");
        target.scrollView = finder.findRequiredView(source, R.id.sv_content, "field 'scrollView'");
    }

    /**
     * Clears the fields so the fragment no longer holds the views after unbinding; the views
     * themselves are not changed.
     */
    @Override
    public void unbind(T target) {
        // Each field is simply set to null, so the order does not matter, but the list must match
        // the fields assigned in bind.
        target.btnBack = null;
        target.mBanner = null;
        target.tvLowestHousePrice = null;
        target.tvSaleHouseNo = null;
        target.tvSchoolNature = null;
        target.tvSchoolLevelTagDetail = null;
        target.tvSchoolEntranceTagDetail = null;
        target.llTargetSchoolContainer = null;
        target.tvRecruitTitle = null;
        target.tvSchoolAddress = null;
        target.ivSchoolRecruitTitleRightArrow = null;
        target.ivHouseNoRightArrow = null;
        target.tvSchoolAlias = null;
        target.tvSchoolQuotaRule = null;
        target.llRecruitTitle = null;
        target.rlSchoolDeclaration = null;
        target.llSchoolHouseNo = null;
        target.notifyView = null;
        target.llSchoolAddress = null;
        target.scrollView = null;
    }
}
