/*
 * Holds its fields behind getters only, and nothing shown writes them. Absent object fields stay
 * null, and XuequfangBean's numbers read as 0. Compared with MiddleSchoolDetailBean it adds
 * comments, environment, school_style, extra_class_edu and promotion, and it has no
 * primary_schools list. SchoolDetailContract.View receives the whole bean through
 * showSchoolDetail.
 */
package com.torneza.android.schoolhouse.model;

import com.torneza.android.schoolhouse.view.card.SchoolDetailView;
import com.torneza.android.schoolhouse.view.card.TopCardView;

import java.io.Serializable;
import java.util.List;

/**
 * A primary school's detail page: its cards, texts, comments, pictures and catchment houses.
 */
public class PrimarySchoolDetailBean implements Serializable {
    /**
     * Same type that View.showTopCard takes.
     */
    private TopCardView.TopCardBean topCardBean;
    private String introduction;
    /**
     * Same type that View.showDetailCard takes.
     */
    private SchoolDetailView.DetailCardBean detailCardBean;
    private List<CommentsBean> comments;
    private List<String> hua_pian_xiao_qu;
    private String environment;
    private String school_style;
    private String extra_class_edu;
    private String school_name;
    private BodBean bod;
    /**
     * The same AgentsBean records that SchoolAgentListAdapter shows as rows.
     */
    private List<AgentsBean> agents;
    private String m_url;
    private List<PrimarySchoolDetailBean.PictureListBean> picture_list;
    private PrimarySchoolDetailBean.XuequfangBean xuequfang;
    private String school_id;
    private String promotion;

    public TopCardView.TopCardBean getTopCardBean() {
        return topCardBean;
    }

    public String getIntroduction() {
        return introduction;
    }

    public SchoolDetailView.DetailCardBean getDetailCardBean() {
        return detailCardBean;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public List<String> getHua_pian_xiao_qu() {
        return hua_pian_xiao_qu;
    }

    public String getEnvironment() {
        return environment;
    }

    public String getSchool_style() {
        return school_style;
    }

    public String getExtra_class_edu() {
        return extra_class_edu;
    }

    public String getSchool_name() {
        return school_name;
    }

    public BodBean getBod() {
        return bod;
    }

    public List<AgentsBean> getAgents() {
        return agents;
    }

    public String getM_url() {
        return m_url;
    }

    public List<PrimarySchoolDetailBean.PictureListBean> getPicture_list() {
        return picture_list;
    }

    public PrimarySchoolDetailBean.XuequfangBean getXuequfang() {
        return xuequfang;
    }

    public String getSchool_id() {
        return school_id;
    }

    public String getPromotion() {
        return promotion;
    }

    /**
     * Separate from MiddleSchoolDetailBean.XuequfangBean even though the fields match. The
     * primitives read as 0 when absent.
     */
    public static class XuequfangBean implements Serializable {
        private double min_total_price;
        private int house_count;

        public double getMin_total_price() {
            return min_total_price;
        }
        public int getHouse_count() {
            return house_count;
        }
    }

    /**
     * One group of image addresses per entry; the list is null if the payload omits it.
     */
    public static class PictureListBean implements Serializable {
        private List<String> img_url_list;

        public List<String> getImg_url_list() {
            return img_url_list;
        }
    }
}
