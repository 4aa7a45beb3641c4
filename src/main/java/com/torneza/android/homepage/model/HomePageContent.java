package com.torneza.android.homepage.model;

public class HomePageContent implements java.io.Serializable {
    private com.torneza.android.homepage.model.HomePageContent.ContentBean topNews;
    private java.util.Collection wikiButtonList;
    private com.torneza.android.homepage.model.HomePageContent.ContentBean worthBuy;
    private com.torneza.android.homepage.model.HomePageContent.ContentBean houseWiki;
    private com.torneza.android.homepage.model.HomePageContent.PriceArticleBean priceArticle;

    public com.torneza.android.homepage.model.HomePageContent.ContentBean getTopNews() {
        return topNews;
    }
    public java.util.Collection getWikiButtonList() {
        return wikiButtonList;
    }
    public com.torneza.android.homepage.model.HomePageContent.ContentBean getWorthBuy() {
        return worthBuy;
    }
    public com.torneza.android.homepage.model.HomePageContent.ContentBean getHouseWiki() {
        return houseWiki;
    }
    public com.torneza.android.homepage.model.HomePageContent.PriceArticleBean getPriceArticle() {
        return priceArticle;
    }

    public static class ContentBean implements java.io.Serializable {
        private java.util.List<com.torneza.android.homepage.model.HomePageContent.ContentBean.ContentItem> list;
        private java.lang.String deeplink;
        private java.lang.String url;
        private java.lang.String more;

        public java.util.List<com.torneza.android.homepage.model.HomePageContent.ContentBean.ContentItem> getList() {
            return list;
        }
        public java.lang.String getDeeplink() {
            return deeplink;
        }
        public java.lang.String getUrl() {
            return url;
        }
        public java.lang.String getMore() {
            return more;
        }

        public static class ContentItem implements java.io.Serializable {
            private java.lang.String title;
            private java.lang.String deeplink;
            private java.lang.String weburl;
            private java.lang.String needLogin;
            private java.lang.String tag;
            private int readCount;
            private long ctime;
            private java.lang.String desc;
            private java.lang.String imageUrl;
            private java.lang.String actionUrl;

            public java.lang.String getTitle() {
                return title;
            }
            public java.lang.String getDeeplink() {
                return deeplink;
            }
            public java.lang.String getWeburl() {
                return weburl;
            }
            public java.lang.String getNeedLogin() {
                return needLogin;
            }
            public java.lang.String getTag() {
                return tag;
            }
            public int getReadCount() {
                return readCount;
            }
            public long getCtime() {
                return ctime;
            }
            public java.lang.String getDesc() {
                return desc;
            }
            public java.lang.String getImageUrl() {
                return imageUrl;
            }
            public void setTitle(java.lang.String p0) {
                this.title = p0;
            }
            public java.lang.String getActionUrl() {
                return actionUrl;
            }
        }
    }

    public static class PriceArticleBean implements java.io.Serializable {
        private java.util.Collection list;

        public java.util.Collection getList() {
            return list;
        }
    }

    public static class HouseWikiBean implements java.io.Serializable {
        private java.util.List<java.lang.String> list;

        public java.util.List<java.lang.String> getList() {
            return list;
        }
    }
}
