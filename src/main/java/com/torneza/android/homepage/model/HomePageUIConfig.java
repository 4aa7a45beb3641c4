package com.torneza.android.homepage.model;

public class HomePageUIConfig implements java.io.Serializable {
    private java.util.List<com.torneza.android.homepage.model.HomePageUIConfig.IconBtnBean> buyHouse;
    private java.util.List<com.torneza.android.homepage.model.HomePageUIConfig.IconBtnBean> rentHouse;
    private java.util.List<com.torneza.android.homepage.model.HomePageUIConfig.IconBtnBean> hotActivities;
    private java.util.List<com.torneza.android.homepage.model.HomePageUIConfig.IconBtnBean> brandPromote;
    private java.util.List<com.torneza.android.homepage.model.HomePageUIConfig.IconBtnBean> houseOwner;
    private com.torneza.android.homepage.model.HomePageUIConfig.HouseTools houseTools;

    public java.util.List<com.torneza.android.homepage.model.HomePageUIConfig.IconBtnBean> getBuyHouse() {
        return buyHouse;
    }
    public java.util.List<com.torneza.android.homepage.model.HomePageUIConfig.IconBtnBean> getRentHouse() {
        return rentHouse;
    }
    public java.util.List<com.torneza.android.homepage.model.HomePageUIConfig.IconBtnBean> getHotActivities() {
        return hotActivities;
    }
    public java.util.List<com.torneza.android.homepage.model.HomePageUIConfig.IconBtnBean> getBrandPromote() {
        return brandPromote;
    }
    public java.util.List<com.torneza.android.homepage.model.HomePageUIConfig.IconBtnBean> getHouseOwner() {
        return houseOwner;
    }
    public com.torneza.android.homepage.model.HomePageUIConfig.HouseTools getHouseTools() {
        return houseTools;
    }

    public static class IconBtnBean implements java.io.Serializable {
        private java.lang.String actionUrl;
        private int eventCode;
        private java.lang.String deeplink;
        private java.lang.String url;
        private java.lang.String needLogin;
        private java.lang.String imageUrl;
        private java.lang.String title;
        private java.lang.String digKey;

        public java.lang.String getActionUrl() {
            return actionUrl;
        }
        public int getEventCode() {
            return eventCode;
        }
        public java.lang.String getDeeplink() {
            return deeplink;
        }
        public java.lang.String getUrl() {
            return url;
        }
        public java.lang.String getNeedLogin() {
            return needLogin;
        }
        public java.lang.String getImageUrl() {
            return imageUrl;
        }
        public java.lang.String getTitle() {
            return title;
        }
        public java.lang.String getDigKey() {
            return digKey;
        }
    }

    public static class HouseTools implements java.io.Serializable {
        private java.lang.String title;
        private java.util.List<com.torneza.android.homepage.model.HomePageUIConfig.IconBtnBean> tools;

        public java.lang.String getTitle() {
            return title;
        }
        public java.util.List<com.torneza.android.homepage.model.HomePageUIConfig.IconBtnBean> getTools() {
            return tools;
        }
    }
}
