package com.framework.component.city;

/**
 * A city of the city list: its name (nickName, shown), its name in pinyin (fullName, the index and
 * the search key; "#" and "*" mark the location and hot-city rows) and its code.
 */
public class CityBean implements CityItemInterface, java.io.Serializable {

    private String fullName;
    private String nickName;
    private String code;

    public CityBean() {
    }

    public CityBean(String nickName, String fullName, String code) {
        this.nickName = nickName;
        this.fullName = fullName;
        this.code = code;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String getDisplayInfo() {
        return nickName;
    }

    /** Rows sort by their pinyin, so "#" (location) and "*" (hot cities) come before the letters. */
    @Override
    public String getItemForIndex() {
        return fullName;
    }
}
