/*
 * Acts as a process-wide singleton front for the IM SDK. It implements eight interfaces and
 * forwards each call to a conversation, message, draft, contacts or user helper object that initIM
 * creates. initIM saves the user ID, opens the database for that ucid, sets up networking, builds
 * the helpers and event dispatcher, and then starts a conversation sync. When that sync finishes,
 * successfully or not, initIMService binds to the IM service that initCoreProcess registered in
 * the core process and calls its initIM. It also registers a binder-death receiver that re-runs
 * that step while mIsOpen is true. closeIM undoes these steps in reverse: dispatcher, external
 * hooks, database, then the remote service.
 */
package com.cydetec.sdk.im;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cydetec.common.log.internal.LogHelper;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.crashhandle.log.Logg;
import com.cydetec.sdk.im.bean.AccountMenuResult;
import com.cydetec.sdk.im.bean.BanResult;
import com.cydetec.sdk.im.bean.BaseResponse;
import com.cydetec.sdk.im.bean.BaseResponseInfo;
import com.cydetec.sdk.im.bean.ContactsInfo;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.bean.ConvCreateBean;
import com.cydetec.sdk.im.bean.DraftBean;
import com.cydetec.sdk.im.bean.FollowTagBean;
import com.cydetec.sdk.im.bean.IMPushInfo;
import com.cydetec.sdk.im.bean.ShortUserInfo;
import com.cydetec.sdk.im.callback.CallBackListener;
import com.cydetec.sdk.im.db.DBManager;
import com.cydetec.sdk.im.db.table.Msg;
import com.cydetec.sdk.im.db.table.User;
import com.cydetec.sdk.im.exception.IMException;
import com.cydetec.sdk.im.itf.ConvListener;
import com.cydetec.sdk.im.itf.ConvMsgUnreadFilter;
import com.cydetec.sdk.im.itf.IContacts;
import com.cydetec.sdk.im.itf.IConv;
import com.cydetec.sdk.im.itf.IDraft;
import com.cydetec.sdk.im.itf.IIM;
import com.cydetec.sdk.im.itf.IMPushListener;
import com.cydetec.sdk.im.itf.IMsg;
import com.cydetec.sdk.im.itf.INetMonitor;
import com.cydetec.sdk.im.itf.IPushProxy;
import com.cydetec.sdk.im.itf.IUser;
import com.cydetec.sdk.im.itf.LoginSignatureListener;
import com.cydetec.sdk.im.itf.MsgCustomProcessor;
import com.cydetec.sdk.im.itf.MsgListener;
import com.cydetec.sdk.im.itf.MsgUnreadListener;
import com.cydetec.sdk.im.itf.UpdateConvUserInfoListener;
import com.cydetec.sdk.im.net.IMNetManager;
import com.cydetec.sdk.im.param.IMParam;
import com.cydetec.sdk.im.service.IMServiceStub;
import com.cydetec.sdk.im.util.UserConfigSP;
import com.cydetec.svcmanager.LocalBroadcastManager;
import com.cydetec.svcmanager.ServiceManager;
import com.cydetec.svcmanager.ipceventbus.IPCEventBus;

import java.util.List;
import java.util.Map;

import rx.Subscription;

public class IMManager implements IContacts, IConv, IDraft, IIM, IMsg, INetMonitor, IPushProxy, IUser {

    static final String TAG = IMManager.class.getSimpleName();
    /**
     * Declared volatile so the double-checked locking in getInstance never hands another thread a
     * partly constructed instance.
     */
    private static volatile IMManager mInstance;
    /**
     * Set only by initIM; it is also the context used for local broadcast registration and the
     * push-info filter.
     */
    Context mContext;
    IMParam mIMParam;
    /**
     * Guards initIM against repeats and makes closeIM a no-op unless initIM ran; it is read and
     * written only inside the synchronized initIM and closeIM.
     */
    private boolean mIsInitialized;
    /**
     * Set to true only after the core-process service accepted initIM. The binder-death receiver
     * checks it before restarting the service, and closeIMService clears it.
     */
    boolean mIsOpen;
    /**
     * Created in initIM; until then every register/unregister method below silently does nothing
     * because it checks this for null.
     */
    private IMEventDispatcher mIMEventDispatcher;

    /**
     * The five helpers stay null until initIM, so every forwarding method below requires initIM
     * first or it throws NullPointerException.
     */
    private ConvImpl mConvImpl;
    private MsgImpl mMsgImpl;
    private DraftImpl mDraftImpl;
    private ContactsImpl mContactsImpl;
    private UserImpl mUserImpl;
    /**
     * Optional hook that getRealUnreadMsgCount applies before summing; closeIM resets it to null,
     * so callers must set it again after re-initializing.
     */
    private ConvMsgUnreadFilter mConvMsgUnreadFilter;
    private MsgCustomProcessor mMsgCustomProcessor;

    private IMManager() {
    }

    /**
     * The first null check avoids locking once the instance exists; the second, inside the lock,
     * stops two racing threads from each creating one.
     */
    public static IMManager getInstance() {
        if (mInstance == null) {
            synchronized (IMManager.class) {
                if (mInstance == null) {
                    mInstance = new IMManager();
                }
            }
        }
        return mInstance;
    }

    public Context getContext() {
        return mContext;
    }

    public IMParam getIMParam() {
        return mIMParam;
    }

    @Override
    public void initCoreProcess(@NonNull Context context, @NonNull String coreProcessName) {
        String currentProcessName;
        String processName = LogHelper.getProcessNameSuffix(android.os.Process.myPid());
        // A null suffix from LogHelper is treated as ":", so passing ":" as coreProcessName makes
        // that case the core process.
        if (processName == null) {
            processName = ":";
        }
        currentProcessName = processName;

        // 1. 初始化核心进程service\IPCEventBus
        if (currentProcessName.equals(coreProcessName)) {
            ServiceManager.addService(context, "com.cydetec.sdk.im.service.IMService", new IMServiceStub(context));
            IPCEventBus.init(context, false, true);
        }

    }

    @Override
    public synchronized void initIM(Context context, IMParam IMParam) {
        if (context == null || IMParam == null) {
            return;
        }
        if (mIsInitialized) {
            if (mIMParam.isDebugEnv) {
                throw new RuntimeException("can't repeat initIM!");
            } else {
                return;
            }
        }
        // The flag is set before any work, so if a later step throws, a retry still counts as a
        // repeat.
        mIsInitialized = true;
        mContext = context;
        mIMParam = IMParam;
        //保存当前用户ID
        UserConfigSP.getInstance(context).setUserID(IMParam.ucid);
        //初始化DB
        DBManager.getInstance().initDB(context, IMParam.ucid);

        //初始化网络
        IMNetManager.getInstance().init(context, IMParam);

        mConvImpl = new ConvImpl();
        mMsgImpl = new MsgImpl(IMParam.ucid);
        mDraftImpl = new DraftImpl();
        mUserImpl = new UserImpl();
        mIMEventDispatcher = new IMEventDispatcher(mContext);
        mContactsImpl = new ContactsImpl();

        //1. 同步会话信息
        synvConv();

        //2. 同步关注信息
        syncFollowData();
    }

    @Override
    public synchronized void closeIM() {
        if (mIsInitialized) {
            mIsInitialized = false;
            //1.注销监听器
            mIMEventDispatcher.unregister();

            //2.清除对外代理，防止内存泄漏
            mConvMsgUnreadFilter = null;
            mMsgCustomProcessor = null;

            //3.关闭DB
            DBManager.getInstance().close();

            //4.关闭IMService
            closeIMService();

        }
    }


    /**
     * Calls initIMService from both callbacks, so a failed conversation sync is logged but never
     * stops the core-process service from starting.
     */
    private void synvConv() {
        mConvImpl.syncConv(new CallBackListener<List<ConvBean>>() {
            @Override
            public void onResponse(List<ConvBean> value) {
                initIMService(mContext, mIMParam);
            }

            @Override
            public void onError(IMException e) {
                Logg.e(TAG, "syncConv error", e);
                initIMService(mContext, mIMParam);
            }
        });
    }

    /**
     * The follow-tag result is only logged here; nothing in this class stores it.
     */
    private void syncFollowData() {
        mContactsImpl.syncFollowData(new CallBackListener<List<FollowTagBean>>() {
            @Override
            public void onResponse(List<FollowTagBean> value) {
                Logg.d(TAG, "syncFollowData = " + JsonTools.toJson(value));
            }

            @Override
            public void onError(IMException e) {
                Logg.e(TAG, "syncFollowData error", e);
            }
        });
    }

    /**
     * At most one receiver is held at a time, because registerBinderDiedReceiver always
     * unregisters the previous one before creating a new one.
     */
    private BroadcastReceiver mBroadcastReceiver;

    private void registerBinderDiedReceiver() {
        // Dropping the old receiver first keeps repeated initIMService runs, such as the restart
        // after each binder death, from stacking duplicate receivers.
        unregisterBinderDiedReceiver();

        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("com.cydetec.svcmanager.action.BINDER_DIED_ACTION".equals(intent.getAction())) {
                    // The extra key and action string must match exactly what the service manager
                    // broadcasts; otherwise service_name is null and no restart happens.
                    String service_name = intent.getStringExtra("servcie_name");
                    if ("com.cydetec.sdk.im.service.IMService".equals(service_name)) {
                        // The restart runs only while mIsOpen is true. closeIMService clears it
                        // and unregisters this receiver, so a deliberately closed service is not
                        // brought back.
                        if (mIsOpen) {
                            initIMService(context, mIMParam);
                        }
                    }
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.cydetec.svcmanager.action.BINDER_DIED_ACTION");
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mBroadcastReceiver, filter);
    }

    private void unregisterBinderDiedReceiver() {
        if (mBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }
    }

    /**
     * Returns null when no binder is registered under the IM service name, for example when
     * initCoreProcess never ran in the core process.
     */
    private IIMService getIMService() {
        IBinder iBinder = ServiceManager.getService(mContext, "com.cydetec.sdk.im.service.IMService");
        if (iBinder != null) {
            return IMServiceStub.asInterface(iBinder);
        }
        return null;
    }

    /**
     * Initializes IPCEventBus with (true, false), the opposite flags from the core-process call.
     * It then asks the remote service to initIM with the same IMParam. It is reached from the sync
     * callbacks and from the binder-death receiver.
     */
    final void initIMService(Context context, IMParam IMParam) {
        IPCEventBus.init(context, true, false);
        IIMService imService = getIMService();
        // If the service cannot be found, the method does nothing: mIsOpen keeps its value and no
        // death receiver is registered, so nothing triggers a later retry.
        if (imService != null) {
            try {
                //1.初始化核心进程IM
                imService.initIM(IMParam);

                //2.注册IM服务死亡广播
                registerBinderDiedReceiver();

                mIsOpen = true;
            } catch (RemoteException e) {
                Logg.e(TAG, "initIMService error", e);
            }
        }
    }

    /**
     * Runs only when mIsOpen is true and the service binder can be found; if the lookup returns
     * null, the receiver stays registered and mIsOpen stays true.
     */
    private synchronized void closeIMService() {
        if (mIsOpen) {
            IIMService imService = getIMService();
            if (imService != null) {
                try {
                    imService.closeIM();
                } catch (RemoteException e) {
                    Logg.e(TAG, "closeIMService error", e);
                } finally {
                    //1.unregisterBinderDiedReceiver
                    unregisterBinderDiedReceiver();

                    mIsOpen = false;
                }
            }
        }
    }

    /**
     * Returns null before initIM; the same holds for the other two helper getters.
     */
    public ConvImpl getConvImpl() {
        return mConvImpl;
    }

    public MsgImpl getMsgImpl() {
        return mMsgImpl;
    }

    public UserImpl getUserImpl() {
        return mUserImpl;
    }

    /**
     * @see IConv#registerConvListener(ConvListener)
     */
    @Override
    public void registerConvListener(ConvListener convListener) {
        // A listener registered before initIM is dropped, not queued, so callers must register
        // after initialization.
        if (mIMEventDispatcher != null) {
            mIMEventDispatcher.addConvListener(convListener);
        }
    }

    @Override
    public void unregisterConvListener(ConvListener convListener) {
        if (mIMEventDispatcher != null) {
            mIMEventDispatcher.removeConvListener(convListener);
        }
    }

    @Override
    public void registerMsgListener(MsgListener msgListener) {
        if (mIMEventDispatcher != null) {
            mIMEventDispatcher.addMsgListener(msgListener);
        }
    }

    @Override
    public void unregisterMsgListener(MsgListener msgListener) {
        if (mIMEventDispatcher != null) {
            mIMEventDispatcher.removeMsgListener(msgListener);
        }
    }

    @Override
    public void registerMsgUnreadListener(MsgUnreadListener msgUnreadListener) {
        if (mIMEventDispatcher != null) {
            mIMEventDispatcher.addMsgUnreadListener(msgUnreadListener);
        }
    }

    @Override
    public void unregisterMsgUnreadListener(MsgUnreadListener msgUnreadListener) {
        if (mIMEventDispatcher != null) {
            mIMEventDispatcher.removeMsgUnreadListener(msgUnreadListener);
        }
    }

    @Override
    public void registerLoginSignatureListener(LoginSignatureListener loginSignatureListener) {
        if (mIMEventDispatcher != null) {
            mIMEventDispatcher.addLoginSignatureListener(loginSignatureListener);
        }
    }

    @Override
    public void unregisterLoginSignatureListener() {
        if (mIMEventDispatcher != null) {
            mIMEventDispatcher.clearLoginSigntureListener();
        }
    }

    @Override
    public void setIMPushInfo(IMPushInfo pushInfo) {
        mMsgImpl.filterIMPushInfo(mContext, pushInfo);
    }

    @Override
    public void setConvMsgUnreadFilter(ConvMsgUnreadFilter convMsgUnreadFilter) {
        mConvMsgUnreadFilter = convMsgUnreadFilter;
    }

    /**
     * Passes the list through the optional filter, then sums unReadCount over what remains.
     * Example: conversations with 2, 0 and 5 unread give 7; if the filter removes the third, the
     * result is 2. An empty list gives 0.
     */
    public int getRealUnreadMsgCount(List<ConvBean> convBeans) {
        if (mConvMsgUnreadFilter != null) {
            // The filter's returned list replaces the caller's list for the sum, so the filter
            // decides which conversations count.
            convBeans = mConvMsgUnreadFilter.filterUnreadMsgConv(convBeans);
        }

        int unreadNum = 0;
        if (!CollectionUtil.isEmpty(convBeans)) {
            for (ConvBean convBean : convBeans) {
                unreadNum += convBean.unReadCount;
            }
        }

        return unreadNum;
    }

    @Override
    public void registerUpdateConvUserInfoListener(UpdateConvUserInfoListener convBeanListener) {
        if (mIMEventDispatcher != null) {
            mIMEventDispatcher.addUpdateConvUserInfoListener(convBeanListener);
        }
    }

    @Override
    public void unregisterUpdateConvUserInfoListener(UpdateConvUserInfoListener convBeanListener) {
        if (mIMEventDispatcher != null) {
            mIMEventDispatcher.removeUpdateConvUserInfoListener(convBeanListener);
        }
    }

    @Override
    public void registerIMPushListener(IMPushListener listener) {
        if (mIMEventDispatcher != null) {
            mIMEventDispatcher.addIMPushListener(listener);
        }
    }

    @Override
    public void unregisterIMPushListener(IMPushListener listener) {
        if (mIMEventDispatcher != null) {
            mIMEventDispatcher.removeIMPushListener(listener);
        }
    }

    @Override
    public void setMsgCustomProcessor(MsgCustomProcessor msgCustomProcessor) {
        // Stored here and read back through getMsgCustomProcessor; closeIM clears it, so it must
        // be set again after re-initializing.
        mMsgCustomProcessor = msgCustomProcessor;
    }

    public MsgCustomProcessor getMsgCustomProcessor() {
        return mMsgCustomProcessor;
    }

    /**
     * @see IConv#createConv(List, int, CallBackListener)
     */
    @Override
    public Subscription createConv(List<String> participants, int type, CallBackListener<ConvCreateBean> listener) {
        // The conversation operations below each return ConvImpl's Subscription unchanged; the
        // listener receives the result, and the caller can unsubscribe through the returned
        // Subscription.
        return mConvImpl.createConv(participants, type, listener);
    }

    @Override
    public Subscription fetchConvList(CallBackListener<List<ConvBean>> listener) {
        return mConvImpl.fetchConvList(listener);
    }

    @Override
    public Subscription fetchConvListFromServer(CallBackListener<List<ConvBean>> listener) {
        return mConvImpl.fetchConvListFromServer(listener);
    }

    @Override
    public Subscription fetchConvDetail(long cid, CallBackListener<ConvBean> listener) {
        return mConvImpl.fetchConvDetail(cid, listener);
    }

    @Override
    public Subscription deleteConv(long cid, CallBackListener<Boolean> listener) {
        return mConvImpl.deleteConv(cid, listener);
    }

    /**
     * @see IConv#queryConvByUserId(String, CallBackListener)
     */
    @Override
    public Subscription queryConvByUserId(String userId, CallBackListener<ConvBean> listener) {
        return mConvImpl.queryConvByUserId(userId, listener);
    }

    @Override
    public Subscription fetchConvMemberList(long cid, CallBackListener<List<ShortUserInfo>> listener) {
        return mConvImpl.fetchConvMemberList(cid, listener);
    }

    @Override
    public Subscription setConvTitle(long cid, String title, CallBackListener<BaseResponseInfo> listener) {
        return mConvImpl.setConvTitle(cid, title, listener);
    }

    @Override
    public Subscription setConvAdmin(long cid, String userId, CallBackListener<BaseResponseInfo> listener) {
        return mConvImpl.setConvAdmin(cid, userId, listener);
    }

    @Override
    public Subscription addConvMembers(long cid, List<String> userIds, CallBackListener<BaseResponseInfo> listener) {
        return mConvImpl.addConvMembers(cid, userIds, listener);
    }

    @Override
    public Subscription delConvMembers(long cid, List<String> userIds, CallBackListener<BaseResponseInfo> listener) {
        return mConvImpl.delConvMembers(cid, userIds, listener);
    }

    @Override
    public Subscription setDisturb(long cid, int val, CallBackListener<BaseResponseInfo> listener) {
        return mConvImpl.setDisturb(cid, val, listener);
    }

    @Override
    public Subscription fetchDisturbList(CallBackListener<List<ConvBean>> listener) {
        return mConvImpl.fetchDisturbList(listener);
    }

    /**
     * @see IConv#deleteAndLeaveGroupConv(long, CallBackListener)
     */
    @Override
    public Subscription deleteAndLeaveGroupConv(long cid, CallBackListener<BaseResponseInfo> listener) {
        return mConvImpl.deleteAndLeaveGroupConv(cid, listener);
    }

    @Override
    public Subscription accountMenuClick(long cid, String ucid, String menuType, String params, CallBackListener<BaseResponseInfo> listener) {
        return mConvImpl.accountMenuClick(cid, ucid, menuType, params, listener);
    }

    /**
     * @see IMsg#fetchConvMsgList(long, CallBackListener)
     */
    @Override
    public Subscription fetchConvMsgList(long cid, CallBackListener<List<Msg>> listener) {
        // Message operations forward to the MsgImpl built with the ucid passed to initIM, so they
        // act for the user who was current at initialization.
        return mMsgImpl.fetchConvMsgList(cid, listener);
    }

    @Override
    public Subscription fetchConvMsgList(long cid, int type, long time, CallBackListener<List<Msg>> listener) {
        return mMsgImpl.fetchConvMsgList(cid, type, time, listener);
    }

    @Override
    public Subscription sendMsg(long cid, @NonNull Msg msg, CallBackListener<Msg> listener) {
        return mMsgImpl.sendMsg(cid, msg, listener);
    }

    @Override
    public Subscription resendMsg(long cid, @NonNull Msg msg, CallBackListener<Msg> listener) {
        return mMsgImpl.resendMsg(cid, msg, listener);
    }

    @Override
    public Subscription forwardMsg(long cid, @NonNull Msg msg, CallBackListener<Msg> listener) {
        return mMsgImpl.forwardMsg(cid, msg, listener);
    }

    @Override
    public Subscription markRead(long cid, CallBackListener<BaseResponseInfo> listener) {
        return mMsgImpl.markRead(cid, listener);
    }

    @Override
    public Subscription syncMsgUnreadCount(CallBackListener<Integer> listener) {
        return mMsgImpl.syncMsgUnreadCount(listener);
    }

    @Override
    public Subscription querySecondHandHouseCardMsg(long cid, String houseId, long startTime, long endTime, CallBackListener<List<Msg>> listener) {
        // The house id and the start and end times pass to MsgImpl unchanged; this class does not
        // check the range.
        return mMsgImpl.querySecondHandHouseCardMsg(cid, houseId, startTime, endTime, listener);
    }

    /**
     * @see IUser#insertUserList(List, CallBackListener)
     */
    @Override
    public Subscription insertUserList(List<User> userList, CallBackListener<Boolean> listener) {
        // User operations forward to UserImpl; the nullability annotations on the methods below
        // are the only argument constraints shown at this level.
        return mUserImpl.insertUserList(userList, listener);
    }

    @Override
    public Subscription updateUserRemark(@NonNull String userId, @Nullable String remarkName, @Nullable CallBackListener<Boolean> listener) {
        return mUserImpl.updateUserRemark(userId, remarkName, listener);
    }

    @Override
    public Subscription updateUserAvatar(@NonNull String userId, @NonNull String avatarUrl, CallBackListener<Boolean> listener) {
        return mUserImpl.updateUserAvatar(userId, avatarUrl, listener);
    }

    @Override
    public Subscription searchWorkmate(String keyWord, CallBackListener<List<ShortUserInfo>> listener) {
        return mUserImpl.searchWorkmate(keyWord, listener);
    }

    @Override
    public Subscription queryUsers(List<String> userIds, CallBackListener<List<ShortUserInfo>> listener) {
        return mUserImpl.queryUsers(userIds, listener);
    }

    @Override
    public Subscription queryUserBanStatus(List<String> userIds, CallBackListener<BaseResponse<BanResult>> listener) {
        return mUserImpl.queryUserBanStatus(userIds, listener);
    }

    @Override
    public Subscription fetchAccountMenuInfo(String ucid, CallBackListener<BaseResponse<AccountMenuResult>> listener) {
        return mUserImpl.fetchAccountMenuInfo(ucid, listener);
    }

    /**
     * @see IDraft#syncDraftList(CallBackListener)
     */
    @Override
    public Subscription syncDraftList(CallBackListener<List<DraftBean>> listener) {
        // Draft operations forward to DraftImpl, and each returns the Subscription produced there.
        return mDraftImpl.syncDraftList(listener);
    }

    @Override
    public Subscription fetchDraftByConvId(long convId, CallBackListener<DraftBean> listener) {
        return mDraftImpl.fetchDraftByConvId(convId, listener);
    }

    @Override
    public Subscription insertOrUpdateDraft(DraftBean draftBean, CallBackListener<Boolean> listener) {
        return mDraftImpl.insertOrUpdateDraft(draftBean, listener);
    }

    @Override
    public Subscription deleteDraft(DraftBean draftBean, CallBackListener<Boolean> listener) {
        return mDraftImpl.deleteDraft(draftBean, listener);
    }

    @Override
    public Subscription deleteDraftByConvId(long convId, CallBackListener<Boolean> listener) {
        return mDraftImpl.deleteDraftByConvId(convId, listener);
    }

    @Override
    public Subscription fetchContacts(CallBackListener<ContactsInfo> listener) {
        // Contacts and follow-state operations forward to the same ContactsImpl whose
        // syncFollowData ran during initIM.
        return mContactsImpl.fetchContacts(listener);
    }

    @Override
    public Subscription searchContacts(String keyword, CallBackListener<ContactsInfo> listener) {
        return mContactsImpl.searchContacts(keyword, listener);
    }

    @Override
    public Subscription setFollowing(String userId, int following, CallBackListener<BaseResponseInfo> listener) {
        return mContactsImpl.setFollowing(userId, following, listener);
    }

    @Override
    public Subscription searchFollowStatus(List<String> userIds, CallBackListener<Map<String, Boolean>> listener) {
        return mContactsImpl.searchFollowStatus(userIds, listener);
    }
}
