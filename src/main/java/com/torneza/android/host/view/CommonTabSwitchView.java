/*
 * Tab strip built as a vertical LinearLayout holding one horizontal container, where each tab is a
 * vertical layout with a TextView over a thin underline View. The constructor loads colours and
 * sizes from resources, then lets XML attributes override them. addTabs builds the tabs, and taps
 * or selectTab go through onTabSelected, which restyles the tabs via updateTabStyles and then
 * reports selectedIndex to every registered listener. highlightTab restyles without notifying
 * anyone. selectedIndex and tabSelected are the state shared by these paths, and clearTabs resets
 * only tabSelected.
 */
package com.torneza.android.host.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.cydetec.sh.android.R;

import java.util.ArrayList;
import java.util.List;

public class CommonTabSwitchView extends LinearLayout
{
    /**
     * Index of the tab most recently matched by updateTabStyles; it reads 0 before any match and
     * is not reset by clearTabs, so use hasSelection to tell a real selection apart.
     */
    private int selectedIndex = 0;
    /**
     * True once updateTabStyles has matched a tab; cleared again by clearTabs.
     */
    private boolean tabSelected = false;
    /**
     * These literals are overwritten in the constructor by resource values before any tab is
     * built.
     */
    private int selectedTextColor = 0xff394043;
    private int unselectedTextColor = 0xff9c9fa1;
    private int tabTextSize = 13;
    /**
     * Pixel margin applied to the inner sides of each tab, so two neighbouring tabs end up 2 *
     * itemMargin apart.
     */
    private int itemMargin;

    private LinearLayout tabContainer;
    /**
     * When false, each underline is set to GONE, but updateTabStyles still recolours it.
     */
    private boolean underlineVisible = false;
    private int selectedLineColor;
    private int unselectedLineColor;
    /**
     * Listeners are called in the order added, a listener added twice is called twice, and null
     * entries are skipped in onTabSelected.
     */
    private List<CommonTabSwitchView$TabCheckListener> tabCheckListeners = new ArrayList<>();

    public CommonTabSwitchView(Context context)
    {
        this(context, null);
    }

    public CommonTabSwitchView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    /**
     * Order matters here: resource values are set first so each typedArray lookup can use them as
     * its fallback when the attribute is absent.
     */
    public CommonTabSwitchView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        setOrientation(LinearLayout.VERTICAL);

        int defaultBackgroundColor;

        selectedTextColor = UIUtils.getColor(R.color.baselib_text_blue_dark_navy);
        unselectedTextColor = UIUtils.getColor(R.color.baselib_text_blue_light_grey_7dadff);
        defaultBackgroundColor = UIUtils.getColor(R.color.baselib_white_ffffff);
        tabTextSize = UIUtils.getDimensionPixelSize(R.dimen.extend_text_size_13);
        itemMargin = UIUtils.getDimensionPixelSize(R.dimen.spacing_36);
        selectedLineColor = UIUtils.getColor(R.color.baselib_text_blue_dark_navy);
        unselectedLineColor = UIUtils.getColor(R.color.baselib_white_ffffff);

        // attrs is null when the one-argument constructor is used; every lookup then falls back to
        // the resource value passed as its default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBarTabView);
        selectedTextColor = typedArray.getColor(R.styleable.TitleBarTabView_commonTabSelectedTextColor, selectedTextColor);
        unselectedTextColor = typedArray.getColor(R.styleable.TitleBarTabView_commonTabUnselectedTextColor, unselectedTextColor);
        int backgroundColor = typedArray.getColor(R.styleable.TitleBarTabView_commonTabBackground, defaultBackgroundColor);
        tabTextSize = typedArray.getDimensionPixelSize(R.styleable.TitleBarTabView_commonTabTextSize, tabTextSize);
        selectedLineColor = typedArray.getColor(R.styleable.TitleBarTabView_commonTabSelectedLineColor, selectedLineColor);
        unselectedLineColor = typedArray.getColor(R.styleable.TitleBarTabView_commonTabUnselectedLineColor, unselectedLineColor);
        underlineVisible = typedArray.getBoolean(R.styleable.TitleBarTabView_commonTabUnderlineVisible, underlineVisible);
        itemMargin = typedArray.getDimensionPixelSize(R.styleable.TitleBarTabView_commonTabItemMargin, itemMargin);

        // All attributes must be read before recycle, because the TypedArray may not be used after
        // this call.
        typedArray.recycle();

        // The background colour is applied to this inner container, not to the outer view.
        tabContainer = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setBackgroundColor(backgroundColor);

        tabContainer.setLayoutParams(params);

        addView(tabContainer, 0);
    }

    /**
     * Removes the tab views and the selection flag, but keeps the listeners and the stale
     * selectedIndex.
     */
    public void clearTabs()
    {
        tabContainer.removeAllViews();
        tabSelected = false;
    }

    /**
     * Each title is inserted at its own list index, so calling this again without clearTabs puts
     * the new tabs in front of the old ones. Margins are worked out per call from that call's list
     * size, and an empty list adds nothing.
     */
    public void addTabs(@NonNull List<String> tabTitles)
    {
        for (int i = 0; i < tabTitles.size(); i++)
            addTab(tabTitles.get(i), i, tabTitles.size());
    }

    private void addTab(String title, int index, int total)
    {
        LinearLayout titleLayout = new LinearLayout(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        titleLayout.setOrientation(LinearLayout.VERTICAL);

        // With three tabs and margin M, tab 0 gets right M, tab 1 gets left and right M, and tab 2
        // gets left M. A single tab takes the first branch and gets only a right margin.
        if (index == 0)
        {
            layoutParams.setMargins(0, 0, itemMargin, 0);
        } else if (total - 1 == index)
        {
            layoutParams.setMargins(itemMargin, 0, 0, 0);
        } else
        {
            layoutParams.setMargins(itemMargin, 0, itemMargin, 0);
        }
        titleLayout.setLayoutParams(layoutParams);

        TextView primaryTextView = new TextView(getContext());
        primaryTextView.setSingleLine();
        primaryTextView.setEllipsize(TextUtils.TruncateAt.END);
        primaryTextView.setGravity(Gravity.CENTER);
        // The size is given in PX because tabTextSize comes from getDimensionPixelSize and so is
        // already in pixels.
        primaryTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
        primaryTextView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        primaryTextView.setTextColor(unselectedTextColor);
        primaryTextView.setText(title);

        // The underline is 2dp tall with a 5dp gap above it. It starts in selectedLineColor on
        // every tab until updateTabStyles recolours it.
        View underline = new View(getContext());
        LayoutParams viewParams = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(getContext(), 2));
        viewParams.setMargins(0, DensityUtil.dpToPx(getContext(), 5), 0, 0);
        viewParams.gravity = Gravity.BOTTOM;
        underline.setLayoutParams(viewParams);
        underline.setBackgroundColor(selectedLineColor);

        // The child order is relied on: updateTabStyles casts child 0 to TextView and treats child
        // 1 as the underline.
        titleLayout.addView(primaryTextView);
        titleLayout.addView(underline);

        if (!underlineVisible)
            underline.setVisibility(GONE);
        titleLayout.setOnClickListener(new CommonTabSwitchView$1(this, titleLayout));
        // The container has a single click listener, so each addTab replaces it. After addTabs, a
        // tap on the container outside any tab selects the last tab added.
        tabContainer.setOnClickListener(new CommonTabSwitchView$2(this, titleLayout));
        tabContainer.addView(titleLayout, index);
    }

    public boolean hasSelection()
    {
        return tabSelected;
    }

    /**
     * getChildAt returns null for an out-of-range index. No tab then matches, so all tabs are
     * styled unselected and listeners receive the previous selectedIndex.
     */
    public void selectTab(int index)
    {
        onTabSelected(tabContainer.getChildAt(index));
    }

    /**
     * Updates the styles, selectedIndex and tabSelected, but does not notify the tab check
     * listeners.
     */
    public void highlightTab(int index)
    {
        updateTabStyles(tabContainer.getChildAt(index));
    }

    public int getSelectedIndex()
    {
        return selectedIndex;
    }

    public void addTabCheckListener(CommonTabSwitchView$TabCheckListener tabCheckListener)
    {
        tabCheckListeners.add(tabCheckListener);
    }

    public void clearTabCheckListeners()
    {
        tabCheckListeners.clear();
    }

    /**
     * Package-private so the click listener classes can call it. The styles are updated first so
     * that listeners read the new selectedIndex.
     */
    void onTabSelected(View v)
    {
        updateTabStyles(v);
        for (CommonTabSwitchView$TabCheckListener listener : tabCheckListeners)
        {
            if (listener != null)
                listener.onTabChecked(selectedIndex);
        }
    }

    /**
     * Matches by reference identity against each child. Every child must be a LinearLayout built
     * by addTab, or the casts fail.
     */
    private void updateTabStyles(final View v)
    {
        for (int i = 0; i < tabContainer.getChildCount(); i++)
        {
            TextView textView = (TextView) ((LinearLayout) tabContainer.getChildAt(i)).getChildAt(0);
            View lineView = ((LinearLayout) tabContainer.getChildAt(i)).getChildAt(1);
            if (v == tabContainer.getChildAt(i))
            {
                selectedIndex = i;
                tabSelected = true;
                textView.setTextColor(selectedTextColor);
                lineView.setBackgroundColor(selectedLineColor);
            } else
            {
                textView.setTextColor(unselectedTextColor);
                lineView.setBackgroundColor(unselectedLineColor);
            }
        }
    }

}
