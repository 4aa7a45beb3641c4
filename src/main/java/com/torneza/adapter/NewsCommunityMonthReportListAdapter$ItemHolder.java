/*
 * Holds the eleven views of one monthly-report row, looked up once when the row is inflated. The
 * list adapter stores an instance as the row's tag and reads it back when the row is reused, so
 * rebinding never searches the view tree again.
 */
package com.torneza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class NewsCommunityMonthReportListAdapter$ItemHolder {
    ImageView coverImage;
    TextView monthText;
    TextView dateText;
    TextView yearText;
    TextView communityNameText;
    TextView transPriceText;
    TextView summaryText;
    TextView subtitleText;
    TextView remarkText;
    ImageView trendIcon;
    View rootLayout;

    /**
     * Each view is found by its numeric resource id, and an id absent from the layout leaves that
     * field null.
     */
    public NewsCommunityMonthReportListAdapter$ItemHolder(View convertView) {
        this.coverImage = convertView.findViewById(2131756127);
        this.monthText = convertView.findViewById(2131756984);
        this.dateText = convertView.findViewById(2131755836);
        this.yearText = convertView.findViewById(2131756986);
        this.communityNameText = convertView.findViewById(2131755302);
        this.transPriceText = convertView.findViewById(2131755967);
        this.summaryText = convertView.findViewById(2131756980);
        this.subtitleText = convertView.findViewById(2131756985);
        this.remarkText = convertView.findViewById(2131755596);
        this.trendIcon = convertView.findViewById(2131756987);
        this.rootLayout = convertView.findViewById(2131756983);
    }
}
