/*
 * String constants naming home page function codes; each field holds one fixed lowercase code
 * value and the class has no behaviour of its own. GridAdapter looks up a fallback icon named
 * icon_menu_ plus an item's function code, so an item carrying rentCode would look up
 * icon_menu_zufang. HomePageConfig.getFunctionsAt writes "ershou" and "xinfang" as literals rather
 * than reading secondHandCode and newHouseCode, so editing those two constants does not change its
 * default entries.
 */
package com.framework.component.module.homepage;

public class FunctionCode {

    public static final String secondHandCode = "ershou";
    public static final String newHouseCode = "xinfang";
    public static final String rentCode = "zufang";
    public static final String ownerCode = "yezhu";
    public static final String mapCode = "ditu";
    public static final String schoolDistrictCode = "xuequ";
    public static final String dealCode = "chengjiao";
    public static final String encyclopediaCode = "baike";
    public static final String communityCode = "xiaoqu";
    public static final String shieldCode = "pingbi";
    public static final String subwayRentCode = "ditiezufang";
    public static final String mapRentCode = "dituzufang";
    public static final String sellHouseCode = "sellhouse";
    public static final String myRentCode = "myrent";
    public static final String myHouseCode = "myhouse";
    public static final String houseReviewCode = "housereview";
    public static final String transactionCode = "transaction";
    public static final String vipCenterCode = "vipcenter";
    public static final String searchSaveCode = "searchsave";
    public static final String secondHandListCode = "secondhand";
    public static final String propertyCode = "property";
    public static final String rentHouseCode = "renthouse";
    public static final String feedbackCode = "feedback";
    public static final String wikiCode = "wiki";
    public static final String customerServiceCode = "customer_service";
}
