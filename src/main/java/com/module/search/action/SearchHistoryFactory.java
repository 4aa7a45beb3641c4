/*
 * Maps a search-type string to the action that runs that search, and answers two yes/no questions
 * about type strings.
 */
package com.module.search.action;

import android.content.Context;
import android.text.TextUtils;

public class SearchHistoryFactory {

    /**
     * Only constructs the action; resetAdapter still has to be called before use. An unknown type
     * gets the second-hand action, and a null type throws NullPointerException from the string
     * switch.
     */
    public static BaseSearchHouseAction create(Context context, String type) {
        BaseSearchHouseAction action;
        switch (type) {
            case "ershoufang":
                action = new SecondHandHouseSearchAction(context);
                break;
            case "xinfang":
                action = new NewHouseSearchAction(context);
                break;
            case "zufang":
                action = new RentHouseSearchAction(context);
                break;
            case "trade":
                action = new TradeSearchHouseAction(context);
                break;
            case "xuequ":
                action = new SchoolHouseSearchAction(context);
                break;
            case "xiaoqu":
                action = new CommunitySearchAction(context);
                break;
            case "search_all":
                action = new AllHouseSearchAction(context);
                break;
            case "map":
                action = new SecondMapSearchAction(context);
                break;
            default:
                action = new SecondHandHouseSearchAction(context);
                break;
        }
        return action;
    }

    /**
     * Null-safe comparison; a null type gives false.
     */
    public static boolean isSearchAll(String type){
        return TextUtils.equals(type,"search_all");
    }

    /**
     * True for six types; "xinfang", "search_all" and any unlisted string give false, and
     * TextUtils.equals makes a null type false too.
     */
    public static boolean isHouseListType(String type){
        return TextUtils.equals(type,"ershoufang")
                ||TextUtils.equals(type,"map")
                ||TextUtils.equals(type,"trade")
                ||TextUtils.equals(type,"xuequ")
                ||TextUtils.equals(type,"zufang")
                ||TextUtils.equals(type,"xiaoqu");
    }
}
