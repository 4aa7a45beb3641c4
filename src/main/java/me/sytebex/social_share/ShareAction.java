/*
 * Drives one share session for an Activity. It shows a bottom popup board of platforms, and on a
 * tap it either passes the choice to a caller-supplied listener or shares the set message
 * directly. Each share call builds a fresh platform handler, chosen from the ShareType: QQ,
 * WeChat, WeChat Moments or a default handler. The QQ and WeChat handlers get the shared
 * ShareHandlerRecord so their results can be routed back later. setMessage must be called before
 * share, and the SDK clients must be initialized in LJShareAPI before this object is built.
 */
package me.sytebex.social_share;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

import me.sytebex.social_share.bean.ShareMessage;
import me.sytebex.social_share.listener.ShareBoardItemClickListener;
import me.sytebex.social_share.sharetype.ShareType;
import me.sytebex.social_share.sharetype.handler.BaseShareHandler;
import me.sytebex.social_share.sharetype.handler.DefaultShareHandler;
import me.sytebex.social_share.sharetype.handler.QQShareHandler;
import me.sytebex.social_share.sharetype.handler.WXCircleShareHandler;
import me.sytebex.social_share.sharetype.handler.WXShareHandler;
import me.sytebex.social_share.view.ShareBoardPopupWindow;

public class ShareAction implements ShareBoardItemClickListener {

    private Activity activity;
    private ShareMessage message;
    private Tencent tencent;
    private IWXAPI wxApi;

    private ShareBoardItemClickListener itemClickListener;
    private ShareBoardPopupWindow boardPopup;

    public ShareAction(Activity activity, ShareType[] shareTypes) {
        this.activity = activity;
        // The clients are read once here, so an init call made after construction is not seen by
        // this instance.
        this.tencent = LJShareAPI.getInstance().getTencent();
        this.wxApi = LJShareAPI.getInstance().getWXApi();

        boardPopup = new ShareBoardPopupWindow(activity, shareTypes);
        // Taps on the board come back to this object's onItemClick.
        boardPopup.setItemClickListener(this);
    }

    public ShareAction setMessage(ShareMessage message) {
        this.message = message;
        return this;
    }

    public ShareAction setItemClickListener(ShareBoardItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    /**
     * 显示分享菜单
     */
    public void show() {
        ShareBoardPopupWindow popupWindow = boardPopup;
        View parent = activity.getWindow().getDecorView().getRootView();
        // A PopupWindow is shown through VdsAgent.showAtLocation. Both branches anchor the board
        // to the bottom of the window, centered horizontally, with no offset.
        if (!(popupWindow instanceof PopupWindow)) {
            popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            VdsAgent.showAtLocation((PopupWindow) popupWindow, parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * 直接分享
     *
     * @param shareType 分享的平台
     */
    public void share(ShareType shareType) {
        // A share with no message fails at once with IllegalArgumentException rather than reaching
        // a platform handler.
        if (message == null) {
            throw new IllegalArgumentException("请先传入ShareMessage");
        }
        BaseShareHandler shareHandler = createHandler(shareType);
        // When the platform app is not installed, this method does nothing further.
        if (shareHandler.isAppInstalled()) {
            shareHandler.share(message);
        }
    }

    @Override
    public void onItemClick(int position, ShareType shareType) {
        // A custom listener replaces the default behaviour entirely, so it must call share itself
        // if a share should happen.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, shareType);
        } else {
            share(shareType);
        }
    }

    /**
     * 传入分享平台，判断当面平台APP是否存在
     */
    public boolean isAvailable(ShareType shareType) {
        // Builds a new handler only to ask whether its app is installed.
        BaseShareHandler shareHandler = createHandler(shareType);
        return shareHandler.isAppInstalled();
    }

    private BaseShareHandler createHandler(ShareType shareType) {
        BaseShareHandler handler = null;
        if (ShareType.QQ == shareType) {
            handler = new QQShareHandler(activity, tencent, LJShareAPI.getInstance().getShareHandlerRecord());
        } else if (ShareType.WEIXIN == shareType) {
            handler = new WXShareHandler(activity, wxApi, LJShareAPI.getInstance().getShareHandlerRecord());
        } else if (ShareType.WEIXIN_CIRCLE == shareType) {
            handler = new WXCircleShareHandler(activity, wxApi, LJShareAPI.getInstance().getShareHandlerRecord());
        } else {
            // Any other ShareType, including null, falls back to DefaultShareHandler.
            handler = new DefaultShareHandler(activity);
        }
        return handler;
    }

    /**
     * 自定义分享平台
     */
    public void setShareTypes(ShareType[] shareTypes) {
        boardPopup.setShareTypes(shareTypes);
    }

}
