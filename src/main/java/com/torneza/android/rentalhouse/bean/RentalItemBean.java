package com.torneza.android.rentalhouse.bean;

import com.torneza.bean.ColorTag;
import com.torneza.common.db.bean.ReadRecodable;
import java.util.List;
import java.io.Serializable;
import java.util.Collection;

public class RentalItemBean implements Serializable, ReadRecodable {
    private String houseCode;
    private String coverPic;
    private String featureWord;
    private String title;
    private String desc;
    private List<ColorTag> colorTags;
    private String price;
    private boolean readFlag;
    private String houseState;

    public String getHouseCode() {
        return houseCode;
    }
    public String getCoverPic() {
        return coverPic;
    }
    public String getFeatureWord() {
        return featureWord;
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
    public boolean isReadFlag() {
        return readFlag;
    }
    public void setReadFlag(boolean readFlag) {
        this.readFlag = readFlag;
    }
    @Override
    public String getId() {
        return houseCode;
    }
    @Override
    public void setReadBool(boolean isRead) {
        this.readFlag = isRead;
    }
    public String getHouseState() {
        return houseState;
    }
}
