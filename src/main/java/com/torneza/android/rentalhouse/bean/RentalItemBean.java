package com.torneza.android.rentalhouse.bean;

public class RentalItemBean implements java.io.Serializable {
    private java.lang.String houseCode;
    private java.lang.String coverPic;
    private java.lang.String featureWord;
    private java.lang.String title;
    private java.lang.String desc;
    private java.util.Collection colorTags;
    private java.lang.String price;
    private boolean readFlag;
    private int houseState;

    public java.lang.String getHouseCode() {
        return houseCode;
    }
    public java.lang.String getCoverPic() {
        return coverPic;
    }
    public java.lang.String getFeatureWord() {
        return featureWord;
    }
    public java.lang.String getTitle() {
        return title;
    }
    public java.lang.String getDesc() {
        return desc;
    }
    public java.util.Collection getColorTags() {
        return colorTags;
    }
    public java.lang.String getPrice() {
        return price;
    }
    public boolean isReadFlag() {
        return readFlag;
    }
    public int getHouseState() {
        return houseState;
    }
}
