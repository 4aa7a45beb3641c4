/*
 * Orders three home-page pop-ups, landlord tip, ad and asset, in that order. Each setter stores
 * its value and calls refreshDialogs, which walks host, ad and asset: a tag of 0 for host or ad
 * ends the walk, and a dialog already in STATE_SHOWN stops it. A dialog with tag 1 in STATE_IDLE
 * has its show event posted, is moved to STATE_SHOWN, and the walk continues in the same call.
 * Callers report STATE_DONE through the status setters so that later dialogs can be reached.
 */
package com.torneza.android.homepage.util;

import com.torneza.android.asset.model.ShowAssetEvent;
import com.torneza.android.homepage.model.ShowADEvent;
import com.torneza.middlewarelibrary.util.EventBusTool;
import com.torneza.middlewarelibrary.util.LjLogUtil;
import com.torneza.middlewarelibrary.util.event.HostTipShowEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户信息更新dialog控制器
 */
public class DialogSortController {


    /**
     * 资产dialog显示tag
     */
    private int assetDialogTag;
    /**
     * 资产dialog显示状态标志
     */
    private int assetDialogStatus;
    /**
     * ad的显示标志
     */
    private int adDialogTag;
    /**
     * ad显示状态标志
     */
    private int adDialogStatus;
    /**
     * 房东社区dialog的显示标志
     */
    private int hostDialogTag;
    /**
     * 房东社区dialog的显示状态标志
     */
    private int hostDialogStatus;

    private int assetData;

    public final static int STATE_IDLE2 = 0;
    public final static int STATE_SHOWN2 = 1;
    public final static int STATE_DONE2 = 2;

    /**
     * refreshDialogs only moves a status from IDLE to SHOWN; DONE is set only by callers and lets
     * the walk pass that dialog.
     */
    public final static int STATE_IDLE = 0;
    public final static int STATE_SHOWN = 1;
    public final static int STATE_DONE = 2;

    private String adImageUrl;
    private String adUrl;
    private String adTitle;

    /**
     * The instance comes from getInstance, which creates it lazily through the holder class.
     */
    DialogSortController() {
    }

    private static class Single {
        static DialogSortController instance = new DialogSortController();
    }

    public static DialogSortController getInstance() {
        return Single.instance;
    }

    /**
     * @param needShow 0:不显示 1:显示 初始值为0, 根据接口更改值
     */
    public void setHostDialogTag(int needShow) {
        LjLogUtil.debug("setHostDialogTag needShow = " + needShow);

        hostDialogTag = needShow;

        refreshDialogs();
    }

    /**
     * @param status STATE_IDLE:"未显示" STATE_SHOWN:"已经显示" STATE_DONE:"消费完毕"
     */
    public void setHostDialogStatus(int status) {
        LjLogUtil.debug("setHostDialogStatus status = " + status);

        hostDialogStatus = status;

        refreshDialogs();
    }

    /**
     * The ad content is stored before the tag, because setAdDialogTag runs refreshDialogs, which
     * may post ShowADEvent with these fields right away.
     */
    public void setAdDialogParams(int needShow, String adTitle, String adUrl, String adImageUrl) {
        this.adTitle = adTitle;
        this.adUrl = adUrl;
        this.adImageUrl = adImageUrl;
        setAdDialogTag(needShow);
    }

    /**
     * @param needShow 0:不显示 1:显示 初始值为0, 根据接口更改值
     */
    public void setAdDialogTag(int needShow) {
        LjLogUtil.debug("setAdDialogTag needShow = " + needShow);

        this.adDialogTag = needShow;

        refreshDialogs();
    }

    /**
     * @param status STATE_IDLE:"未显示" STATE_SHOWN:"已经显示" STATE_DONE:"消费完毕"
     */
    public void setAdDialogStatus(int status) {
        LjLogUtil.debug("setAdDialogStatus status = " + status);

        this.adDialogStatus = status;

        refreshDialogs();
    }

    /**
     * 设置资产dialog显示状态
     *
     * @param needShow 0:不显示 1:显示 初始值为0, 根据接口更改值
     */
    public void setAssetDialogParams(int needShow, int assetData) {
        // assetData is stored first for the same reason: setting the tag may post ShowAssetEvent
        // with it immediately.
        this.assetData = assetData;
        setAssetDialogTag(needShow);
    }

    /**
     * 设置资产dialog显示状态
     *
     * @param needShow 0:不显示 1:显示 初始值为0, 根据接口更改值
     */
    public void setAssetDialogTag(int needShow) {
        LjLogUtil.debug("setAssetDialogTag needShow = " + needShow);

        this.assetDialogTag = needShow;

        refreshDialogs();
    }

    /**
     * @param status STATE_IDLE:未显示 STATE_SHOWN:已经显示  STATE_DONE:消费完毕
     */
    public void setAssetDialogStatus(int status) {
        LjLogUtil.debug("setAssetDialogStatus status = " + status);

        this.assetDialogStatus = status;

        refreshDialogs();
    }

    /**
     * 三个dialog的显示顺序按照 host->ad->asset这样的顺序显示，前一个正在显示时后一个不显示
     */
    private void refreshDialogs() {

        //房东dialog不需要显示时，后续dialog都不显示
        if (hostDialogTag == 0) {
            // A host tag of 0 keeps the ad and asset hidden as well; any non-zero value lets the
            // walk go on.
            return;
        }
        if (hostDialogTag == 1) {
            //当前dialog可以显示 但还没有显示过
            if (hostDialogStatus == STATE_IDLE) {
                hostDialogStatus = STATE_SHOWN;
                // After this post the walk goes on to the ad check in the same call; only a host
                // status already SHOWN from an earlier call returns here.
                EventBusTool.post(new HostTipShowEvent(""));
            } else if (hostDialogStatus == STATE_SHOWN) {
                //正在显示
                return;
            }
        }

        // An ad tag of 0 stops the walk before the asset dialog.
        if (adDialogTag == 0) {
            return;
        }
        if (adDialogTag == 1) {
            if (adDialogStatus == STATE_IDLE) {
                adDialogStatus = STATE_SHOWN;
                EventBus.getDefault().post(new ShowADEvent(adTitle, adUrl, adImageUrl));
            } else if (adDialogStatus == STATE_SHOWN) {
                //正在显示
                return;
            }
        }

        // The asset dialog comes last, e.g. with host DONE and ad SHOWN it waits, and
        // setAdDialogStatus(STATE_DONE) then posts ShowAssetEvent.
        if (assetDialogTag == 1 && assetDialogStatus == STATE_IDLE) {
            assetDialogStatus = STATE_SHOWN;
            EventBus.getDefault().post(new ShowAssetEvent(assetData));
        }
    }
}
