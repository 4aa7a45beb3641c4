/*
 * Holds three owner-written introduction texts for a house, each with its own review status code,
 * and turns a status code into a label and two display colors. The status getters feed
 * getStatusText, getStatusTextColor and getStatusColor, which all switch on the same three codes:
 * 1, 0 and -1. Any other code gives an empty label and color 0. isEmpty looks only at the three
 * texts, never at the statuses. The class is Serializable, so an instance can be written out with
 * Java serialization.
 */
package com.framework.component.module.house.ownercenter.bean;

import android.support.annotation.ColorInt;

import com.framework.net.bean.MyBaseResponseBean;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.UIUtils;

import java.io.Serializable;

/**
 * 房子介绍信息
 */
public class HouseIntroduction extends MyBaseResponseBean implements Serializable {
    /**
     * These are instance final ints with constant initializers, so they are compile-time constants
     * and can serve as case labels in the switches below.
     */
    private final int APPROVED = 1;
    private final int APPROVING = 0;
    private final int FAIL = -1;
    private String buyingExperience;
    private String layoutDecoration;
    private String propertyBenefit;
    /**
     * The status fields are boxed Integers and stay null until a setter or the response fills
     * them.
     */
    private Integer buyingExperienceStatus;
    private Integer layoutDecorationStatus;
    private Integer propertyBenefitStatus;

    /**
     * 如果3个都是空，则认为是空的
     */
    public boolean isEmpty() {
        // Statuses are not checked, so a house that has only status codes and no texts still
        // counts as empty.
        return StringUtils.isAllEmpty(buyingExperience, layoutDecoration, propertyBenefit);
    }

    /**
     * 购房经验
     */
    public String getBuyingExperience() {
        return buyingExperience;
    }

    public void setBuyingExperience(String buyingExperience) {
        this.buyingExperience = buyingExperience;
    }

    /**
     * 空间布局与装修
     */
    public String getLayoutDecoration() {
        return layoutDecoration;
    }

    public void setLayoutDecoration(String layoutDecoration) {
        this.layoutDecoration = layoutDecoration;
    }

    /**
     * 物业机能和优势
     */
    public String getPropertyBenefit() {
        return propertyBenefit;
    }

    public void setPropertyBenefit(String propertyBenefit) {
        this.propertyBenefit = propertyBenefit;
    }

    /**
     * 购房经验的审核状态
     */
    public Integer getBuyingExperienceStatus() {
        return buyingExperienceStatus;
    }

    public void setBuyingExperienceStatus(Integer buyingExperienceStatus) {
        this.buyingExperienceStatus = buyingExperienceStatus;
    }

    /**
     * 空间布局与装修的审核状态
     */
    public Integer getLayoutDecorationStatus() {
        return layoutDecorationStatus;
    }

    public void setLayoutDecorationStatus(Integer layoutDecorationStatus) {
        this.layoutDecorationStatus = layoutDecorationStatus;
    }

    /**
     * 物业机能和优势的审核状态
     */
    public Integer getPropertyBenefitStatus() {
        return propertyBenefitStatus;
    }

    public void setPropertyBenefitStatus(Integer propertyBenefitStatus) {
        this.propertyBenefitStatus = propertyBenefitStatus;
    }

    /**
     * The switch unboxes status, so a null status throws a NullPointerException. A code other than
     * 1, 0 or -1 falls to default and returns the initial empty label; for example, 2 gives an
     * empty string.
     */
    public String getStatusText(Integer status) {
        String statusText = "";
        switch (status) {
            case APPROVED:
                statusText = "审核通过";
                break;
            case APPROVING:
                statusText = "审核中";
                break;
            case FAIL:
                statusText = "审核未通过";
                break;
            default:
                break;
        }
        return statusText;
    }

    // 文本颜色
    public
    @ColorInt
    int getStatusTextColor(Integer status) {
        // Unknown codes return 0, which as an ARGB color int is fully transparent. Status must not
        // be null, because the switch unboxes it.
        int textColor = 0;
        switch (status) {
            case APPROVED:
                textColor = UIUtils.getColor3(R.color.green_00ae66);
                break;
            case APPROVING:
                textColor = UIUtils.getColor3(R.color.orange_ffb54c);
                break;
            case FAIL:
                textColor = UIUtils.getColor3(R.color.red_fa5741);
                break;
            default:
                break;
        }
        return textColor;
    }

    /**
     * Uses the same codes as getStatusTextColor but picks the _78 variant of each color resource.
     * Unknown codes also give 0, and a null status throws when the switch unboxes it.
     */
    public
    @ColorInt
    int getStatusColor(Integer status) {
        int textColor = 0;
        switch (status) {
            case APPROVED:
                textColor = UIUtils.getColor3(R.color.green_00ae66_78);
                break;
            case APPROVING:
                textColor = UIUtils.getColor3(R.color.orange_ffb54c_78);
                break;
            case FAIL:
                textColor = UIUtils.getColor3(R.color.red_fa5741_78);
                break;
            default:
                break;
        }
        return textColor;
    }
}
