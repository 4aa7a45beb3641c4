/*
 * Click listener that opens the fragment's advert dialog with the id, image path and url of the
 * advert captured at construction.
 */
package com.torneza.android.homepage.view.fragment;

import android.view.View;

import com.torneza.bean.AdvertBean;

class HomePageFragment$15 implements View.OnClickListener {
    final AdvertBean advert;
    final HomePageFragment fragment;

    HomePageFragment$15(HomePageFragment fragment, AdvertBean advertBean) {
        this.fragment = fragment;
        this.advert = advertBean;
    }

    @Override
    public void onClick(View v) {
        // The fields are read at click time, so any changes made to the captured advert after
        // construction are used.
        this.fragment.showDiaoguanDialog(this.advert.ad_id, this.advert.img_url_path, this.advert.url);
    }
}
