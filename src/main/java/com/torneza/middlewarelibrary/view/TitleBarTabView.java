package com.torneza.middlewarelibrary.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Tabs in a title bar: one checked at a time (bold and dark), telling a listener when the user
 * checks another.
 */
public class TitleBarTabView extends LinearLayout {

    public interface TabCheckListener {
        void onTabChecked(int index);
    }

    private TabCheckListener mListener;
    private int mChecked = -1;

    public TitleBarTabView(Context context) {
        this(context, null);
    }

    public TitleBarTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setTabCheckListener(TabCheckListener listener) {
        mListener = listener;
    }

    public void setTabs(List<String> titles) {
        removeAllViews();
        mChecked = -1;
        for (int i = 0; i < titles.size(); i++) {
            addTab(titles.get(i), i);
        }
        if (!titles.isEmpty()) {
            setCheckedIndex(0);
        }
    }

    public void addTab(String title, final int index) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tab.setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        tab.setPadding(pad, 0, pad, 0);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                checkTab(index);
            }
        });
        addView(tab, Math.min(index, getChildCount()), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        style();
    }

    /** Checks the tab and tells the listener, unless it is checked already. */
    public void checkTab(int index) {
        if (index == mChecked) {
            return;
        }
        setCheckedIndex(index);
        if (mListener != null) {
            mListener.onTabChecked(index);
        }
    }

    /** Checks the tab without telling the listener. */
    public void setCheckedIndex(int index) {
        mChecked = index;
        style();
    }

    /** Checks the tab and tells the listener, which shows the tab's content (the screens open on it so). */
    public void setCurrentTab(int index) {
        setCheckedIndex(index);
        if (mListener != null) {
            mListener.onTabChecked(index);
        }
    }

    public int getCheckedIndex() {
        return mChecked;
    }

    private void style() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean checked = i == mChecked;
            tab.setTextColor(checked ? Color.BLACK : Color.GRAY);
            tab.getPaint().setFakeBoldText(checked);
            tab.invalidate();
        }
    }
}
