package com.framework.component.city;

/**
 * A city of the city list: its name, its name in pinyin (for the index) and its code.
 */
public class CityBean {

    private String fullName;
    private String nickName;
    private String code;

    public CityBean() {
    }

    public CityBean(String fullName, String nickName, String code) {
        this.fullName = fullName;
        this.nickName = nickName;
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
}
