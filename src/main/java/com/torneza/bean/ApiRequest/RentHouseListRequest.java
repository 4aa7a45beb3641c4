/*
 * Holds rental list filters as public fields, most mapped by ORMLite to a RentHouseListRequest
 * table so a search can be stored and shown again as history. Each filter pairs a request value
 * with the label the UI shows for it. toString joins the request values into one string, clear
 * resets filters and labels, and getTitle and getEditionsHistroy build comma-separated summaries
 * from labels whose request value is set.
 */
package com.torneza.bean.ApiRequest;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "RentHouseListRequest")
public class RentHouseListRequest extends BaseRequest implements Serializable {
	private static final long serialVersionUID = -603997003867222639L;

	@DatabaseField(generatedId = true, unique = true, columnName = "id")
	private int id;

	@DatabaseField(columnName = "order")
	public String order;

	@DatabaseField(columnName = "channel")
	public String channel;

	public String max_latitude;

	public String max_longitude;

	public String min_latitude;

	public String min_longitude;
	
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

	@DatabaseField(columnName = "priceRequest")
	public String priceRequest;

	@DatabaseField(columnName = "areaRequest")
	public String areaRequest;

	@DatabaseField(columnName = "roomRequest")
	public String roomRequest;

	// tab的文字描述
	@DatabaseField(columnName = "communityText")
	public String communityText;

	@DatabaseField(columnName = "housePriceText")
	public String housePriceText;

	@DatabaseField(columnName = "areaTabText")
	public String areaTabText;

	@DatabaseField(columnName = "areaNameText")
	public String areaNameText;

	@DatabaseField(columnName = "districtNameText")
	public String districtNameText;

	@DatabaseField(columnName = "regionNameText")
	public String regionNameText;

	@DatabaseField(columnName = "roomTabText")
	public String roomTabText;

	@DatabaseField(columnName = "roomCountText")
	public String roomCountText;

	@DatabaseField(columnName = "moreTabText")
	public String moreTabText;

	@DatabaseField(columnName = "tagsText")
	public String tagsText;

	@DatabaseField(columnName = "moreRequest")
	public String moreRequest;

	@DatabaseField(columnName = "queryStringText")
	public String queryStringText;

	@DatabaseField(columnName = "comunityIdRequest")
	public String comunityIdRequest;

	@DatabaseField(columnName = "isFromMap")
	public boolean isFromMap;
	
	@DatabaseField(columnName = "is_history")
	public int is_history;

	/**
	 * Concatenates request values with no separator in a fixed order: community id, area, price,
	 * room, more, community, suggestion text. For example, area "a1" and price "p2" with the rest
	 * empty give "a1p2".
	 */
	@Override
	public String toString() {
		// Calling toString changes state: each of these fields that was null is replaced by "",
		// which keeps "null" out of the result.
		comunityIdRequest = TextUtils.isEmpty(comunityIdRequest) ? "" : comunityIdRequest;
		areaRequest = TextUtils.isEmpty(areaRequest) ? "" : areaRequest;
		priceRequest = TextUtils.isEmpty(priceRequest) ? "" : priceRequest;
		roomRequest = TextUtils.isEmpty(roomRequest) ? "" : roomRequest;
		moreRequest = TextUtils.isEmpty(moreRequest) ? "" : moreRequest;
		sugQueryStr = TextUtils.isEmpty(sugQueryStr) ? "" : sugQueryStr;
		communityRequset = TextUtils.isEmpty(communityRequset) ? "" : communityRequset;

		StringBuilder builder = new StringBuilder();
		builder.append(comunityIdRequest).append(areaRequest).append(priceRequest).append(roomRequest).append(moreRequest).append(communityRequset).append(sugQueryStr);
		return builder.toString();
	}

	/**
	 * Only filter values and their labels are reset; comunityIdRequest, moreTabText, order,
	 * channel, city, coordinates, condition and the flags keep their values.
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
		housePriceText= null;
		roomTabText= null;
		roomCountText= null;
		tagsText= null;
		queryStringText = null;
		communityText= null;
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
		if(!TextUtils.isEmpty(queryStringText)){
			builder.append(queryStringText).append(", ");
		}
		// The area label counts only while an area value is set. It is skipped when it equals the
		// query text, so the same words are not shown twice.
		if(!TextUtils.isEmpty(areaTabText) && !TextUtils.isEmpty(areaRequest)){
			if(!areaTabText.equals(queryStringText))
				builder.append(areaTabText).append(", ");
		}
		// Every part ends in ", ", so the last two characters are cut: query "Q" and area "A" give
		// "Q, A". With nothing appended the result is null, not "".
		return TextUtils.isEmpty(builder.toString())?null:builder.toString().substring(0, builder.length() - 2);
	}
	
	/**
	 * 查询编辑历史
	 */
	public String getEditionsHistroy(){
		StringBuilder builder = new StringBuilder();
		// Each label is shown only when its paired request value is also non-empty.
		if(!TextUtils.isEmpty(communityText) && !TextUtils.isEmpty(communityRequset)){
			// 小区
			builder.append(communityText).append(", ");
		}
		if(!TextUtils.isEmpty(housePriceText) && !TextUtils.isEmpty(priceRequest)){
			// 租金
			builder.append(housePriceText).append(", ");
		}
		if(!TextUtils.isEmpty(roomCountText) && !TextUtils.isEmpty(roomRequest)){
			// 户型
			builder.append(roomCountText).append(", ");
		}
		if(!TextUtils.isEmpty(tagsText) && !TextUtils.isEmpty(moreRequest)){
			// 更多
			builder.append(tagsText).append(", ");
		}
		
		// The trailing ", " is dropped as in getTitle: community "C" and rooms "R" give "C, R".
		// The result is null when no pair is set.
		return TextUtils.isEmpty(builder.toString())?null:builder.toString().substring(0, builder.length() - 2);
	}
}
