/*
 * Combiner given to Observable.zip in loadGuideData: zip calls it with the index result and the
 * feed result, and the ZipData it returns is the item ContentGuidePresenter$2 receives.
 */
package com.torneza.android.contentguide.presenter;

import com.torneza.android.contentguide.model.ContentFeedList;
import com.torneza.android.contentguide.model.ContentIndexBean;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

import rx.functions.Func2;

class ContentGuidePresenter$3 implements Func2<BaseResultDataInfo<ContentIndexBean>, BaseResultDataInfo<ContentFeedList>, ContentGuidePresenter$ZipData> {
   final ContentGuidePresenter presenter;

   ContentGuidePresenter$3(ContentGuidePresenter presenter) {
      this.presenter = presenter;
   }

   /**
    * Both arguments are stored as given, with no null or status check, so the view receives them
    * unchanged.
    */
   public ContentGuidePresenter$ZipData call(BaseResultDataInfo<ContentIndexBean> indexBean, BaseResultDataInfo<ContentFeedList> feedList) {
      return new ContentGuidePresenter$ZipData(indexBean, feedList);
   }
}
