/*
 * Models the price card: second-house and new-house data, each with month, trading-average and
 * listing-average series and a list of summary modules, plus an int trend flag. HomePagePresenter
 * keeps the last bean and caches it. It shows a cached bean only when that bean's second-house
 * data is non-null.
 */
package com.torneza.android.homepage.model;

import java.io.Serializable;
import java.util.List;

public class HomePagePriceBean implements Serializable {
    private HomePagePriceBean.SecondHouseDataBean secondHouseData;
    private HomePagePriceBean.NewHouseDataBean newHouseData;
    /**
     * An int rather than a boolean; it is 0 when the answer omits it.
     */
    private int isPriceTrendShow;

    public HomePagePriceBean.SecondHouseDataBean getSecondHouseData() {
        return secondHouseData;
    }
    public HomePagePriceBean.NewHouseDataBean getNewHouseData() {
        return newHouseData;
    }
    public int getIsPriceTrendShow() {
        return isPriceTrendShow;
    }

    /**
     * Has no fields of its own; it only namespaces ModuleListBean, which both data beans use.
     */
    public static class PriceDataBean implements Serializable {

        /**
         * One summary figure: an int count with its title and unit text.
         */
        public static class ModuleListBean implements Serializable {
            private int count;
            private String title;
            private String unit;

            public int getCount() {
                return count;
            }
            public String getTitle() {
                return title;
            }
            public String getUnit() {
                return unit;
            }
        }
    }

    public static class SecondHouseDataBean implements Serializable {
        /**
         * Prices are kept as lists of strings, so they arrive as text and must be parsed before
         * any arithmetic.
         */
        private List<String> tradingAvg;
        private List<String> listingAvg;
        private List<String> month;
        /**
         * Only the second-house data carries a city name.
         */
        private String cityName;
        private List<HomePagePriceBean.PriceDataBean.ModuleListBean> moduleList;

        public List<String> getTradingAvg() {
            return tradingAvg;
        }
        public List<String> getListingAvg() {
            return listingAvg;
        }
        public List<String> getMonth() {
            return month;
        }
        public String getCityName() {
            return cityName;
        }
        public List<HomePagePriceBean.PriceDataBean.ModuleListBean> getModuleList() {
            return moduleList;
        }
    }

    /**
     * Same shape as SecondHouseDataBean but without cityName. The two share no base type, so code
     * that reads them must handle each one separately.
     */
    public static class NewHouseDataBean implements Serializable {
        private List<String> tradingAvg;
        private List<String> listingAvg;
        private List<String> month;
        private List<HomePagePriceBean.PriceDataBean.ModuleListBean> moduleList;

        public List<String> getTradingAvg() {
            return tradingAvg;
        }
        public List<String> getListingAvg() {
            return listingAvg;
        }
        public List<String> getMonth() {
            return month;
        }
        public List<HomePagePriceBean.PriceDataBean.ModuleListBean> getModuleList() {
            return moduleList;
        }
    }
}
