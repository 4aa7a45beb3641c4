/*
 * Turns the admissions response into screen state. It first hides the loading panel, then shows
 * either the entries or the empty panel.
 */
package com.torneza.android.schoolhouse.activity;

import com.torneza.android.schoolhouse.model.SchoolAdmissionsList;
import com.torneza.itf.OnPostResultListener;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

class SchoolAdmissionsActivity$2 implements OnPostResultListener<BaseResultDataInfo<SchoolAdmissionsList>> {
  final SchoolAdmissionsActivity activity;
  SchoolAdmissionsActivity$2(SchoolAdmissionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPostResult(BaseResultDataInfo<SchoolAdmissionsList> result){
    this.activity.showLoading(false);
    boolean needEmpty = false;
    // Content is shown only for errno 0 with a non-empty list; a null result, a nonzero errno,
    // missing data or an empty list all lead to the empty panel.
    if ((result != null && result.errno == 0 && result.data != null && result.data.list != null) && result.data.list.size() > 0) {
      this.activity.setupAdmissionsList(result.data.list);
    } else {
      needEmpty = true;
    }
    // Called on both paths, so success also removes any earlier empty panel and reveals the
    // content.
    this.activity.showEmpty(needEmpty);
  }
}
