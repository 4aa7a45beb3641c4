/*
 * Holds an owner's house record, with a mix of sale, rent, price, layout and status values. Most
 * fields are public, so they can be read and written either directly or through the matching
 * getter and setter, and both ways touch the same state. The two shouldShow methods work out
 * display flags from recommendAgent and msgStatus. clone() copies the fields this class declares
 * into a new instance by reflection and returns null if any step fails.
 */
package com.bean.proprietor;

import android.text.TextUtils;

import com.framework.component.util.ReflectUtils;
import com.framework.net.bean.MyBaseRequestBean;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

/**
 * Extends MyBaseRequestBean and implements Serializable. The fields declared here have no
 * initializers, so a new instance starts with null references and zero primitives.
 */
public class OwnerHouseInfoData extends MyBaseRequestBean implements Serializable {
    /**
     * The sale id and the rent id are separate Strings, and nothing in this class links them or
     * requires that either one is present.
     */
    public String houseSellId;
    public String houseRentId;

    public String handPriceRemark;
    /**
     * handPrice, buyPrice, loanTotalPrice and acreage are boxed Doubles, so null means "not
     * provided". A caller that unboxes one of them into a double gets a NullPointerException when
     * it is null.
     */
    public Double handPrice;
    /**
     * Using Integer instead of int keeps "not provided" (null) apart from 0, and clone() keeps
     * that difference.
     */
    public Integer sole;//是否独家（业主端）
    public Double loanTotalPrice;//贷款

    public String status;
    /**
     * statusCode, isShowOnline and the weekly counters are primitives, so they read 0 when the
     * value was never set, and clone() always copies them.
     */
    public int statusCode;
    public int isShowOnline;
    public int pageViewCountOneWeek;
    public int sellLooksOneWeek;
    public String watchHouseDateType;
    public String leaseStatus;
    public String type;
    public String phone;
    public String msgLine1;
    // 期望租金
    public String rentPrice;
    public String priceText;
    public String unitText;
    public Double acreage;
    public String rentAvailableDateStr;
    public Double buyPrice;

    public Long buyinDate;
    public String firstPay;
    public Integer totalFloor;

    public Integer fiveYears;//是否满五年（业主端）

    public String houseUrl;
    public String cityCode;
    // 装修
    public String decoration;
    public Integer parking;
    public String propertyName;
    public String houseId;
    public String room;
    // 所在楼层
    public String floor;
    public String propertyUsage;
    public String roomNo;
    public String face;

    public String currentStatus;
    public Integer hall;
    public Integer guard;
    public String rentStatus;
    // 租金是否带发票
    public String isRentPriceIncludeInvoice;
    public String mainPhotoUrl;
    // 租金是否包含物管费
    public String isRentPriceIncludeMgtPrice;
    // 平均租金
    public String avgRentPrice;
    // 有无钥匙
    public String hasKey;
    public String msgStatus;
    // 是否无贷款
    public Integer isNoLoan;
    public String allReasonsTitle;
    public String allReasons;
    public String propertyAddress;
    public int popupOrJump;
    public int callService;
    public List<SellHouseToolBean> icons;
    public Integer gbCode;
    // 楼栋名称
    public String buildingName;
    /**
     * constructionYear (a long) and constructionYearStr (a String) are set separately, and nothing
     * here keeps them in step.
     */
    public long constructionYear;
    // 建成年代（字符串）
    public String constructionYearStr;
    public HouseIntroductionBean houseIntroduction;
    public SignInfoBean signInfo;
    public RecommendAgentBean recommendAgent;
    public ReserveBean yuyue;
    /**
     * propertyId is a primitive long, while houseId, houseSellId and houseRentId are Strings, so
     * the id types differ within one record.
     */
    public long propertyId;

    /**
     * clone() builds its copy with this constructor and then overwrites only the fields that are
     * non-null in the source. Any default added here would therefore stay in the copy wherever the
     * source field is null.
     */
    public OwnerHouseInfoData() {
    }

    public String getHouseSellId() {
        return houseSellId;
    }

    public void setHouseSellId(String houseSellId) {
        this.houseSellId = houseSellId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * This returns the boxed value as stored, so it may be null.
     */
    public Double getHandPrice() {
        return handPrice;
    }

    public void setHandPrice(Double handPrice) {
        this.handPrice = handPrice;
    }

    public String getHandPriceRemark() {
        return handPriceRemark;
    }

    public void setHandPriceRemark(String handPriceRemark) {
        this.handPriceRemark = handPriceRemark;
    }

    /**
     * This returns null when the value was never supplied, so it differs from an explicit 0.
     */
    public Integer getSole() {
        return sole;
    }

    public void setSole(Integer sole) {
        this.sole = sole;
    }

    public Integer getFiveYears() {
        return fiveYears;
    }

    public void setFiveYears(Integer fiveYears) {
        this.fiveYears = fiveYears;
    }


    public Double getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(Double buyPrice) {
        this.buyPrice = buyPrice;
    }

    public Double getLoanTotalPrice() {
        return loanTotalPrice;
    }

    public void setLoanTotalPrice(Double loanTotalPrice) {
        this.loanTotalPrice = loanTotalPrice;
    }

    public HouseIntroductionBean getHouseIntroduction() {
        return houseIntroduction;
    }

    public void setHouseIntroduction(HouseIntroductionBean houseIntroduction) {
        this.houseIntroduction = houseIntroduction;
    }

    public String getHouseRentId() {
        return houseRentId;
    }

    public void setHouseRentId(String houseRentId) {
        this.houseRentId = houseRentId;
    }

    public String getAvgRentPrice() {
        return avgRentPrice;
    }

    public void setAvgRentPrice(String avgRentPrice) {
        this.avgRentPrice = avgRentPrice;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public String getHasKey() {
        return hasKey;
    }

    public void setHasKey(String hasKey) {
        this.hasKey = hasKey;
    }

    public String getIsRentPriceIncludeInvoice() {
        return isRentPriceIncludeInvoice;
    }

    public void setIsRentPriceIncludeInvoice(String isRentPriceIncludeInvoice) {
        this.isRentPriceIncludeInvoice = isRentPriceIncludeInvoice;
    }

    public String getIsRentPriceIncludeMgtPrice() {
        return isRentPriceIncludeMgtPrice;
    }

    public void setIsRentPriceIncludeMgtPrice(String isRentPriceIncludeMgtPrice) {
        this.isRentPriceIncludeMgtPrice = isRentPriceIncludeMgtPrice;
    }

    public String getRentAvailableDateStr() {
        return rentAvailableDateStr;
    }

    public void setRentAvailableDateStr(String rentAvailableDateStr) {
        this.rentAvailableDateStr = rentAvailableDateStr;
    }

    /**
     * This returns the raw String as stored, with no number formatting or checking applied.
     */
    public String getRentPrice() {
        return rentPrice;
    }

    public void setRentPrice(String rentPrice) {
        this.rentPrice = rentPrice;
    }

    public String getRentStatus() {
        return rentStatus;
    }

    public void setRentStatus(String rentStatus) {
        this.rentStatus = rentStatus;
    }

    public String getWatchHouseDateType() {
        return watchHouseDateType;
    }

    public void setWatchHouseDateType(String watchHouseDateType) {
        this.watchHouseDateType = watchHouseDateType;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseUrl() {
        return houseUrl;
    }

    public void setHouseUrl(String houseUrl) {
        this.houseUrl = houseUrl;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public long getConstructionYear() {
        return constructionYear;
    }

    public void setConstructionYear(long constructionYear) {
        this.constructionYear = constructionYear;
    }

    public String getConstructionYearStr() {
        return constructionYearStr;
    }

    public void setConstructionYearStr(String constructionYearStr) {
        this.constructionYearStr = constructionYearStr;
    }

    public int getIsShowOnline() {
        return isShowOnline;
    }

    public void setIsShowOnline(int isShowOnline) {
        this.isShowOnline = isShowOnline;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public long getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(long propertyId) {
        this.propertyId = propertyId;
    }

    public String getPropertyUsage() {
        return propertyUsage;
    }

    public void setPropertyUsage(String propertyUsage) {
        this.propertyUsage = propertyUsage;
    }

    /**
     * gbCode is an Integer, so the getter can return null.
     */
    public Integer getGbCode() {
        return gbCode;
    }

    public void setGbCode(Integer gbCode) {
        this.gbCode = gbCode;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public Integer getHall() {
        return hall;
    }

    public void setHall(Integer hall) {
        this.hall = hall;
    }

    public Integer getGuard() {
        return guard;
    }

    public void setGuard(Integer guard) {
        this.guard = guard;
    }

    public Double getAcreage() {
        return acreage;
    }

    public void setAcreage(Double acreage) {
        this.acreage = acreage;
    }

    public String getMainPhotoUrl() {
        return mainPhotoUrl;
    }

    public void setMainPhotoUrl(String mainPhotoUrl) {
        this.mainPhotoUrl = mainPhotoUrl;
    }

    public int getSellLooksOneWeek() {
        return sellLooksOneWeek;
    }

    public void setSellLooksOneWeek(int sellLooksOneWeek) {
        this.sellLooksOneWeek = sellLooksOneWeek;
    }

    public String getDecoration() {
        return decoration;
    }

    public void setDecoration(String decoration) {
        this.decoration = decoration;
    }

    public Integer getParking() {
        return parking;
    }

    public void setParking(Integer parking) {
        this.parking = parking;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public Integer getTotalFloor() {
        return totalFloor;
    }

    public void setTotalFloor(Integer totalFloor) {
        this.totalFloor = totalFloor;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPropertyAddress() {
        return propertyAddress;
    }

    public void setPropertyAddress(String propertyAddress) {
        this.propertyAddress = propertyAddress;
    }

    public String getLeaseStatus() {
        return leaseStatus;
    }

    public void setLeaseStatus(String leaseStatus) {
        this.leaseStatus = leaseStatus;
    }

    public int getPageViewCountOneWeek() {
        return pageViewCountOneWeek;
    }

    public void setPageViewCountOneWeek(int pageViewCountOneWeek) {
        this.pageViewCountOneWeek = pageViewCountOneWeek;
    }

    public RecommendAgentBean getRecommendAgent() {
        return recommendAgent;
    }

    public void setRecommendAgent(RecommendAgentBean recommendAgent) {
        this.recommendAgent = recommendAgent;
    }

    /**
     * This returns the stored list reference itself, so changes a caller makes to it show up in
     * this object.
     */
    public List<SellHouseToolBean> getIcons() {
        return icons;
    }

    public void setIcons(List<SellHouseToolBean> icons) {
        this.icons = icons;
    }

    public SignInfoBean getSignInfo() {
        return signInfo;
    }

    public void setSignInfo(SignInfoBean signInfo) {
        this.signInfo = signInfo;
    }

    public String getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(String msgStatus) {
        this.msgStatus = msgStatus;
    }

    public int getPopupOrJump() {
        return popupOrJump;
    }

    public void setPopupOrJump(int popupOrJump) {
        this.popupOrJump = popupOrJump;
    }

    public int getCallService() {
        return callService;
    }

    public void setCallService(int callService) {
        this.callService = callService;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMsgLine1() {
        return msgLine1;
    }

    public void setMsgLine1(String msgLine1) {
        this.msgLine1 = msgLine1;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getAllReasons() {
        return allReasons;
    }

    public void setAllReasons(String allReasons) {
        this.allReasons = allReasons;
    }

    public String getAllReasonsTitle() {
        return allReasonsTitle;
    }

    public void setAllReasonsTitle(String allReasonsTitle) {
        this.allReasonsTitle = allReasonsTitle;
    }

    public String getPriceText() {
        return priceText;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    public String getUnitText() {
        return unitText;
    }

    public void setUnitText(String unitText) {
        this.unitText = unitText;
    }

    /**
     * The method is true only when recommendAgent exists and its user code is neither null nor
     * empty. For example, a null recommendAgent gives false, and so does a user code of "", while
     * a code of "A1" gives true.
     */
    public boolean shouldShowRecommendedAgent() {
        return recommendAgent != null && !TextUtils.isEmpty(recommendAgent.getUserCode());
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so the method returns true only when msgStatus
     * has at least one character.
     */
    public boolean shouldShowCheckDetailButton() {
        return !TextUtils.isEmpty(msgStatus);
    }

    /**
     * These accessors read the three private openHome fields declared below the methods. Unlike
     * the public fields, these can be reached only through the accessors.
     */
    public String getOpenHomeDate() {
        return openHomeDate;
    }

    public void setOpenHomeDate(String openHomeDate) {
        this.openHomeDate = openHomeDate;
    }

    public String getOpenHomeRemark() {
        return openHomeRemark;
    }

    public void setOpenHomeRemark(String openHomeRemark) {
        this.openHomeRemark = openHomeRemark;
    }

    public Integer getOpenHomeRemarkStatus() {
        return openHomeRemarkStatus;
    }

    public void setOpenHomeRemarkStatus(Integer openHomeRemarkStatus) {
        this.openHomeRemarkStatus = openHomeRemarkStatus;
    }

    /**
     * clone() still copies these private fields, because getDeclaredFields also returns private
     * members.
     */
    private String openHomeDate;//带看开放时间
    private String openHomeRemark;//带看开放时间备注
    private Integer openHomeRemarkStatus;//带看开放时间备注状态
    /**
     * 拷贝字段值(仅限本类对象之间)
     *
     * @return 字段值拷贝后新的对象
     */
    @Override
    public OwnerHouseInfoData clone() {
        // The copy is built by reflection, so fields added to this class later are picked up
        // without changing this method.
        OwnerHouseInfoData o;
        try {
            o = new OwnerHouseInfoData();
            // getDeclaredFields returns only the fields declared in the class of this object,
            // private ones included, so fields inherited from MyBaseRequestBean are not visited by
            // this loop.
            Field[] fs = this.getClass().getDeclaredFields();
            for (int i = 0; i < fs.length; i++) {
                Field f = fs[i];
                // Each field's current value is read from this object by name through
                // ReflectUtils, using the same class object that supplied the field list.
                Object v = ReflectUtils.getField(this.getClass(), this, f.getName());

                // Skipping null gives the same result as copying it, because the new instance's
                // reference fields already start as null. For example, handPrice 350.0 is copied,
                // a null phone stays null, and statusCode 0 is copied as a non-null value.
                if (v != null) {
                    ReflectUtils.setField(this.getClass(), o, f.getName(), v);
                }
            }
        } catch (Exception e) {
            // Any exception thrown while reading or writing a field throws away the partly filled
            // copy, so callers get either a full copy or null and must check for null.
            o = null;
        }

        return o;
    }
}
