package com.torneza.bean;

/**
 * 推荐理由
 */
public class RecommendReason {
    public String title;//推荐理由标题
    public long date;//時間戳
    public String community_name;//小区名称
    public int count_num;//小区房数量
    /**
     * count_num and count_day are both ints. count_day is a span of days, not a timestamp.
     */
    public int count_day;//最近上架房源的时间
}
