/*
 * Holds one house evaluation result as Gson parses it from JSON, with each field mapped from the
 * snake_case key in its @SerializedName. Prices, trend, deviation and room count stay strings, so
 * any number handling happens where they are read. The nested sold-house, sell-house, asset and
 * agent objects are filled in the same pass. The bean is Serializable, so the whole tree can be
 * passed between components as long as those nested types are Serializable too.
 */
package com.torneza.android.houseevaluation.bean;

import com.google.gson.annotations.SerializedName;
import com.torneza.bean.HouseAgentInfo;

import java.io.Serializable;
import java.util.List;

public class EvalHouseResultBean implements Serializable {

    /**
     * Fixed version id; changing it makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = -1063853161939587310L;
    @SerializedName("city_id")
    private String cityId;
    @SerializedName("community_id")
    private String communityId;
    @SerializedName("community_name")
    private String communityName;
    @SerializedName("gujia_id")
    private String gujiaId;
    @SerializedName("house_title")
    private String houseTitle;
    @SerializedName("gujia_total_price")
    private String gujiaTotalPrice;
    @SerializedName("trend")
    private String trend;
    @SerializedName("changed_price")
    private String changedPrice;
    @SerializedName("deviation")
    private String deviation;
    @SerializedName("room_count")
    private String roomCount;
    /**
     * Null when the response omits the key; the same holds for every object and string field here.
     */
    @SerializedName("sold_houses")
    private EvalHouseResultBean$SoldHousesBean soldHouses;
    @SerializedName("sell_houses")
    private EvalHouseResultBean$SellHousesBean sellHouses;
    @SerializedName("agent")
    private HouseAgentInfo agent;
    @SerializedName("desc")
    private String desc;
    @SerializedName("asset")
    private EvalHouseResultBean$AssetBean asset;
    /**
     * Strings from miss_params; null rather than empty when the key is absent.
     */
    @SerializedName("miss_params")
    private List<String> missParams;
    @SerializedName("asset_id")
    private String assetId;
    /**
     * Stays 0 when the key is absent, so 0 can't be told apart from a missing value.
     */
    @SerializedName("is_subscribe")
    private int isSubscribe;//订阅状态

    /**
     * The accessors below neither validate nor copy, so callers share the same lists and nested
     * objects with this bean.
     */
    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getGujiaId() {
        return gujiaId;
    }

    public void setGujiaId(String gujiaId) {
        this.gujiaId = gujiaId;
    }

    public String getHouseTitle() {
        return houseTitle;
    }

    public void setHouseTitle(String houseTitle) {
        this.houseTitle = houseTitle;
    }

    public String getGujiaTotalPrice() {
        return gujiaTotalPrice;
    }

    public void setGujiaTotalPrice(String gujiaTotalPrice) {
        this.gujiaTotalPrice = gujiaTotalPrice;
    }

    public String getTrend() {
        return trend;
    }

    public void setTrend(String trend) {
        this.trend = trend;
    }

    public String getChangedPrice() {
        return changedPrice;
    }

    public void setChangedPrice(String changedPrice) {
        this.changedPrice = changedPrice;
    }

    public String getDeviation() {
        return deviation;
    }

    public void setDeviation(String deviation) {
        this.deviation = deviation;
    }

    public String getRoomCount() {
        return roomCount;
    }

    public void setRoomCount(String roomCount) {
        this.roomCount = roomCount;
    }

    public EvalHouseResultBean$SoldHousesBean getSoldHouses() {
        return soldHouses;
    }

    public void setSoldHouses(EvalHouseResultBean$SoldHousesBean soldHouses) {
        this.soldHouses = soldHouses;
    }

    public EvalHouseResultBean$SellHousesBean getSellHouses() {
        return sellHouses;
    }

    public void setSellHouses(EvalHouseResultBean$SellHousesBean sellHouses) {
        this.sellHouses = sellHouses;
    }

    public HouseAgentInfo getAgent() {
        return agent;
    }

    public void setAgent(HouseAgentInfo agent) {
        this.agent = agent;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public EvalHouseResultBean$AssetBean getAsset() {
        return asset;
    }

    public void setAsset(EvalHouseResultBean$AssetBean asset) {
        this.asset = asset;
    }

    /**
     * Returns the stored list itself; changes made through it alter this bean.
     */
    public List<String> getMissParams() {
        return missParams;
    }

    public void setMissParams(List<String> missParams) {
        this.missParams = missParams;
    }

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    /**
     * Raw int from is_subscribe; callers decide what each value means.
     */
    public int getIsSubscribe() {
        return isSubscribe;
    }

    public void setIsSubscribe(int isSubscribe) {
        this.isSubscribe = isSubscribe;
    }
}
