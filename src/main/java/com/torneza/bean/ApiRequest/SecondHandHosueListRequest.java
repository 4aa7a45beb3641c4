/*
 * Holds second-hand housing list filters, most mapped by ORMLite to a SecondHandHosueListRequest
 * table so a search can be stored as history. Unlike the rental request, it stores the
 * bounding-box coordinates. It also adds school filtering: getSchoolRequest turns school_id and
 * middle_school_id into a prefixed schoolRequest whenever toString runs. clear resets filters, and
 * getTitle and getEditionsHistroy build comma-separated summaries from labels whose request value
 * is set.
 */
package com.torneza.bean.ApiRequest;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "SecondHandHosueListRequest")
public class SecondHandHosueListRequest extends BaseRequest implements Serializable {
    private static final long serialVersionUID = -8176848819210260980L;
    /**
     * Prefixes that mark which kind of school id is held in schoolRequest; getSchoolRequest puts
     * one before the id.
     */
    private static final String MIDDLE_SCHOOL_KEY = "msc";
    private static final String PRIMARY_SCHOOL_KEY = "sch";

    @DatabaseField(generatedId = true, unique = true, columnName = "id")
    private int id;

    @DatabaseField(columnName = "order")
    public String order;

    @DatabaseField(columnName = "channel")
    public String channel;

    @DatabaseField(columnName = "min_latitude")
    public String min_latitude;

    @DatabaseField(columnName = "max_latitude")
    public String max_latitude;

    @DatabaseField(columnName = "min_longitude")
    public String min_longitude;

    @DatabaseField(columnName = "max_longitude")
    public String max_longitude;

    @DatabaseField(columnName = "city_id")
    public String city_id;

    @DatabaseField(columnName = "is_suggestion")
    public int is_suggestion;

    @DatabaseField(columnName = "condition")
    public String condition;

    @DatabaseField(columnName = "sugQueryStr")
    public String sugQueryStr;

    @DatabaseField(columnName = "sugCodition")
    public String sugCodition;

    @DatabaseField(columnName = "communityRequset")
    public String communityRequset;

    public String schoolRequest;

    public String school_id;

    public String middle_school_id;

    @DatabaseField(columnName = "priceRequest")
    public String priceRequest;

    @DatabaseField(columnName = "areaRequest")
    public String areaRequest;

    @DatabaseField(columnName = "roomRequest")
    public String roomRequest;

    @DatabaseField(columnName = "communityText")
    public String communityText;

    @DatabaseField(columnName = "housePriceText")
    public String housePriceText;

    @DatabaseField(columnName = "tagsText")
    public String tagsText;

    @DatabaseField(columnName = "areaNameText")
    public String areaNameText;

    @DatabaseField(columnName = "areaTabText")
    public String areaTabText;

    @DatabaseField(columnName = "moreRequest")
    public String moreRequest;

    @DatabaseField(columnName = "districtNameText")
    public String districtNameText;

    @DatabaseField(columnName = "regionNameText")
    public String regionNameText;

    @DatabaseField(columnName = "queryStringText")
    public String queryStringText;

    @DatabaseField(columnName = "roomTabText")
    public String roomTabText;

    @DatabaseField(columnName = "roomCountText")
    public String roomCountText;

    @DatabaseField(columnName = "comunityIdRequest")
    public String comunityIdRequest;

    @DatabaseField(columnName = "isFromMap")
    public boolean isFromMap;

    @DatabaseField(columnName = "is_history")
    public int is_history;

    /**
     * Joins request values with no separator: community id, area, price, room, more, community,
     * school, suggestion text.
     */
    @Override
    public String toString() {
        // These assignments overwrite the fields, turning null into "" for good.
        comunityIdRequest = TextUtils.isEmpty(comunityIdRequest) ? "" : comunityIdRequest;
        areaRequest = TextUtils.isEmpty(areaRequest) ? "" : areaRequest;
        priceRequest = TextUtils.isEmpty(priceRequest) ? "" : priceRequest;
        roomRequest = TextUtils.isEmpty(roomRequest) ? "" : roomRequest;
        moreRequest = TextUtils.isEmpty(moreRequest) ? "" : moreRequest;
        sugQueryStr = TextUtils.isEmpty(sugQueryStr) ? "" : sugQueryStr;
        communityRequset = TextUtils.isEmpty(communityRequset) ? "" : communityRequset;
        // Any schoolRequest assigned elsewhere is overwritten here by the value derived from the
        // ids, or by "" when both ids are empty.
        schoolRequest = TextUtils.isEmpty(getSchoolRequest()) ? "" : getSchoolRequest();

        StringBuilder builder = new StringBuilder();
        builder.append(comunityIdRequest)
                .append(areaRequest).append(priceRequest).append(roomRequest)
                .append(moreRequest).append(communityRequset).append(schoolRequest).append(sugQueryStr);
        return builder.toString();
    }

    /**
     * schoolRequest is nulled but school_id and middle_school_id are not, so the next toString
     * derives the same school filter again. comunityIdRequest, moreTabText, order, channel, city,
     * coordinates and condition also keep their values.
     */
    public void clear() {
        areaRequest = null;
        priceRequest = null;
        roomRequest = null;
        moreRequest = null;
        sugQueryStr = null;
        communityRequset = null;

        areaTabText = null;
        areaNameText = null;
        districtNameText = null;
        regionNameText = null;
        housePriceText = null;
        roomTabText = null;
        roomCountText = null;
        tagsText = null;
        queryStringText = null;
        communityText = null;
        schoolRequest = null;
    }

    /**
     * True when condition is null or empty.
     */
    public boolean isHistoryEmpty() {
        return TextUtils.isEmpty(condition);
    }

    /**
     * 获取历史记录title
     */
    public String getTitle() {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(queryStringText)) {
            builder.append(queryStringText).append(", ");
        }
        // The area label is used only while an area value is set, and is skipped when it equals
        // the query text to avoid repeating words.
        if (!TextUtils.isEmpty(areaTabText) && !TextUtils.isEmpty(areaRequest)) {
            if (!areaTabText.equals(queryStringText))
                builder.append(areaTabText).append(", ");
        }
        // Drops the trailing ", ": query "Q" plus area "A" gives "Q, A". The result is null if
        // neither was appended.
        return TextUtils.isEmpty(builder.toString()) ? null : builder.toString().substring(0, builder.length() - 2);
    }

    /**
     * 查询编辑历史
     */
    public String getEditionsHistroy() {
        StringBuilder builder = new StringBuilder();
        // Each label counts only when its paired request value is non-empty, in the order
        // community, price, room, tags.
        if (!TextUtils.isEmpty(communityText) && !TextUtils.isEmpty(communityRequset)) {
            // 小区
            builder.append(communityText).append(", ");
        }
        if (!TextUtils.isEmpty(housePriceText) && !TextUtils.isEmpty(priceRequest)) {
            // 价格
            builder.append(housePriceText).append(", ");
        }
        if (!TextUtils.isEmpty(roomCountText) && !TextUtils.isEmpty(roomRequest)) {
            // 户型
            builder.append(roomCountText).append(", ");
        }
        if (!TextUtils.isEmpty(tagsText) && !TextUtils.isEmpty(moreRequest)) {
            // 更多
            builder.append(tagsText).append(", ");
        }

        // Same trimming as getTitle; null when no label/value pair is set.
        return TextUtils.isEmpty(builder.toString()) ? null : builder.toString().substring(0, builder.length() - 2);
    }

    /**
     * Builds the school filter from the ids: middle_school_id "12" alone gives "msc12", and with
     * school_id "7" also set the result is "sch7". Returns null when both ids are empty.
     */
    private String getSchoolRequest() {
        String request = null;
        if (!TextUtils.isEmpty(middle_school_id)) {
            request = MIDDLE_SCHOOL_KEY + middle_school_id;
        }

        // the primary school takes precedence over the middle school
        if (!TextUtils.isEmpty(school_id)) {
            request = PRIMARY_SCHOOL_KEY + school_id;
        }
        return request;
    }
}
