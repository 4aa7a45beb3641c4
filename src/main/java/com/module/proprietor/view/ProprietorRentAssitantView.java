/*
 * Lays out the house data's tool icons in a grid inside a vertical container, building a fresh
 * AssistantAdapter each time bindData runs.
 */
package com.module.proprietor.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.bean.proprietor.OwnerHouseInfoData;
import com.bean.proprietor.SellHouseToolBean;
import com.framework.component.module.house.sell.adapter.AssistantAdapter;
import com.cydetec.sh.android.R;

import java.util.List;

public class ProprietorRentAssitantView extends LinearLayout {
    GridView gridView;

    public ProprietorRentAssitantView(Context context) {
        super(context);
        initView();
    }

    public ProprietorRentAssitantView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_proprietor_rent_assitant, this);
        setOrientation(VERTICAL);
        gridView = (GridView) findViewById(R.id.gv);
    }

    /**
     * houseInfo must be non-null; its icon list goes to the adapter as it is.
     */
    public void bindData(OwnerHouseInfoData houseInfo) {
        setAssistants(houseInfo.getIcons());
    }

    /**
     * The grid is made non-focusable so it does not pull focus from an enclosing list or scroll
     * view; each call replaces the previous adapter.
     */
    private void setAssistants(List<SellHouseToolBean> assistantList) {
        gridView.setFocusable(false);
        AssistantAdapter adapter = new AssistantAdapter(getContext(), assistantList);
        gridView.setAdapter(adapter);
    }
}
