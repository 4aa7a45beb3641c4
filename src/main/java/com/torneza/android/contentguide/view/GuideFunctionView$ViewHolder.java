/*
 * Cached icon and title views of one channel row, stored in the row's tag.
 */
package com.torneza.android.contentguide.view;

import android.widget.ImageView;

import com.torneza.view.MyTextView;

class GuideFunctionView$ViewHolder {
   ImageView icon;
   MyTextView title;
}
