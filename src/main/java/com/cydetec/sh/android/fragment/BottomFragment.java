/*
 * Fragment that inflates the bottom guide bar of a house detail page and holds share text, title,
 * URLs, content key and id passed in through public setters. A single UMShareListener turns each
 * share outcome into a toast. Clicks and lifecycle changes are reported to the GrowingIO VdsAgent.
 */
package com.cydetec.sh.android.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

@Instrumented
public class BottomFragment extends Fragment implements View.OnClickListener {


    private String shareText;
    private String shareTitle;
    private String shareUrl;
    private String shareImageUrl;
    /**
     * Holds the key houseCardHouseId until setShareContent replaces it.
     */
    private String shareContent = "houseCardHouseId";
    private String shareId;
    private UMShareAPI mShare;
    private ShareAction shareAction;
    View bottom;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout comes from UIUtils rather than from the supplied inflater, and it is kept in
        // bottom.
        bottom = UIUtils.inflateView(R.layout.home_house_detail_bottom_guide);
        return bottom;
    }

    private void initListener() {
    }


    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setShareImageUrl(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
    }

    public void setShareContent(String contentKey) {
        this.shareContent = contentKey;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        v.getId();
    }

    /**
     * Lifecycle and visibility overrides call the framework first and then report the change to
     * VdsAgent.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }


    /**
     * One listener serves all platforms: success and error show fixed toasts, while cancel puts
     * the platform's name in front of its message.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            UIUtils.showToast("成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // The throwable is not shown, so every error gives the same toast.
            UIUtils.showToast("分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            UIUtils.showToast(share_media + "分享取消");
        }
    };

}
