/*
 * Builds a vertical layout with a fixed title over a container that fillData refills on every
 * call. Each row comes from a throwaway house list adapter that is asked directly for its views,
 * so rows look as they do in the house lists. A click on a row starts the detail screen with that
 * row's house_code under the "id" extra.
 */
package com.torneza.android.account.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.adapter.houselist.BaseHouseSellingListAdapter;
import com.torneza.android.R;
import com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity;
import com.torneza.android.secondhouse.bean.RecommendHouseBean;
import com.torneza.bean.HouseListBean;

/**
 * Footer of the followed houses: a title and the recommended houses in the list's own rows; a
 * row opens that house's detail.
 */
public class RecommendHouseView extends LinearLayout {
    /**
     * Holds only the house rows, so clearing it leaves the title in place.
     */
    private LinearLayout houseContainer;

    public RecommendHouseView(Context context) {
        this(context, null);
    }

    public RecommendHouseView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
        TextView title = new TextView(context);
        title.setText(R.string.recommend_to_you);
        addView(title);
        houseContainer = new LinearLayout(context);
        houseContainer.setOrientation(VERTICAL);
        addView(houseContainer);
    }

    public void fillData(RecommendHouseBean recommendHouseBean) {
        // Runs before the null check, so a null bean or null list empties the footer instead of
        // keeping the previous houses.
        houseContainer.removeAllViews();
        if (recommendHouseBean == null || recommendHouseBean.list == null) {
            return;
        }
        BaseHouseSellingListAdapter adapter = new BaseHouseSellingListAdapter(getContext(), false);
        adapter.setItems(recommendHouseBean.list);
        for (int i = 0; i < adapter.getCount(); i++) {
            // Captured as final so each click listener opens the house of its own row.
            final HouseListBean bean = adapter.getItem(i);
            // A null convertView asks for a new row each time, since every row stays in the
            // container at once and none can be reused.
            View row = adapter.getView(i, null, houseContainer);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), SecondHandHouseDetailActivity.class);
                    intent.putExtra("id", bean.house_code);
                    getContext().startActivity(intent);
                }
            });
            houseContainer.addView(row);
        }
    }
}
