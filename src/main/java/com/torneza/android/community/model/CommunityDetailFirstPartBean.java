/*
 * Groups the first batch of community detail data returned by
 * NetApiService.getCommunityDetailFirstPart. It holds the basic profile plus one nested bean per
 * page section, such as Q&A, reviews, buildings, articles, index, strategy, monthly report,
 * migrate card and market trend. Fields are public and have no accessors, so code reads and
 * assigns them directly.
 */
package com.torneza.android.community.model;

import com.torneza.android.migrate.bean.CommunityMigrateCardBean;
import com.torneza.bean.HouseAgentInfo;

import java.util.List;

/**
 * Nothing here fills defaults: every object field starts as null and is_followed and
 * favorite_count start at 0, so each section must be null-checked before use.
 */
public class CommunityDetailFirstPartBean {

    /**
     * 小区基本信息
     */
    public CommunityBasicInfoBean basic_info;
    /**
     * 小区问答 瀑布流 格式
     */
    public HotWenDaBean wenda;
    /**
     * 小区概况
     */
    public BriefContentBean brief_content;
    /**
     * 小区二级页面导航（概况，问答，评论）
     */
    public List<CommunityNavigationBean> nav;
    /**
     * 经纪人信息
     */
    public HouseAgentInfo agent;
    /**
     * 视频播放地址
     */
    public String video_url;
    /**
     * 图片 二维列表
     */
    public List<PictureGroupBean> picture_list;
    /**
     * 是否关注 1为关注，0为取消关注
     */
    public int is_followed;
    /**
     * 收藏 数量
     */
    public int favorite_count;
    /**
     * 热评 结构 列表格式，可为空
     */
    public HotReviewsBean user_comments;

    /**
     * 楼栋
     */
    public BuildingBean buildings;

    /**
     * 热门文章
     */
    public HotArticleBean article;

    /**
     * 指数
     */
    public ExponentialBean zhishu;

    /**
     * 小区分享
     */
    public CommunityShareBean share;
    /**
     * 小区攻略
     */
    public CommunityStrategyBean strategy;

    /**
     * 经验谈
     */
    public ExperienceBean jingyan;

    /**
     * 小区月度报告
     */
    public CommunityMonthlyReportBean month_report;

    /**
     * 兜底小区迁移卡片
     */
    public CommunityMigrateCardBean migrate;

    /**
     * 大盘走势 数据
     */
    public MarketTrendBean market;
}
