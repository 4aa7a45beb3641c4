/*
 * Public-field holder for one rent payment option; its ints default to 0.
 */
package com.bean.house.rent;

public class PaymentMethodBean {
    public int rentPrice;
    public String payType;
    public int guarantee;
    public int serviceFee;
}
