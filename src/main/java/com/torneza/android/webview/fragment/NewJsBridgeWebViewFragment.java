/*
 * Wraps a title-bar web view fragment so that page scripts can reach native features: it works out
 * the page URL from the arguments or the launching intent, sets up the WebView, and answers script
 * calls through MyJsBridgeCallBack. initHelpers runs after the base view is built and creates the
 * scheme presenter, the intent helper and the JSON static-data string; it also decides whether the
 * starting URL is on the app's host. getStaticData and callAndBackInNative act only for such
 * pages. Action URLs from scripts and from title-bar buttons go to WebSchemePresenter, which
 * answers through WebSchemeView. Results from login and action screens come back in
 * onActivityResult, which rebuilds static data or reloads the manage list.
 */
package com.torneza.android.webview.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.torneza.android.R;
import com.torneza.android.account.UserLoginActivity;
import com.torneza.android.host.activity.HostCommentActivity;
import com.torneza.android.qaIndex.AskQuestionActivity;
import com.torneza.android.qaIndex.MyQuestionActivity;
import com.torneza.android.qaIndex.QaIndexActivity;
import com.torneza.android.webview.contract.CommentContract;
import com.torneza.android.webview.contract.WebSchemeContract;
import com.torneza.android.webview.contract.WebSchemeContract$View;
import com.torneza.android.webview.model.JsCommentParams;
import com.torneza.android.webview.model.StaticDataBean;
import com.torneza.android.webview.presenter.CommentPresenter;
import com.torneza.android.webview.presenter.WebSchemePresenter;
import com.torneza.android.webview.view.CommentPopupWindow;
import com.torneza.bean.ApiResponse.HostManageHouseResponse;
import com.torneza.dialogs.fragment.SimpleDialogFragment;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.base.BaseSharedPreferences;
import com.torneza.middlewarelibrary.base.ChatCapionButtonFragment;
import com.torneza.middlewarelibrary.base.FragmentIntentFactory;
import com.torneza.middlewarelibrary.base.ISharedPreferencesFactory;
import com.torneza.middlewarelibrary.base.IntentListener;
import com.torneza.middlewarelibrary.base.SessionLifeCallback;
import com.torneza.middlewarelibrary.bean.CityInfo;
import com.torneza.middlewarelibrary.config.APPConfigHelper;
import com.torneza.middlewarelibrary.config.BaseUriUtil;
import com.torneza.middlewarelibrary.route.UrlUtil;
import com.torneza.middlewarelibrary.share.ShareDialog;
import com.torneza.middlewarelibrary.share.ShareListener;
import com.torneza.middlewarelibrary.share.ShareUtil;
import com.torneza.middlewarelibrary.share.ShareWithScreenshotDialog;
import com.torneza.middlewarelibrary.util.DeviceUtil;
import com.torneza.middlewarelibrary.util.LjLogUtil;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.cydetec.common.android.lib_webview.JsBridgeCallBack;
import com.cydetec.common.android.lib_webview.WithTitleBarWebViewFragment;
import com.cydetec.common.android.lib_webview.model.RightButtonBean;
import com.cydetec.common.android.lib_webview.model.SharePublicEntity;
import com.cydetec.common.android.lib_webview.util.ImageLoader;
import com.cydetec.common.android.lib_webview.util.LogUtil;
import com.cydetec.pay.LogEnv;
import com.cydetec.pay.PayAPI;
import com.cydetec.pay.PayUtils;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

/**
 * 对WithTitleBarWebViewFragment的包装
 * 该类处理一些js接口功能
 */
public class NewJsBridgeWebViewFragment extends WithTitleBarWebViewFragment {

    /**
     * Request codes for activities started for a result. onActivityResult reloads the page and
     * rebuilds static data for LOGIN, and reloads the manage list for ACTION; OTHER has no case
     * there.
     */
    public static final int REQUEST_CODE_LOGIN = 101;
    public static final int REQUEST_CODE_ACTION = 102;
    public static final int REQUEST_CODE_OTHER = 103;

    /**
     * Reported to pages as the scheme field of the static data, while SCHEME_PREFIX below limits
     * which URLs callAndBackInNative will handle.
     */
    public static final String SCHEME = "cydetec";

    private static final String SCHEME_PREFIX = "cydetec://";

    /**
     * The URL is stored under "url", which initUrl reads back; the title is stored under "name".
     */
    public static NewJsBridgeWebViewFragment newInstance(String url, String title) {
        NewJsBridgeWebViewFragment fragment = new NewJsBridgeWebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("name", title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Images the base fragment asks for through displayImage are loaded with Picasso straight into
     * the given ImageView.
     */
    public NewJsBridgeWebViewFragment() {
        setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, @NonNull ImageView iv, @NonNull String url) {
                Picasso.with(context).load(url).into(iv);
            }
        });
    }

    /**
     * JSON of device, user, city and session data built by buildStaticData; it is handed to
     * scripts only while appPage is true.
     */
    String staticData;

    WebSchemePresenter webSchemePresenter;

    BaseActivity activity;

    /**
     * Set by the page through setShareConfigInNative and passed unchanged to the screenshot share
     * dialog; it stays null until the page sets it.
     */
    String shareConfig;

    IntentListener intentListener;

    CommentPresenter commentPresenter;

    /**
     * Created on the first comment input and then reused together with commentPresenter for every
     * later input.
     */
    CommentPopupWindow commentPopupWindow;

    /**
     * 打开的页面是否在本应用的站点：只有这样的页面能取到用户和设备数据、调起支付
     */
    boolean appPage;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        showTitleBarBottomLine(true);
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Runs on every view creation, so the presenter, intent helper, static data and appPage
        // are rebuilt whenever the view is recreated.
        initHelpers();
        return v;
    }

    @Override
    protected int initLayoutId() {
        // The floating flag picks the layout here and also picks the share icon in
        // createShareButton.
        return mIsFloating ? R.layout.fragment_webview_floating : R.layout.fragment_webview;
    }

    /**
     * js调用native代码的回调
     */
    @Override
    protected JsBridgeCallBack initJsCallback() {
        return new MyJsBridgeCallBack();
    }

    /**
     * 从URL中提取参数，返回处理后的URL地址
     */
    @Override
    protected String initUrl() {
        if (getArguments() == null)
            return null;
        Map<String, String> parameters = new HashMap<>();
        String url = getArguments().getString("url");

        if (null != url) {
            if (url.startsWith("http")) {
                url = UrlUtil.decodeUrl(url);
            } else {
                parameters = UrlUtil.parseQuery(url);
            }
        } else {
            // The fallback reads the host activity's intent, so the fragment must be attached when
            // this runs.
            parameters = UrlUtil.parseQuery(getActivity().getIntent().getDataString());
        }

        // For an http argument the map stays empty, so the decoded argument itself is returned.
        if (parameters != null && parameters.containsKey("url")) {
            url = UrlUtil.decodeUrl(parameters.get("url"));
        }

        return url;
    }

    /**
     * 初始化工具类
     */
    protected void initHelpers() {
        webSchemePresenter = new WebSchemePresenter(new WebSchemeView());
        // The cast requires the host activity to be a BaseActivity; any other host throws here.
        activity = (BaseActivity) getActivity();
        intentListener = new FragmentIntentFactory(this);
        buildStaticData();
        // Bridge logging is switched on only outside the release environment.
        LogUtil.enable(!BaseUriUtil.isReleaseEnv());
        // Computed once from the starting URL, so navigating within the WebView later does not
        // change which pages may read static data or start payments.
        appPage = BaseUriUtil.isAppHost(initUrl());
    }

    /**
     * 设置WEBVIEW.
     * <ul>
     * <li>自适应屏幕</li>
     * <li>设置编码及UserAgent</li>
     * <li>处理下载</li>
     * </ul>
     */
    @Override
    protected void onSetUpWebView() {
        mWebView.getSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // The app version name is appended to the default user agent, so the page can see that it
        // runs inside the app and in which version.
        mWebView.getSettings().setUserAgentString(mWebView.getSettings()
                .getUserAgentString()
                + " Cydetec/" + DeviceUtil.getAppVersionName(getActivity()));

        mWebView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {

                // Downloads are not fetched inside the WebView; the URL goes to an external
                // browser through the intent helper.
                intentListener.goToBrowser(url);
            }
        });
    }

    /**
     * 配置静态参数
     */
    private void buildStaticData() {
        StaticDataBean staticDataBean = new StaticDataBean();
        staticDataBean.deviceId = com.cydetec.common.utils.device.DeviceUtil.getDeviceID(getActivity());
        staticDataBean.appVersion = DeviceUtil.getAppVersionName(getActivity());
        // The network field is either "WIFI" or empty; no other network type is reported.
        staticDataBean.network = DeviceUtil.isWifi(getActivity()) ? "WIFI" : "";
        staticDataBean.scheme = SCHEME;

        ISharedPreferencesFactory sharedPreferences = BaseSharedPreferences.getInstance();
        staticDataBean.accessToken = sharedPreferences.getToken();
        staticDataBean.userInfo.phoneNumber = sharedPreferences.getPhoneNumber();
        staticDataBean.userInfo.nickName = sharedPreferences.getNickName();

        CityInfo cityInfo = sharedPreferences.getCityInfo();
        // When no city is stored, the city fields keep the defaults of StaticDataBean.
        if (cityInfo != null) {
            staticDataBean.extraData.cityId = cityInfo.cityId;
            staticDataBean.extraData.cityName = cityInfo.cityName;
        }

        staticDataBean.deviceInfo.ssid = SessionLifeCallback.sessionId;
        staticDataBean.deviceInfo.udid = DeviceUtil.getUdid();
        staticDataBean.deviceInfo.uuid = DeviceUtil.getUuid();

        // Serialized once per build, so a new token appears in the JSON only after a rebuild,
        // which onActivityResult does after login.
        staticData = JSON.toJSONString(staticDataBean);
    }

    @Override
    protected void onClickRightButton(@NonNull RightButtonBean buttonBean) {
        // Right-button click URLs take the same presenter path as action URLs sent by scripts.
        webSchemePresenter.handleActionUrl(buttonBean.clickUrl, activity, intentListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without a token nothing is reloaded, so a cancelled login and an ACTION result without a
        // session are both ignored.
        if (!APPConfigHelper.hasAccessToken()) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_LOGIN:
                // The page is reloaded and the static data rebuilt so that the page gets the new
                // token and user details.
                mWebView.reload();
                buildStaticData();
                break;
            case REQUEST_CODE_ACTION:
                webSchemePresenter.loadManageList();
                break;
        }
    }

    public boolean handleBackKey(int keyCode, KeyEvent event) {
        // Only the first back event (repeat count 0) is taken and turned into WebView back
        // navigation; held-key repeats and other keys return false so the caller can handle them.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        // The cast assumes the WebView sits in a RelativeLayout. Landscape hides the title bar and
        // pushes the WebView down by the status bar height, and portrait shows the bar and clears
        // the margin. Any other orientation keeps the current margins.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mWebView
                .getLayoutParams();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mTitleBar.setVisibility(View.GONE);
            lp.setMargins(0, MyTitleBar.getStatusBarHeight(), 0, 0);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mTitleBar.setVisibility(View.VISIBLE);
            lp.setMargins(0, 0, 0, 0);
        }
        mWebView.setLayoutParams(lp);

        super.onConfigurationChanged(newConfig);
    }

    /**
     * WebSchemePresenter的视图回调
     */
    class WebSchemeView implements WebSchemeContract$View {

        @Override
        public void showManageList(HostManageHouseResponse response) {
            // A null response is ignored. A non-empty list opens the comment screen for the first
            // house's code, and an empty or missing list shows a dialog targeted at this fragment
            // with request code 11.
            if (response == null) {
                return;
            }
            if (response.data != null && response.data.list != null && !response.data.list.isEmpty()) {
                Bundle bundle = new Bundle();
                bundle.putString("house_code", response.data.list.get(0).house_code);
                intentListener.goToOthers(HostCommentActivity.class, bundle);
            } else {
                SimpleDialogFragment.createBuilder(activity, activity.getSupportFragmentManager())
                        .setTitle(R.string.title)
                        .setMessage(R.string.desc_no_commnet)
                        .setPositiveButtonText(getString(R.string.go_login))
                        .setNegativeButtonText(getString(R.string.cancel))
                        .setTargetFragment(NewJsBridgeWebViewFragment.this, 11)
                        .show();
            }
        }

        @Override
        public void showKeyValue(String key, String value) {
            // The question screen receives the page's key and value together with the URL shown at
            // that moment.
            startActivity(AskQuestionActivity.createIntent(getActivity(), key, value, getCurrentUrl()));
        }

        @Override
        public void onShareImage() {
            // Uses the share config the page last set, which may still be null.
            ShareWithScreenshotDialog shareWithScreenshotDialog = new ShareWithScreenshotDialog(activity, false, false, true, shareConfig);
            shareWithScreenshotDialog.show();
        }

        @Override
        public void onShare() {
            ShareDialog shareDialog = new ShareDialog((BaseActivity) getActivity(), new WebViewShareListener(), false);
            shareDialog.show();
            // Records a share event under the share data's web URL each time the dialog opens.
            DigUploadHelper.uploadTagEvent(getShareData().getWebUrl());
        }

        @Override
        public void showBottomBar(String canShow) {
            if (getActivity() == null) {
                return;
            }
            if (getActivity() instanceof QaIndexActivity) {
                QaIndexActivity activity = ((QaIndexActivity) getActivity());
                // Only a QaIndexActivity host reacts: "1" shows the tabs, "0" hides them, and any
                // other value leaves them as they are. canShow must not be null.
                if (canShow.equals("1")) {
                    activity.setTabsVisibility(View.VISIBLE);
                } else if (canShow.equals("0")) {
                    activity.setTabsVisibility(View.GONE);
                }
            }
        }

        @Override
        public void showCommentInput(JsCommentParams params) {
            if (getActivity() == null) {
                return;
            }
            // The presenter is built with the first params; setParams then gives every later call
            // its own params before the shared popup shows.
            if (commentPresenter == null) {
                commentPresenter = new CommentPresenter(new CommentView(), params);
            }
            if (commentPopupWindow == null) {
                commentPopupWindow = new CommentPopupWindow(getActivity(), commentPresenter);
            }
            commentPresenter.setParams(params);
            commentPopupWindow.show();
        }
    }

    /**
     * 评论的回调，在WebView中加载返回的地址
     */
    class CommentView implements CommentContract.View {

        @Override
        public void loadUrl(String data) {
            // The isAdded check keeps a comment result that arrives after the fragment is detached
            // from touching the WebView.
            if (isAdded()) {
                mWebView.loadUrl(data);
            }
        }
    }

    /**
     * js相关接口都在这里实现
     */
    class MyJsBridgeCallBack implements JsBridgeCallBack {

        // 获取静态数据
        @Override
        public String getStaticData() {
            // Pages outside the app's host receive null instead of device and user data.
            return appPage ? staticData : null;
        }

        @Override
        public RightButtonBean createRightButtonBean(@NonNull String widgetType) {
            RightButtonBean rightButtonBean;
            // Several widget names map to the same chat or share button; an unknown name gives
            // null.
            switch (widgetType) {
                case "chat":
                case "chat_green":
                    rightButtonBean = createChatButton();
                    break;
                case "share":
                case "share_green":
                case "share_h5_icon":
                    rightButtonBean = createShareButton();
                    break;
                case "myQuestions":
                    rightButtonBean = createQuestionButton();
                    break;
                default:
                    rightButtonBean = null;
            }
            return rightButtonBean;
        }

        /**
         * 创建有IM聊天功能的按钮
         * @return RightButtonBean
         */
        private RightButtonBean createChatButton() {
            final Bundle bundle = new Bundle();
            bundle.putInt("id", R.drawable.ic_chat_floating);
            // The container is inflated without a parent, so the chat fragment can only be placed
            // once the view is laid out inside the title bar.
            final View v = LayoutInflater.from(activity).inflate(R.layout.view_right_button_container, null);
            //noinspection deprecation
            v.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // On the first layout the chat fragment is put into the container.
                    // commitAllowingStateLoss keeps a commit after the state is saved from
                    // throwing. The listener removes itself, so this runs once.
                    FragmentManager fragmentManager = getChildFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    Fragment f = new ChatCapionButtonFragment();
                    f.setArguments(bundle);
                    transaction.replace(R.id.right_button_container, f);
                    transaction.commitAllowingStateLoss();
                    //noinspection deprecation
                    v.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            });

            RightButtonBean rightButtonBean = new RightButtonBean();
            rightButtonBean.view = v;
            return rightButtonBean;
        }

        /**
         * 创建有分享功能的按钮
         * @return RightButtonBean
         */
        private RightButtonBean createShareButton() {
            RightButtonBean rightButtonBean = new RightButtonBean();
            // The floating layout gets the floating share icon, and the standard layout gets the
            // white-framed one.
            if (mIsFloating) {
                rightButtonBean.drawable = UIUtils.getDrawable(R.drawable.ic_share_floating);
            } else {
                rightButtonBean.drawable = UIUtils.getDrawable(R.drawable.ic_share_whiteframe);
            }
            // A click opens the same share dialog and records the same share event as onShare and
            // actionShareInNative.
            rightButtonBean.action = new Runnable() {
                @Override
                public void run() {
                    ShareDialog shareDialog = new ShareDialog((BaseActivity) getActivity(), new WebViewShareListener(), false);
                    shareDialog.show();
                    DigUploadHelper.uploadTagEvent(getShareData().getWebUrl());
                }
            };
            return rightButtonBean;
        }

        /**
         * 创建问答我的提问按钮
         * @return RightButtonBean
         */
        private RightButtonBean createQuestionButton() {
            RightButtonBean rightButtonBean = new RightButtonBean();
            rightButtonBean.drawable = UIUtils.getDrawable(R.drawable.ic_normal_my_ask);
            rightButtonBean.action = new Runnable() {
                @Override
                public void run() {
                    // A logged-in user goes straight to their questions. Otherwise login opens for
                    // REQUEST_CODE_LOGIN, and on success the page reloads with rebuilt static
                    // data.
                    if (APPConfigHelper.hasAccessToken()) {
                        intentListener.goToOthers(MyQuestionActivity.class);
                    } else {
                        intentListener.goToOthersForResult(UserLoginActivity.class, null, REQUEST_CODE_LOGIN);
                    }
                }
            };
            return rightButtonBean;
        }

        /**
         * 执行用户操作
         * @param url url
         */
        @Override
        public void actionWithUrlInNative(final String url) {
            webSchemePresenter.handleActionUrl(url, activity, intentListener);
        }

        /**
         * 设置分享控件的参数
         * @param shareConfig share_config的值
         */
        @Override
        public void setShareConfigInNative(final String shareConfig) {
            LjLogUtil.debug("WebView", "share_config:" + shareConfig);
            // Stored on the fragment for later use by the screenshot share dialog in onShareImage.
            NewJsBridgeWebViewFragment.this.shareConfig = shareConfig;
        }

        /**
         * 以APP内置控件的形式分享内容
         * @param entity 分享参数
         */
        @Override
        public void actionShareInNative(@Nullable SharePublicEntity entity) {
            // The entity argument is not read; the dialog's listener takes its data from
            // getShareData().
            ShareDialog shareDialog = new ShareDialog((BaseActivity) getActivity(), new WebViewShareListener(), false);
            shareDialog.show();
            DigUploadHelper.uploadTagEvent(getShareData().getWebUrl());
        }

        /**
         * 关闭当前界面
         * @param message 可选参数
         */
        @Override
        public void closeWebInNative(final String message) {
            // Finishes the whole host activity, not just this fragment; message is not used.
            activity.finish();
        }

        /**
         * 调起支付或检查安装情况，并把结果回调给js
         * @param url url
         * @param callbackName String
         */
        @Override
        public void callAndBackInNative(final String url, final String callbackName) {
            // 关闭支付调试模式
            LogEnv.setIsDebug(false);
            // Only app pages with a non-empty URL starting with SCHEME_PREFIX get through. The
            // "data" query value is read before dispatch, and the path is matched with the query
            // removed; unmatched paths do nothing.
            if (appPage && !TextUtils.isEmpty(url) && url.startsWith(SCHEME_PREFIX)) {
                Map<String, String> parameters = UrlUtil.parseQuery(url);
                String data = parameters.get("data");
                switch (UrlUtil.stripQuery(url)) {
                    case "cydetec://pay":
                        String payData = PayUtils.getdataFromURL(url);
                        // The pay result may arrive on another thread, and Android WebView calls
                        // must run on the UI thread, so loadUrl is posted there. A detached
                        // fragment drops the result.
                        PayAPI.pay(getActivity(), payData, new PayAPI.PayCallBack() {
                            @Override
                            public void callback(final String result) {
                                Activity host = getActivity();
                                if (host == null) {
                                    return;
                                }
                                host.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The result is passed as a single-quoted string to the
                                        // page function callbackName; for example callbackName
                                        // "onPay" and result "ok" give "javascript:onPay('ok')".
                                        mWebView.loadUrl("javascript:" + callbackName + "('" + result + "')");
                                    }
                                });
                            }
                        });
                        break;
                    case "cydetec://checkinstall":
                        // The install info is computed at once from the "data" query value and
                        // returned to callbackName the same way as a pay result.
                        final String installInfo = PayAPI.getInstallInfo(getActivity(), data);
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mWebView.loadUrl("javascript:" + callbackName + "('" + installInfo + "')");
                            }
                        });
                        break;
                }
            }
        }
    }

    /**
     * 分享面板的回调，处理一些特殊逻辑
     */
    class WebViewShareListener implements ShareListener {
        @Override
        public void onWechatShare() {
            // Both chat share entries go through shareWeb; only the toCircle flag differs (false
            // here, true for the circle share).
            shareWeb(false);
        }

        @Override
        public void onWechatCircleShare() {
            shareWeb(true);
        }

        @Override
        public void onImChatShare() {
            // 暂时不实现
        }

        @Override
        public void onSmsShare() {
            // The SMS text fills the share_sms_text template with the share title and the trimmed
            // web URL.
            intentListener.goToSms(getShareText(getShareData()));
        }

        protected String getShareText(SharePublicEntity share) {
            return Tools.formatSpanned(getString(R.string.share_sms_text), share.getTitle(), Tools.trim(share.getWebUrl())).toString();
        }

        private void shareWeb(boolean toCircle) {
            // Sends the page's share URL, title, description and image URL, and shows progress on
            // the host activity's progress bar.
            SharePublicEntity shareData = getShareData();
            ShareUtil.shareWebpageWithImageUrl(shareData.getWebUrl(), shareData.getTitle(), shareData.getDiscription(),
                    shareData.getImageUrl(), toCircle, activity.mProgressBar);
        }
    }
}
