/*
 * Plain data holder for one school entry in a list: identity, city, full and display names, sale
 * figures for nearby homes, level and entrance tags, and a main picture. Each private field has a
 * getter and setter that only read or assign it, with no checks or conversion. Numeric fields stay
 * zero when never set.
 */
package com.framework.component.module.house.school.bean;

public class SchoolBean {

    /**
     *   cityCode : bj
     id : 3175
     name : 北京大学附属中学
     displayName : 北大附中(香山分校)
     saleHouseNum : 1
     lowestSalePrice : 956
     levelTag : 市级
     entranceTag : 就近入学
     */

    private String cityCode;
    /**
     * The id is a long here, while SchoolDetailBean holds its id as a String.
     */
    private long id;
    private String name;
    private String displayName;
    private int saleHouseNum;//在售房源套数
    private int lowestSalePrice;//最低售价，单位：万元
    private String levelTag;//学校级别
    private String entranceTag;//招生政策
    private String mainPic;//主图

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getSaleHouseNum() {
        return saleHouseNum;
    }

    public void setSaleHouseNum(int saleHouseNum) {
        this.saleHouseNum = saleHouseNum;
    }

    public int getLowestSalePrice() {
        return lowestSalePrice;
    }

    public void setLowestSalePrice(int lowestSalePrice) {
        this.lowestSalePrice = lowestSalePrice;
    }

    public String getLevelTag() {
        return levelTag;
    }

    public void setLevelTag(String levelTag) {
        this.levelTag = levelTag;
    }

    public String getEntranceTag() {
        return entranceTag;
    }

    public void setEntranceTag(String entranceTag) {
        this.entranceTag = entranceTag;
    }

    public String getMainPic() {
        return mainPic;
    }

    public void setMainPic(String mainPic) {
        this.mainPic = mainPic;
    }
}
