/*
 * Callback contract for the three share outcomes, each told which platform it concerns.
 */
package me.sytebex.social_share.listener;

import android.util.Log;

import me.sytebex.social_share.sharetype.ShareType;

public interface LJShareListener {

    String TAG = LJShareListener.class.getSimpleName();

    void onShareSuccess(ShareType shareType);

    void onShareFailed(ShareType shareType);

    void onShareCancel(ShareType shareType);

    /**
     * Fallback that only logs each outcome under the tag LJShareListener, using the platform's
     * label from getShareType.
     */
    LJShareListener DEFAULT = new LJShareListener() {

        @Override
        public void onShareSuccess(ShareType shareType) {
            Log.i(TAG, "分享成功," + shareType.getShareType());
        }

        @Override
        public void onShareFailed(ShareType shareType) {
            Log.i(TAG, "分享失败," + shareType.getShareType());
        }

        @Override
        public void onShareCancel(ShareType shareType) {
            Log.i(TAG, "分享取消," + shareType.getShareType());
        }

    };

}
