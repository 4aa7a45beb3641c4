/*
 * Callback for a tap on an item's subscribe button, given the button and its item position.
 */
package com.torneza.android.homepage.view;

import android.view.View;

interface RecentColumnCardView$ColumnRvAdapter$OnSubscribeBtnClicked {
    void onSubscribeClicked(View view, int position);
}
