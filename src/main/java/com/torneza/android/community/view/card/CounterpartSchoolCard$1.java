/*
 * Click handler for one school row of the counterpart-school card. It logs a statistics event with
 * the row's one-based position, then opens a primary or middle school detail screen, chosen by
 * that row's type code.
 */
package com.torneza.android.community.view.card;

import android.view.View;

import com.torneza.android.community.model.CounterpartSchoolBean;
import com.torneza.android.schoolhouse.activity.MiddleSchoolDetailActivity;
import com.torneza.android.schoolhouse.activity.PrimarySchoolDetailActivity;
import com.torneza.statistics.DigStatistics.DigUploadHelper;

class CounterpartSchoolCard$1 implements View.OnClickListener {
    final CounterpartSchoolCard card;
    /**
     * Index into bean's list, used both to look up the clicked school and, plus one, as the logged
     * position.
     */
    final int finalI;
    final CounterpartSchoolBean bean;

    CounterpartSchoolCard$1(CounterpartSchoolCard card, int finalI, CounterpartSchoolBean bean) {
        this.card = card;
        this.finalI = finalI;
        this.bean = bean;
    }

    @Override
    public void onClick(final View v) {
                        DigUploadHelper.uploadLocatedEventWithExtra("xqxq_dkxx", String.valueOf(this.finalI + 1));
                        // A type other than "0" or "1" matches no case, so the click is logged and
                        // no screen opens.
                        switch (bean.getList().get(this.finalI).getType()){
                            case "0":
                                PrimarySchoolDetailActivity.start(this.card.getContext(),bean.getList().get(this.finalI).getSchool_id());
                                break;
                            case "1":
                                MiddleSchoolDetailActivity.start(this.card.getContext(),bean.getList().get(this.finalI).getSchool_id());
                                break;
                        }

    }
}
