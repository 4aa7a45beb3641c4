/*
 * Plain pair holding the index result and feed result of one combined request, so both can travel
 * as a single item from the zip combiner to the subscriber.
 */
package com.torneza.android.contentguide.presenter;

import com.torneza.android.contentguide.model.ContentFeedList;
import com.torneza.android.contentguide.model.ContentIndexBean;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

public class ContentGuidePresenter$ZipData {
   public BaseResultDataInfo<ContentIndexBean> indexInfo;
   public BaseResultDataInfo<ContentFeedList> feedInfo;

   public ContentGuidePresenter$ZipData(BaseResultDataInfo<ContentIndexBean> indexInfo, BaseResultDataInfo<ContentFeedList> feedInfo) {
      this.indexInfo = indexInfo;
      this.feedInfo = feedInfo;
   }
}
