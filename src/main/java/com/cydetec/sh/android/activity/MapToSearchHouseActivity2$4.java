/*
 * Callback for a data request. A non-empty result is stored in mList and drawn through
 * initDataView. When isShowTip is set, an empty result clears the markers and shows a no-listings
 * toast, and a failure shows a network toast.
 */
package com.cydetec.sh.android.activity;

import com.cydetec.sh.android.map.common.APICallback;
import com.cydetec.sh.android.utils.UIUtils;

import java.util.ArrayList;

class MapToSearchHouseActivity2$4
  implements APICallback
{
  final MapToSearchHouseActivity2 activity;
  final boolean isShowTip;

  MapToSearchHouseActivity2$4(MapToSearchHouseActivity2 paramMapToSearchHouseActivity2, boolean paramBoolean)
  {
    this.activity = paramMapToSearchHouseActivity2;
    this.isShowTip = paramBoolean;
  }

  @Override
  public void onFailed(int paramInt)
  {
    if (this.isShowTip)
      UIUtils.showToast("获取数据失败，请检查网络");
  }

  @Override
  public void onSuccess(Object paramObject)
  {
    // mList is replaced before the null check, so a null result also drops the activity's previous
    // list.
    this.activity.mList = ((ArrayList)paramObject);
    if (this.activity.mList == null)
      return;
    if (this.activity.mList.size() > 0)
    {
      this.activity.initDataView(this.activity.mList);
      return;
    }
    if (!this.isShowTip)
      return;
    this.activity.clearMarker();
    UIUtils.showToast("没有找到房源，请尝试其他筛选条件");
  }
}
