/*
 * Dialog button listener that closes whichever dialog delivered the click, whatever button index
 * it reports.
 */
package com.torneza.android.schoolhouse.view.card;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
  final SchoolParentSayView targetView;

  DismissClickListener(SchoolParentSayView targetView) {
    this.targetView = targetView;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
