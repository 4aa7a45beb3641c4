/*
 * Formats second-hand and rental house detail data into a title, a share text and a HouseCardBean.
 * Titles and share texts are built with Tools.format over string resources read through UIUtils,
 * assembled from the community name, layout, area and price. The share text format is chosen by
 * whether the listing has an m_url. The card builders take the first image of the first picture
 * group, falling back to an empty string. Every method reads the basic info object without a null
 * check, so callers must pass a detail bean whose basic info is set.
 */
package com.torneza.android.secondhouse.util;

import android.content.Context;

import com.torneza.android.R;
import com.torneza.android.rentalhouse.bean.RentHouseDetailFirstPartBean;
import com.torneza.android.secondhouse.bean.newbean.SecondHouseDetailFirstPartBean;
import com.torneza.middlewarelibrary.bean.HouseCardBean;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.util.PriceUtil;

public class HouseInfoUtil {
    /**
     * Fills the title format with four parts. These are the community name, the layout (bedroom
     * count, room word, hall count, hall word), the area with the square-meter unit, and the total
     * price from PriceUtil.formatWanPrice, which is the only use of the context.
     */
    public static String buildHouseTitle(Context mContext, SecondHouseDetailFirstPartBean firstPartBean) {
        return Tools.format(
                UIUtils.getString(R.string.format_second_house_detail_title),
                Tools.nullToEmpty(firstPartBean.getBasic_info().getCommunity_name()),
                Tools.nullToEmpty(
                        firstPartBean.getBasic_info().getBlueprint_bedroom_num() +
                                UIUtils.getString(R.string.room) +
                                firstPartBean.getBasic_info().getBlueprint_hall_num() +
                                UIUtils.getString(R.string.hall)
                ),
                Tools.nullToEmpty(
                        firstPartBean.getBasic_info().getArea() +
                                UIUtils.getString(R.string.square_meters)
                ),
                Tools.nullToEmpty(PriceUtil.formatWanPrice(mContext, firstPartBean.getBasic_info().getPrice()))
        ).toString();
    }

    /**
     * 构建二手房分享文案
     */
    public static String buildHouseShareText(Context mContext, SecondHouseDetailFirstPartBean firstPartBean) {
        // Joins seven comma-separated parts: community name, layout, area, unit price, total
        // price, floor state and orientation. The unit price is rounded to a whole number with its
        // unit text, e.g. 35432.6 becomes 35433.
        String shareHouseInfo = new StringBuilder().append(Tools.nullToEmpty(firstPartBean.getBasic_info().getCommunity_name())).append(",")
                .append(Tools.nullToEmpty(firstPartBean.getBasic_info().getBlueprint_bedroom_num() +
                        UIUtils.getString(R.string.room) +
                        firstPartBean.getBasic_info().getBlueprint_hall_num() +
                        UIUtils.getString(R.string.hall))).append(",")
                .append(Tools.nullToEmpty(firstPartBean.getBasic_info().getArea() + UIUtils.getString(R.string.square_meters))).append(",")
                .append(Tools.nullToEmpty(Math.round(firstPartBean.getBasic_info().getUnit_price()) + UIUtils.getString(R.string.unit_price))).append(",")
                .append(Tools.nullToEmpty(PriceUtil.formatWanPrice(mContext, firstPartBean.getBasic_info().getPrice()))).append(",")
                .append(Tools.nullToEmpty(firstPartBean.getBasic_info().getFloor_state())).append(",")
                .append(Tools.nullToEmpty(firstPartBean.getBasic_info().getOrientation()))
                .toString();
        // Without an m_url the community share format is used with the house info alone. Otherwise
        // the second-hand format also receives the URL.
        if (firstPartBean.getBasic_info().getM_url() == null) {
            return Tools.format(
                    UIUtils.getString(R.string.format_community_detail_share_text),
                    shareHouseInfo
            ).toString();
        }
        return Tools.format(
                UIUtils.getString(R.string.format_second_house_detail_share_text),
                shareHouseInfo,
                firstPartBean.getBasic_info().getM_url()
        ).toString();
    }

    /**
     * Each level of the picture list is checked for null or emptiness before indexing. A missing
     * list, a null first group or an empty URL list therefore gives an empty picture URL, and str
     * is passed through to the card unchanged.
     */
    public static HouseCardBean toHouseCard(SecondHouseDetailFirstPartBean firstPartBean, String str) {
        String pictureUrl = "";
        if (firstPartBean.getPicture_list() != null && firstPartBean.getPicture_list().size() > 0 && firstPartBean.getPicture_list().get(0) != null && firstPartBean.getPicture_list().get(0).getImg_url_list() != null && firstPartBean.getPicture_list().get(0).getImg_url_list().size() > 0) {
            pictureUrl = firstPartBean.getPicture_list().get(0).getImg_url_list().get(0);
        }

        return new HouseCardBean(firstPartBean.getBasic_info(), str, pictureUrl);
    }

    /**
     * Applies the same first-image rule as toHouseCard to the rental bean's picture list and basic
     * info.
     */
    public static HouseCardBean toRentHouseCard(RentHouseDetailFirstPartBean rentHouseDetailFirstPartBean, String str) {
        String pictureUrl = "";
        if (rentHouseDetailFirstPartBean.getPictureList() != null && rentHouseDetailFirstPartBean
                .getPictureList().size() > 0 && rentHouseDetailFirstPartBean
                .getPictureList().get(0) != null && rentHouseDetailFirstPartBean
                .getPictureList().get(0).getImg_url_list() != null && rentHouseDetailFirstPartBean
                .getPictureList().get(0).getImg_url_list().size() > 0) {
            pictureUrl = rentHouseDetailFirstPartBean.getPictureList().get(0).getImg_url_list().get(0);
        }

        return new HouseCardBean(rentHouseDetailFirstPartBean.getBasicInfo(), str, pictureUrl);
    }
    /**
     * Reuses the second-hand title format and the same four parts, taken from the rental bean's
     * basic info.
     */
    public static String buildRentHouseTitle(Context mContext, RentHouseDetailFirstPartBean firstPartBean) {
        return Tools.format(
                UIUtils.getString(R.string.format_second_house_detail_title),
                Tools.nullToEmpty(firstPartBean.getBasicInfo().getCommunity_name()),
                Tools.nullToEmpty(
                        firstPartBean.getBasicInfo().getBlueprint_bedroom_num() +
                                UIUtils.getString(R.string.room) +
                                firstPartBean.getBasicInfo().getBlueprint_hall_num() +
                                UIUtils.getString(R.string.hall)
                ),
                Tools.nullToEmpty(
                        firstPartBean.getBasicInfo().getArea() +
                                UIUtils.getString(R.string.square_meters)
                ),
                Tools.nullToEmpty(PriceUtil.formatWanPrice(mContext, firstPartBean.getBasicInfo().getPrice()))
        ).toString();
    }

    /**
     * 构建租房分享文案
     */
    public static String buildRentHouseShareText(Context mContext, RentHouseDetailFirstPartBean firstPartBean) {
        // Has six parts instead of seven: the price is rounded and paired with the rent price unit
        // text, and there is no unit price or wan-formatted total.
        String shareHouseInfo = new StringBuilder().append(Tools.nullToEmpty(firstPartBean.getBasicInfo().getCommunity_name())).append(",")
                .append(Tools.nullToEmpty(firstPartBean.getBasicInfo().getBlueprint_bedroom_num() +
                        UIUtils.getString(R.string.room) +
                        firstPartBean.getBasicInfo().getBlueprint_hall_num() +
                        UIUtils.getString(R.string.hall))).append(",")
                .append(Tools.nullToEmpty(firstPartBean.getBasicInfo().getArea() + UIUtils.getString(R.string.square_meters))).append(",")
                .append(Tools.nullToEmpty(Math.round(firstPartBean.getBasicInfo().getPrice()) + UIUtils.getString(R.string.rent_house_price))).append(",")
                .append(Tools.nullToEmpty(firstPartBean.getBasicInfo().getFloor_state())).append(",")
                .append(Tools.nullToEmpty(firstPartBean.getBasicInfo().getOrientation()))
                .toString();

        // Makes the same format choice as the second-hand share text, but tests in the opposite
        // order. A present m_url selects the second-hand format with the URL; otherwise the
        // community format is used.
        if (firstPartBean.getBasicInfo().getM_url() != null) {
            return Tools.format(
                    UIUtils.getString(R.string.format_second_house_detail_share_text),
                    shareHouseInfo,
                    firstPartBean.getBasicInfo().getM_url()
            ).toString();
        } else {
            return Tools.format(
                    UIUtils.getString(R.string.format_community_detail_share_text),
                    shareHouseInfo
            ).toString();
        }
    }

}
