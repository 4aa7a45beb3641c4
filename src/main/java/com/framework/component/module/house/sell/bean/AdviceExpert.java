package com.framework.component.module.house.sell.bean;

/**
 * The expert advising on a floor plan.
 */
public class AdviceExpert {
}
