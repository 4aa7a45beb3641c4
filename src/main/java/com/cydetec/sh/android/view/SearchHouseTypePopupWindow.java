/*
 * Focusable popup listing second-hand, rental and new house types. All three TextViews share one
 * caller-supplied click listener, which tells them apart by view id. The constructor inflates the
 * layout, then configures the window. The rental and new rows can be shown or hidden through the
 * two visibility setters.
 */
package com.cydetec.sh.android.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;

/**
 * 封装一个popupWindow 显示是二手、租赁、 新房
 */
public class SearchHouseTypePopupWindow extends PopupWindow {

    private View contentView;
    private TextView secondHouseView;
    private TextView rentHouseView;
    private TextView newHouseView;
    private LinearLayout newHouseLayout;//新房布局
    private LinearLayout rentHouseLayout;//租赁布局

    private View.OnClickListener clickListener;

    public SearchHouseTypePopupWindow(Context cxt, View.OnClickListener clickL) {
        super(cxt);
        clickListener = clickL;
        // initViews must run first, because setupWindow installs contentView and binds listeners
        // to the views it finds.
        initViews(cxt);
        setupWindow();
    }

    private void initViews(Context context) {
        // With a null root, the layout's own root LayoutParams are dropped, and the size comes
        // from setWidth and setHeight instead.
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_search_type, null);
        secondHouseView = (TextView) contentView.findViewById(R.id.tv_second_house);
        rentHouseView = (TextView) contentView.findViewById(R.id.tv_rent_house);
        newHouseView = (TextView) contentView.findViewById(R.id.tv_new_house);
        newHouseLayout = (LinearLayout) contentView.findViewById(R.id.ll_new_house_layout);
        rentHouseLayout = (LinearLayout) contentView.findViewById(R.id.ll_rent_house_layout);
    }

    private void setupWindow() {
        setContentView(contentView);
        setAnimationStyle(R.style.PopupWindowAnim_Fade);
        setOutsideTouchable(false);
        setBackgroundDrawable(UIUtils.getResources3().getDrawable(R.drawable.bg_choose_search_type));
        setOutsideTouchable(false);
        // Focusable lets the popup receive key events such as back.
        setFocusable(true);
        // Fixed width of 70dp converted to pixels, while the height wraps the rows.
        setWidth(UIUtils.dp2px(70));
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        secondHouseView.setOnClickListener(clickListener);
        rentHouseView.setOnClickListener(clickListener);
        newHouseView.setOnClickListener(clickListener);
    }

    /**
     * Takes the View constants VISIBLE, INVISIBLE or GONE. GONE also removes the row's space from
     * the layout.
     */
    public void setRentLayoutVisibility(int visibility){
        rentHouseLayout.setVisibility(visibility);
    }
    public void setNewLayoutVisibility(int visibility){
        newHouseLayout.setVisibility(visibility);
    }

}
