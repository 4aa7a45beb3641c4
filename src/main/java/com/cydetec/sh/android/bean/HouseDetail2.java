/*
 * Result for a house detail view: the HouseSell listing, its agents, pictures, layout cells,
 * nearby recommended houses, community property and sold-price data, plus several flags and tips.
 * getFeatureString joins featuredTagList into one display string.
 */
package com.cydetec.sh.android.bean;

import com.framework.component.module.house.sell.bean.AdviceExpert;
import com.framework.component.module.house.sell.bean.HouseStyleBean;
import com.cydetec.sh.android.tenement.bean.ListBean;

import java.io.Serializable;
import java.util.List;

public class HouseDetail2 extends BaseResultInfo implements Serializable {
    public List<LookList> lookList;
    public HouseSell houseSell;
    public List<HouseAgentInfo> agents;
    public List<HouseStyleBean> cellInfoList;
    public List<ListBean> nearRecommendHouseList;
    public List<HouseImageInfo> picList;
    public List<String> englishTags;
    public HouseDetailProperty property;
    public PropertySold propertySold;
    public AdviceExpert cellEmp;
    public SoldPriceData soldPriceData;
    public String allowedPhoto;
    public String[] featuredTagList;
    public VideoInfo videoInfo;
    public boolean wechatDegrade;
    public String houseCellTip;
    public int showAnswer;

    /**
     * Folds the tags into one string, prefixing each tag with the text so far and 、. For example,
     * ["A","B","C"] gives "A、B、C". Returns null when the array is null or empty.
     */
    public String getFeatureString() {
        String ret = null;
        if (featuredTagList != null) {
            for (String tag : featuredTagList) {
                // ret stays null until the first tag is taken, so no separator comes before it.
                if (ret != null)
                    tag = ret + "、" + tag;
                ret = tag;
            }
        }
        return ret;
    }
}
