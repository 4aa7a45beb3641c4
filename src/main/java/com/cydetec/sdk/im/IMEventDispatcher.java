/*
 * Receives IM events posted on the default EventBus and passes them, on the main thread, to lists
 * of listeners that callers register. The constructor registers with the bus, and unregister
 * detaches it and empties every list. Conversation-change events are debounced by half a second.
 * Message-sync packets are collected until one arrives with no more data, and then they are
 * dispatched as one batch. Unread-count events start a new count query through IMManager before
 * listeners are told.
 */
package com.cydetec.sdk.im;

import android.content.Context;
import android.os.Handler;

import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.crashhandle.log.Logg;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.bean.IMPushBean;
import com.cydetec.sdk.im.bean.LoginInvalidInfo;
import com.cydetec.sdk.im.bean.ShortUserInfo;
import com.cydetec.sdk.im.callback.CallBackListener;
import com.cydetec.sdk.im.db.table.Msg;
import com.cydetec.sdk.im.event.ConvEvent;
import com.cydetec.sdk.im.event.MsgSyncEvent;
import com.cydetec.sdk.im.event.MsgUnreadEvent;
import com.cydetec.sdk.im.event.TimeCalibrationEvent;
import com.cydetec.sdk.im.event.UpdateConvUserInfoEvent;
import com.cydetec.sdk.im.exception.IMException;
import com.cydetec.sdk.im.itf.ConvListener;
import com.cydetec.sdk.im.itf.IMPushListener;
import com.cydetec.sdk.im.itf.LoginSignatureListener;
import com.cydetec.sdk.im.itf.MsgListener;
import com.cydetec.sdk.im.itf.MsgUnreadListener;
import com.cydetec.sdk.im.itf.UpdateConvUserInfoListener;
import com.cydetec.sdk.im.util.UserConfigSP;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IMEventDispatcher {

    static final String TAG = IMEventDispatcher.class.getSimpleName();

    /**
     * This list and mMsgUnreadListeners are package-visible; the other lists are private.
     */
    ArrayList<ConvListener> mConvListeners = new ArrayList<>();

    private ArrayList<MsgListener> mMsgListeners = new ArrayList<>();

    ArrayList<MsgUnreadListener> mMsgUnreadListeners = new ArrayList<>();

    private ArrayList<LoginSignatureListener> mLoginSignatureListeners = new ArrayList<>();

    private ArrayList<UpdateConvUserInfoListener> mUpdateConvUserInfoListeners = new ArrayList<>();

    private ArrayList<IMPushListener> mIMPushListeners = new ArrayList<>();

    /**
     * Within this class it is used only to reach UserConfigSP when a time calibration arrives.
     */
    private Context mContext;

    public IMEventDispatcher(Context context) {
        Logg.d(TAG, "register");
        mContext = context;
        // Because registration happens in the constructor, events arrive as soon as the object
        // exists, until unregister is called.
        EventBus.getDefault().register(this);
    }

    public void addConvListener(ConvListener listener) {
        // contains compares with equals, so a listener already present is not added twice, and
        // null is ignored.
        if (listener != null && !mConvListeners.contains(listener)) {
            mConvListeners.add(listener);
        }
    }

    public void removeConvListener(ConvListener listener) {
        if (listener != null) {
            mConvListeners.remove(listener);
        }
    }

    public void addMsgListener(MsgListener listener) {
        if (listener != null && !mMsgListeners.contains(listener)) {
            mMsgListeners.add(listener);
        }
    }

    public void removeMsgListener(MsgListener listener) {
        if (listener != null) {
            mMsgListeners.remove(listener);
        }
    }

    public void addLoginSignatureListener(LoginSignatureListener listener) {
        if (listener != null && !mLoginSignatureListeners.contains(listener)) {
            mLoginSignatureListeners.add(listener);
        }
    }

    public void removeLoginSigntureListener(LoginSignatureListener listener) {
        if (listener != null) {
            mLoginSignatureListeners.remove(listener);
        }
    }

    /**
     * Empties only the login-signature list and leaves the other lists as they are.
     */
    public void clearLoginSigntureListener() {
        mLoginSignatureListeners.clear();
    }

    public void addMsgUnreadListener(MsgUnreadListener listener) {
        if (listener != null && !mMsgUnreadListeners.contains(listener)) {
            mMsgUnreadListeners.add(listener);
        }
    }

    public void removeMsgUnreadListener(MsgUnreadListener listener) {
        if (listener != null) {
            mMsgUnreadListeners.remove(listener);
        }
    }

    public void addUpdateConvUserInfoListener(UpdateConvUserInfoListener listener) {
        if (listener != null && !mUpdateConvUserInfoListeners.contains(listener)) {
            mUpdateConvUserInfoListeners.add(listener);
        }
    }

    public void removeUpdateConvUserInfoListener(UpdateConvUserInfoListener listener) {
        if (listener != null) {
            mUpdateConvUserInfoListeners.remove(listener);
        }
    }

    public void addIMPushListener(IMPushListener listener) {
        if (listener != null && !mIMPushListeners.contains(listener)) {
            mIMPushListeners.add(listener);
        }
    }

    public void removeIMPushListener(IMPushListener listener) {
        if (listener != null) {
            mIMPushListeners.remove(listener);
        }
    }

    /**
     * 刷新会话列表
     *
     * @param convEvent 会话事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConvChanged(ConvEvent convEvent) {
        // Removing the pending runnable before posting it again debounces. ConvEvents at 0, 200
        // and 400 ms give a single round of onConvUpdated calls at about 900 ms.
        mHandler.removeCallbacks(mConvRunnable);
        mHandler.postDelayed(mConvRunnable, 500);
    }

    /**
     * The no-arg Handler binds to the Looper of the thread that builds this dispatcher, so that
     * thread needs a Looper, and mConvRunnable runs on it.
     */
    private Handler mHandler = new Handler();

    /**
     * Listeners get no event data; the contents of the ConvEvent are not passed on.
     */
    private Runnable mConvRunnable = new Runnable() {
        @Override
        public void run() {
            Logg.d(TAG, "onConvChanged");
            for (ConvListener convListener : mConvListeners) {
                convListener.onConvUpdated();
            }
        }
    };

    /**
     * 消息改变
     *
     * @param msg 更新的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgUpdated(Msg msg) {
        // Messages flagged hidden (getHidden equal to 1) reach no listener.
        if (msg.getHidden() == 1) {
            return;
        }
        // 分发新消息
        for (MsgListener listener : mMsgListeners) {
            // A message goes only to listeners whose conversation id matches, and several
            // listeners with the same id each receive it.
            if (listener.getConvId() == msg.getConvId()) {
                listener.onMsgUpdated(msg);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginInvalided(LoginInvalidInfo loginInvalidInfo) {
        // The event is turned into JSON only for this log line.
        Logg.d(TAG, "onLoginInvalided,loginInvalidInfo = " + JsonTools.toJson(loginInvalidInfo));
        for (LoginSignatureListener listener : mLoginSignatureListeners) {
            listener.loginInvalid(loginInvalidInfo);
        }
    }

    /**
     * 更新消息未读
     *
     * @param msgUnreadEvent 消息未读事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgUnreadCountUpdated(MsgUnreadEvent msgUnreadEvent) {
        Logg.d(TAG, "onMsgUnreadCountUpdated");
        // Nothing from the event is read. The count is queried again, and listeners get it in
        // onResponse. On failure only an error is logged, and no listener is called.
        IMManager.getInstance().syncMsgUnreadCount(new CallBackListener<Integer>() {
            @Override
            public void onResponse(Integer unreadCount) {
                for (MsgUnreadListener msgUnreadListener : mMsgUnreadListeners) {
                    msgUnreadListener.updateMsgUnreadCount(unreadCount);
                }
            }

            @Override
            public void onError(IMException error) {
                Logg.e(TAG, "syncMsgUnreadCount error", error);
            }
        });
    }

    /**
     * 通知会话成员信息更新
     *
     * @param updateConvUserInfoEvent 更新ConvBean中的member信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConvUserInfoUpdated(UpdateConvUserInfoEvent updateConvUserInfoEvent) {
        Logg.d(TAG, "onConvUserInfoUpdated,convBeanList = " + JsonTools.toJson(updateConvUserInfoEvent.convBeanList));
        //获取convBeanList中的联系人信息
        List<String> userIdList = getConvUserIdList(updateConvUserInfoEvent.convBeanList);
        // Listeners are called only when CollectionUtil.isEmpty rejects the id list, and all of
        // them get the same list instance.
        if (!CollectionUtil.isEmpty(userIdList)) {
            for (UpdateConvUserInfoListener updateConvUserInfoListener : mUpdateConvUserInfoListeners) {
                updateConvUserInfoListener.onConvUserInfoUpdated(userIdList);
            }
        }
    }

    /**
     * Collects the member ucids of all conversations into a HashSet, so an id shared by several
     * conversations appears once. For example, members {a,b} and {b,c} give three ids in no fixed
     * order. The result stays null when CollectionUtil.isNotEmpty rejects the input.
     */
    private List<String> getConvUserIdList(List<ConvBean> convbeanList) {
        List<String> result = null;
        //获取convBeanList中的联系人信息
        if (CollectionUtil.isNotEmpty(convbeanList)) {
            HashSet<String> userIdSet = new HashSet<>();
            for (ConvBean convBean : convbeanList) {
                List<ShortUserInfo> userInfoList = convBean.members;
                for (ShortUserInfo userInfo : userInfoList) {
                    userIdSet.add(userInfo.ucid);
                }
            }
            result = new ArrayList<>(userIdSet);
        }
        return result;
    }

    /**
     * Holds messages from consecutive sync packets until a packet reports hasMoreData false, and
     * is null between batches.
     */
    private List<Msg> mSyncMsgs;
    /**
     * The last accepted packet, which the next packet is compared with to drop repeats.
     */
    private MsgSyncEvent mLastMsgSyncEvent;

    /**
     * 消息包到来
     *
     * @param msgSyncEvent 消息同步事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgArrived(MsgSyncEvent msgSyncEvent) {
        // Empty packets are dropped before the repeat check, so they neither end a batch nor
        // replace mLastMsgSyncEvent.
        if (CollectionUtil.isEmpty(msgSyncEvent.msgList)) {
            return;
        }
        // 忽略重复接收的消息包
        if (mLastMsgSyncEvent != null
                && mLastMsgSyncEvent.currentSeq == msgSyncEvent.currentSeq
                && mLastMsgSyncEvent.msgList.size() == msgSyncEvent.msgList.size()) {
            // A packet is a repeat when both its currentSeq and its message count match the
            // previous accepted packet. Seq 7 with 20 messages after seq 7 with 20 is ignored,
            // while seq 7 with 19 is accepted.
            Logg.d(TAG, "onMsgArrived repeat！");
            return;
        }
        mLastMsgSyncEvent = msgSyncEvent;

        // 分发消息
        if (mSyncMsgs == null) {
            // The capacity is taken from the first packet of the batch; ArrayList grows as later
            // packets are added.
            mSyncMsgs = new ArrayList<>(msgSyncEvent.msgList.size());
        }
        mSyncMsgs.addAll(msgSyncEvent.msgList);

        // The last packet of a batch triggers dispatch. Packets of 50, 50 and 10 messages, the
        // last with hasMoreData false, are handed over as one list of 110.
        if (!msgSyncEvent.hasMoreData) {
            Logg.d(TAG, "onMsgArrived,size=" + mSyncMsgs.size());
            // A copy is handed over, and the buffer is then reset to null so the next packet
            // starts a new batch.
            IMManager.getInstance().getMsgImpl().dispatchMsg(new ArrayList<>(mSyncMsgs));
            mSyncMsgs = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeCalibration(TimeCalibrationEvent timeCalibrationEvent) {
        // Stores timeDifference through UserConfigSP; no listener is notified.
        UserConfigSP.getInstance(mContext).setServerTimeDifference(timeCalibrationEvent.timeDifference);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIMPushArrived(IMPushBean imPushBean) {
        // Each push goes to every push listener, with no filtering.
        for (IMPushListener listener : mIMPushListeners) {
            listener.onIMPushArrived(imPushBean);
        }
    }

    public void unregister() {
        Logg.d(TAG, "unregister");
        // Unregistering from the bus first stops new events. A debounced conversation runnable
        // that is already posted is not removed, so it may still run and find the list empty.
        EventBus.getDefault().unregister(this);
        mConvListeners.clear();
        mMsgListeners.clear();
        mLoginSignatureListeners.clear();
        mMsgUnreadListeners.clear();
        mUpdateConvUserInfoListeners.clear();
        mIMPushListeners.clear();
    }

}
