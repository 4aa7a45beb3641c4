/*
 * Subscriber for the area detail request. When the result has data, it stores the detail on the
 * activity, hides the loading state and builds the page. A null result or null data shows the
 * error state instead. Both paths end the startup timing.
 */
package com.torneza.android.schoolhouse.activity;

import com.torneza.android.schoolhouse.model.SchoolAreaDetailBean;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.util.BootTimeUtil;
import com.torneza.net.Service.CommonSubcriber;

class SchoolAreaDetailActivity$1 extends CommonSubcriber<BaseResultDataInfo<SchoolAreaDetailBean>> {
  final SchoolAreaDetailActivity activity;
  SchoolAreaDetailActivity$1(SchoolAreaDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(BaseResultDataInfo<SchoolAreaDetailBean> result) {
    if (result == null || result.getData() == null) {
      this.activity.loadingHelper.showError();
      BootTimeUtil.logEnd(SchoolAreaDetailActivity.class.getSimpleName());
      return;
    }
    // Stored before showAreaDetail is called, because its share setup reads this field.
    this.activity.areaDetail = result.getData();
    this.activity.loadingHelper.hideLoading();
    this.activity.showAreaDetail(result.getData());
    BootTimeUtil.logEnd(SchoolAreaDetailActivity.class.getSimpleName());
  }

  @Override
  public void onError(Throwable e)
  {
    super.onError(e);
    // Errors show the error state; this path does not call logEnd.
    this.activity.loadingHelper.showError();
  }
}
