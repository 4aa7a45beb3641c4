/*
 * Holds string identifiers, mostly pinyin, where a slash splits a group from an item, as in
 * "tuijian/fangyuan" and "tuijian/xiaoqu". The values are not unique: several constants share one
 * string, so code that compares values cannot tell those constants apart. Being compile-time
 * constants, the strings are inlined into classes that read them, so a changed value reaches a
 * caller only after that caller is recompiled.
 */
package com.torneza.middlewarelibrary.statistics.util;

public interface Constants$ItemId {
    String houseIntroduction = "fangyuanjieshao"; //房源介绍
    String ownerIntroduction = "fangzhuzijian"; //房主自荐
    String agentViewingReview = "jingjirendaikanfangping";//经纪人带看房评
    /**
     * Both timeline entries share the "fangyuandongtai/" group; only the segment after the slash
     * separates the viewing-log item from the timeline item.
     */
    String houseViewingLog = "fangyuandongtai/daikanjilu"; //房源动态(带看记录)
    String houseActivityTimeline = "fangyuandongtai/shijianzhou"; //房源动态(时间轴)
    String housePeripherals = "fangwupeitao"; //房屋配套
    String sameCommunityForSale = "tongxiaoquzaishou/fangyuan"; //同小区在售房源
    /**
     * Each "more" entry here appends "gengduo" to its base item inside the same group, so
     * "tongxiaoquzaishou/fangyuan" is a prefix of "tongxiaoquzaishou/fangyuangengduo", and a
     * startsWith test on the base also matches the more entry.
     */
    String sameCommunityForSaleMore = "tongxiaoquzaishou/fangyuangengduo"; //查看更多同小区在售房源
    /**
     * Equal to communityDetailSameForRent, while their "more" variants differ: "fangyuangengduo"
     * here versus "gengduofangyuan" there.
     */
    String sameCommunityForRent = "tongxiaoquzaizu/fangyuan"; //同小区在租房源
    String sameCommunityForRentMore = "tongxiaoquzaizu/fangyuangengduo"; //查看更多同小区在租房源
    String recommendHouse = "tuijian/fangyuan"; //推荐房源
    String recommendHouseMore = "tuijian/fangyuangengduo"; //查看更多推荐房源
    String recommendCommunity = "tuijian/xiaoqu"; //推荐小区
    String recommendCommunityMore = "tuijian/xiaoqugengduo"; //查看更多推荐小区
    String followPopularity = "tishengguanzhudu"; //提升关注度
    String communityEntrance = "xiaoqurukou2"; //小区入口
    String communityMarketAll = "xiaoquhangqing/quanbu"; //小区行情(全部)
    String communityMarketOneRoom = "xiaoquhangqing/1ju"; //小区行情(一居)
    String communityMarketTwoRoom = "xiaoquhangqing/2ju"; //小区行情(两居)
    String communityMarketThreeRoom = "xiaoquhangqing/3ju"; //小区行情(三居)
    String communityMonthlyReport = "xiaoquyuebao"; //小区月报
    String sameCommunityDeal = "tongxiaoquchengjiao/chengjiao"; //同小区成交
    String sameCommunityDealMore = "tongxiaoquchengjiao/chengjiaogengduo"; //查看更多同小区成交
    /**
     * Shares the "zixunjingjiren" prefix with zixunjingjiren and consultAgentIm, so a prefix check
     * on that string matches all three.
     */
    String consultAgent400 = "zixunjingjiren/400"; //咨询经纪人(400电话)
    /**
     * Same value as wantToSellEntry.
     */
    String wantToSell = "woyaomaifang";
    String communityHouseForSale = "xiaoqufangyuan/zaishou"; //小区房源在售
    String communityHouseForRent = "xiaoqufangyuan/zaizu"; //小区房源在租
    /**
     * Same string as guessYouLike, so the two cannot be told apart by value.
     */
    String viewedCommunityRecommend = "kanguogaixiaoqutuijian"; //看过该小区房源推荐
    /**
     * Same string as communityDetailNearbyCommunity.
     */
    String nearbyCommunity = "zhoubianxiaoqu"; //周边小区
    String nearbyFacilities = "zhoubianpeitao"; //周边配套
    String nearbyFacilitiesMap = "zhoubianpeitao/ditu"; //周边配套(地图)
    String buildingLayout = "loudonghuxing"; //楼栋户型
    String allLayouts = "quanbuhuxing"; //全部户型
    String communityReview = "xiaoqupingjia"; //小区评价
    String buyingExperience = "goufangjingyan"; //购房经验
    String startValuation = "kaishigujia"; //开始估价
    String featureValuation = "fangwutezhenggujia"; //房屋特征估价
    String detailedInfoValuation = "luruxiangxixinxigujia"; //录入详细信息估价
    String viewValuationResult = "chakangujiajieguo"; //查看估价结果
    /**
     * positive and negative are plain English words, without the pinyin or slash form of their
     * neighbours.
     */
    String positive = "positive";
    String negative = "negative";
    /**
     * phoneConsult and onlineConsult hold the same strings as searchSubscribePhoneConsult and
     * searchSubscribeOnlineConsult.
     */
    String phoneConsult = "dianhuazixun"; //电话咨询
    String onlineConsult = "zaixianzixun"; //在线咨询
    String zixunjingjiren = "zixunjingjiren"; //咨询经纪人
    String dingyue = "dingyue"; //订阅
    String subscribeValuation = "dingyueguzhi"; //订阅估值
    /**
     * Same value as communityGuideEntry.
     */
    String communityGuide = "xiaoqugonglve"; //小区攻略
    String communityForSaleRef = "xiaoquzaishoucankao"; //小区在售参考
    String communityRecentDeal = "xiaoquzuijinchengjiao"; //小区最近成交
    String sellingHouse = "chushoufangyuan"; //出售房源
    String subscribedSearch = "yidingyuesousuo"; //已订阅搜索
    String historySearch = "lishisousuo"; //历史搜索
    String mySearchSubscription = "wodesousuodingyue"; //我的搜索订阅
    String consultAgentIm = "zixunjingjiren/im"; //咨询经纪人(IM)
    String followHouse = "guanzhufangyuan"; //关注房源
    String unfollowHouse = "quxiaoguanzhufangyuan"; //取消关注房源
    String bookViewing = "yuyuekanfang"; //预约看房
    String addToComparison = "jiaruduibi"; //加入对比
    String removeFromComparison = "quxiaoduibi"; //取消对比
    String searchSubscribePhoneConsult = "dianhuazixun"; //电话咨询
    String searchSubscribeOnlineConsult = "zaixianzixun"; //在线咨询
    String searchSubscribe = "sousuodingyue"; //搜索订阅
    String adCarousel = "guanggaolunbo"; //广告轮播
    /**
     * The four top entries share the "dingbu/" group.
     */
    String topNewcomerGuide = "dingbu/xinshoushanglu"; //新手上路
    String topHouseValuation = "dingbu/fangwugujia"; //房屋估价
    String topBuyingGuide = "dingbu/maifanggonglve"; //买房攻略
    String topExchangeGuide = "dingbu/huanfanggonglve"; //换房攻略
    /**
     * The article entries share the "tigaomaifangjineng/" group; article and articleMore follow
     * the base-plus-"gengduo" pattern.
     */
    String articleListingMustRead = "tigaomaifangjineng/guapaibikan"; //挂牌必看
    String articlePropertyVerification = "tigaomaifangjineng/chanquanheyan"; //产权核验
    String articleExchangeMustRead = "tigaomaifangjineng/huanfangbikan"; //换房必看
    String articleTaxes = "tigaomaifangjineng/guanyushuifei"; //关于税费
    String article = "tigaomaifangjineng/wenzhang"; //文章
    String articleMore = "tigaomaifangjineng/wenzhanggengduo"; //文章更多
    String addNote = "tianjiabeizhu"; //添加备注
    String forSaleHouse = "zaishoufangyuan"; //在售房源
    String historyDeal = "lishichengjiao"; //历史成交
    String forRentHouse = "zaizufangyuan"; //在租房源
    String consultExpert = "zixunzhuanjia"; //咨询专家
    String wantToRent = "woyaozufang";
    String communityQuality = "xiaoqupinzhi"; //小区品质
    String communityDetailSameForRent = "tongxiaoquzaizu/fangyuan";//同小区在租房源
    String communityDetailSameForRentMore = "tongxiaoquzaizu/gengduofangyuan";//在租房源更多
    String latestDeal = "zuixinchengjiao";//最新成交
    String locationAndNearby = "weizhijizhoubian";//位置及周边
    String guessYouLike = "kanguogaixiaoqutuijian";//猜你喜欢
    String communityDetailNearbyCommunity = "zhoubianxiaoqu";//周边小区

    String searchSubscribeMessage = "sousuodingyue/xiaoxi";//搜索订阅消息
    String confirmPublish = "querenfabu";//确认发布
    String filter = "shaixuan";//筛选
    /**
     * Differs from recommendHouse only by the missing slash, so "tuijianfangyuan" and
     * "tuijian/fangyuan" are separate values; recommendCommunityList and recommendCommunity differ
     * the same way.
     */
    String recommendHouseList = "tuijianfangyuan";//推荐房源
    String recommendCommunityList = "tuijianxiaoqu";//推荐小区
    /**
     * banner, search, sug and rank use English or abbreviated words rather than pinyin.
     */
    String banner = "banner";//banner
    String search = "search";//搜索结果
    String sug = "sug";//搜索
    String findHouse = "zhaofang";//找房
    String latestActivity = "zuixinhuodong";//最新活动
    String addAsset = "tianjiazichan";//添加资产
    String enterMall = "jinrushangcheng";//进入商城
    String recommendFurniture = "tuijianjiaju";//推荐家居
    /**
     * The only English value here split by a slash into group and item like the pinyin ones.
     */
    String shareType = "share/type";//分享类型
    /**
     * These two use snake_case with an "app_" prefix, unlike the pinyin values around them.
     */
    String appRentDetail = "app_rent_detail";//租房详情
    String appSecondHandDetail = "app_ershou_detail";//二手房详情
    String rank = "rank";
    String houseCard = "fangyuankapian";//房源卡片
    String customerServicePhone = "kefudianhua";//客服电话
    String sendSellInfo = "fasongmaifangxinxi";//发送卖房信息
    String splashSkip = "shanpingtiaoguo";//闪屏页面跳过
    String nineGrid = "jiugongge";//九宫格点击
    String communityGuideEntry = "xiaoqugonglve";//小区攻略
    String buildingDistribution = "loudongfenbu";//楼栋分布
    /**
     * Equal to sameCommunityForSale; its more variant uses "gengduofangyuan", unlike
     * sameCommunityForSaleMore's "fangyuangengduo".
     */
    String sameCommunityForSaleList = "tongxiaoquzaishou/fangyuan";//同小区在售房源
    String sameCommunityForSaleListMore = "tongxiaoquzaishou/gengduofangyuan";//同小区在售房源更多

    String iAmOwner = "woshifangzhu"; //我是房主
    String selfSale = "zizhumaifang"; //自助卖房
    String findAgentToSell = "zhaojingjirenmaifang"; //找经纪人卖房
    /**
     * The three pricing-reference entries share the "xiaoqudingjiacankao/" group and differ only
     * in the deal, for-sale or more item after the slash.
     */
    String communityPriceRefDeal = "xiaoqudingjiacankao/chengjiao"; //小区定价参考成交
    String communityPriceRefForSale = "xiaoqudingjiacankao/zaishou"; //小区定价参考在售
    String communityPriceRefMore = "xiaoqudingjiacankao/gengduo"; //小区定价参考更多
    String exchangeTimeline = "huanfangdongxian"; //换房动线

    String wantToSellEntry = "woyaomaifang";
    String chooseCommunityToSell = "xuanzexiangyaomaidexiaoqu"; //选择想要卖的小区
    String entrustmentManage = "guanliweituo"; //管理委托
    String publishHouse = "fabufangyuan"; //发布房源
    String contactCustomerService = "lianxikefu";
    String mySubscriptionSearch = "wodingyuedesousuo"; // 我订阅的搜索
    String myViewingLog = "wodekanfangjilu"; // 我的看房记录
    String myAgent = "wodejingjiren"; //我的经纪人
    String submitAgentReview = "tijiaojingjirenpingjia"; // 提交经纪人评价
    String viewAgentReview = "chakanjingjirenpingjia"; // 查看经纪人评价
    /**
     * The remaining constants carry no comment, so their meaning rests on the name alone;
     * houseImages's value is a prefix of houseImageList's value.
     */
    String houseImages = "fangwutupian";
    String houseImageList = "fangwutupianliebiao";
    /**
     * Puts "gengduo" before "lishichengjiao", whereas the more entries above append it after the
     * base item.
     */
    String moreHistoryDeals = "gengduolishichengjiao";
    String currentValuation = "dangqiangujia";
    String floorPlan = "huxinggeju";
    String moreHouseInfo = "gengduofangyuanxinxi";
    String map = "ditu";
}
