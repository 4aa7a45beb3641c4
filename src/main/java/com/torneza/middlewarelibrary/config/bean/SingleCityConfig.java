/*
 * Configuration of one city, mapped by Gson. SerializedName maps snake_case JSON keys to the
 * camelCase fields; fields without it, such as abbr, longitude, latitude, bootpage and the nested
 * beans' fields, expect JSON keys equal to the field names. Feature flags stay raw ints, and
 * callers compare them with 1. Any key missing from the JSON leaves the field at its default: 0
 * for flags, which reads as off, and null for strings, lists and mapConfig. Callers must therefore
 * check those for null.
 */
package com.torneza.middlewarelibrary.config.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The configuration of one city: name, id, centre, home route, the features it offers (1 = on),
 * its start pages, guide tabs and map modes.
 */
public class SingleCityConfig {
    /**
     * The id is an int here, while CityInfo keeps cityId as a String, so it must be converted when
     * one is built from the other.
     */
    @SerializedName("city_id")
    private int cityId;
    @SerializedName("city_name")
    private String cityName;
    /**
     * Without SerializedName, the JSON key must be exactly "abbr".
     */
    private String abbr;
    /**
     * A missing coordinate stays 0.0 rather than null, so an absent centre looks like a real
     * point.
     */
    private double longitude;
    private double latitude;
    @SerializedName("home_url")
    private String homeUrl;
    /**
     * Example: {"has_visit":1} gives 1, which is on; an absent key gives 0, which is off.
     */
    @SerializedName("has_visit")
    private int hasVisit;
    @SerializedName("has_selling")
    private int hasSelling;
    @SerializedName("has_secondhand_price")
    private int hasSecondhandPrice;
    @SerializedName("has_qanda")
    private int hasQanda;
    @SerializedName("has_more_secd_price")
    private int hasMoreSecdPrice;
    @SerializedName("has_more_new_price")
    private int hasMoreNewPrice;
    @SerializedName("has_guide_button")
    private int hasGuideButton;
    @SerializedName("has_focus")
    private int hasFocus;
    @SerializedName("has_evaluate")
    private int hasEvaluate;
    @SerializedName("has_community_owner_switch")
    private int hasCommunityOwnerSwitch;
    @SerializedName("has_community_comment")
    private int hasCommunityComment;
    @SerializedName("has_asset")
    private int hasAsset;
    /**
     * Same 1-means-true form as the has_ flags.
     */
    @SerializedName("asset_is_new")
    private int assetIsNew;
    /**
     * Mapped from the JSON key "bootpage"; null when the key is absent, not an empty list.
     */
    private List<BootpageBean> bootpage;
    @SerializedName("guide_tabs")
    private List<GuideTabsBean> guideTabs;
    /**
     * Null when the config carries no map_config, so getMapConfig callers must check before
     * reading a channel.
     */
    @SerializedName("map_config")
    private MapConfigBean mapConfig;

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAbbr() {
        return abbr;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getHomeUrl() {
        return homeUrl;
    }

    public int getHasVisit() {
        return hasVisit;
    }

    public int getHasSelling() {
        return hasSelling;
    }

    public int getHasSecondhandPrice() {
        return hasSecondhandPrice;
    }

    public int getHasQanda() {
        return hasQanda;
    }

    public int getHasMoreSecdPrice() {
        return hasMoreSecdPrice;
    }

    public int getHasMoreNewPrice() {
        return hasMoreNewPrice;
    }

    public int getHasGuideButton() {
        return hasGuideButton;
    }

    public int getHasFocus() {
        return hasFocus;
    }

    public int getHasEvaluate() {
        return hasEvaluate;
    }

    public int getHasCommunityOwnerSwitch() {
        return hasCommunityOwnerSwitch;
    }

    public int getHasCommunityComment() {
        return hasCommunityComment;
    }

    public int getHasAsset() {
        return hasAsset;
    }

    public int getAssetIsNew() {
        return assetIsNew;
    }

    public List<BootpageBean> getBootpage() {
        return bootpage;
    }

    public List<GuideTabsBean> getGuideTabs() {
        return guideTabs;
    }

    public MapConfigBean getMapConfig() {
        return mapConfig;
    }

    /** A start (splash) page image. */
    public static class BootpageBean {
        @SerializedName("image_url")
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }
    }

    /** A tab of the guide channel. */
    public static class GuideTabsBean {
        /**
         * Gson fills these by field name, so the JSON keys must be id, title and url.
         */
        private int id;
        private String title;
        private String url;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    /** The map modes of each channel. */
    public static class MapConfigBean {
        /**
         * Each channel's ConfigBean is null when its key is missing.
         */
        private ConfigBean ershoufang;
        private ConfigBean zufang;
        private ConfigBean xinfang;

        public ConfigBean getErshoufang() {
            return ershoufang;
        }

        public ConfigBean getZufang() {
            return zufang;
        }

        public ConfigBean getXinfang() {
            return xinfang;
        }

        /** Whether the subway (ditie) and commute (tongqin) maps are on (1). */
        public static class ConfigBean {
            /**
             * Left at 0, which reads as off, when absent from the JSON.
             */
            private int ditie;
            private int tongqin;

            public int getDitie() {
                return ditie;
            }

            public int getTongqin() {
                return tongqin;
            }
        }
    }
}
