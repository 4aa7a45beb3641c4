package com.framework.component.module.house.school.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dev.framework.widget.banners.Banner;
import com.cydetec.sh.android.R;
import com.module.chat.view.notify.MessageNotifyView;

/**
 * Points the fragment's view fields at views found under source. unbind() clears them, so the
 * fragment does not hold the view tree once its views are gone.
 */
public class SchoolDetailFragment_ViewBinding implements Unbinder {
    private SchoolDetailFragment target;

    /**
     * A missing id, or a view of another class, fails here with the quoted field name in the
     * message.
     */
    @UiThread
    public SchoolDetailFragment_ViewBinding(SchoolDetailFragment target, View source) {
        this.target = target;

        // Bound as a plain View with no type check, so any view carrying sv_content is accepted.
        target.scrollView = Utils.findRequiredView(source, R.id.sv_content, "field 'scrollView'");
        target.tvSchoolAlias = Utils.findRequiredViewAsType(source, R.id.tv_school_alias, "field 'tvSchoolAlias'", TextView.class);
        target.tvLowestHousePrice = Utils.findRequiredViewAsType(source, R.id.tv_lowest_house_price, "field 'tvLowestHousePrice'", TextView.class);
        target.tvSaleHouseNo = Utils.findRequiredViewAsType(source, R.id.tv_sale_house_no, "field 'tvSaleHouseNo'", TextView.class);
        target.tvSchoolEntranceTagDetail = Utils.findRequiredViewAsType(source, R.id.tv_school_entranceTag_detail, "field 'tvSchoolEntranceTagDetail'", TextView.class);
        target.tvSchoolLevelTagDetail = Utils.findRequiredViewAsType(source, R.id.tv_school_levelTag_detail, "field 'tvSchoolLevelTagDetail'", TextView.class);
        target.tvSchoolNature = Utils.findRequiredViewAsType(source, R.id.tv_school_nature, "field 'tvSchoolNature'", TextView.class);
        target.tvSchoolQuotaRule = Utils.findRequiredViewAsType(source, R.id.tv_school_quotaRule, "field 'tvSchoolQuotaRule'", TextView.class);
        target.tvSchoolAddress = Utils.findRequiredViewAsType(source, R.id.tv_school_address, "field 'tvSchoolAddress'", TextView.class);
        target.tvRecruitTitle = Utils.findRequiredViewAsType(source, R.id.tv_recruit_title, "field 'tvRecruitTitle'", TextView.class);
        target.llRecruitTitle = Utils.findRequiredViewAsType(source, R.id.ll_recruit_title, "field 'llRecruitTitle'", LinearLayout.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
        target.llTargetSchoolContainer = Utils.findRequiredViewAsType(source, R.id.ll_targetSchoolContainer, "field 'llTargetSchoolContainer'", LinearLayout.class);
        target.llSchoolHouseNo = Utils.findRequiredViewAsType(source, R.id.ll_school_house_no, "field 'llSchoolHouseNo'", LinearLayout.class);
        target.llSchoolAddress = Utils.findRequiredViewAsType(source, R.id.ll_school_address, "field 'llSchoolAddress'", LinearLayout.class);
        target.ivHouseNoRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_house_no_right_arrow, "field 'ivHouseNoRightArrow'", ImageView.class);
        target.ivSchoolRecruitTitleRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_school_recruit_title_right_arrow, "field 'ivSchoolRecruitTitleRightArrow'", ImageView.class);
        target.rlSchoolDeclaration = Utils.findRequiredViewAsType(source, R.id.rl_school_declaration, "field 'rlSchoolDeclaration'", RelativeLayout.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_school_detail, "field 'mBanner'", Banner.class);
        target.notifyView = Utils.findRequiredViewAsType(source, R.id.msg_notify, "field 'notifyView'", MessageNotifyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Taking a local copy lets the field be nulled first. A second unbind() throws instead of
        // clearing twice.
        SchoolDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor has to be nulled here. A new binding needs a line in
        // both places.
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
