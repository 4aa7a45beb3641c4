package com.torneza.android.contentguide.contract;

import com.torneza.android.BaseView;
import com.torneza.android.contentguide.model.ContentFeedList;
import com.torneza.android.contentguide.model.ContentIndexBean;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

/**
 * 内容指南首页View接口，定义UI显示的更新方法
 */
public interface ContentGuideContract$View extends BaseView<ContentGuideContract$Presenter> {
	/**
	 * 更新首页的资讯搜索列表和楼盘标签
	 */
	void showIndexAndFeedList(BaseResultDataInfo<ContentIndexBean> bannerInfo, BaseResultDataInfo<ContentFeedList> feedinfo);

	/**
	 * 更新资讯搜索列表
	 */
	void showFeedList(BaseResultDataInfo<ContentFeedList> feedinfo);
}
