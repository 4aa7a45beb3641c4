/*
 * Holds one viewing record for a house, with private fields and getters plus many public listing
 * fields, and builds display strings from them. The nested ItemLabel carries the record's remark
 * text, its tag list and a time string. The outer methods read ItemLabel for the watched date, the
 * tag text and the combined tag-and-remark text. getHouseInfo joins rooms, halls, area and facing
 * into one line, and getStateText maps recordType and putAway to a status word.
 */
package com.cydetec.sh.android.bean;

import android.text.TextUtils;

import com.bean.house.watchedhouse.Label;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class SeeRecordItem {
    /**
     * Remark attached to a record: free text, a list of Label tags, and a time string used as the
     * fallback watched date.
     */
    public static class ItemLabel{
        private long id;
        private String remark;
        private List<Label> tagList;
        private String mtimeStr;

        public String getMtimeStr() {
            return mtimeStr;
        }

        public void setMtimeStr(String mtimeStr) {
            this.mtimeStr = mtimeStr;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }
        public String getRemark() {

            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;

        }

        public List<Label> getTagList() {
            return tagList;
        }

        public void setTagList(List<Label> tagList) {
            this.tagList = tagList;
        }
    }
	private long lookRecordId;
    private String houseId;
    private String houseSellOrRentId;

	public String getHouseSellOrRentId() {
		return houseSellOrRentId;
	}

	public void setHouseSellOrRentId(String houseSellorRenId) {
		this.houseSellOrRentId = houseSellorRenId;
	}

	public long getLookRecordId() {
		return lookRecordId;
	}

	public void setLookRecordId(long lookRecordId) {
		this.lookRecordId = lookRecordId;
	}

	public String getHouseId() {
		return houseId;
	}

	public void setHouseId(String houseId) {
		this.houseId = houseId;
	}

	private String watchedDate;
	public String getWatchedDate() {
		if (watchedDate != null) {
			return watchedDate;
		}
		// With no explicit date set, falls back to the remark's time string; returns null when
		// both are absent.
		return remark != null ? remark.getMtimeStr() : null;
	}

	public void setWatchedDate(String watchedDate) {
		this.watchedDate = watchedDate;
	}

	//表示是出租还是出售
	private int recordType;

	public int getRecordType() {
		return recordType;
	}

	public void setRecordType(int recordType) {
		this.recordType = recordType;
	}

	private ItemLabel remark;

	public ItemLabel getRemark() {
		return remark;
	}

	public void setRemark(ItemLabel remark) {
		this.remark = remark;
	}

	//代表是否允许拍照
    public String allowedPhoto;
    public double acreage;
    public boolean isSole;//是否唯一住房

    public String avatar;
    public String districtName;
    public String districtSpelling;//区域简称
    public String face;

    public String favorPId;

    public String floorTypeName;
    public String hall;

    public String houseServerUrl;
    public boolean isKeyHouse; // 是否有钥匙
    public boolean isNew;
    public String label;

    public long onlineTime;
    public int lookCount;

    public String lookUserCode;
    public String mainPhotoUrl;
    public String metroRemark;
    public String priceUnit;
    public String propertyName;

    public String propertyNo; // 楼盘id

    public String room;
    public String schoolRemark;
    public float showPrice;
    public int status;

    public int display;

    public String title; //标题
    public int positionId;
    public int putAway;
    public int unitPrice;
    public String totalFloor;
    public String englishTags; // 房源标签
    public String fangBenRemark;

	public SeeRecordItem() {

	}

	public String getHouseInfo() {
		// The list is a field reused by every call, so it is cleared first; without this, pieces
		// from earlier calls would repeat in the output.
		houseInfoList.clear();
		String info ="";
		// Room and hall merge into one piece, e.g. room "3" and hall "2" give "3室2厅"; with only
		// hall set it gives "2厅".
		if (!TextUtils.isEmpty(room)) {
			info = room+"室";
		}
		if (!TextUtils.isEmpty(hall)) {
			info += hall+"厅";
		}
		if (!TextUtils.isEmpty(info)) {
			houseInfoList.add(info);
		}
		if (acreage != 0) {
			// Area is truncated to an int before the unit text from UIUtils.getString6 is
			// appended, so 89.7 shows as 89; an area of exactly 0 is left out.
			houseInfoList.add((int)acreage+UIUtils.getString6(R.string.unit_area));
		}
		if (!TextUtils.isEmpty(face)) {
			houseInfoList.add(face);
		}
		// Pieces are joined with "/", so an item with only a facing gives just that facing; with
		// nothing set the result is an empty string.
		return TextUtils.join("/",houseInfoList);
	}
	private List<String> houseInfoList = new ArrayList<String>();

	/**
	 *  获得标签文本
	 */
	public String getLabelText(){
		StringBuilder sb = new StringBuilder();
		// Each tag name is wrapped in # on both sides with no separator, so tags A and B give
		// "#A##B#"; a null remark or an empty tag list gives "".
		if(remark!=null && remark.tagList!=null&&!remark.tagList.isEmpty()){
			for(Label label : remark.tagList){
				sb.append("#").append(label.getName()).append("#");
			}
		}
		return sb.toString();
	}

	/**
	 *  获得标签与备注文本
	 */
	public String getLabelAndCommentText(){
		StringBuilder sb = new StringBuilder();

		sb.append(getLabelText());
		// The remark text follows the tags after one space, which is added even when there are no
		// tags, giving " text".
		if(remark!=null&&remark.getRemark()!=null){
			sb.append(" ").append(remark.getRemark());
		}

		return sb.toString();
	}

	/**
	 * 获得状态文本
	 */
	public String getStateText(){
		// recordType 1 reads putAway as a sale status (0 stopped, 2 sold); every other recordType
		// reads it as a rental status (0 stopped, 2 rented).
		switch (this.recordType){
			case 1:{
				switch (this.putAway){
					case 0:return "已停售";
					case 2:return "已成交";
				}
				// This break keeps case 1 from falling into the rental branch when putAway is
				// neither 0 nor 2.
				break;
			}
			default:{
				switch (this.putAway){
					case 0:return "已停租";
					case 2:return "已出租";

				}
				break;
			}
		}
		// Any putAway other than 0 or 2, e.g. 1, gives an empty string.
		return "";
	}
}
