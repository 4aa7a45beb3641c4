/*
 * Provides a fallback target whose send step does nothing and which always reports itself
 * installed, so share() only runs the base hooks.
 */
package me.sytebex.social_share.sharetype.handler;

import android.app.Activity;

import me.sytebex.social_share.bean.ShareMessage;

/**
 * 默认分享方
 */
public class DefaultShareHandler extends BaseShareHandler {


    public DefaultShareHandler(Activity activity) {
        super(activity);
    }

    @Override
    void doShare(ShareMessage content) {

    }

    @Override
    public boolean isAppInstalled() {
        return true;
    }

}
