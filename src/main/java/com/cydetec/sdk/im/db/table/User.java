/*
 * greenDAO entity for a contact record: a flat holder of profile strings and four int fields,
 * keyed by ucId, with no relations or logic beyond field access. FollowMember.getUser loads a User
 * through the session's UserDao with followUserId as the key. That value must therefore equal the
 * ucId stored here for the link to resolve.
 */
package com.cydetec.sdk.im.db.table;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A contact known to the IM, keyed by ucId. The remark is local and survives server updates.
 */
@Entity
public class User {
    /**
     * The String key is whatever the caller sets; nothing in this class generates or checks it.
     */
    @Id
    private String ucId;
    private String userCode;
    private String sign;
    private String remark;
    private String name;
    private String namePinyin;
    private String avatar;
    private int sex;
    private String mobile;
    private String org;
    private String orgCode;
    private String position;
    private String positionCode;
    private String compPhone;
    private String homePhone;
    private String email;
    private String compCode;
    private String city;
    private String cityCode;
    private int userType;
    private int bizId;
    private int userStatus;

    /**
     * Leaves sex, userType, bizId and userStatus at 0 and every String null. A 0 read back
     * therefore cannot be told apart from a value that was never set.
     */
    public User() {
    }

    /**
     * Takes twenty-two arguments in field declaration order. Many neighbours share a type, so
     * swapping org and orgCode, for example, still compiles and stores each value in the other
     * field.
     */
    public User(String ucId, String userCode, String sign, String remark, String name, String namePinyin, String avatar, int sex, String mobile, String org, String orgCode, String position, String positionCode, String compPhone, String homePhone, String email, String compCode, String city, String cityCode, int userType, int bizId, int userStatus) {
        this.ucId = ucId;
        this.userCode = userCode;
        this.sign = sign;
        this.remark = remark;
        this.name = name;
        this.namePinyin = namePinyin;
        this.avatar = avatar;
        this.sex = sex;
        this.mobile = mobile;
        this.org = org;
        this.orgCode = orgCode;
        this.position = position;
        this.positionCode = positionCode;
        this.compPhone = compPhone;
        this.homePhone = homePhone;
        this.email = email;
        this.compCode = compCode;
        this.city = city;
        this.cityCode = cityCode;
        this.userType = userType;
        this.bizId = bizId;
        this.userStatus = userStatus;
    }

    /**
     * Returns the key that FollowMember.getUser matches against followUserId.
     */
    public String getUcId() {
        return ucId;
    }

    public void setUcId(String ucId) {
        this.ucId = ucId;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNamePinyin() {
        return namePinyin;
    }

    public void setNamePinyin(String namePinyin) {
        this.namePinyin = namePinyin;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Stored as a plain int code with no range check in this class.
     */
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOrg() {
        return org;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPositionCode() {
        return positionCode;
    }

    public void setPositionCode(String positionCode) {
        this.positionCode = positionCode;
    }

    public String getCompPhone() {
        return compPhone;
    }

    public void setCompPhone(String compPhone) {
        this.compPhone = compPhone;
    }

    public String getHomePhone() {
        return homePhone;
    }

    public void setHomePhone(String homePhone) {
        this.homePhone = homePhone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCompCode() {
        return compCode;
    }

    public void setCompCode(String compCode) {
        this.compCode = compCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getBizId() {
        return bizId;
    }

    public void setBizId(int bizId) {
        this.bizId = bizId;
    }

    /**
     * Plain int with no range check; any meaning of its values lies outside this class.
     */
    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }
}
