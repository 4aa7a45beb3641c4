/*
 * Models a city's page configuration: icon-button lists for buying, renting, hot activities, brand
 * promotion and house owners, plus a titled tool group. HomePagePresenter caches it per city id
 * and shows it through showUIConfig. Its getHouseTools2 returns the tools, or null when no config
 * is cached. IconBtnBean is the shared button type, also used by HomePageContent's wiki buttons
 * and MoreFuncBean's groups.
 */
package com.torneza.android.homepage.model;

import java.io.Serializable;
import java.util.List;

public class HomePageUIConfig implements Serializable {
    private List<HomePageUIConfig.IconBtnBean> buyHouse;
    private List<HomePageUIConfig.IconBtnBean> rentHouse;
    private List<HomePageUIConfig.IconBtnBean> hotActivities;
    private List<HomePageUIConfig.IconBtnBean> brandPromote;
    private List<HomePageUIConfig.IconBtnBean> houseOwner;
    private HomePageUIConfig.HouseTools houseTools;

    public List<HomePageUIConfig.IconBtnBean> getBuyHouse() {
        return buyHouse;
    }
    public List<HomePageUIConfig.IconBtnBean> getRentHouse() {
        return rentHouse;
    }
    public List<HomePageUIConfig.IconBtnBean> getHotActivities() {
        return hotActivities;
    }
    public List<HomePageUIConfig.IconBtnBean> getBrandPromote() {
        return brandPromote;
    }
    public List<HomePageUIConfig.IconBtnBean> getHouseOwner() {
        return houseOwner;
    }
    public HomePageUIConfig.HouseTools getHouseTools() {
        return houseTools;
    }

    /**
     * One button: its action url, deeplink and url, whether login is needed, and its image, title,
     * event code and digKey.
     */
    public static class IconBtnBean implements Serializable {
        private String actionUrl;
        /**
         * No meaning is fixed here; it is 0 when the answer omits it, the default for an int
         * field.
         */
        private int eventCode;
        private String deeplink;
        private String url;
        /**
         * False when the answer omits it, the default for a boolean field.
         */
        private boolean needLogin;
        private String imageUrl;
        private String title;
        private String digKey;

        public String getActionUrl() {
            return actionUrl;
        }
        public int getEventCode() {
            return eventCode;
        }
        public String getDeeplink() {
            return deeplink;
        }
        public String getUrl() {
            return url;
        }
        public boolean getNeedLogin() {
            return needLogin;
        }
        public String getImageUrl() {
            return imageUrl;
        }
        public String getTitle() {
            return title;
        }
        public String getDigKey() {
            return digKey;
        }
    }

    /**
     * A titled group of buttons; MoreFuncBean.GroupBean has the same shape with public fields.
     */
    public static class HouseTools implements Serializable {
        private String title;
        private List<HomePageUIConfig.IconBtnBean> tools;

        public String getTitle() {
            return title;
        }
        public List<HomePageUIConfig.IconBtnBean> getTools() {
            return tools;
        }
    }
}
