/*
 * Receives the school index reply on the main thread. A null reply, or one without data, puts the
 * loading helper into its error state; otherwise loading is hidden and the data goes through
 * access$3600 to be rendered. Failures go to the error handler passed to super.
 */
package com.torneza.android.schoolhouse.activity;

import com.torneza.android.schoolhouse.model.SchoolIndexBean;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.util.BootTimeUtil;
import com.torneza.net.Service.CommonSubcriber;

class SchoolHouseIndexActivity$2 extends CommonSubcriber<BaseResultDataInfo<SchoolIndexBean>> {
  final SchoolHouseIndexActivity activity;

  SchoolHouseIndexActivity$2(SchoolHouseIndexActivity activity, CommonSubcriber.ErrorHandler handler)
  {
    super(handler);
    this.activity = activity;
  }

  @Override
  public void onNext(BaseResultDataInfo<SchoolIndexBean> resultDataInfo) {
    if ((resultDataInfo == null) || (resultDataInfo.getData() == null)) {
      this.activity.loadingHelper.showError();
      // Both exits end the start-up timing opened in onCreate, so the early return must keep this
      // call.
      BootTimeUtil.logEnd(SchoolHouseIndexActivity.class.getSimpleName());
      return;
    }

    this.activity.loadingHelper.hideLoading();
    SchoolIndexBean schoolIndexBean = resultDataInfo.getData();
    SchoolHouseIndexActivity.access$3600(this.activity, schoolIndexBean);
    BootTimeUtil.logEnd(SchoolHouseIndexActivity.class.getSimpleName());
  }
}
