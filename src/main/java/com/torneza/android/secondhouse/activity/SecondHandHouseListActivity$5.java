/*
 * Visibility listener handed to the guide builder; both callbacks have empty bodies, so showing or
 * hiding the guide triggers nothing here.
 */
package com.torneza.android.secondhouse.activity;

import com.blog.www.guideview.GuideBuilder;

class SecondHandHouseListActivity$5 implements GuideBuilder.OnVisibilityChangedListener {
    final SecondHandHouseListActivity activity;

    SecondHandHouseListActivity$5(SecondHandHouseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {

    }

    @Override
    public void b() {

    }
}
