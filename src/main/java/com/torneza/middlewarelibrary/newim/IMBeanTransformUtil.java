/*
 * Static converters that copy app-side card and workmate models into IM SDK beans; IMProxy
 * serializes these beans into chat payloads or inserts them as users. Each converter returns null
 * for null input and otherwise builds a fresh bean field by field. Only toSecondHandHouseCard
 * changes values on the way, turning the house_type and kv_house_type strings into numeric
 * houseType and houseState codes.
 */
package com.torneza.middlewarelibrary.newim;

import com.torneza.middlewarelibrary.bean.HouseCardBean;
import com.torneza.middlewarelibrary.newim.model.CommunityMsgCardBean;
import com.torneza.middlewarelibrary.newim.model.NewHouseCardBean;
import com.torneza.middlewarelibrary.newim.model.WorkmateListInfo;
import com.cydetec.sdk.im.bean.msg.CommunityCardBean;
import com.cydetec.sdk.im.bean.msg.NewHouseMsgBean;
import com.cydetec.sdk.im.bean.msg.SecondHandHouseCardBean;
import com.cydetec.sdk.im.db.table.User;

public class IMBeanTransformUtil {
    /**
     * Matching strings for house_type and kv_house_type. They sit on the left of equals(), so a
     * null source field simply fails to match instead of throwing.
     */
    private static final String SECOND_HAND_TYPE = "ershoufang";
    private static final String SELL_TYPE = "sell";
    private static final String RENT_ZUFANG_TYPE = "zufang";
    private static final String RENT_TYPE = "rent";
    private static final String SOLD_STATE = "sold";
    /**
     * Copies the listing fields one to one, except houseType and houseState, which are derived
     * from strings as shown below. A null input gives null, which callers such as
     * IMProxy.openChatWithHouse use as their signal to stop.
     */
    public static SecondHandHouseCardBean toSecondHandHouseCard(HouseCardBean fBean) {
        if (fBean == null) return null;
        SecondHandHouseCardBean bean = new SecondHandHouseCardBean();
        bean.area = fBean.area;
        bean.houseBedroomCount = fBean.blueprint_bedroom_num;
        bean.houseCode = fBean.house_code;
        // "ershoufang" or "sell" give 1, and "zufang" or "rent" give 2. Any other value, null
        // included, leaves houseType as the new bean already holds it; for example "office" sets
        // nothing.
        if (SECOND_HAND_TYPE.equals(fBean.house_type) || SELL_TYPE.equals(fBean.house_type)) {
            bean.houseType = 1;
        } else if (RENT_ZUFANG_TYPE.equals(fBean.house_type) || RENT_TYPE.equals(fBean.house_type)) {
            bean.houseType = 2;
        }
        // Only the exact string "sold" gives state 2. Null, "Sold" or any other value falls
        // through to state 1.
        if (SOLD_STATE.equals(fBean.kv_house_type)) {
            bean.houseState = 2;
        } else {
            bean.houseState = 1;
        }
        bean.houseHallCount = fBean.blueprint_hall_num;
        bean.houseImgUrl = fBean.cover_pic;
        bean.houseName = fBean.title;
        bean.orientation = fBean.orientation;
        bean.price = fBean.price;
        bean.schemeUrl = fBean.m_url;
        return bean;
    }


    /**
     * Plain getter-to-field copy. IMProxy.openChatWithCommunity serializes the result as a type 7
     * chat payload.
     */
    public static CommunityCardBean toCommunityCard(CommunityMsgCardBean amb) {
        if (amb == null) return null;
        CommunityCardBean bean = new CommunityCardBean();
        bean.communityId = amb.getId();
        bean.communityTitle = amb.getName();
        bean.communityImageUrl = amb.getImg();
        bean.districtName = amb.getDistrict_name();
        bean.bizCircleName = amb.getBizcircle_name();
        bean.communityUrlScheme = amb.getSchema();
        bean.onSaleCount = amb.getErshoufang_source_count();
        bean.communityUrl = amb.getM_url();
        return bean;
    }

    /**
     * Plain field copy. IMProxy applies the image suffix before calling this, so buildingImgUrl
     * gets the already-suffixed URL.
     */
    public static NewHouseMsgBean toNewHouseMsg(NewHouseCardBean nbc) {
        if (nbc == null) return null;
        NewHouseMsgBean bean = new NewHouseMsgBean();
        bean.address = nbc.location;
        bean.area = nbc.area;
        bean.avgPrice = nbc.avgPrice;
        bean.buildingImgUrl = nbc.imageUrl;
        bean.buildingName = nbc.name;
        bean.cityCode = nbc.cityCode;
        bean.fromType = nbc.fromType;
        bean.roomType = nbc.roomType;
        bean.projectName = nbc.projectName;
        bean.schemeUrl = nbc.mUrl;
        return bean;

    }

    /**
     * Builds an IM user row from one workmate entry. IMProxy.loadWorkmateList calls this for every
     * item of the server list and posts the non-null results in a single InsertUserListEvent.
     */
    public static User toUser(WorkmateListInfo info) {
        if (info == null) return null;
        User user = new User();
        user.setUcId(info.getUc_id());
        user.setName(info.getName());
        user.setAvatar(info.getAvatar());
        user.setRemark(info.getRemark());
        user.setOrg(info.getOrg_name());
        user.setMobile(info.getMobile());
        user.setHomePhone(info.getHomePhone());
        user.setCompPhone(info.getCompPhone());
        user.setCityCode(info.getCity_code());
        user.setUserCode(info.getUsercode());
        user.setUserStatus(info.getStatus());
        user.setUserType(info.getType());
        return user;
    }
}
