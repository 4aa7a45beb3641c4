/*
 * Handles a marker-drawing result. On success it records the tile index of the current screen
 * centre as the current tile, hides the loading view and passes a non-empty list to drawMarker. A
 * failure only hides the loading view.
 */
package com.cydetec.sh.android.activity;

import android.view.View;

import com.framework.component.map.MapUtil;
import com.cydetec.sh.android.map.common.APICallback;

import java.util.ArrayList;

class MapToSearchHouseActivity2$9
  implements APICallback
{
  final MapToSearchHouseActivity2 activity;

  MapToSearchHouseActivity2$9(MapToSearchHouseActivity2 paramMapToSearchHouseActivity2)
  {
    this.activity = paramMapToSearchHouseActivity2;
  }

  @Override
  public void onFailed(int paramInt)
  {
    this.activity.mLlLoading.setVisibility(View.GONE);
  }

  @Override
  public void onSuccess(Object paramObject)
  {
    // The current tile is updated before the empty check, so even an empty result marks the
    // screen-centre tile as current.
    this.activity.getMapDataQuery().setCurTileIndex(this.activity.getMapDataQuery().getTileIndex(MapUtil.getScreenCenterPoint()));
    this.activity.mLlLoading.setVisibility(View.GONE);
    this.activity.mList = ((ArrayList)paramObject);
    if ((this.activity.mList == null) || (this.activity.mList.size() <= 0))
      return;
    this.activity.drawMarker(this.activity.mList);
  }
}
