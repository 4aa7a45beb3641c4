/*
 * Title-bar text action that reads the trimmed description and the currently selected reason, then
 * hands both to submitReport, which validates them before any request is sent.
 */
package com.torneza.android.secondhouse.view.adapter;

import android.view.View;

import com.torneza.middlewarelibrary.view.MyTitleBar;

class SecondHouseReportActivity$1 extends MyTitleBar.TextAction {
    final SecondHouseReportActivity activity;

    SecondHouseReportActivity$1(SecondHouseReportActivity secondhousereportactivity, String text) {

        super(text);
        activity = secondhousereportactivity;

    }

    @Override
    public void performAction(View view) {
        String desc = activity.descInput.getText().toString().trim();
        activity.submitReport(activity.selectedReason, desc);
    }
}
