/*
 * Callback interface through which the city list reports a tapped row's view and its position.
 */
package com.torneza.android.homepage.view.adapter;

import android.view.View;

public interface CityChooseAdapter$OnRecyclerViewItemClickListener {
    void onItemClick(View view, int position);
}
