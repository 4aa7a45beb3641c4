/*
 * String constants naming the section types that filter beans return from getSectionType, plus
 * helpers to test a type string. The annotation has SOURCE retention, but its constants and the
 * nested class remain ordinary static members usable at runtime.
 */
package me.sytebex.filterview.type;

import android.text.TextUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FilterInfoType {
    String DEFAULT = "default";
    String SUBWAY = "subway";
    String SUBWAY_LINE = "subway_line";
    String SUBWAY_STOP = "subway_stop";
    String DISTRICT = "district";
    String DISTRICT_ZONE = "district_zone";
    String DISTRICT_TOWN = "district_town";
    String NOT_CLEAR = "not_clear";
    String NEAR_BY = "near_by";


    /**
     * Every check uses TextUtils.equals, so a null type gives false instead of throwing.
     */
    class JudgeTypeUtils {
        public static boolean isNotClear(String judgeType) {
            return TextUtils.equals(judgeType, NOT_CLEAR);
        }

        public static boolean isNearBy(String judgeType) {
            return TextUtils.equals(judgeType , NEAR_BY);
        }

        /**
         * 是否是地铁、商圈或者附近类型
         */
        public static boolean isSubwayDistrictOrNearBy(String judgeType) {
            // Only the top-level types match. SUBWAY_LINE, SUBWAY_STOP, DISTRICT_ZONE and
            // DISTRICT_TOWN all return false.
            return TextUtils.equals(judgeType, SUBWAY)
                    || TextUtils.equals(judgeType, DISTRICT)
                    || TextUtils.equals(judgeType, NEAR_BY);

        }
    }
}
