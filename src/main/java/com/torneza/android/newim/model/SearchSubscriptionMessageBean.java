/*
 * Serializable message about a subscribed search: the house's state, code, cover, title,
 * description, color tags, prices and dates, plus the search it matched. The class has no setters
 * or constructor, so it never sets its fields itself; callers only read them through the getters.
 */
package com.torneza.android.newim.model;

import com.torneza.bean.ColorTag;

import java.io.Serializable;
import java.util.List;

public class SearchSubscriptionMessageBean implements Serializable {
    private String houseState;
    private String houseCode;
    /**
     * The matching search as its own serializable bean: display text, city id and the condition
     * string.
     */
    private SearchSubscriptionMessageBean.SearchConditonBean searchConditon;
    private String messageDate;
    private String coverPic;
    private boolean focus;
    private String title;
    private String desc;
    private List<ColorTag> colorTags;
    private String price;
    private String unitPrice;
    private String signDate;
    private String keyword;

    /**
     * keyword has a getter but, like every field here, no setter.
     */
    public String getKeyword() {
        return keyword;
    }
    public String getHouseState() {
        return houseState;
    }
    public String getHouseCode() {
        return houseCode;
    }
    public SearchSubscriptionMessageBean.SearchConditonBean getSearchConditon() {
        return searchConditon;
    }
    public String getMessageDate() {
        return messageDate;
    }
    public String getCoverPic() {
        return coverPic;
    }
    public boolean isFocus() {
        return focus;
    }
    public String getTitle() {
        return title;
    }
    public String getDesc() {
        return desc;
    }
    public List<ColorTag> getColorTags() {
        return colorTags;
    }
    public String getPrice() {
        return price;
    }
    public String getUnitPrice() {
        return unitPrice;
    }
    public String getSignDate() {
        return signDate;
    }

    /**
     * Static nested, so it can be created and serialized without an enclosing message.
     */
    public static class SearchConditonBean implements Serializable {
        private String text;
        private String cityId;
        private String condition;

        public String getText() {
            return text;
        }
        public String getCityId() {
            return cityId;
        }
        public String getCondition() {
            return condition;
        }
    }
}
