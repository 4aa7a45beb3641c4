package com.torneza.android.contentguide.contract;

/**
 * 内容指南首页Presenter接口，定义相关业务层的操作，如请求网络接口列表
 */
public interface ContentGuideContract$Presenter {
	/**
	 * 加载FeedList信息
	 */
	void loadContentFeedList(int cityId, int limitOffset, int limitCount);

	/**
	 * 加载首页FeedList和Index信息
	 */
	void loadGuideData(int cityId, int limitOffset, int limitCount);

}
