/*
 * Builds tracking labels for house list items from a module code, a sale or rent type and a
 * position, taking the type and position words from string resources. It also formats commute
 * filter values.
 */
package com.torneza.statistics.DigStatistics;

import android.text.TextUtils;

import com.torneza.android.R;
import com.torneza.middlewarelibrary.util.UIUtils;

public class HouseDigHelper {

    /**
     * 当前房源的大类型
     */
    /**
     * 在售
     */
    public static final int HOUSE_DIG_TYPE_SALE = 1;
    /**
     * 在租
     */
    public static final int HOUSE_DIG_TYPE_RENT = 2;

    /**
     * Returns null unless the module code is non-empty and both type and position are positive;
     * any type other than 1 or 2 uses the sale string. Example: ("M", 2, 3) gives "M_" + rent
     * string + "_3" + seat string.
     */
    public static String buildHouseDigLabel(String currentModuleCode, int currentType, int position) {
        String houseDigLabel = null;
        if (!TextUtils.isEmpty(currentModuleCode) && currentType > 0 && position > 0) {
            String typePinyin;
            switch (currentType) {
                case HOUSE_DIG_TYPE_SALE:
                    typePinyin = UIUtils.getString(R.string.platform_houselist_buy_pinyin);
                    break;
                case HOUSE_DIG_TYPE_RENT:
                    typePinyin = UIUtils.getString(R.string.platform_houselist_rent_pinyin);
                    break;
                default:
                    typePinyin = UIUtils.getString(R.string.platform_houselist_buy_pinyin);
                    break;
            }

            houseDigLabel = currentModuleCode + "_"
                    + typePinyin + "_"
                    + position + UIUtils.getString(R.string.platform_houselist_seat_pinyin);
        }
        return houseDigLabel;
    }

    /** The commute filter as an action value: place, travel type and time, joined by "_". */
    public static String buildCommuteAction(Object poiName, Object type, Object time) {
        // Null parts print as "null"; for example, ("A", 1, 20) gives "A_1_20".
        return poiName + "_" + type + "_" + time;
    }
}
