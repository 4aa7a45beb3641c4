/*
 * Connects a school-detail fragment to the views of its inflated layout and later disconnects
 * them. The constructor finds each required view by resource id inside the given source view and
 * stores it straight into a field of the target fragment. The fragment must therefore expose those
 * fields, and the layout must contain every id. unbind reverses this by nulling the same fields
 * and dropping the stored target, and it can succeed only once per binding.
 */
package com.framework.component.module.house.school.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dev.framework.widget.banners.Banner;
import com.cydetec.sh.android.R;
import com.module.chat.view.notify.MessageNotifyView;

public class SchoolDetailFragment_ViewBinding {
    /**
     * The fragment whose fields were filled. unbind sets it to null and uses that null as the sign
     * that the bindings are already cleared.
     */
    private SchoolDetailFragment target;

    /**
     * Must run on the main thread, after the layout is inflated, because it reads views out of
     * source. If an id is missing from source, findRequiredView throws an exception that names the
     * quoted field instead of leaving the field null.
     */
    @UiThread
    public SchoolDetailFragment_ViewBinding(SchoolDetailFragment target, View source) {
        this.target = target;

        // Unlike the lines below, this lookup is not passed through castView, so no check against
        // a particular widget class happens here.
        target.scrollView = ButterKnife.Finder.VIEW.findRequiredView(source, R.id.sv_content, "field 'scrollView'");
        // castView converts the found view to the field's declared type. The id and field
        // description are passed again so that a wrong widget type in the layout gives an error
        // naming this field.
        target.tvSchoolAlias = ButterKnife.Finder.VIEW.castView(ButterKnife.Finder.VIEW.findRequiredView(source, R.id.tv_school_alias, "field 'tvSchoolAlias'"), R.id.tv_school_alias, "field 'tvSchoolAlias'");
        target.tvLowestHousePrice = ButterKnife.Finder.VIEW.castView(ButterKnife.Finder.VIEW.findRequiredView(source, R.id.tv_lowest_house_price, "field 'tvLowestHousePrice'"), R.id.tv_lowest_house_price, "field 'tvLowestHousePrice'");
        target.tvSaleHouseNo = ButterKnife.Finder.VIEW.castView(ButterKnife.Finder.VIEW.findRequiredView(source, R.id.tv_sale_house_no, "field 'tvSaleHouseNo'"), R.id.tv_sale_house_no, "field 'tvSaleHouseNo'");
        target.tvSchoolEntranceTagDetail = ButterKnife.Finder.VIEW.castView(ButterKnife.Finder.VIEW.findRequiredView(source, R.id.tv_school_entranceTag_detail, "field 'tvSchoolEntranceTagDetail'"), R.id.tv_school_entranceTag_detail, "field 'tvSchoolEntranceTagDetail'");
        target.tvSchoolLevelTagDetail = ButterKnife.Finder.VIEW.castView(ButterKnife.Finder.VIEW.findRequiredView(source, R.id.tv_school_levelTag_detail, "field 'tvSchoolLevelTagDetail'"), R.id.tv_school_levelTag_detail, "field 'tvSchoolLevelTagDetail'");
        target.tvSchoolNature = ButterKnife.Finder.VIEW.castView(ButterKnife.Finder.VIEW.findRequiredView(source, R.id.tv_school_nature, "field 'tvSchoolNature'"), R.id.tv_school_nature, "field 'tvSchoolNature'");
        target.tvSchoolQuotaRule = ButterKnife.Finder.VIEW.castView(ButterKnife.Finder.VIEW.findRequiredView(source, R.id.tv_school_quotaRule, "field 'tvSchoolQuotaRule'"), R.id.tv_school_quotaRule, "field 'tvSchoolQuotaRule'");
        target.tvSchoolAddress = ButterKnife.Finder.VIEW.castView(ButterKnife.Finder.VIEW.findRequiredView(source, R.id.tv_school_address, "field 'tvSchoolAddress'"), R.id.tv_school_address, "field 'tvSchoolAddress'");
        target.tvRecruitTitle = ButterKnife.Finder.VIEW.castView(ButterKnife.Finder.VIEW.findRequiredView(source, R.id.tv_recruit_title, "field 'tvRecruitTitle'"), R.id.tv_recruit_title, "field 'tvRecruitTitle'");
        target.llRecruitTitle = ButterKnife.Finder.VIEW.castView(ButterKnife.Finder.VIEW.findRequiredView(source, R.id.ll_recruit_title, "field 'llRecruitTitle'"), R.id.ll_recruit_title, "field 'llRecruitTitle'");
        target.btnBack = ButterKnife.Finder.VIEW.castView(ButterKnife.Finder.VIEW.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'");
        target.llTargetSchoolContainer = ButterKnife.Finder.VIEW.castView(ButterKnife.Finder.VIEW.findRequiredView(source, R.id.ll_targetSchoolContainer, "field 'llTargetSchoolContainer'"), R.id.ll_targetSchoolContainer, "field 'llTargetSchoolContainer'");
        target.llSchoolHouseNo = ButterKnife.Finder.VIEW.castView(ButterKnife.Finder.VIEW.findRequiredView(source, R.id.ll_school_house_no, "field 'llSchoolHouseNo'"), R.id.ll_school_house_no, "field 'llSchoolHouseNo'");
        target.llSchoolAddress = ButterKnife.Finder.VIEW.castView(ButterKnife.Finder.VIEW.findRequiredView(source, R.id.ll_school_address, "field 'llSchoolAddress'"), R.id.ll_school_address, "field 'llSchoolAddress'");
        target.ivHouseNoRightArrow = ButterKnife.Finder.VIEW.castView(ButterKnife.Finder.VIEW.findRequiredView(source, R.id.iv_house_no_right_arrow, "field 'ivHouseNoRightArrow'"), R.id.iv_house_no_right_arrow, "field 'ivHouseNoRightArrow'");
        target.ivSchoolRecruitTitleRightArrow = ButterKnife.Finder.VIEW.castView(ButterKnife.Finder.VIEW.findRequiredView(source, R.id.iv_school_recruit_title_right_arrow, "field 'ivSchoolRecruitTitleRightArrow'"), R.id.iv_school_recruit_title_right_arrow, "field 'ivSchoolRecruitTitleRightArrow'");
        target.rlSchoolDeclaration = ButterKnife.Finder.VIEW.castView(ButterKnife.Finder.VIEW.findRequiredView(source, R.id.rl_school_declaration, "field 'rlSchoolDeclaration'"), R.id.rl_school_declaration, "field 'rlSchoolDeclaration'");
        target.mBanner = ButterKnife.Finder.VIEW.castView(ButterKnife.Finder.VIEW.findRequiredView(source, R.id.banner_school_detail, "field 'mBanner'"), R.id.banner_school_detail, "field 'mBanner'");
        target.notifyView = ButterKnife.Finder.VIEW.castView(ButterKnife.Finder.VIEW.findRequiredView(source, R.id.msg_notify, "field 'notifyView'"), R.id.msg_notify, "field 'notifyView'");
    }

    /**
     * Overriding versions must call this one so that the fragment fields below still get cleared.
     */
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field is nulled before clearing, so a second
        // unbind call hits the exception below instead of touching the fragment again.
        SchoolDetailFragment target = this.target;
        // Calling unbind twice is treated as a programming error and fails loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each bound field stops the fragment from holding on to views after they are torn
        // down. Any fragment code that runs afterwards must cope with these fields being null.
        target.scrollView = null;
        target.tvSchoolAlias = null;
        target.tvLowestHousePrice = null;
        target.tvSaleHouseNo = null;
        target.tvSchoolEntranceTagDetail = null;
        target.tvSchoolLevelTagDetail = null;
        target.tvSchoolNature = null;
        target.tvSchoolQuotaRule = null;
        target.tvSchoolAddress = null;
        target.tvRecruitTitle = null;
        target.llRecruitTitle = null;
        target.btnBack = null;
        target.llTargetSchoolContainer = null;
        target.llSchoolHouseNo = null;
        target.llSchoolAddress = null;
        target.ivHouseNoRightArrow = null;
        target.ivSchoolRecruitTitleRightArrow = null;
        target.rlSchoolDeclaration = null;
        target.mBanner = null;
        target.notifyView = null;
    }
}
