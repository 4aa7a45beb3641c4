/*
 * Click handler for a video cover page that opens the page's m_url in a web-view route through
 * RouterBus.
 */
package com.torneza.middlewarelibrary.view.gallery;

import android.view.View;

import com.cydetec.router.router.RouterBus;

/**
 * 视频封面的点击事件，打开m_url对应的网页
 */
class SchoolImageBrowser$UrlPagerAdapter$1 implements View.OnClickListener {
            /**
             * The position is fixed when the page is created, so a click always opens the URL of
             * that page.
             */
            SchoolImageBrowser$UrlPagerAdapter$1(final SchoolImageBrowser$UrlPagerAdapter adapter, final int position) {
                this.adapter = adapter;
                this.position = position;
            }

            final SchoolImageBrowser$UrlPagerAdapter adapter;

            final int position;

            @Override
            public void onClick(View v) {
                // Reads m_url when the click happens, from the adapter's current pictures list.
                new RouterBus.Builder(adapter.context, "cydetec://main/jswebview").withString("url", adapter.pictures.get(position).getM_url()).build().startActivity();
            }
        }
