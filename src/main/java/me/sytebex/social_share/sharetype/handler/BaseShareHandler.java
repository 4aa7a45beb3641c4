/*
 * Defines the common flow for a share target: share() calls beforeShare, doShare and afterShare in
 * that order, and both hooks are empty by default. Subclasses supply the sending step and the
 * installed-app check.
 */
package me.sytebex.social_share.sharetype.handler;

import android.app.Activity;
import android.content.Intent;

import me.sytebex.social_share.bean.ShareMessage;
import me.sytebex.social_share.view.LoadingProgressDialog;

/**
 * 分享处理类基类
 */

public abstract class BaseShareHandler {

    protected Activity activity;

    protected LoadingProgressDialog progressDialog;

    BaseShareHandler(Activity activity) {
        this.activity = activity;
        progressDialog = new LoadingProgressDialog(activity);
    }


    public void share(ShareMessage content) {
        beforeShare();
        doShare(content);
        afterShare();
    }


    abstract void doShare(ShareMessage content);


    public abstract boolean isAppInstalled();


    protected void beforeShare() {

    }


    protected void afterShare() {

    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Empty by default; the WX handlers override it to turn a result code into a listener
     * callback.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
