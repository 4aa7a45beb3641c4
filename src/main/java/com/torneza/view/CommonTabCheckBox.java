/*
 * Shows up to three adjacent tabs as a segmented control with one highlighted tab, and reports the
 * chosen tab index to registered listeners. Tab texts, colors and corner radius come from XML
 * attributes, and a tab whose text is null is hidden. Clicks reach onClick, which maps the view id
 * to a tab index and calls selectTab. selectTab records selectedTab, restyles all three tabs and
 * notifies listeners. Each color or radius setter stores its value and reruns selectTab on the
 * current tab, which rebuilds the backgrounds and notifies listeners again.
 */
package com.torneza.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.sh.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 通用的tab多选项
 * 支持左中右三个选项
 * </p>
 */
public class CommonTabCheckBox extends LinearLayout implements View.OnClickListener {

    public static final int TAB_LEFT = 0;
    public static final int TAB_CENTER = 1;
    public static final int TAB_RIGHT = 2;

    public static final int DEFAULT_TAB = TAB_CENTER;

    private TextView leftView;
    private TextView centerView;
    private TextView rightView;

    private Context context;
    private int borderColor;
    private int selectedBgColor;
    private int unselectedBgColor;
    private int selectedTextColor;
    private int unselectedTextColor;
    private int cornerRadius = 4;

    private int selectedTab;

    /**
     * Listeners are called in registration order. A listener added twice is called twice, and null
     * entries are skipped.
     */
    private List<CommonTabCheckBox$TabCheckListener> listeners = new ArrayList<CommonTabCheckBox$TabCheckListener>();

    private String leftText;
    private String centerText;
    private String rightText;

    public CommonTabCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CommonTabCheckBox);

        leftText = typedArray.getString(0);
        centerText = typedArray.getString(1);
        rightText = typedArray.getString(2);

        // Attributes are read by index: 0-2 the tab texts, 3 border, 4 selected fill, 5 unselected
        // fill, 6 selected text, 7 unselected text, 8 corner radius. Each color is first given a
        // resource value, which the attribute may override.
        borderColor = getResources().getColor(R.color.select_tab_selected_text);
        borderColor = typedArray.getColor(3, borderColor);
        selectedBgColor = getResources().getColor(R.color.select_tab_selected_text);
        selectedBgColor = typedArray.getColor(4, selectedBgColor);
        unselectedBgColor = getResources().getColor(R.color.bg_color);
        unselectedBgColor = typedArray.getColor(5, unselectedBgColor);
        selectedTextColor = getResources().getColor(R.color.white_text);
        selectedTextColor = typedArray.getColor(6, selectedTextColor);
        unselectedTextColor = getResources().getColor(R.color.select_tab_selected_text);
        unselectedTextColor = typedArray.getColor(7, selectedBgColor);  // 未配置时默认使用选中背景色
        // The default of 4 is passed to getDimensionPixelOffset, so when the attribute is missing
        // the radius is 4 px, not 4 dp.
        cornerRadius = typedArray.getDimensionPixelOffset(8, cornerRadius);

        typedArray.recycle();

        this.context = context;

        initView();
    }

    public CommonTabCheckBox(Context context) {
        this(context, null);
    }

    public CommonTabCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {

        setOrientation(LinearLayout.HORIZONTAL);

        LayoutInflater.from(context).inflate(R.layout.common_tab_select, this, true);
        leftView = (TextView) findViewById(R.id.tab_left);
        centerView = (TextView) findViewById(R.id.tab_center);
        rightView = (TextView) findViewById(R.id.tab_right);

        leftView.setOnClickListener(this);
        centerView.setOnClickListener(this);
        rightView.setOnClickListener(this);

        setTabText(leftView, leftText);
        setTabText(centerView, centerText);
        setTabText(rightView, rightText);

        // The control starts on TAB_LEFT. The listener list is still empty here, so this first
        // selection notifies nobody.
        selectTab(TAB_LEFT);
    }

    /**
     * Null hides the tab with GONE; any non-null string, even an empty one, makes it visible.
     */
    private void setTabText(TextView tabView, String text) {
        if (text != null) {
            tabView.setText(text);
            tabView.setVisibility(VISIBLE);
        } else {
            tabView.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_left:
                selectTab(TAB_LEFT);
                break;
            case R.id.tab_center:
                selectTab(TAB_CENTER);
                break;
            case R.id.tab_right:
                selectTab(TAB_RIGHT);
                break;
        }
    }

    /**
     * 设置当前选中的tab
     */
    public void selectTab(int tabIndex) {

        // The outer tabs get cornerRadius on all four corners, while the center tab always gets
        // radius 0. An index outside 0-2 matches no case, so styles and selectedTab stay
        // unchanged, but listeners below still receive that index.
        switch (tabIndex) {
            case TAB_LEFT:
                selectedTab = TAB_LEFT;
                setTabSelected(true, leftView);
                applyTabStyle(false, 0, centerView);
                setTabSelected(false, rightView);
                break;

            case TAB_CENTER:
                selectedTab = TAB_CENTER;
                setTabSelected(false, leftView);
                applyTabStyle(true, 0, centerView);
                setTabSelected(false, rightView);
                break;
            case TAB_RIGHT:
                selectedTab = TAB_RIGHT;
                setTabSelected(false, leftView);
                applyTabStyle(false, 0, centerView);
                setTabSelected(true, rightView);
                break;
        }

        // Listeners fire on every call, including reselecting the current tab and restyling from
        // the setters, so they receive repeated indexes.
        for (CommonTabCheckBox$TabCheckListener listener : listeners) {
            if (listener != null) {
                listener.onTabChecked(tabIndex);
            }
        }
    }

    private void setTabSelected(boolean selected, TextView tabView) {
        applyTabStyle(selected, cornerRadius, tabView);
    }

    /**
     * 修改了bg与text color
     */
    private void applyTabStyle(boolean selected, int cornerRadius, TextView tabView) {
        // A new background drawable is built on every call, so a changed color field shows only
        // after the next selectTab.
        int textColor = selected ? selectedTextColor : unselectedTextColor;
        tabView.setBackgroundDrawable(createBackground(selected, cornerRadius));
        tabView.setTextColor(textColor);
    }

    private void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        selectTab(selectedTab);
    }

    private void setUnselectedTextColor(int unselectedTextColor) {
        this.unselectedTextColor = unselectedTextColor;
        selectTab(selectedTab);
    }

    private void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        selectTab(selectedTab);
    }

    public void setSelectedBgColor(int selectedBgColor) {
        this.selectedBgColor = selectedBgColor;
        selectTab(selectedTab);
    }

    public void setUnselectedBgColor(int unselectedBgColor) {
        this.unselectedBgColor = unselectedBgColor;
        selectTab(selectedTab);
    }

    private void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        selectTab(selectedTab);
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    /**
     * Registering does not fire for the current tab; getSelectedTab gives the starting state.
     */
    public void addTabCheckListener(CommonTabCheckBox$TabCheckListener checkListener) {
        listeners.add(checkListener);
    }

    /**
     * Null hides the tab but keeps the previous string in the field, so getLeftText still returns
     * it. The center and right setters behave the same.
     */
    public void setLeftText(String leftText) {
        setTabText(leftView, leftText);
        if (leftText != null) {
            this.leftText = leftText;
        }
    }

    public void setCenterText(String centerText) {
        setTabText(centerView, centerText);
        if (centerText != null) {
            this.centerText = centerText;
        }
    }

    public void setRightText(String rightText) {
        setTabText(rightView, rightText);
        if (rightText != null) {
            this.rightText = rightText;
        }
    }

    public String getLeftText() {
        return leftText;
    }

    public String getCenterText() {
        return centerText;
    }

    public String getRightText() {
        return rightText;
    }


    /**
     * setOnClickListener replaces this view's own handler, so that tab no longer selects itself or
     * notifies tab listeners unless the new listener calls selectTab. Null is ignored.
     */
    public void setLeftClickListener(OnClickListener listener) {
        if (listener != null) {
            leftView.setOnClickListener(listener);
        }
    }

    public void setCenterClickListener(OnClickListener listener) {
        if (listener != null) {
            centerView.setOnClickListener(listener);
        }
    }

    public void setRightClickListener(OnClickListener listener) {
        if (listener != null) {
            rightView.setOnClickListener(listener);
        }
    }

    /**
     * Fills with the selected or unselected color and draws a 1 px border in borderColor. The
     * radius is in pixels and rounds all four corners equally.
     */
    private Drawable createBackground(boolean selected, int cornerRadius) {
        int strokeColor = borderColor;
        int fillColor = selected ? selectedBgColor : unselectedBgColor;


        GradientDrawable gd = new GradientDrawable();
        gd.setColor(fillColor);
        gd.setCornerRadius(cornerRadius);
        gd.setStroke(1, strokeColor);
        return gd;
    }

    private Drawable createBackground(boolean selected) {
        return createBackground(selected, this.cornerRadius);
    }

}
