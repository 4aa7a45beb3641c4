/*
 * Shows a share board for a link and sends the chosen share through the share library, or, for the
 * in-app JJR entry, opens the conversation picker with the house details. The board's types come
 * from the style given to the constructor. A preview image is pre-downloaded with loadShareImage,
 * or a bundled default is used at share time. Callers set the house info and share listener before
 * calling share, which builds the message and shows the board; the board's click listener then
 * picks the path for the tapped type.
 */
package com.framework.component.module.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.dev.framework.debug.log.LogUtil;
import com.norlaria.mj.llimageview.ImageLoader;
import com.norlaria.mj.llimageview.base.BitmapLoadListener;
import com.norlaria.mj.llimageview.base.IBitmapWrapper;
import com.framework.component.util.LoginManager;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.ChooseConversationsActivity;
import com.cydetec.sh.android.utils.UIUtils;

import me.sytebex.social_share.ShareAction;
import me.sytebex.social_share.bean.ShareMessage;
import me.sytebex.social_share.listener.LJShareListener;
import me.sytebex.social_share.listener.ShareBoardItemClickListener;
import me.sytebex.social_share.sharetype.ShareType;
import me.sytebex.social_share.util.FileUtils;

public class SocialShareAction {
    public static final int STYLE_DEFAULT = 0;
    public static final int STYLE_EXTENDED = 1;
    public static final int STYLE_COMPACT = 1;
    public static final int STYLE_NONE = -1;

    private static ShareType[] DEFAULT_TYPES = new ShareType[]{
            ShareType.WEIXIN_CIRCLE,
            ShareType.WEIXIN,
            ShareType.QQ
    };

    private static  ShareType[] EXTENDED_TYPES = new ShareType[]{
            ShareType.WEIXIN_CIRCLE,
            ShareType.WEIXIN,
            ShareType.QQ,
            ShareType.JJR
    };

    private Activity activity;
    private ShareAction shareAction;
    private  String shareImagePath;
    private ShareListenerWrapper listenerWrapper;

    // 房源、小区分享类型：1---出租，其他---二手房
    private int businessType = 1;

    private String houseId = null;

    public SocialShareAction(Activity activity, int style) {
        this.activity = activity;

        // boardItemClickListener is set by a field initializer, which runs before this constructor
        // body, so it is already non-null here.
        this.shareAction = new ShareAction(activity,typesForStyle(style));
        this.shareAction.setItemClickListener(boardItemClickListener);
    }

    public SocialShareAction(Activity activity) {
        this(activity,STYLE_DEFAULT);
    }

    private ShareType[] typesForStyle(int style){
        // Style 1, which both STYLE_EXTENDED and STYLE_COMPACT equal, gives the four-type list
        // with JJR; any other value, STYLE_NONE included, gives the three default types.
        switch (style){
            case STYLE_DEFAULT:
                return DEFAULT_TYPES;
            case STYLE_COMPACT:
                return EXTENDED_TYPES;
        }

        return DEFAULT_TYPES;
    }

    public void setShareTypes(final ShareType[] types) {
        shareAction.setShareTypes(types);
    }

    public void setHouseId(String houseId) {
        // -1 is not 1, so a house set this way is shared as second-hand.
        setHouseInfo(houseId,-1);
    }

    public void setHouseInfo(String houseId, int businessType) {
        this.houseId = houseId;
        this.businessType = businessType;
    }

    public void loadShareImage(String imgUrl) {

        if (!TextUtils.isEmpty(imgUrl)) {
            // Loading is asynchronous. A share started before it finishes uses the default image,
            // and a later share picks up the downloaded one because the callback overwrites
            // shareImagePath. Failures are silent and keep the previous path.
            ImageLoader.loadBitmap(imgUrl, new BitmapLoadListener() {

                @Override
                public void onBitmapLoaded(IBitmapWrapper bitmapWrapper) {
                    if (bitmapWrapper.getBitmap() != null) {
                        shareImagePath = FileUtils.saveBitmap(bitmapWrapper.getBitmap(),null);
                        LogUtil.logDebug("SocialShareAction,success:分享图片预下载成功");
                    }
                    // Released after the bitmap has been written to a file, so only the saved path
                    // is kept.
                    bitmapWrapper.release();
                }

                @Override
                public void onLoadFailed(Throwable e) {
                }
            });
        }
    }

    public String createDefaultImagePath(){
        Bitmap bitmap = BitmapFactory.decodeResource(UIUtils.getResources3(), R.drawable.img_default);
        return FileUtils.saveBitmap(bitmap,null);
    }

    public void share(String url, String title, String content) {
        // The default image is written to a file only once, because its path then fills
        // shareImagePath.
        if(TextUtils.isEmpty(shareImagePath)){
            shareImagePath = createDefaultImagePath();
        }
        doShare(url,title,content,shareImagePath);
    }

    private void doShare(String url, String title, String content, String imagePath) {
        // The wrapper in place at this moment goes into the message, so setShareListener must be
        // called before share.
        ShareMessage message = new ShareMessage.Builder()
                .setTitle(title)
                .setUrl(url)
                .setContent(content)
                .setImagePath(imagePath)
                .setShareListener(listenerWrapper)
                .build();
        shareAction.setMessage(message);
        shareAction.show();
    }

    private void openChooseConversation(){
        // businessType 1 maps to rent values; any other value, such as the -1 set by setHouseId,
        // maps to second-hand values.
        String house_type = businessType == 1 ? "rent" : "second_house";
        String source = businessType == 1 ? "rentHouse" : "secondHouse";
        String position = businessType == 1 ? "zufang" : "ershou";

        if(LoginManager.getInstance().isLoggedIn()){
            Intent chooseIntent = new Intent(UIUtils.getContext(), ChooseConversationsActivity.class);

            chooseIntent.putExtra("chat_choose_conversation_action",1);
            chooseIntent.putExtra("houseSellId",houseId);
            chooseIntent.putExtra("house_type", house_type);
            chooseIntent.putExtra("source", source);
            chooseIntent.putExtra("position",position);

            activity.startActivity(chooseIntent);
        }else {
            // Without a login the picker is not opened, and the user is sent to log in instead.
            LoginManager.getInstance().login(activity, 30005);
        }
    }

    private ShareBoardItemClickListener boardItemClickListener = new ShareBoardItemClickListener() {
        @Override
        public void onItemClick(int position, ShareType type) {
            if (ShareType.JJR == type) {
                openChooseConversation();
            } else if (shareAction.isAvailable(type)) {
                // The subscription must be in place before share starts so that the WeChat result
                // event is not missed.
                if (listenerWrapper != null && (type==ShareType.WEIXIN||type==ShareType.WEIXIN_CIRCLE)) {
                    listenerWrapper.register();
                }
                shareAction.share(type);
            }else {
                // Only the two WeChat types and QQ show a toast here; any other unavailable type
                // does nothing.
                switch (type) {
                    case WEIXIN:
                        UIUtils.showToastOnUiThread("未安装微信");
                        break;
                    case WEIXIN_CIRCLE:
                        UIUtils.showToastOnUiThread("未安装微信");
                        break;
                    case QQ:
                        UIUtils.showToastOnUiThread("未安装QQ");
                        break;
                }
            }
        }
    };

    public void setShareListener(final LJShareListener listener) {
        // A null listener clears the wrapper, so WeChat shares then neither subscribe for events
        // nor report results.
        listenerWrapper = listener==null?null:new ShareListenerWrapper(listener);
    }

}
