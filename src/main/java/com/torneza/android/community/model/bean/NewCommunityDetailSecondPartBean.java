/*
 * Holds the second part of a community detail: hot reviews, an experience card, houses in the
 * community, sold houses, a migrate card, recommendations and a nav list. Each getter returns the
 * stored section as is, so a missing section reads as null and callers check before reading into
 * it. ExperiencesBean, RecommendBean and NavBean are defined here; the other sections use types
 * from the secondhouse, migrate and model packages.
 */
package com.torneza.android.community.model.bean;

import com.torneza.android.secondhouse.bean.newbean.SimpleHouseListBean;
import com.torneza.android.community.model.HotReviewsBean;
import com.torneza.android.migrate.bean.CommunityMigrateCardBean;
import com.torneza.android.secondhouse.bean.newbean.SameCommunityDealBean;
import com.torneza.android.secondhouse.bean.newbean.SameCommunityHouseBean;
import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class NewCommunityDetailSecondPartBean implements Serializable {
    /**
     * Reuses HotReviewsBean, whose rows are ReviewsListItemBean, so review rows here have the same
     * shape as those in AllReviewsBean.
     */
    private HotReviewsBean comments;
    private NewCommunityDetailSecondPartBean.ExperiencesBean experiences;
    private SameCommunityHouseBean communityHouses;
    private SameCommunityDealBean soldHouses;
    private CommunityMigrateCardBean migrate;
    private NewCommunityDetailSecondPartBean.RecommendBean recommend;
    private List<NavBean> nav;

    public HotReviewsBean getComments() {
        return comments;
    }
    public NewCommunityDetailSecondPartBean.ExperiencesBean getExperiences() {
        return experiences;
    }
    public SameCommunityHouseBean getCommunityHouses() {
        return communityHouses;
    }
    public SameCommunityDealBean getSoldHouses() {
        return soldHouses;
    }
    public CommunityMigrateCardBean getMigrate() {
        return migrate;
    }
    public NewCommunityDetailSecondPartBean.RecommendBean getRecommend() {
        return recommend;
    }
    public List<NavBean> getNav() {
        return nav;
    }

    /**
     * One experience card under a title; item holds a single entry, not a list, with headPic,
     * title, summary and url.
     */
    public static class ExperiencesBean implements Serializable {
        private NewCommunityDetailSecondPartBean.ExperiencesBean.Item item;
        private String title;

        public NewCommunityDetailSecondPartBean.ExperiencesBean.Item getItem() {
            return item;
        }
        public String getTitle() {
            return title;
        }

        public static class Item implements Serializable {
            private String headPic;
            private String title;
            private String summary;
            private String url;

            public String getHeadPic() {
                return headPic;
            }
            public String getTitle() {
                return title;
            }
            public String getSummary() {
                return summary;
            }
            public String getUrl() {
                return url;
            }
        }
    }

    /**
     * The recommendation section, with a title and two house lists, view and around. ViewBean and
     * AroundBean have identical fields but are separate types, so one cannot be passed where the
     * other is expected.
     */
    public static class RecommendBean implements Serializable {
        private String title;
        private NewCommunityDetailSecondPartBean.RecommendBean.ViewBean view;
        private NewCommunityDetailSecondPartBean.RecommendBean.AroundBean around;

        public String getTitle() {
            return title;
        }
        public NewCommunityDetailSecondPartBean.RecommendBean.ViewBean getView() {
            return view;
        }
        public NewCommunityDetailSecondPartBean.RecommendBean.AroundBean getAround() {
            return around;
        }

        /**
         * list holds SimpleHouseListBean rows and reads null, not empty, when unset.
         */
        public static class ViewBean implements Serializable {
            private List<SimpleHouseListBean> list;
            private String title;

            public List<SimpleHouseListBean> getList() {
                return list;
            }
            public String getTitle() {
                return title;
            }
        }

        public static class AroundBean implements Serializable {
            private List<SimpleHouseListBean> list;
            private String title;

            public List<SimpleHouseListBean> getList() {
                return list;
            }
            public String getTitle() {
                return title;
            }
        }
    }

    /**
     * Distinct from NewCommunityDetailFirstPartBean.NavBean; nav in this class resolves to this
     * nested type.
     */
    public static class NavBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class SoldHousesBean implements Serializable {
        private List<String> list;

        public List<String> getList() {
            return list;
        }
    }
}
