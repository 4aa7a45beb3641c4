/*
 * Builds a section made of a title, a divider line and a grid, inflated from one layout and
 * configured by constructor arguments or XML attributes. Each constructor first sets the fields.
 * It then calls init to inflate and look up the child views, reading attributes when they are
 * given. Finally updateViews pushes the fields onto those views, an order that matters because the
 * child views exist only after init. Callers then attach the grid's adapter, click listener and
 * margins.
 */
package com.framework.component.module.usercenter.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.sh.android.R;

import me.sytebex.filterview.view.MeasureHeightGridView;

@SuppressWarnings("unused")
public class FunctionGridSection extends LinearLayout {

    /**
     * When false, only the title and divider are hidden with GONE; the grid stays shown.
     */
    boolean visible = true;
    int numColumns = 4;
    String title;
    MeasureHeightGridView gridView;
    TextView titleView;
    View dividerView;

    public FunctionGridSection(Context context) {
        super(context);
        init(context, null);
        updateViews();
    }

    public FunctionGridSection(Context context, int numColumns, String title, int textSize, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        super(context);
        this.numColumns = numColumns;
        this.title = title;
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        // init gets no attributes here, so it returns early and keeps the column count and title
        // set above.
        init(context, null);
        updateViews();
        // This works only after init has found the title view; the single-argument setTextSize
        // treats the value as scaled sp.
        titleView.setTextSize(textSize);
    }

    public FunctionGridSection(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
        updateViews();
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        mInflater.inflate(R.layout.layout_function_grid_section, this);
        titleView = (TextView) findViewById(R.id.text_section_title);
        dividerView = findViewById(R.id.line_divider);
        gridView = (MeasureHeightGridView) findViewById(R.id.gridview_section);

        if (attrs == null) return;
        // Attributes are read by index, so 0, 1 and 2 must match the order of the visible flag,
        // title and column count in the styleable; missing ones default to true, null and 4.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.FunctionGridSection);
        visible = ta.getBoolean(0, true);
        title = ta.getString(1);
        numColumns = ta.getInteger(2, 4);
        ta.recycle();

    }

    private void updateViews() {
        int visiblity = visible ? VISIBLE : GONE;
        titleView.setVisibility(visiblity);
        dividerView.setVisibility(visiblity);
        // A null or empty title leaves the text that the layout gives the title view.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        gridView.setNumColumns(numColumns);
    }

    public void setDividerMargins(int left, int top, int right, int bottom) {
        // Width and height carry over from the current params, while all four margins come from
        // the arguments.
        LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(dividerView.getLayoutParams());
        lps.setMargins(left, top, right, bottom);
        dividerView.setLayoutParams(lps);
    }

    public void setGridMargins(int left, int top, int right, int bottom) {
        LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(gridView.getLayoutParams());
        lps.setMargins(left, top, right, bottom);
        gridView.setLayoutParams(lps);

    }

    public void setSectionAdapter(BaseAdapter adapter) {
        gridView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        gridView.setOnItemClickListener(onItemClickListener);
    }
}
