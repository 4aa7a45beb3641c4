/*
 * Models the home page's content answer. Top news, worth-buy and house-wiki are sections, each
 * holding a list of items plus links for the section. Wiki buttons use the UI config's icon type,
 * and a wrapped price-article list is included. HomePagePresenter caches the bean and passes it
 * whole to showContent. Every field has a getter only, except ContentItem's title.
 */
package com.torneza.android.homepage.model;

import java.io.Serializable;
import java.util.List;

public class HomePageContent implements Serializable {
    private HomePageContent.ContentBean topNews;
    /**
     * Reuses HomePageUIConfig.IconBtnBean, so wiki buttons carry the same link, login, image and
     * title fields as the configured icons.
     */
    private List<HomePageUIConfig.IconBtnBean> wikiButtonList;
    private HomePageContent.ContentBean worthBuy;
    private HomePageContent.ContentBean houseWiki;
    private HomePageContent.PriceArticleBean priceArticle;

    public HomePageContent.ContentBean getTopNews() {
        return topNews;
    }
    public List<HomePageUIConfig.IconBtnBean> getWikiButtonList() {
        return wikiButtonList;
    }
    public HomePageContent.ContentBean getWorthBuy() {
        return worthBuy;
    }
    public HomePageContent.ContentBean getHouseWiki() {
        return houseWiki;
    }
    public HomePageContent.PriceArticleBean getPriceArticle() {
        return priceArticle;
    }

    /**
     * One section: its items plus deeplink, url and more strings that belong to the section as a
     * whole.
     */
    public static class ContentBean implements Serializable {
        private List<HomePageContent.ContentBean.ContentItem> list;
        private String deeplink;
        private String url;
        private String more;

        public List<HomePageContent.ContentBean.ContentItem> getList() {
            return list;
        }
        public String getDeeplink() {
            return deeplink;
        }
        public String getUrl() {
            return url;
        }
        public String getMore() {
            return more;
        }

        /**
         * One article or news entry. It is also the element type of the price-article list and the
         * argument of View.showPriceArticle.
         */
        public static class ContentItem implements Serializable {
            private String title;
            private String deeplink;
            private String weburl;
            /**
             * Read through getNeedLogin rather than an is-prefixed getter; it is false when the
             * answer omits it.
             */
            private boolean needLogin;
            private String tag;
            private int readCount;
            private long ctime;
            private String desc;
            private String imageUrl;
            private String actionUrl;

            public String getTitle() {
                return title;
            }
            public String getDeeplink() {
                return deeplink;
            }
            public String getWeburl() {
                return weburl;
            }
            public boolean getNeedLogin() {
                return needLogin;
            }
            public String getTag() {
                return tag;
            }
            public int getReadCount() {
                return readCount;
            }
            public long getCtime() {
                return ctime;
            }
            public String getDesc() {
                return desc;
            }
            public String getImageUrl() {
                return imageUrl;
            }
            /**
             * The only setter on an item, so its title can be replaced after parsing.
             */
            public void setTitle(String title) {
                this.title = title;
            }
            public String getActionUrl() {
                return actionUrl;
            }
        }
    }

    /**
     * Wraps the list, so the answer's priceArticle is an object with a list field rather than a
     * bare array.
     */
    public static class PriceArticleBean implements Serializable {
        private List<HomePageContent.ContentBean.ContentItem> list;

        public List<HomePageContent.ContentBean.ContentItem> getList() {
            return list;
        }
    }
}
