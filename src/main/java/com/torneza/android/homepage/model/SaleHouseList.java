package com.torneza.android.homepage.model;

public class SaleHouseList implements java.io.Serializable {
    private java.util.Collection list;

    public java.util.Collection getList() {
        return list;
    }

    public static class SaleHouse implements java.io.Serializable {
        private int type;
        private java.lang.String houseCode;
        private java.lang.String assetId;
        private java.lang.String coverPic;
        private java.lang.String statusName;
        private java.lang.String title;
        private java.lang.String subTitle;
        private java.lang.String descTime;
        private java.lang.String assetDesc;
        private java.lang.String latestNews;

        public int getType() {
            return type;
        }
        public java.lang.String getHouseCode() {
            return houseCode;
        }
        public java.lang.String getAssetId() {
            return assetId;
        }
        public java.lang.String getCoverPic() {
            return coverPic;
        }
        public java.lang.String getStatusName() {
            return statusName;
        }
        public java.lang.String getTitle() {
            return title;
        }
        public java.lang.String getSubTitle() {
            return subTitle;
        }
        public java.lang.String getDescTime() {
            return descTime;
        }
        public java.lang.String getAssetDesc() {
            return assetDesc;
        }
        public java.lang.String getLatestNews() {
            return latestNews;
        }
    }
}
