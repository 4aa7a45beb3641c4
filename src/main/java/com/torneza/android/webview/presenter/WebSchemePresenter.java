package com.torneza.android.webview.presenter;

import android.text.TextUtils;

import com.torneza.android.MyApplication;
import com.torneza.android.account.UserLoginActivity;
import com.torneza.android.homepage.util.UserHistoryCacheHelper;
import com.torneza.android.host.activity.HostModeMainActivity;
import com.torneza.android.tradedhouse.activity.TradedHouseSameBuildingListActivity;
import com.torneza.android.webview.contract.WebSchemeContract$Presenter;
import com.torneza.android.webview.contract.WebSchemeContract$View;
import com.torneza.android.webview.model.JsCommentParams;
import com.torneza.bean.ApiResponse.HostManageHouseResponse;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.base.IntentListener;
import com.torneza.middlewarelibrary.bean.AgentDetailInfo;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.newim.IMProxy;
import com.torneza.middlewarelibrary.newim.model.ChatPersonBean;
import com.torneza.middlewarelibrary.util.JsonUtil;
import com.torneza.middlewarelibrary.util.LjLogUtil;
import com.torneza.net.Service.NetApiService;
import com.torneza.net.Service.NetApiService$HostMode;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.UrlSchemeUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class WebSchemePresenter implements WebSchemeContract$Presenter {
    WebSchemeContract$View view;
    /**
     * Only URLs starting with this prefix are handled; anything else is ignored silently and never
     * reaches openUrl.
     */
    private static final String SCHEME_PREFIX = "cydetec://";
    private static final String AGENT_ID = "agent_id";
    private static final String EXPERT_UCID = "expertUcid";
    private static final String EXPERT_NAME = "expertName";
    private static final String URL = "url";
    private static final String SHOW = "show";

    public WebSchemePresenter(WebSchemeContract$View view) {
        this.view = view;
    }

    @Override
    public void handleActionUrl(final String actionUrl, final BaseActivity activity, IntentListener listener) {
        LjLogUtil.debug("actionUrl = " + actionUrl);

        if (TextUtils.isEmpty(actionUrl))
            return;
        if (activity == null)
            return;
        Map<String, String> urlParams = UrlSchemeUtils.getUrlParams(actionUrl);
        if (actionUrl.startsWith(SCHEME_PREFIX)) {
            // Each case matches the bare scheme string; parameters reach the handlers only through
            // urlParams.
            switch (UrlSchemeUtils.getSchemeWithoutParams(actionUrl)) {
                case "cydetec://jingjiren/im":
                    openAgentIm(urlParams, activity);
                    break;
                case "cydetec://sellhouse/main":
                    // Opens HostModeMainActivity through the listener with no login check, unlike
                    // the next case.
                    listener.goToOthersF(HostModeMainActivity.class);
                    break;
                case "cydetec://houseowner/ownersay":
                    loadManageListIfLoggedIn(listener);
                    break;
                case "cydetec://tradedsearch/same_building":
                    // Passes the full action URL, query included.
                    TradedHouseSameBuildingListActivity.start(activity, actionUrl);
                    break;
                case "cydetec://share":
                    view.onShare();
                    break;
                case "cydetec://share_image":
                    view.onShareImage();
                    break;
                case "cydetec://savedata"://存储键值数据
                    saveData(urlParams);
                    break;
                case "cydetec://savestrategyprogress":
                    saveStrategyProgress(urlParams);
                    break;
                case "cydetec://actionlogin": //登录
                    goToLogin(listener);
                    break;
                case "cydetec://pageconsultsetbottombar": //设置底部栏
                    handlePageConsultBottomBar(urlParams);
                    break;
                case "cydetec://comment":
                    handleComment(urlParams);
                    break;
                default:
                    UrlSchemeUtils.openUrl(actionUrl, activity);
            }
        }
    }

    /**
     * Logged-in users get the list loaded at once; others are sent to login with request code 102,
     * distinct from the 101 used by the plain login scheme, so the two results can be told apart.
     */
    private void loadManageListIfLoggedIn(IntentListener listener) {
        if (MyApplication.getInstance().isLogin()) {
            loadManageList();
        } else {
            listener.goToOthersForResult(UserLoginActivity.class, null, 102);
        }
    }

    @Override
    public void loadManageList() {
        // The response object is cast and given to the view as is; neither errno nor the error
        // argument is checked here, so showManageList must cope with whatever arrives.
        APIService.createService(NetApiService$HostMode.class).getManageList().enqueue(new LinkCallbackAdapter() {
            @Override
            public void onResponse(Object obj, Response response, Throwable error) {
                view.showManageList((HostManageHouseResponse) obj);
            }
        });
    }

    private void openAgentIm(Map<String, String> urlParams, final BaseActivity activity) {
        // The agent id feeds the agent-detail request; an empty or absent id skips the request
        // entirely.
        String uri = urlParams.get(AGENT_ID);
        if (!TextUtils.isEmpty(uri)) {
            APIService.createService(NetApiService.class).getUriAgentDetail(uri).enqueue(new LinkCallbackAdapter() {
                @Override
                public void onResponse(Object obj, Response response, Throwable error) {
                    BaseResultDataInfo<AgentDetailInfo> info = (BaseResultDataInfo<AgentDetailInfo>) obj;

                    // Chat opens only for errno 0 with agent data present, and the agent ucid is
                    // uploaded for statistics first; any other result does nothing visible.
                    if (info != null && info.errno == 0 && info.data != null) {
                        DigUploadHelper.uploadAgentUcid(info.data.agent_ucid);
                        ChatPersonBean mLogoInfo = new ChatPersonBean(info.data.name, info.data.photo_url,
                                info.data.agent_ucid, null,
                                info.data.online_status, 1, info.data.get400TeleNum(), info.data.agent_code);
                        IMProxy.openChat(activity, mLogoInfo);
                    }

                }
            });
        }
    }

    /**
     * Parses the decoded JSON in param into JsCommentParams; the view shows the input only if
     * parsing succeeds and both commentTarget and commentType are present, so {"commentType":"a"}
     * alone shows nothing.
     */
    public void handleComment(Map<String, String> urlParams) {
        String paramsJson = urlParams.get("param");
        paramsJson = UrlSchemeUtils.decodeSmsMessage(paramsJson);
        if (!TextUtils.isEmpty(paramsJson)) {
            JsCommentParams params = JsonUtil.fromJson(paramsJson, JsCommentParams.class);
            if (params != null && params.getCommentTarget() != null && params.getCommentType() != null) {
                view.showCommentInput(params);
            }
        }

    }

    /**
     * Stores one pair from param JSON such as {"key":"k","value":"v"} in shared preferences. A
     * parse error leaves jb null so nothing is saved; an empty or missing key is skipped; a
     * missing value is stored as an empty string because optString defaults to "".
     */
    private void saveData(Map<String, String> urlParams) {
        JSONObject jb = null;
        String param = urlParams.get("param");
        param = UrlSchemeUtils.decodeSmsMessage(param);
        try {
            jb = new JSONObject(param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jb != null) {
            String key = jb.optString("key");
            String value = jb.optString("value");
            if (!TextUtils.isEmpty(key)) {
                MyApplication.getInstance().sharedPreferencesFactory.putString(key, value);
            }
        }
    }

    private void saveStrategyProgress(Map<String, String> urlParams) {
        String param = urlParams.get("param");
        param = UrlSchemeUtils.decodeSmsMessage(param);
        // The decoded param goes to UserHistoryCacheHelper unparsed and unchecked here.
        UserHistoryCacheHelper.putPrefPair(param);
    }

    private void goToLogin(IntentListener listener) {
        // Request code 101 marks a login started from the plain login scheme.
        listener.goToOthersForResult(UserLoginActivity.class, null, 101);
    }

    /**
     * The bottom bar changes only when param parses as JSON and contains show; its value is passed
     * on as a string, so a JSON true arrives as "true".
     */
    private void handlePageConsultBottomBar(Map<String, String> urlParams) {
        String param = urlParams.get("param");
        JSONObject jb = null;
        try {
            jb = new JSONObject(UrlSchemeUtils.decodeSmsMessage(param));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (jb != null && jb.has(SHOW)) {
            String show = jb.optString(SHOW);
            view.showBottomBar(show);
        }
    }
}
