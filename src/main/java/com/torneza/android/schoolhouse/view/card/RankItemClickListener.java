/*
 * Opens a school detail screen when a row of the SchoolRankCard ranking list is tapped. The list's
 * tag, which the card sets to 0, 1 or 2 for the active tab, picks the raw ranking list (avg, deal
 * or view) that the row index points into. The item's type string then picks the primary or middle
 * school screen.
 */
package com.torneza.android.schoolhouse.view.card;

import android.view.View;
import android.widget.AdapterView;

import com.torneza.android.schoolhouse.activity.MiddleSchoolDetailActivity;
import com.torneza.android.schoolhouse.activity.PrimarySchoolDetailActivity;

class RankItemClickListener implements AdapterView.OnItemClickListener {
  final SchoolRankCard targetView;

  RankItemClickListener(SchoolRankCard targetView) {
    this.targetView = targetView;
  }

   @Override public void onItemClick(AdapterView<?> adapter, View list_item, int id, long position) {
    // The tag is stored as an Integer and read back through its string form. The third argument,
    // id, is used as the row position. It matches the raw list because the card turns each ranking
    // item into one row, in order.
    switch (Integer.valueOf(targetView.mListView.getTag().toString())) {
        case 0:// 均价的点击事件
            if (targetView.ranking.avg != null && targetView.ranking.avg.size() > 0) {

                // Type "0" opens the primary school screen and "1" the middle school screen; any
                // other type leaves the tap with no effect.
                if ("0".equals(targetView.ranking.avg.get(id).type)) {
                    PrimarySchoolDetailActivity.start(targetView.getContext(), targetView.ranking.avg.get(id).id);
                } else if ("1".equals(targetView.ranking.avg.get(id).type)) {
                    MiddleSchoolDetailActivity.start(targetView.getContext(), targetView.ranking.avg.get(id).id);
                }
            }
            break;
        case 1:// 成交的点击事件
            if (targetView.ranking.deal != null && targetView.ranking.deal.size() > 0) {

                if ("0".equals(targetView.ranking.deal.get(id).type)) {
                    PrimarySchoolDetailActivity.start(targetView.getContext(), targetView.ranking.deal.get(id).id);
                } else if ("1".equals(targetView.ranking.deal.get(id).type)) {
                    MiddleSchoolDetailActivity.start(targetView.getContext(), targetView.ranking.deal.get(id).id);
                }
            }
            break;
        case 2:// 浏览的点击事件

            if (targetView.ranking.view != null && targetView.ranking.view.size() > 0) {
                if ("0".equals(targetView.ranking.view.get(id).type)) {
                    PrimarySchoolDetailActivity.start(targetView.getContext(), targetView.ranking.view.get(id).id);
                } else if ("1".equals(targetView.ranking.view.get(id).type)) {
                    MiddleSchoolDetailActivity.start(targetView.getContext(), targetView.ranking.view.get(id).id);
                }
            }

            break;

    }
  }
}
