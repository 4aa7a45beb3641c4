package com.bean.search;

import java.io.Serializable;
import java.util.List;

/**
 * One suggestion entry inside NewHouseSuggestionGroup.items.
 */
public class NewHouseSuggestionItem implements Serializable {

    //编号
    public String vid;
    //点的经纬度
    public PointBean point;
    //推荐值
    public int score;
    //楼盘或者小区名称
    public String villaName;
    //高亮文字
    public String highLightName;
    //展示名称
    public String nameShow;
    //小区均价
    public String price;
    public String type;
    //规范化城市编码
    public String gbCode;
    //排序值
    public int sorted;
    //url scheme used to jump
    public String url;
    //spell in short form
    public String simpleSpell;
    //spell in full form
    public String fullSpell;
    //分词后的搜索文本
    public List<String> searchText;


    /**
     * Coordinates of the entry. Both doubles stay 0.0 when nothing assigns them.
     */
    public static class PointBean {

        public double pointLat;
        public double pointLng;

    }

}
