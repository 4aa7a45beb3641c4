/*
 * Holds one new-home recommendation: names, district and business circle, cover image and detail
 * URLs, a minimum total price, an average price, a discount title and a block label. Fields are
 * declared among their accessors, and isVilla is the only method that derives anything.
 */
package com.framework.component.module.homepage.bean;

/**
 * 首页新房数据
 */
public class XinfangRecomBean {
    private String bizcircleName;
    private String villaName;
    private String minCoverImageUrl;
    private String nameShow;
    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    private String detailUrl;

    public int getTotalPriceMin() {
        return totalPriceMin;
    }

    public void setTotalPriceMin(int totalPriceMin) {
        this.totalPriceMin = totalPriceMin;
    }

    /**
     * An int, so an unset minimum price reads as 0, as avgPrice does, and a caller cannot tell
     * unset from zero.
     */
    private int totalPriceMin;

    public String getDiscountTitle() {
        return discountTitle;
    }

    public void setDiscountTitle(String discountTitle) {
        this.discountTitle = discountTitle;
    }

    private String discountTitle;
    private String districtName;
    private int avgPrice;
    private String blockLabel;

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public int getAvgPrice() {
        return avgPrice;
    }

    public void setAvgPrice(int avgPrice) {
        this.avgPrice = avgPrice;
    }


    public String getBizcircleName() {
        return bizcircleName;
    }

    public void setBizcircleName(String bizcircleName) {
        this.bizcircleName = bizcircleName;
    }

    public String getVillaName() {
        return villaName;
    }

    public void setVillaName(String villaName) {
        this.villaName = villaName;
    }

    public String getMinCoverImageUrl() {
        return minCoverImageUrl;
    }

    public void setMinCoverImageUrl(String minCoverImageUrl) {
        this.minCoverImageUrl = minCoverImageUrl;
    }

    public String getNameShow() {
        return nameShow;
    }

    public void setNameShow(String nameShow) {
        this.nameShow = nameShow;
    }

    public String getBlockLabel() {
        return blockLabel;
    }

    public void setBlockLabel(String blockLabel) {
        this.blockLabel = blockLabel;
    }

    /**
     * Calls equals on the literal, so a null villaName gives false instead of throwing. The match
     * is exact, so the same text with extra spaces also gives false.
     */
    public boolean isVilla() {
        return "别墅".equals(villaName);
    }
}
