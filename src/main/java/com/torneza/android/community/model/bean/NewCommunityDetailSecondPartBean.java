package com.torneza.android.community.model.bean;

public class NewCommunityDetailSecondPartBean implements java.io.Serializable {
    private com.torneza.android.community.model.HotReviewsBean comments;
    private com.torneza.android.community.model.bean.NewCommunityDetailSecondPartBean.ExperiencesBean experiences;
    private com.torneza.android.secondhouse.bean.newbean.SameCommunityHouseBean communityHouses;
    private com.torneza.android.secondhouse.bean.newbean.SameCommunityDealBean soldHouses;
    private double migrate;
    private com.torneza.android.community.model.bean.NewCommunityDetailSecondPartBean.RecommendBean recommend;
    private java.util.Collection nav;

    public com.torneza.android.community.model.HotReviewsBean getComments() {
        return comments;
    }
    public com.torneza.android.community.model.bean.NewCommunityDetailSecondPartBean.ExperiencesBean getExperiences() {
        return experiences;
    }
    public com.torneza.android.secondhouse.bean.newbean.SameCommunityHouseBean getCommunityHouses() {
        return communityHouses;
    }
    public com.torneza.android.secondhouse.bean.newbean.SameCommunityDealBean getSoldHouses() {
        return soldHouses;
    }
    public double getMigrate() {
        return migrate;
    }
    public com.torneza.android.community.model.bean.NewCommunityDetailSecondPartBean.RecommendBean getRecommend() {
        return recommend;
    }
    public java.util.Collection getNav() {
        return nav;
    }

    public static class ExperiencesBean implements java.io.Serializable {
        private com.torneza.android.community.model.bean.NewCommunityDetailSecondPartBean.ExperiencesBean.Item item;
        private java.lang.String title;

        public com.torneza.android.community.model.bean.NewCommunityDetailSecondPartBean.ExperiencesBean.Item getItem() {
            return item;
        }
        public java.lang.String getTitle() {
            return title;
        }

        public static class Item implements java.io.Serializable {
            private java.lang.String headPic;
            private java.lang.String title;
            private java.lang.String summary;
            private java.lang.String url;

            public java.lang.String getHeadPic() {
                return headPic;
            }
            public java.lang.String getTitle() {
                return title;
            }
            public java.lang.String getSummary() {
                return summary;
            }
            public java.lang.String getUrl() {
                return url;
            }
        }
    }

    public static class RecommendBean implements java.io.Serializable {
        private java.lang.String title;
        private com.torneza.android.community.model.bean.NewCommunityDetailSecondPartBean.RecommendBean.ViewBean view;
        private com.torneza.android.community.model.bean.NewCommunityDetailSecondPartBean.RecommendBean.AroundBean around;

        public java.lang.String getTitle() {
            return title;
        }
        public com.torneza.android.community.model.bean.NewCommunityDetailSecondPartBean.RecommendBean.ViewBean getView() {
            return view;
        }
        public com.torneza.android.community.model.bean.NewCommunityDetailSecondPartBean.RecommendBean.AroundBean getAround() {
            return around;
        }

        public static class ViewBean implements java.io.Serializable {
            private java.util.Collection list;
            private java.lang.String title;

            public java.util.Collection getList() {
                return list;
            }
            public java.lang.String getTitle() {
                return title;
            }
        }

        public static class AroundBean implements java.io.Serializable {
            private java.util.Collection list;
            private java.lang.String title;

            public java.util.Collection getList() {
                return list;
            }
            public java.lang.String getTitle() {
                return title;
            }
        }
    }

    public static class NavBean implements java.io.Serializable {
        private java.lang.String name;

        public java.lang.String getName() {
            return name;
        }
    }

    public static class SoldHousesBean implements java.io.Serializable {
        private java.util.List<java.lang.String> list;

        public java.util.List<java.lang.String> getList() {
            return list;
        }
    }
}
