/*
 * Presenter for the content guide home screen that fetches data over the network and pushes
 * results to its view. The constructor registers itself with the view; loadContentFeedList
 * refreshes only the feed, while loadGuideData waits for both index and feed and delivers them
 * together. Requests are subscribed on the IO scheduler and results arrive on the Android main
 * thread.
 */
package com.torneza.android.contentguide.presenter;

import com.torneza.android.contentguide.contract.ContentGuideContract$Presenter;
import com.torneza.android.contentguide.contract.ContentGuideContract$View;
import com.torneza.android.contentguide.net.ContentGuideApiService;
import com.torneza.middlewarelibrary.net.Service.APIService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 内容指南首页的Presenter，用于请求网络加载数据。
 */
public class ContentGuidePresenter implements ContentGuideContract$Presenter {
	ContentGuideContract$View view;

	public ContentGuidePresenter(ContentGuideContract$View view) {
		this.view = view;
		this.view.setPresenter(this);
	}

	@Override
	public void loadContentFeedList(int cityId, int limitOffset, int limitCount) {
		APIService.createService(ContentGuideApiService.class)
				.getContentFeedList(cityId, limitOffset, limitCount)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ContentGuidePresenter$1(this));

	}

	@Override
	public void loadGuideData(int cityId, int limitOffset, int limitCount) {

		// zip emits only after both requests have produced a result; if either fails, no combined
		// item reaches the subscriber and the view is not updated.
		Observable.zip(APIService.createService(ContentGuideApiService.class)
				.getContentIndex(cityId),
				APIService.createService(ContentGuideApiService.class)
						.getContentFeedList(cityId, limitOffset, limitCount),
				new ContentGuidePresenter$3(this)).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ContentGuidePresenter$2(this));
	}
}
