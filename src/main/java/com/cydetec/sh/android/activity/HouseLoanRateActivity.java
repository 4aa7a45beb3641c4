/*
 * Builds the rate picker entirely in code: a title, a single-choice list of the passed rate
 * strings, and a numeric field with a confirm button below it. Tapping a row or confirming a valid
 * percent sets RESULT_OK and finishes. A tapped row sends its string, and a confirmed field sends
 * a double. The position of checkedRate in the list is worked out once and decides both which row
 * starts checked and whether the field is prefilled.
 */
package com.cydetec.sh.android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * The loan calculator's rate choice: the discount options ("rates", the chosen one "checkedRate")
 * or a rate of one's own in percent ("custRate"). A discount answers type 0 with its key in
 * "rate"; an own rate answers type 1 with the percent in "rate".
 */
public class HouseLoanRateActivity extends BaseActivityForTheme {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        // A missing extra, or one that is not a List, gives an empty list, so no rows show and
        // indexOf below yields -1.
        final List<String> rates = in.getSerializableExtra("rates") instanceof List
                ? (List<String>) in.getSerializableExtra("rates") : new ArrayList<String>();
        String checked = in.getStringExtra("checkedRate");
        String title = in.getStringExtra("title");

        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(Color.WHITE);
        // 16 dp in pixels, shared by the title and the input row; at density 2.0 this is 32 px.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);

        TextView titleView = new TextView(this);
        titleView.setText(TextUtils.isEmpty(title) ? "利率" : title);
        titleView.setTextSize(18);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(pad, pad, pad, pad);
        page.addView(titleView);

        final ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, rates));
        // Matched with equals against the row strings; a null or unknown checkedRate gives -1,
        // which leaves no row checked and allows the prefill at the input field.
        int idx = checked == null ? -1 : rates.indexOf(checked);
        if (idx >= 0) list.setItemChecked(idx, true);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                data.putExtra("type", 0);
                // The row's own string goes back, not its position, so the caller gets the same
                // text it passed in "rates".
                data.putExtra("rate", rates.get(position));
                setResult(RESULT_OK, data);
                finish();
            }
        });
        // Height 0 with weight 1 lets the list fill whatever height the title and the input row
        // leave free.
        page.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout own = new LinearLayout(this);
        own.setPadding(pad, pad, pad, pad);
        final EditText custom = new EditText(this);
        custom.setHint("自定义利率(%)");
        custom.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The custom rate is shown only when no list row matched, so a chosen discount and an own
        // rate never appear selected together.
        if (idx < 0 && !TextUtils.isEmpty(in.getStringExtra("custRate"))) custom.setText(in.getStringExtra("custRate"));
        own.addView(custom, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double rate;
                try {
                    // Empty or non-numeric text throws, and the catch turns it into -1 so that it
                    // fails the range check below.
                    rate = Double.parseDouble(custom.getText().toString().trim());
                } catch (NumberFormatException e) {
                    rate = -1;
                }
                // Only values strictly between 0 and 100 pass: "4.9" returns 4.9, while "0" or
                // "100" shows the toast and keeps the screen open.
                if (rate <= 0 || rate >= 100) {
                    Toast.makeText(HouseLoanRateActivity.this, "请输入正确的利率", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent data = new Intent();
                data.putExtra("type", 1);
                data.putExtra("rate", rate);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        own.addView(ok);
        page.addView(own);
        setContentView(page);
    }
}
