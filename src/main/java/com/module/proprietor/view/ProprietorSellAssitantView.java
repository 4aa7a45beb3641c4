/*
 * Shows a white vertical panel whose grid lists selling tools for a house. bindData takes the
 * icons list from the house info and gives it to a new AssistantAdapter built on the current
 * activity, which replaces the grid's earlier adapter.
 */
package com.module.proprietor.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.bean.proprietor.OwnerHouseInfoData;
import com.bean.proprietor.SellHouseToolBean;
import com.dev.framework.componet.ActivityManager;
import com.framework.component.module.house.sell.adapter.AssistantAdapter;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.application.AppApplication;

import java.util.List;

public class ProprietorSellAssitantView extends LinearLayout {
    GridView gridView;

    public ProprietorSellAssitantView(Context context) {
        super(context);
        initView();
    }

    public ProprietorSellAssitantView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Inflates with the application context, so the activity theme does not style the inflated
        // layout.
        LayoutInflater.from(AppApplication.getContext()).inflate(R.layout.layout_proprietor_sell_assitant, this);
        setBackgroundColor(Color.WHITE);
        setOrientation(LinearLayout.VERTICAL);

        gridView = (GridView) findViewById(R.id.gv);
    }


    /**
     * houseInfo must not be null; each call creates a new adapter rather than updating the old
     * one.
     */
    public void bindData(OwnerHouseInfoData houseInfo) {
        showTools(houseInfo.icons);
    }


    private void showTools(List<SellHouseToolBean> icons) {
        // The adapter gets the activity that ActivityManager reports as current, not this view's
        // own context.
        Activity activity = ActivityManager.getCurrentActivity();
        AssistantAdapter adapter = new AssistantAdapter(activity, icons);
        gridView.setAdapter(adapter);
    }

}
