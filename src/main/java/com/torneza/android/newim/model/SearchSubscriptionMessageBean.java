package com.torneza.android.newim.model;

public class SearchSubscriptionMessageBean implements java.io.Serializable {
    private java.lang.String houseState;
    private java.lang.String houseCode;
    private com.torneza.android.newim.model.SearchSubscriptionMessageBean.SearchConditonBean searchConditon;
    private java.lang.String messageDate;
    private java.lang.String coverPic;
    private boolean focus;
    private java.lang.String title;
    private java.lang.String desc;
    private java.util.List<java.lang.String> colorTags;
    private java.lang.String price;
    private double unitPrice;
    private java.lang.String signDate;

    public java.lang.String getHouseState() {
        return houseState;
    }
    public java.lang.String getHouseCode() {
        return houseCode;
    }
    public com.torneza.android.newim.model.SearchSubscriptionMessageBean.SearchConditonBean getSearchConditon() {
        return searchConditon;
    }
    public java.lang.String getMessageDate() {
        return messageDate;
    }
    public java.lang.String getCoverPic() {
        return coverPic;
    }
    public boolean isFocus() {
        return focus;
    }
    public java.lang.String getTitle() {
        return title;
    }
    public java.lang.String getDesc() {
        return desc;
    }
    public java.util.List<java.lang.String> getColorTags() {
        return colorTags;
    }
    public java.lang.String getPrice() {
        return price;
    }
    public double getUnitPrice() {
        return unitPrice;
    }
    public java.lang.String getSignDate() {
        return signDate;
    }

    public static class SearchConditonBean implements java.io.Serializable {
        private java.lang.String text;
        private java.lang.String cityId;
        private java.lang.String condition;

        public java.lang.String getText() {
            return text;
        }
        public java.lang.String getCityId() {
            return cityId;
        }
        public java.lang.String getCondition() {
            return condition;
        }
    }
}
