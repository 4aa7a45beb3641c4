/*
 * Subscriber for the combined home request: it receives one ZipData pairing index and feed results
 * and passes both to the view in a single showIndexAndFeedList call.
 */
package com.torneza.android.contentguide.presenter;

import rx.Subscriber;

class ContentGuidePresenter$2 extends Subscriber<ContentGuidePresenter$ZipData> {
   final ContentGuidePresenter presenter;

   ContentGuidePresenter$2(ContentGuidePresenter presenter) {
      this.presenter = presenter;
   }

   public void onCompleted() {
   }

   public void onError(Throwable e) {
   }

   public void onNext(ContentGuidePresenter$ZipData zipData) {
      this.presenter.view.showIndexAndFeedList(zipData.indexInfo, zipData.feedInfo);
   }
}
