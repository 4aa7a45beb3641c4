/*
 * Shows the home page tools card. The first non-empty list inflates the card from a ViewStub and
 * sets its title. Every non-empty list rebuilds the four-column grid with a fresh adapter, a
 * height fitted to the row count and a click listener that opens each cell's URL.
 */
package com.torneza.android.homepage.view;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.torneza.android.homepage.model.HomePageUIConfig;
import com.torneza.android.homepage.view.adapter.ComToolsGridAdapter;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.view.MyGridLayout;

import java.util.Collection;
import java.util.List;

public class HouseToolsCardView {
    private static final int MAX_COLUMNS = 4;

    BaseActivity activity;
    private View inflatedView;
    private MyGridLayout gridLayout;
    private View parentView;

    public HouseToolsCardView(View view, BaseActivity activity) {
        parentView = view;
        this.activity = activity;
    }

    public void showTools(String title, List<HomePageUIConfig.IconBtnBean> items) {
        if (!CollectionUtils.isEmpty((Collection) items)) {
            // Stub inflation happens once; on later calls only the grid is rebuilt, and the title
            // passed then is ignored.
            if (inflatedView == null) {
                ViewStub stub = (ViewStub) parentView.findViewById(2131756206);
                stub.setLayoutResource(2130968966);
                inflatedView = stub.inflate();

                TextView titleView = (TextView) inflatedView.findViewById(2131756341);
                if (!TextUtils.isEmpty(title)) {
                    titleView.setText(title);
                }
                gridLayout = (MyGridLayout) inflatedView.findViewById(2131756342);

                setupGrid(items);
            } else {
                setupGrid(items);
            }
        }
    }

    private void setupGrid(List<HomePageUIConfig.IconBtnBean> items) {
        gridLayout.setColumns(4);
        ComToolsGridAdapter adapter = new ComToolsGridAdapter(activity, items);
        // Each row is 78 dp, with at least one row. Example: 6 items give ceil(6 / 4.0) = 2 rows
        // and 156 dp, while 1 to 4 items give 78 dp.
        if (items.size() > 4) {
            int rows = (int) Math.ceil(items.size() / 4.0f);
            gridLayout.setAdapterWithHeight(adapter, DensityUtil.dpToPx((float) (rows * 78)));
        } else {
            gridLayout.setAdapterWithHeight(adapter, DensityUtil.dpToPx(78.0f));
        }
        gridLayout.setOnItemClickListener(new HouseToolsCardView$1(this));
    }
}
