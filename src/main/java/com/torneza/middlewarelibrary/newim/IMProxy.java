/*
 * Static bridge between the app and the IM plugin, built on three paths. Lifecycle is driven by
 * posting IMInitEvent, IMOpenEvent and IMCloseEvent on PluginEventBus. Push subscription goes
 * through PushManager and swaps between a per-user subscription on login and an anonymous one on
 * logout. Chat screens are opened by building a plugin bundle with a payload type and JSON card,
 * then passing the intent through startChatActivity, which falls back to the login route when no
 * access token exists. Shared static state ties these together: pushHelpers from init feeds every
 * PushImpl, loggedIn gates logout, and PushUtil.enabled records whether a push subscription is
 * believed active. init must therefore come before login.
 */
package com.torneza.middlewarelibrary.newim;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.Toast;

import com.torneza.middlewarelibrary.R;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.base.BaseSharedPreferences;
import com.torneza.middlewarelibrary.bean.HouseCardBean;
import com.torneza.middlewarelibrary.config.APPConfigHelper;
import com.torneza.middlewarelibrary.initdata.MidInitDataHelper;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.newim.business.ILoadWorkmateListListener;
import com.torneza.middlewarelibrary.newim.model.ChatPersonBean;
import com.torneza.middlewarelibrary.newim.model.CommunityMsgCardBean;
import com.torneza.middlewarelibrary.newim.model.NewHouseCardBean;
import com.torneza.middlewarelibrary.newim.model.WorkmateListInfo;
import com.torneza.middlewarelibrary.newim.model.WorkmateListResult;
import com.torneza.middlewarelibrary.newim.net.ImApiService;
import com.torneza.middlewarelibrary.push.IPushHelper;
import com.torneza.middlewarelibrary.util.BasicInfoUtil;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.view.gallery.activity.GalleryActivity;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.common.utils.device.DeviceUtil;
import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.crashhandle.CrashHandlerSdk;
import com.cydetec.i.eventbus.PluginEventBus;
import com.cydetec.plugin.lianjiaim.IMPluginUtil;
import com.cydetec.plugin.lianjiaim.PushImpl;
import com.cydetec.plugin.lianjiaim.event.ClearConvUnreadCountEvent;
import com.cydetec.plugin.lianjiaim.event.IMCloseEvent;
import com.cydetec.plugin.lianjiaim.event.IMInitEvent;
import com.cydetec.plugin.lianjiaim.event.IMOpenEvent;
import com.cydetec.plugin.lianjiaim.event.IMPushInfoEvent;
import com.cydetec.plugin.lianjiaim.event.InsertUserListEvent;
import com.cydetec.plugin.lianjiaim.event.LoginInvalidEvent;
import com.cydetec.plugin.lianjiaim.event.OfficialAccountNotifyEvent;
import com.cydetec.plugin.lianjiaim.event.UpdateConvUserInfoEvent;
import com.cydetec.router.router.RouterBus;
import com.cydetec.sdk.im.bean.IMPushInfo;
import com.cydetec.sdk.im.bean.msg.CommunityCardBean;
import com.cydetec.sdk.im.bean.msg.NewHouseMsgBean;
import com.cydetec.sdk.im.bean.msg.SecondHandHouseCardBean;
import com.cydetec.sdk.im.db.table.User;
import com.cydetec.sdk.push.PushManager;
import com.cydetec.sdk.push.bean.BaseResponseInfo;
import com.cydetec.sdk.push.itf.CallBackListener;
import com.cydetec.sdk.push.param.PushParam;
import com.cydetec.sdk.push.param.XiaoMiPushParam;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class IMProxy {
    /**
     * Set only by init and handed to each new PushImpl in initPush2. If init has not run,
     * listeners are registered with null.
     */
    private static List<IPushHelper> pushHelpers;

    /**
     * Stores the push helpers and starts the IM plugin with the app secret and device id. The last
     * argument is true whenever NewIMEnvUtil reports a non-release environment.
     */
    public static void init(List<IPushHelper> mPushHelpers) {
        pushHelpers = mPushHelpers;
        String appSecret = NewIMEnvUtil.getAppSecret();
        String deviceId = BasicInfoUtil.getDeviceId();
        PluginEventBus.post(new IMInitEvent("YOUR_IM_APP_ID", appSecret, deviceId, !NewIMEnvUtil.isReleaseEnv()));
    }

    /**
     * True between login and logout. While false, logout returns at once, so a repeated logout
     * does nothing.
     */
    private static boolean loggedIn;

    /**
     * The flag is set only after openIm has posted its events and started the push resubscription.
     */
    public static void login(@NonNull String ucId) {
        openIm(ucId);
        loggedIn = true;
    }

    /**
     * First opens the IM session, then tags crash reports with this ucId, then resubscribes push,
     * and last posts the official-accounts JSON from MidInitDataHelper.
     */
    private static void openIm(final String ucId) {
        PluginEventBus.post(new IMOpenEvent(ucId, 0, null));
        CrashHandlerSdk.setUcId(ucId);
        // drop any previous push subscription, then subscribe again for this user
        unsubscribePush(new CallBackListener<BaseResponseInfo>() {
            @Override
            public void onResponse(BaseResponseInfo baseResponseInfo) {
                // Both outcomes re-init push for this user, so a failed unsubscribe still ends
                // with a subscription under ucId.
                initPush2(ucId, false);
            }

            @Override
            public void onError(Exception e) {
                // When no subscription was active, unsubscribePush calls onError synchronously, so
                // this subscription runs inside openIm itself.
                initPush2(ucId, false);
            }
        });
        postOfficialAccountNotify(MidInitDataHelper.getInstance().getOfficialAccounts());
    }

    /**
     * Chooses the push id by mode. Anonymous mode signs DeviceUtil's device id with
     * PushUtil.buildSignature, while user mode reuses the push id stored in BaseSharedPreferences.
     * Both device ids, BasicInfoUtil's and DeviceUtil's, go into PushParam. Each call also
     * registers a new PushImpl listener built from pushHelpers.
     */
    private static void initPush2(String ucId, boolean loginAnonymous) {
        Application context = APPConfigHelper.getApplication();
        String deviceId = BasicInfoUtil.getDeviceId();
        String deviceID = DeviceUtil.getDeviceID(context);
        String pushId = loginAnonymous ? PushUtil.buildSignature(deviceID) :
                BaseSharedPreferences.getInstance().getPushId();
        String appSecret = NewIMEnvUtil.getAppSecret();
        int pushPlatform = NewIMEnvUtil.getPushPlatform();
        PushParam param = new PushParam(ucId, pushPlatform, pushId, "YOUR_IM_APP_ID", appSecret, deviceId, deviceID,
                new XiaoMiPushParam("YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY"), true);
        PushManager.getInstance().initPush(context, param);
        PushManager.getInstance().registerPushListener(new PushImpl(pushHelpers));
    }

    /**
     * Only acts after login. It requests a push unsubscribe, closes the IM session, clears all of
     * the app's notifications and resets loggedIn. The close and the clearing do not wait for the
     * unsubscribe result.
     */
    public static void logout(@NonNull String ucId) {
        if (!loggedIn) return;
        // This calls PushManager directly instead of unsubscribePush, so PushUtil.enabled is not
        // cleared here. It is set true again anyway by the loginAnonymous that follows.
        PushManager.getInstance().unSubscribePush(new CallBackListener<BaseResponseInfo>() {
            @Override
            public void onResponse(BaseResponseInfo baseResponseInfo) {
                onPushUnsubscribed(baseResponseInfo);
            }

            @Override
            public void onError(Exception e) {
                // Success and failure both fall back to the anonymous subscription, so the device
                // keeps receiving push after logout.
                loginAnonymous();
            }

            private void onPushUnsubscribed(BaseResponseInfo baseResponseInfo) {
                loginAnonymous();
            }
        });
        PluginEventBus.post(new IMCloseEvent(ucId));
        NotificationManager mNotificationManager = (NotificationManager)
                APPConfigHelper.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

        mNotificationManager.cancelAll();
        loggedIn = false;
    }

    /**
     * Subscribes push under the fixed id "_anon" with a device-signed push id. It marks the
     * subscription active so that the next unsubscribePush really calls PushManager.
     */
    public static void loginAnonymous() {
        initPush2("_anon", true);
        PushUtil.enabled = true;
    }

    /**
     * When a subscription is marked active, it asks PushManager to drop it and clears the flag at
     * once, before any response arrives. Otherwise it reports an error to the listener
     * synchronously, and a null listener is simply skipped.
     */
    public static void unsubscribePush(CallBackListener<BaseResponseInfo> listener) {
        if (PushUtil.enabled) {
            PushManager.getInstance().unSubscribePush(listener);
            PushUtil.enabled = false;
        } else {
            if (listener != null) {
                listener.onError(new Exception("CommonPush not subscribed!"));
            }
        }
    }

    public static void postOfficialAccountNotify(String accountJson) {
        PluginEventBus.post(new OfficialAccountNotifyEvent(accountJson));
    }

    public static void postPushInfo(IMPushInfo pushInfo) {
        PluginEventBus.post(new IMPushInfoEvent(pushInfo));
    }

    /**
     * Runs on the main thread for an instance registered with the event bus. It re-posts the
     * plugin's login-invalid signal as a BaseResultInfo with errno 20001 on the default EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginInvilid(LoginInvalidEvent v) {
        BaseResultInfo loginError = new BaseResultInfo();
        loginError.setErrno(20001);
        EventBus.getDefault().post(loginError);
    }

    /**
     * Refreshes the users named in the event without a callback. An empty or null id list does
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConvUserInfoUpdated(UpdateConvUserInfoEvent event) {
        if (CollectionUtil.isNotEmpty(event.userIdList)) {
            loadWorkmateList(event.userIdList, null);
        }
    }


    /**
     * Null or empty ids send no request, and the listener is then never called. Ids are joined
     * with a comma after each one, so ["a","b"] becomes "a,b,".
     */
    public static void loadWorkmateList(List<String> ids, final ILoadWorkmateListListener listener) {
        if (!CollectionUtils.isEmpty(ids)) {
            String longIds = "";
            for (String ucid : ids) {
                longIds += ucid + ",";
            }

            APIService.createService(ImApiService.class)
                    .getAgentsInfo(longIds)
                    .enqueue(new LinkCallbackAdapter() {
                        @Override
                        public void onResponse(Object t, Response response, Throwable throwable) {
                            onWorkmateListLoaded((WorkmateListResult) t, response, throwable);
                        }

                        // Every server entry goes into the list handed to the listener, and only
                        // non-null Users are inserted. On a failed call or an empty list, nothing
                        // is inserted, but the listener still receives an empty list.
                        public void onWorkmateListLoaded(WorkmateListResult result, Response<?> response, Throwable throwable) {

                            List<WorkmateListInfo> workmateListInfos = new ArrayList<>();
                            if (result != null && result.data != null && CollectionUtils.isNotEmpty(result.data.list)) {
                                List<User> users = new ArrayList<>();
                                for (WorkmateListInfo workmateListinfo : result.data.list) {
                                    User user = IMBeanTransformUtil.toUser(workmateListinfo);
                                    if (user != null) {
                                        users.add(user);
                                    }
                                    workmateListInfos.add(workmateListinfo);
                                }
                                postInsertUsers(users);
                            }
                            if (listener != null) {
                                listener.onLoadAgentsInfoFinish(workmateListInfos);
                            }
                        }
                    });

        }
    }


    public static void postInsertUsers(@NonNull List<User> users) {
        PluginEventBus.post(new InsertUserListEvent(users));
    }
    @NonNull
    public static Fragment getConversationListFragment() {
        return IMPluginUtil.getCydetecConversationListFragment();
    }

    public static Class<?> getChatActivityClass() {
        return IMPluginUtil.getChatActivityClass();
    }

    public static void openGallery(Context context, ArrayList<String> imageList, int curSelectPos) {
        GalleryActivity.start(context, imageList, curSelectPos);
    }

    public static void goToChooseChatUser(Context context, int maxSelectNum,String goToType) {
        IMPluginUtil.goToChooseChatUserActivity(context, maxSelectNum, goToType);
    }

    /**
     * An empty ucid returns quietly. Otherwise the chat opens with no card and passes the token
     * check in startChatActivity.
     */
    public static void openChatByUcid(@NonNull BaseActivity activity, @NonNull String ucid) {
        if (TextUtils.isEmpty(ucid)) return;
        Bundle bundle = IMPluginUtil.getChatActivityIntentBundle(ucid);
        Intent intent = IMPluginUtil.getChatActivityIntent(bundle);
        startChatActivity(activity, intent);
    }

    public static void openChat(@NonNull BaseActivity activity, @NonNull ChatPersonBean user) {
        if (user == null) return;
        Bundle bundle = IMPluginUtil.getChatActivityIntentBundle(user.ucid);
        Intent intent = IMPluginUtil.getChatActivityIntent(bundle);
        startChatActivity(activity, intent);
    }

    /**
     * Sends the text as a payload of type -1, the same type openChatWithUri uses for its uri.
     */
    public static void openChatWithText(@NonNull BaseActivity activity, @NonNull String ucid, String text) {
        if (TextUtils.isEmpty(ucid)) return;
        Bundle bundle = IMPluginUtil.getChatActivityIntentBundle(ucid,-1,text);
        Intent intent = IMPluginUtil.getChatActivityIntent(bundle);
        startChatActivity(activity, intent);
    }



    /**
     * Loads the card for a house URI first. A null result, null data or non-zero errno shows a "no
     * data" toast and opens nothing, while a good card goes to openChatWithHouseCard.
     */
    public static void openChatWithHouseUri(@NonNull BaseActivity activity, @NonNull ChatPersonBean user, @NonNull String houseUri) {

        APIService.createService(ImApiService.class).getUriHouseCard(houseUri).enqueue(new LinkCallbackAdapter() {
            @Override
            public void onResponse(Object t, Response response, Throwable throwable) {
                onHouseCardLoaded((BaseResultDataInfo<HouseCardBean>) t, response, throwable);
            }


            public void onHouseCardLoaded(BaseResultDataInfo<HouseCardBean> result, Response<?> response, Throwable t) {
                if (result == null || result.data == null || result.errno != 0) {
                    Toast.makeText(activity, R.string.have_no_data, Toast.LENGTH_SHORT).show();
                    return;
                }
                openChatWithHouseCard(activity, user, result.getData());
            }
        });

    }

    /**
     * Serializes the converted card as a payload of type 1 for the given user.
     */
    public static void openChatWithHouseCard(@NonNull BaseActivity activity, @NonNull ChatPersonBean user, @NonNull HouseCardBean houseInfo) {
        if (user == null) return;
        SecondHandHouseCardBean bean = IMBeanTransformUtil.toSecondHandHouseCard(houseInfo);
        Bundle bundle = IMPluginUtil.getChatActivityIntentBundle(user.ucid,1,JsonTools.toJson(bean));
        Intent intent = IMPluginUtil.getChatActivityIntent(bundle);
        startChatActivity(activity, intent);
    }

    public static void openChatWithUri(@NonNull BaseActivity activity, @NonNull ChatPersonBean user, @NonNull String uri) {
        if (user == null) return;
        Bundle bundle = IMPluginUtil.getChatActivityIntentBundle(user.ucid,-1,uri);
        Intent intent = IMPluginUtil.getChatActivityIntent(bundle);
        startChatActivity(activity, intent);
    }

    /**
     * Same request and error handling as openChatWithHouseUri. Its path through
     * openChatWithHouseInfo ends in openChatWithHouseCard as well.
     */
    public static void openChatWithHouseUriCard(@NonNull BaseActivity activity, @NonNull ChatPersonBean user, @NonNull String houseUri) {

        APIService.createService(ImApiService.class).getUriHouseCard(houseUri).enqueue(new LinkCallbackAdapter() {
            @Override
            public void onResponse(Object t, Response response, Throwable throwable) {
                onHouseCardUriLoaded((BaseResultDataInfo<HouseCardBean>) t, response, throwable);
            }


            public void onHouseCardUriLoaded(BaseResultDataInfo<HouseCardBean> result, Response<?> response,
                                             Throwable t) {
                if (result == null || result.data == null || result.errno != 0) {
                    Toast.makeText(activity, R.string.have_no_data, Toast.LENGTH_SHORT).show();
                    return;
                }
                openChatWithHouseInfo(activity, user, result.getData());
            }
        });

    }

    public static void openChatWithHouseInfo(@NonNull BaseActivity activity, @NonNull ChatPersonBean user, @NonNull HouseCardBean houseInfo) {
        openChatWithHouseCard(activity,user,houseInfo);

    }

    /**
     * Uses the bundle overload that takes a boolean instead of a ucid. A null house converts to
     * null and returns before any intent is built.
     */
    public static void openChatWithHouse(@NonNull BaseActivity activity, @Nullable HouseCardBean houseInfo) {
        SecondHandHouseCardBean bean = IMBeanTransformUtil.toSecondHandHouseCard(houseInfo);
        if (bean == null) return;
        Bundle bundle = IMPluginUtil.getChatActivityIntentBundle(true, 1,JsonTools.toJson(bean));
        Intent intent = IMPluginUtil.getChatActivityIntent(bundle);
        startChatActivity(activity, intent);
    }

    /**
     * Serializes the community card as a payload of type 7.
     */
    public static void openChatWithCommunity(@NonNull BaseActivity activity, @NonNull ChatPersonBean user, @NonNull CommunityMsgCardBean amb) {
        if (user == null) return;
        CommunityCardBean bean = IMBeanTransformUtil.toCommunityCard(amb);
        Bundle bundle = IMPluginUtil.getChatActivityIntentBundle(user.ucid,7,JsonTools.toJson(bean));
        Intent intent = IMPluginUtil.getChatActivityIntent(bundle);
        startChatActivity(activity, intent);
    }

    /**
     * Unlike the openChat methods that take a user, this goes through goToChatWithNewHouse and
     * IMPluginUtil.goToChat, with no access-token check.
     */
    public static void openChatWithNewHouseInfo(BaseActivity activity, NewHouseCardBean nbc) {
        if (nbc != null) {
            // This changes the caller's bean, appending the suffix only once: "a.jpg" becomes
            // "a.jpg.600x450.jpg". A null imageUrl is left as it is.
            if (nbc.imageUrl != null && !nbc.imageUrl.endsWith(".600x450.jpg")) {
                nbc.imageUrl = nbc.imageUrl + ".600x450.jpg";
            }
            goToChatWithNewHouse(activity, nbc);
        }

    }

    /**
     * After the same suffix step, the card is sent to this user as a payload of type 6.
     */
    public static void openChatWithNewHouse(@NonNull BaseActivity activity, @NonNull ChatPersonBean user, @NonNull NewHouseCardBean nbc) {
        if (user == null) return;
        // Same in-place suffix as openChatWithNewHouseInfo; it is appended only once.
        if (nbc.imageUrl != null && !nbc.imageUrl.endsWith(".600x450.jpg")) {
            nbc.imageUrl = nbc.imageUrl + ".600x450.jpg";
        }
        NewHouseMsgBean bean = IMBeanTransformUtil.toNewHouseMsg(nbc);
        Bundle bundle = IMPluginUtil.getChatActivityIntentBundle(user.ucid, 6, JsonTools.toJson(bean));
        Intent intent = IMPluginUtil.getChatActivityIntent(bundle);
        startChatActivity(activity, intent);
    }

    /**
     * Builds the same type 6 payload as openChatWithNewHouse, but uses the boolean bundle overload
     * and opens it with goToChat directly.
     */
    public static void goToChatWithNewHouse(@NonNull BaseActivity activity, @NonNull NewHouseCardBean nbc) {
        if (nbc == null) return;
        NewHouseMsgBean bean = IMBeanTransformUtil.toNewHouseMsg(nbc);
        IMPluginUtil.goToChat(activity, IMPluginUtil.getChatActivityIntentBundle(true, 6, JsonTools.toJson(bean)));
    }

    /**
     * Every openChat path that builds an intent ends here. With an access token the plugin
     * activity starts at once. Without one, the login route opens instead and carries the chat
     * intent as the parcelable "activityIntent".
     */
    private static void startChatActivity(BaseActivity activity, Intent intent) {
        if (APPConfigHelper.hasAccessToken()) {
            IMPluginUtil.startIMPluginActivity(activity, intent);
        } else {
            new RouterBus.Builder(activity, "cydetec://main/login")
                    .withParcelable("activityIntent", intent)
                    .build()
                    .startActivity();
        }
    }




    /**
     * A type 1 house chat with the boolean bundle overload and no token check. A null house does
     * nothing.
     */
    public static void goToChatWithHouse(Activity context, HouseCardBean houseInfo) {
        if (houseInfo != null) {
            SecondHandHouseCardBean bean = IMBeanTransformUtil.toSecondHandHouseCard(houseInfo);
            IMPluginUtil.goToChat(context, IMPluginUtil.getChatActivityIntentBundle(true, 1,JsonTools.toJson(bean)));
        }
    }


    /**
     * Cancels the notification whose tag is the conversation id as a string and whose id is 1, so
     * convId 42 cancels tag "42" with id 1. It then tells the plugin to reset that conversation's
     * unread count.
     */
    public static void clearUnreadCount(long convId) {
        NotificationManager notificationManager = (NotificationManager)
                APPConfigHelper.getApplication()
                        .getSystemService(android.content.Context.NOTIFICATION_SERVICE);

        notificationManager.cancel(String.valueOf(convId), 1);
        PluginEventBus.post(new ClearConvUnreadCountEvent(convId));
    }



}
