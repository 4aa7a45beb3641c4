/*
 * Agent profile that Gson fills through @SerializedName, which maps the snake_case JSON keys onto
 * camelCase fields that are read and written through plain getters and setters. It extends
 * DataBean, so it can be handed to the sticky-header adapter as an item, and it reports itself as
 * non-sticky with a layout id of 0. get400TeleNum picks the contact number: phone first, then
 * mobilePhone, then a fixed literal, and each is passed through Tools.trim.
 */
package com.torneza.android.secondhouse.bean.newbean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.torneza.android.common.view.stickyHeaderView.adapter.DataBean;
import com.torneza.android.common.view.stickyHeaderView.adapter.StickyHeaderViewAdapter;
import com.torneza.middlewarelibrary.util.Tools;

public class HouseIntroAgentBean extends DataBean {
    /**
     * The annotation string, not the field name, is the JSON key, so a field can be renamed
     * freely, but editing the string breaks the mapping.
     */
    @SerializedName("name")
    private String name;

    /**
     * The three rates are doubles, so a key missing from the JSON leaves the field at 0.0 rather
     * than null.
     */
    @SerializedName("good_rate")
    private double goodRate;
    @SerializedName("soso_rate")
    private double sosoRate;
    @SerializedName("bad_rate")
    private double badRate;

    /**
     * Of the two numbers, phone takes priority over mobilePhone in get400TeleNum.
     */
    @SerializedName("phone")
    private String phone;
    @SerializedName("mobile_phone")
    private String mobilePhone;

    @SerializedName("shop_name")
    private String shopName;
    @SerializedName("photo_url")
    private String photoUrl;
    /**
     * se_status is parsed as an int and bit_status as a String, so the JSON values must fit these
     * types; a non-numeric se_status makes Gson fail the whole parse.
     */
    @SerializedName("se_status")
    private int seStatus;
    @SerializedName("bit_status")
    private String bitStatus;

    @SerializedName("agent_level")
    private String agentLevel;

    /**
     * Both counts are ints and default to 0 when the key is absent.
     */
    @SerializedName("feedback_count")
    private int feedbackCount;
    @SerializedName("review_count")
    private int reviewCount;

    @SerializedName("online_status")
    private int onlineStatus;
    @SerializedName("score_desc")
    private String scoreDesc;
    @SerializedName("job_year")
    private String jobYear;

    @SerializedName("desc")
    private String desc;

    @SerializedName("city_id")
    private String cityId;

    @SerializedName("agent_code")
    private String agentCode;

    /**
     * The accessors for this field are spelled getMUrl and setMUrl.
     */
    @SerializedName("m_url")
    private String mUrl;

    @SerializedName("app_id")
    private String appId;

    @SerializedName("agent_ucid")
    private String agentUcid;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAgentCode() {
        return agentCode;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }

    public String getAgentUcid() {
        return agentUcid;
    }

    public void setAgentUcid(String agentUcid) {
        this.agentUcid = agentUcid;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }



    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getGoodRate() {
        return goodRate;
    }

    public void setGoodRate(double goodRate) {
        this.goodRate = goodRate;
    }

    public double getSosoRate() {
        return sosoRate;
    }

    public void setSosoRate(double sosoRate) {
        this.sosoRate = sosoRate;
    }

    public double getBadRate() {
        return badRate;
    }

    public void setBadRate(double badRate) {
        this.badRate = badRate;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getSeStatus() {
        return seStatus;
    }

    public void setSeStatus(int seStatus) {
        this.seStatus = seStatus;
    }

    public String getBitStatus() {
        return bitStatus;
    }

    public void setBitStatus(String bitStatus) {
        this.bitStatus = bitStatus;
    }

    public String getAgentLevel() {
        return agentLevel;
    }

    public void setAgentLevel(String agentLevel) {
        this.agentLevel = agentLevel;
    }

    public int getFeedbackCount() {
        return feedbackCount;
    }

    public void setFeedbackCount(int feedbackCount) {
        this.feedbackCount = feedbackCount;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getJobYear() {
        return jobYear;
    }

    public void setJobYear(String jobYear) {
        this.jobYear = jobYear;
    }

    public String getMUrl() {
        return mUrl;
    }

    public void setMUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    public String getScoreDesc() {
        return scoreDesc;
    }

    public void setScoreDesc(String scoreDesc) {
        this.scoreDesc = scoreDesc;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Always false, so the adapter is told this bean is not a sticky header item.
     */
    @Override
    public boolean shouldSticky() {
        return false;
    }

    /**
     * Returns 0 for any adapter passed in, since the adapter argument is never read.
     */
    @Override
    public int getItemLayoutId(StickyHeaderViewAdapter adapter) {
        return 0;
    }

    /**
     * TextUtils.isEmpty is true only for null or zero length, so a phone holding just spaces still
     * counts as set and wins. For example, with phone null and mobilePhone "13800000000", the
     * first test fails, the second passes, and the mobile number is returned after trimming. The
     * literal is used only when both fields are null or empty.
     */
    public String get400TeleNum() {
        if (!TextUtils.isEmpty(phone)) {
            return Tools.trim(phone);
        } else if (!TextUtils.isEmpty(mobilePhone)) {
            return Tools.trim(mobilePhone);
        } else {
            return Tools.trim("12345678");
        }
    }
}
