/*
 * Subscriber for a feed-only request: each result it receives goes to the presenter's view through
 * showFeedList, and its onError and onCompleted bodies are empty.
 */
package com.torneza.android.contentguide.presenter;

import com.torneza.android.contentguide.model.ContentFeedList;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

import rx.Subscriber;

class ContentGuidePresenter$1 extends Subscriber<BaseResultDataInfo<ContentFeedList>> {
   final ContentGuidePresenter presenter;

   ContentGuidePresenter$1(ContentGuidePresenter presenter) {
      this.presenter = presenter;
   }

   public void onCompleted() {
   }

   public void onError(Throwable e) {
   }

   /**
    * Runs on the main thread because loadContentFeedList observes on it.
    */
   public void onNext(BaseResultDataInfo<ContentFeedList> listBaseResultDataInfo) {
      this.presenter.view.showFeedList(listBaseResultDataInfo);
   }
}
