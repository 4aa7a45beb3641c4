package com.bean.house.housestyle;

/**
 * The agent who explains a floor plan.
 */
public class ExpertDetailBean {
}
