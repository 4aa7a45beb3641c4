/*
 * Holds one rental list row: code, cover picture, feature word, title, description, color tags,
 * price, state and a read flag. Through ReadRecodable, getId hands out the house code.
 */
package com.torneza.android.rentalhouse.bean;

import com.torneza.bean.ColorTag;
import com.torneza.common.db.bean.ReadRecodable;
import java.util.List;
import java.io.Serializable;
import java.util.Collection;

public class RentalItemBean implements Serializable, ReadRecodable {
    private String house_code;
    private String cover_pic;
    private String feature_word;
    private String title;
    private String desc;
    private List<ColorTag> color_tags;
    private String price;
    private boolean readFlag;
    private String house_state;

    public String getHouseCode() {
        return house_code;
    }
    public String getCoverPic() {
        return cover_pic;
    }
    public String getFeatureWord() {
        return feature_word;
    }
    public String getTitle() {
        return title;
    }
    public String getDesc() {
        return desc;
    }
    public List<ColorTag> getColorTags() {
        return color_tags;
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
    /**
     * The house code is the key for read records, so two items with the same code share a read
     * state.
     */
    @Override
    public String getId() {
        return house_code;
    }
    /**
     * Writes the same readFlag that setReadFlag sets, so both paths change one flag, read back
     * through isReadFlag.
     */
    @Override
    public void setReadBool(boolean isRead) {
        this.readFlag = isRead;
    }
    public String getHouseState() {
        return house_state;
    }
}
