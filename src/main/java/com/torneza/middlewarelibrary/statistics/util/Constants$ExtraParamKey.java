/*
 * Declares twelve lowercase string keys, mostly snake_case; as interface fields they are
 * implicitly public, static and final compile-time constants.
 */
package com.torneza.middlewarelibrary.statistics.util;

public interface Constants$ExtraParamKey {
    String location = "location";
    String houseCode = "house_code";
    String strategyId = "strategy_id";
    String recommendModule = "recommend_module";
    String title = "title";
    String communityId = "community_id";
    String agentId = "agent_id";
    String tel = "tel";
    String h5Url = "h5url";
    String room = "room";
    String price = "price";
    String url = "url";
}
