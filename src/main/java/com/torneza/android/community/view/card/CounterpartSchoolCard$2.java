/*
 * Visibility callback handed to the list layout's state check: each state change uploads a
 * range-based statistics event for the card's index and the reported relative Y, while isOutside
 * is not used.
 */
package com.torneza.android.community.view.card;

import com.torneza.android.community.view.OnViewStateChangedListener;
import com.torneza.statistics.DigStatistics.DigUploadHelper;

class CounterpartSchoolCard$2 implements OnViewStateChangedListener {
    final CounterpartSchoolCard card;
    final int index;

    CounterpartSchoolCard$2(CounterpartSchoolCard card, int index) {
        this.card = card;
        this.index = index;
    }

    @Override
    public void onStateChanged(final int relativeY, final boolean isOutside) {
                        DigUploadHelper.uploadEventByRange(this.index, relativeY);
    }
}
