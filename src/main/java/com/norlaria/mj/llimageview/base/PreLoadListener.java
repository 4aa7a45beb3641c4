/*
 * Start and finish notifications bracketing a preload.
 */
package com.norlaria.mj.llimageview.base;

public interface PreLoadListener {

    void onPreLoadStart();

    void onPreLoadFinish();
}
