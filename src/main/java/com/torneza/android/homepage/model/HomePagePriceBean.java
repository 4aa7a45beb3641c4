package com.torneza.android.homepage.model;

public class HomePagePriceBean implements java.io.Serializable {
    private com.torneza.android.homepage.model.HomePagePriceBean.SecondHouseDataBean secondHouseData;
    private com.torneza.android.homepage.model.HomePagePriceBean.NewHouseDataBean newHouseData;
    private int isPriceTrendShow;

    public com.torneza.android.homepage.model.HomePagePriceBean.SecondHouseDataBean getSecondHouseData() {
        return secondHouseData;
    }
    public com.torneza.android.homepage.model.HomePagePriceBean.NewHouseDataBean getNewHouseData() {
        return newHouseData;
    }
    public int getIsPriceTrendShow() {
        return isPriceTrendShow;
    }

    public static class PriceDataBean implements java.io.Serializable {

        public static class ModuleListBean implements java.io.Serializable {
            private int count;
            private java.lang.String title;
            private java.lang.String unit;

            public int getCount() {
                return count;
            }
            public java.lang.String getTitle() {
                return title;
            }
            public java.lang.String getUnit() {
                return unit;
            }
        }
    }

    public static class SecondHouseDataBean implements java.io.Serializable {
        private java.util.List<java.lang.String> tradingAvg;
        private java.util.List<java.lang.String> listingAvg;
        private java.util.List<java.lang.String> month;
        private java.lang.String cityName;
        private java.util.List<com.torneza.android.homepage.model.HomePagePriceBean.PriceDataBean.ModuleListBean> moduleList;

        public java.util.List<java.lang.String> getTradingAvg() {
            return tradingAvg;
        }
        public java.util.List<java.lang.String> getListingAvg() {
            return listingAvg;
        }
        public java.util.List<java.lang.String> getMonth() {
            return month;
        }
        public java.lang.String getCityName() {
            return cityName;
        }
        public java.util.List<com.torneza.android.homepage.model.HomePagePriceBean.PriceDataBean.ModuleListBean> getModuleList() {
            return moduleList;
        }
    }

    public static class NewHouseDataBean implements java.io.Serializable {
        private java.util.List<java.lang.String> tradingAvg;
        private java.util.List<java.lang.String> listingAvg;
        private java.util.List<java.lang.String> month;
        private java.util.List<com.torneza.android.homepage.model.HomePagePriceBean.PriceDataBean.ModuleListBean> moduleList;

        public java.util.List<java.lang.String> getTradingAvg() {
            return tradingAvg;
        }
        public java.util.List<java.lang.String> getListingAvg() {
            return listingAvg;
        }
        public java.util.List<java.lang.String> getMonth() {
            return month;
        }
        public java.util.List<com.torneza.android.homepage.model.HomePagePriceBean.PriceDataBean.ModuleListBean> getModuleList() {
            return moduleList;
        }
    }
}
