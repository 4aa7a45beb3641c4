/*
 * The owner's introduction of a house: a general text plus three sections on buying experience,
 * layout and decoration, and property benefits. Being Serializable, it can be placed whole into an
 * Intent extra or a Bundle.
 */
package com.bean.proprietor;

import java.io.Serializable;

/**
 * The owner's introduction of a house.
 */
public class HouseIntroductionBean implements Serializable {

    private String content;
    private String buyingExperience;
    private String layoutDecoration;
    private String propertyBenefit;

    public String getContent() {
        return content;
    }

    public String getBuyingExperience() {
        return buyingExperience;
    }

    public String getLayoutDecoration() {
        return layoutDecoration;
    }

    public String getPropertyBenefit() {
        return propertyBenefit;
    }
}
