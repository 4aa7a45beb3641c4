/*
 * Reads constant values out of JSON text that InitDataUtil holds under a label: mostly the constv2
 * label, and mall_const for the shop URLs. Each public getter names one key. String getters go
 * through getJsonString, which parses the whole JSON again on every call and yields an empty
 * string when the text or the key is missing. Bean getters go through getJsonBean and yield null
 * in those cases instead. Guide URLs come from the current city's config in CityConfigCacheHelper
 * rather than from that JSON, and one shared instance is reached through getInstance.
 */
package com.torneza.android.common.data.initdata;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torneza.android.secondhouse.bean.newbean.SecondHouseFewDesc;
import com.torneza.android.secondhouse.bean.newbean.SecondHouseOwnerDesc;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.config.bean.SingleCityConfig;
import com.torneza.middlewarelibrary.initdata.InitDataUtil;
import com.torneza.middlewarelibrary.util.DataUtil;

/**
 * 描述：initData 中常量配置的读取
 */

public class ConstHelper {

    /**
     * Every lookup uses this, and each call asks it again for the current text, so this class
     * caches nothing.
     */
    private InitDataUtil initDataUtil = new InitDataUtil();

    public static ConstHelper getInstance() {
        return ConstHelperBuilder.instance;
    }

    ConstHelper() {
    }

    /**
     * 获取业主免责文案
     */
    public String getYezhuMianze() {
        return getConstValue("yezhu_mianze");
    }

    /**
     * 获取商城首页url
     */
    public String getMallIndexUrl() {
        return getMallConst("marketing.shop.index_url");
    }

    /**
     * 获取商城订单列表url
     */
    public String getMallOrderListUrl() {
        return getMallConst("marketing.shop.order_list_url");
    }

    /**
     * 获取M站经纪人prefix
     */
    public String getAgentUrlPrefix() {
        return getConstValue("m_agent_url_prefix");
    }

    public String getDianpingRenzhengText() {
        return getConstValue("dianping_renzheng_text");
    }

    public String getDianpingRenzhengUrl() {
        return getConstValue("dianping_renzheng_url");
    }

    /**
     * 获取估价免责说明
     */
    public String getGujiaMianzeState() {
        return getConstValue("gujia_mianze_state");
    }

    /**
     * 获取指南列表页面的url
     */
    public String getGuideUrl(int category) {
        String url = null;
        SingleCityConfig singleCityConfig = CityConfigCacheHelper.getInstance().getCurrentCityConfig();
        if (singleCityConfig != null && singleCityConfig.getGuideTabs() != null) {
            // There is no break, so when several tabs share the id the last one wins; with no
            // match, url stays null.
            for (SingleCityConfig.GuideTabsBean guideTabsBean : singleCityConfig.getGuideTabs()) {
                if (guideTabsBean.getId() == category) {
                    url = guideTabsBean.getUrl();
                }
            }
        }
        /**
         * 默认 url, 防止出现特殊情况取不到地址
         */
        if (url == null && category == 1) {
            String cityAbbr = CityConfigCacheHelper.getInstance().getCurrentCityAbbr();
            url = "http://m.housing.example/" + cityAbbr + "/wenda/";
        }
        return url;
    }

    /**
     * 获取指南详情页的url
     */
    public String getXiangqingUrl(String url) {
        // Builds on the category 1 guide URL: for url "42" the result is that URL followed by
        // "xiangqing/42", which relies on the guide URL ending in a slash, as the fallback does.
        return getGuideUrl(1) + "xiangqing/" + url;
    }

    public String getRegAgreementUrl() {
        String url = getConstValue("reg_agreement_url");
        // getConstValue returns an empty string, not null, when the key is absent, so this check
        // covers both a missing and a blank value and falls back to the fixed agreement page.
        return TextUtils.isEmpty(url) ? "https://m.housing.example/user/protocol" : url;
    }

    /**
     * 其它产品的保单页面
     */
    public String getOtherBaodan() {
        return getConstValue("other_baodan");
    }

    /**
     * 去房屋对比列表页
     */
    public String getHouseCompareUrl() {
        return getConstValue("house_compare_url");
    }

    /**
     * 未认证页面 的兜底url
     */
    public String getNotAuditedUrl() {
        return getConstValue("not_audited_url");
    }

    /**
     * 其它产品的砍价页
     */
    public String getOtherKanjia() {
        return getConstValue("other_kanjia");
    }

    /**
     * 估价帮助h5页面
     */
    public String getGujiaHelpUrl() {
        return getConstValue("gujia_help_url");
    }

    /**
     * 卖房攻略列表h5页面
     */
    public String getHouseSellStrategyList() {
        return getConstValue("house_sell_strategy_list");
    }

    public SecondHouseOwnerDesc getErshoufangDetailDesc() {
        return getJsonBean("constv2", "ershoufang_detail", SecondHouseOwnerDesc.class);
    }

    public SecondHouseFewDesc getHouseTooFewDesc() {
        return getJsonBean("constv2", "house_too_few", SecondHouseFewDesc.class);
    }

    private String getConstValue(String constKey) {
        return getJsonString("constv2", constKey);
    }

    private String getMallConst(String constKey) {
        return getJsonString("mall_const", constKey);
    }

    private String getJsonString(String initLabel, String constKey) {
        // Empty or null text means nothing is stored for the label; callers get an empty string
        // rather than null.
        String constJson = initDataUtil.getString3(initLabel);
        if (TextUtils.isEmpty(constJson)) {
            return "";
        } else {
            JsonParser jsonParser = new JsonParser();
            // getAsJsonObject throws if the stored text is not a JSON object, so the label must
            // hold an object that maps keys to values.
            JsonObject json = jsonParser.parse(constJson).getAsJsonObject();
            if (json != null && json.has(constKey)) {
                // getAsString expects a primitive such as a string or a number; a number comes
                // back as its text.
                return json.get(constKey).getAsString();
            }
        }
        return "";
    }

    private <T> T getJsonBean(String initLabel, String constKey, Class<T> classOfT) {
        String constJson = initDataUtil.getString3(initLabel);
        if (TextUtils.isEmpty(constJson)) {
            return null;
        } else {
            JsonParser jsonParser = new JsonParser();
            JsonObject json = jsonParser.parse(constJson).getAsJsonObject();
            if (json != null && json.has(constKey)) {
                // The nested value is turned back into JSON text and passed to DataUtil.fromJson,
                // which builds a bean of the requested class.
                return DataUtil.fromJson(json.get(constKey).toString(), classOfT);
            }
        }
        return null;
    }

    /** Lazy holder: the instance is built on the first getInstance(). */
    private static class ConstHelperBuilder {
        static final ConstHelper instance = new ConstHelper();
    }
}
