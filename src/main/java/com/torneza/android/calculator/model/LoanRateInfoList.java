package com.torneza.android.calculator.model;

public class LoanRateInfoList implements java.io.Serializable {
    public com.torneza.android.calculator.model.LoanRateInfoList.CommercialBean commercial;
    public com.torneza.android.calculator.model.LoanRateInfoList.FundBean fund;


    public static class CommercialBean implements java.io.Serializable {
        public int size() {
            return 0;
        }
        public com.torneza.android.calculator.model.LoanRateInfoList.CommercialBean.ItemBean get(int p0) {
            return null;
        }

        public static class ItemBean implements java.io.Serializable {
            public java.lang.String desc;

        }
    }

    public static class FundBean implements java.io.Serializable {
        public int size() {
            return 0;
        }
        public com.torneza.android.calculator.model.LoanRateInfoList.FundBean.ItemBean get(int p0) {
            return null;
        }

        public static class ItemBean implements java.io.Serializable {
            public java.lang.String desc;

        }
    }
}
