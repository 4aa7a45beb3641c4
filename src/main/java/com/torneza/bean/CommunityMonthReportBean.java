/*
 * Community report data read from JSON by Gson. @SerializedName maps each snake_case key to a
 * private field, which Gson fills directly, and the getters and setters give other code access.
 * The outer object holds paging values and a list of ListBean entries. Each entry has month, time
 * and year strings, transaction and showing figures, and the community's name and cover picture.
 */
package com.torneza.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommunityMonthReportBean {

    /**
     * Kept as the JSON int rather than a boolean, so reading it requires a numeric comparison.
     */
    @SerializedName("has_more_data")
    private int hasMoreData;
    /**
     * Only the field has the m prefix: the accessors are getTotalCount and setTotalCount, and the
     * JSON key is total_count.
     */
    @SerializedName("total_count")
    private int mTotalCount;
    /**
     * Has no initializer, so it stays null when the key is missing and getList then returns null.
     */
    @SerializedName("list")
    private List<ListBean> list;

    public int getHasMoreData() {
        return hasMoreData;
    }

    /**
     * The setters do no checks; any value, including a negative count or null, is stored as given.
     */
    public void setHasMoreData(int hasMoreData) {
        this.hasMoreData = hasMoreData;
    }

    /**
     * Returns the stored list itself, so changes made through it also change this bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getTotalCount() {
        return mTotalCount;
    }

    public void setTotalCount(int mTotalCount) {
        this.mTotalCount = mTotalCount;
    }

    /**
     * Static nested class, so an entry can be created without a CommunityMonthReportBean instance.
     */
    public static class ListBean {
        /**
         * month, time and year are kept exactly as received; nothing in this class parses them
         * into dates.
         */
        @SerializedName("month")
        private String month;
        @SerializedName("time")
        private String time;
        @SerializedName("year")
        private String year;
        /**
         * Declared int like the other counts here, so the JSON value must be a whole number to be
         * read.
         */
        @SerializedName("total_trans_price")
        private int totalTransPrice;
        /**
         * Here a float, while mom_showing_amount is a double; the getters and setters keep those
         * same types.
         */
        @SerializedName("mom_total_trans_price")
        private float momTotalTransPrice;
        @SerializedName("total_trans_amount")
        private int totalTransAmount;
        @SerializedName("total_listed_amount")
        private int totalListedAmount;
        /**
         * URL and cover picture strings are stored as received; nothing in this class trims or
         * validates them.
         */
        @SerializedName("detail_url")
        private String detailUrl;
        @SerializedName("showing_amount")
        private int showingAmount;
        @SerializedName("showing_house_amount")
        private int showingHouseAmount;
        @SerializedName("avg_showing_amount")
        private int avgShowingAmount;
        @SerializedName("mom_showing_amount")
        private double momShowingAmount;
        @SerializedName("community_name")
        private String communityName;
        @SerializedName("cover_pic")
        private String coverPic;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public int getTotalTransPrice() {
            return totalTransPrice;
        }

        public void setTotalTransPrice(int totalTransPrice) {
            this.totalTransPrice = totalTransPrice;
        }

        /**
         * Returns float precision only, unlike getMomShowingAmount, which returns a double.
         */
        public float getMomTotalTransPrice() {
            return momTotalTransPrice;
        }

        public void setMomTotalTransPrice(float momTotalTransPrice) {
            this.momTotalTransPrice = momTotalTransPrice;
        }

        public int getTotalTransAmount() {
            return totalTransAmount;
        }

        public void setTotalTransAmount(int totalTransAmount) {
            this.totalTransAmount = totalTransAmount;
        }

        public int getTotalListedAmount() {
            return totalListedAmount;
        }

        public void setTotalListedAmount(int totalListedAmount) {
            this.totalListedAmount = totalListedAmount;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public void setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
        }

        public int getShowingAmount() {
            return showingAmount;
        }

        public void setShowingAmount(int showingAmount) {
            this.showingAmount = showingAmount;
        }

        public int getShowingHouseAmount() {
            return showingHouseAmount;
        }

        public void setShowingHouseAmount(int showingHouseAmount) {
            this.showingHouseAmount = showingHouseAmount;
        }

        public int getAvgShowingAmount() {
            return avgShowingAmount;
        }

        public void setAvgShowingAmount(int avgShowingAmount) {
            this.avgShowingAmount = avgShowingAmount;
        }

        public double getMomShowingAmount() {
            return momShowingAmount;
        }

        public void setMomShowingAmount(double momShowingAmount) {
            this.momShowingAmount = momShowingAmount;
        }

        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public String getCoverPic() {
            return coverPic;
        }

        public void setCoverPic(String coverPic) {
            this.coverPic = coverPic;
        }
    }

}
