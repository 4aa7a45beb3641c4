package com.torneza.android.calculator.model;

public class LoanRateInfoList implements java.io.Serializable {
    public java.util.List<com.torneza.android.calculator.model.LoanRateInfoList.CommercialBean> commercial;
    public java.util.List<com.torneza.android.calculator.model.LoanRateInfoList.FundBean> fund;


    public static class FundBean implements java.io.Serializable {
        public java.lang.String desc;

    }

    public static class CommercialBean implements java.io.Serializable {
        public java.lang.String desc;

    }
}
