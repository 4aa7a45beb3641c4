/*
 * Enumerates the four share targets, each pairing a display label with a drawable icon resource;
 * handlers pass these constants to listeners to tag each result.
 */
package me.sytebex.social_share.sharetype;

import me.sytebex.social_share.R;

/**
 * 分享类型
 */
public enum ShareType {

    QQ("QQ", R.drawable.icon_qq),
    WEIXIN("微信好友", R.drawable.icon_wx),
    WEIXIN_CIRCLE("朋友圈", R.drawable.icon_wx_circle),
    JJR("经纪人", R.drawable.icon_jjr);


    ShareType(String shareType, int shareIcon) {
        this.shareType = shareType;
        this.shareIcon = shareIcon;
    }


    private String shareType;


    public String getShareType() {
        return shareType;
    }

    /**
     * Constants are shared singletons, so this changes the label everywhere the constant is used.
     */
    public void setShareType(String shareType) {
        this.shareType = shareType;
    }


    private int shareIcon;

    public int getShareIcon() {
        return shareIcon;
    }

    public void setShareIcon(int shareIcon) {
        this.shareIcon = shareIcon;
    }
}
