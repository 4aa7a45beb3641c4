/*
 * Grid item listener that reads the tapped view's tag as the action URL, which must be a String or
 * null or the cast throws, and passes it to the presenter without logging.
 */
package com.torneza.android.homepage.view.fragment;

import android.view.View;

import com.torneza.view.MyGridLayout;

class HomePageGridItemClickListener implements MyGridLayout.OnItemClickListener {
    final HomePageFragment fragment;
    HomePageGridItemClickListener(HomePageFragment fragment) {
        this.fragment = fragment;
    }
    public void onItemClick(View view, int position){
        fragment.presenter.handleActionUrl((String)view.getTag(), fragment.activity);
    }
}
