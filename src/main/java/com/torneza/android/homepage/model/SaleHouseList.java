/*
 * Models the user's houses for sale and owned homes. HomePagePresenter caches the whole bean and
 * passes getList to showSaleHouses. It replaces a null list with an empty one, so the view never
 * gets null.
 */
package com.torneza.android.homepage.model;

import java.io.Serializable;
import java.util.List;

public class SaleHouseList implements Serializable {
    /**
     * Null when the answer lacks it; the presenter checks for this before showing the list.
     */
    private List<SaleHouseList.SaleHouse> list;

    public List<SaleHouseList.SaleHouse> getList() {
        return list;
    }

    public static class SaleHouse implements Serializable {
        /** "sell" (a house the user sells) or "asset" (a home the user owns). */
        private String type;
        /**
         * houseCode and assetId are both strings, so ids arrive as text.
         */
        private String houseCode;
        private String assetId;
        private String coverPic;
        /**
         * These display texts are held as given; this class does no formatting.
         */
        private String statusName;
        private String title;
        private String subTitle;
        private String descTime;
        private String assetDesc;
        private String latestNews;

        public String getType() {
            return type;
        }
        public String getHouseCode() {
            return houseCode;
        }
        public String getAssetId() {
            return assetId;
        }
        public String getCoverPic() {
            return coverPic;
        }
        public String getStatusName() {
            return statusName;
        }
        public String getTitle() {
            return title;
        }
        public String getSubTitle() {
            return subTitle;
        }
        public String getDescTime() {
            return descTime;
        }
        public String getAssetDesc() {
            return assetDesc;
        }
        public String getLatestNews() {
            return latestNews;
        }
    }
}
