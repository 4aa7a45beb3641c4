/*
 * Shows a dialog-styled screen that loads an image captcha from the server, takes the user's
 * answer and submits it together with data from the launching intent. The intent's request_code
 * picks the request: 21 registers, 25 and 26 log in, 27 to 29 ask the server to send an SMS code,
 * and 30 changes a password. onCreate binds the views, reads the intent and prepares the matching
 * protocol object; onClick then adds the typed captcha and posts the request. The canSubmit flag
 * is cleared on submit and set again by the callbacks. Each reply either finishes with a result
 * code, finishes after posting a cancel event, or loads a new captcha for another try.
 */
package com.cydetec.sh.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlaria.mj.llimageview.base.ImageLoadListener;
import com.norlaria.mj.llimageview.view.LLImageView;
import com.framework.component.analysis.AnalysisTool;
import com.framework.component.config.ServiceConfig;
import com.framework.component.module.base.BaseActivity;
import com.framework.component.util.LoginManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.bean.BaseResultDataInfo;
import com.cydetec.sh.android.bean.LoginResultInfo;
import com.cydetec.sh.android.callback.LoadCallBackListener;
import com.cydetec.sh.android.event.RefreshEvent;
import com.cydetec.sh.android.fragment.NetLoadMethod;
import com.cydetec.sh.android.map.common.APICommon;
import com.cydetec.sh.android.protocol.LoginProtocol;
import com.cydetec.sh.android.protocol.RegisterProtocol;
import com.cydetec.sh.android.protocol.SendVerifyCodeProtocol;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.SystemUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * 图片验证码获取界面
 */
public class ImageVerifyCodeActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 对话框主题，须在setContentView之前设置
        setTheme(R.style.dialog);
        // 点击窗口外部时不关闭
        setFinishOnTouchOutside(false);
        setContentView(R.layout.activity_image_verify);
        // ButterKnife.bind must run before initData because initData loads the image into
        // ivIdentify, and initData must run before setupProtocol, which reads the requestCode and
        // callBackListener that initData sets.
        ButterKnife.bind(this);
        initData();
        bindClickListeners();
        setupProtocol();

    }
    @Override
    public boolean useDefaultTheme() {
        return false;
    }
    @Bind(R.id.iv_identify_bg)
    LLImageView ivIdentify;
    @Bind(R.id.btn_cancel)
    ImageView btnCancel;
    @Bind(R.id.btn_sure)
    ImageView btnSure;
    @Bind(R.id.et_identifying_code)
    EditText etIdentify;
    /**
     * The launching intent is kept so that setupProtocol and onClick can read its extras after
     * initData.
     */
    Intent intent;
    /**
     * 请求类型，决定提交哪一个接口
     */
    int requestCode;
    /**
     * setupProtocol creates only the protocol that matches requestCode: registerProtocol only for
     * 21 and loginProtocol only for 25 and 26, while initData always creates sendCodeProtocol.
     */
    RegisterProtocol registerProtocol;
    LoginProtocol loginProtocol;
    SendVerifyCodeProtocol sendCodeProtocol;
    /**
     * This shared reply handler serves registration and login requests; it is created in initData
     * so that setupProtocol can attach it.
     */
    CallBackListener callBackListener;

    private void initData() {
        intent = getIntent();
        // sendCodeProtocol is created here whatever the requestCode, so the shared send-code post
        // at the end of onClick always has an object to use.
        if (sendCodeProtocol == null) {
            sendCodeProtocol = new SendVerifyCodeProtocol();
        }
        callBackListener = new CallBackListener();
        // When the extra is missing the value is 0, which matches no case in setupProtocol, so no
        // key or listener is set up for it.
        requestCode = intent.getIntExtra("request_code", 0);
        ivIdentify.loadUrl(buildVerifyImageUrl(), imageLoadListener);
    }

    @NonNull
    public static String buildVerifyImageUrl() {
        return ServiceConfig.getAppApiUrl() + APICommon.USER_GENERATE_VERIFY_IMAGE + new Random(System.currentTimeMillis()).nextInt();
    }

    /**
     * Only failures are handled here: a failed load shows a toast and nothing is retried, and the
     * user can tap the image to load it again.
     */
    private ImageLoadListener imageLoadListener = new ImageLoadListener() {
        @Override
        public void onLoadFailed(String url, Throwable e) {
            showLoadFailed();
        }

        @Override
        public void onImageSizeReady(String imageUrl, int width, int height) {

        }

    };

    /**
     * 提示加载失败
     */
    private void showLoadFailed() {
        UIUtils.showToastOnUiThread("验证码获取失败");
    }

    private void bindClickListeners() {
        // All three views route to onClick, which tells them apart by id.
        btnSure.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        ivIdentify.setOnClickListener(this);
    }

    /**
     * This method prepares the request objects from the intent extras before any submit; onClick
     * later adds only the typed captcha and, for some codes, changes the key or drops fields.
     */
    public void setupProtocol() {
        switch (requestCode) {
            case 21:
                registerProtocol = new RegisterProtocol();
                // Every property of the serialized regisit_bean extra is copied into the
                // registration POST map; onClick adds the captcha later.
                Map<String, Object> map = Utils.objectToMap(getIntent().getSerializableExtra("regisit_bean"));
                registerProtocol.getPostMap().putAll(map);
                registerProtocol.setonCallBackListener(callBackListener);
                break;
            // 25：密码登录，26：验证码登录
            case 25:
            case 26:
                if (loginProtocol == null) {
                    loginProtocol = new LoginProtocol();
                }
                // Both verify_code and password are put here, and onClick removes the one the
                // chosen login mode does not send; for example, 25 removes verify_code.
                loginProtocol.getPostMap().put("mobile_phone_no", intent.getStringExtra("mobile_phone_no"));
                loginProtocol.getPostMap().put("verify_code", intent.getStringExtra("verify_code"));
                loginProtocol.getPostMap().put("password", intent.getStringExtra("password"));
                // This reads the input when the screen is set up, before the user has typed;
                // onClick overwrites pic_verify_code with the trimmed text on submit.
                loginProtocol.getPostMap().put("pic_verify_code", etIdentify.getText().toString());
                loginProtocol.setonCallBackListener(callBackListener);
                break;
            //  手机号获取验证码操作的图形验证码
            case 27:    // 用于修改密码
            case 28:    // 用于注册
            case 29:    // 用于快速登录
                if (sendCodeProtocol == null) {
                    sendCodeProtocol = new SendVerifyCodeProtocol();
                }
                // 设置获取验证码的请求地址
                switch (requestCode) {
                    case 27:
                        sendCodeProtocol.setKey("user/account/sendVerifyCodeForChangePasswordV2");

                        break;
                    case 28:
                        sendCodeProtocol.setKey("user/account/sendVerifyCodeForRegisterV2");

                        break;
                    case 29:
                        sendCodeProtocol.setKey("user/account/sendVerifyCodeForFastLoginV2");

                        break;
                }
                // Only the phone number comes from the intent; onClick adds the captcha.
                sendCodeProtocol.getPostMap().put("mobile_phone_no", intent.getStringExtra("mobile_phone_no"));
                // This inline listener handles send-code replies; unlike CallBackListener, it sets
                // canSubmit back on every reply, including the ones that close the screen.
                sendCodeProtocol.setonCallBackListener(new LoadCallBackListener<BaseResultDataInfo>() {

                    @Override
                    public void onLoadSuccess(BaseResultDataInfo obj) {
                        String toast = "";
                        if (obj != null) {
                            switch (obj.errno) {
                                // 获取验证码成功
                                case 0:
                                    // On success the screen returns result code 56 and shows no
                                    // toast, because toast stays empty.
                                    setResult(56);
                                    finish();
                                    break;
                                // 该手机号没有注册
                                case 20011:
                                    toast = "用户名不存在";
                                    cancelAndFinish();
                                    break;
                                // 手机号已经注册(用于注册)
                                case 20013:
                                    toast = "该号码已注册";
                                    cancelAndFinish();
                                    break;
                                case 20012:
                                    toast = "请求失败";
                                    cancelAndFinish();
                                    break;
                                // 操作频繁
                                case 20005:
                                    toast = "操作频繁，稍后再试";
                                    cancelAndFinish();
                                    break;
                                // 图片验证码错误
                                case 20022:

                                    toast = "图片验证码不正确";
                                    // A wrong captcha keeps the screen open: the input is cleared
                                    // and a new image is loaded for another try.
                                    refreshVerifyImage();
                                    break;
                                default:
                                    toast = "请求失败";
                                    cancelAndFinish();
                                    break;
                            }
                        } else {
                            // A null reply shows a toast but does not close the screen.
                            toast = "请稍后再试";
                        }
                        // 提示信息不为空时才显示
                        if (!StringUtils.isAllEmpty(toast)) {
                            UIUtils.showToastOnUiThread(toast);
                        }
                        canSubmit = true;
                    }

                    @Override
                    public void onLoadError() {
                        UIUtils.showToastOnUiThread("网络异常");

                        canSubmit = true;
                    }

                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // REFRESH_LOGIN_CANCEL is posted after the default back handling; the cancel button calls
        // this method, so both ways out post the same event.
        super.onBackPressed();
        EventBus.getDefault().post(new RefreshEvent("REFRESH_LOGIN_CANCEL"));
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Taps that Utils.isFastDoubleClick reports as too quick are ignored entirely.
        if (!Utils.isFastDoubleClick()) {
            switch (view.getId()) {
                // 取消按钮,关闭界面
                case R.id.btn_cancel:
                    onBackPressed();
                    break;
                case R.id.btn_sure:
                    // 什么内容都没写,直接返回
                    if (StringUtils.isAllEmpty(etIdentify.getText().toString())) {
                        UIUtils.showToastOnUiThread("请输入右边验证码");
                        return;
                    }
                    // 防重操作
                    if (!canSubmit) {
                        return;
                    }
                    // The flag is cleared before the request is sent, and every reply path that
                    // keeps the screen open sets it back, so a second tap while a request is in
                    // flight returns early.
                    canSubmit = false;
                    // 按请求类型提交对应的接口
                    switch (requestCode) {
                        // Cases 21, 25, 26 and 30 return after posting and skip the shared
                        // send-code post after this switch; 27, 28, 29 and any other code fall
                        // through to that post.
                        case 21:
                            registerProtocol.getPostMap().put("pic_verify_code", etIdentify.getText().toString().trim());
                            registerProtocol.loadFromNetPost();
                            return;
                        case 25:
                            // Password login sends only the phone number, the password and the
                            // captcha.
                            loginProtocol.getPostMap().remove("verify_code");
                            loginProtocol.getPostMap().put("pic_verify_code", etIdentify.getText().toString().trim());
                            loginProtocol.loadFromNetPost();
                            return;
                        case 26:
                            // Verification-code login switches the endpoint and drops the
                            // password, so the POST carries mobile_phone_no, verify_code and
                            // pic_verify_code.
                            loginProtocol.setKey("user/account/loginByVerifyCodeV2");
                            loginProtocol.getPostMap().remove("password");
                            loginProtocol.getPostMap().put("pic_verify_code", etIdentify.getText().toString().trim());
                            loginProtocol.loadFromNetPost();
                            return;
                        case 27:
                            // 修改密码的验证码地址
                            sendCodeProtocol.setKey("user/account/sendVerifyCodeForChangePasswordV2");
                            break;
                        case 28:
                            // 注册的验证码地址
                            sendCodeProtocol.setKey("user/account/sendVerifyCodeForRegisterV2");
                            break;
                        case 29:
                            sendCodeProtocol.getPostMap().put("pic_verify_code", etIdentify.getText().toString().trim());
                            break;
                        case 30:
                            // Password change sends the fields of the serialized forget_bean plus
                            // the captcha, and its result comes back through handler rather than
                            // through a protocol listener.
                            Map<String, Object> map = Utils.objectToMap(intent.getSerializableExtra("forget_bean"));
                            map.put("pic_verify_code", etIdentify.getText().toString().trim());
                            NetLoadMethod.changePasswordByVerifyCode(map, handler);
                            return;
                        default:
                            break;
                    }
                    // This is the shared submit for the send-code cases: the trimmed captcha is
                    // added and the request is posted, and replies go to the inline listener set
                    // up in setupProtocol.
                    sendCodeProtocol.getPostMap().put("pic_verify_code", etIdentify.getText().toString().trim());
                    sendCodeProtocol.loadFromNetPost();
                    break;
                case R.id.iv_identify_bg:
                    // 刷新图片
                    ivIdentify.loadUrl(buildVerifyImageUrl(), imageLoadListener);
                    break;
            }

        }
    }

    /**
     * 刷新图片验证码
     */
    private void refreshVerifyImage() {
        // The input is cleared first so that the old answer is not left standing against the new
        // image.
        etIdentify.setText("");
        ivIdentify.loadUrl(buildVerifyImageUrl(), imageLoadListener);
    }

    /**
     * 取消界面
     */
    public void cancelAndFinish() {
        // This posts the same cancel event as onBackPressed and then finishes without setting a
        // result.
        EventBus.getDefault().post(new RefreshEvent("REFRESH_LOGIN_CANCEL"));
        finish();
    }
    /**
     * 防重操作
     */
    private boolean canSubmit = true;


    /**
     * 修改密码请求结果的回调
     */
    Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {

            // msg.what is read as the server result code, and every branch ends by setting
            // canSubmit back, including the branches that finish.
            switch (msg.what){
                case 0:
                {
                    UIUtils.showToastOnUiThread("修改成功");
                    // A successful password change returns result code 57.
                    setResult(57);
                    finish();
                }break;
                case 20022:
                {
                    UIUtils.showToastOnUiThread("图片验证码错误");
                    // A captcha error and an expired SMS code both keep the screen open and load a
                    // new captcha.
                    refreshVerifyImage();
                }break;
                case 20012:
                {
                    UIUtils.showToastOnUiThread("短信验证码输入不正确或者已经过期");
                    refreshVerifyImage();
                }break;
                case 20019:
                {
                    UIUtils.showToastOnUiThread("新旧密码不能相同");
                    cancelAndFinish();
                }break;
                case 20014:
                {
                    UIUtils.showToastOnUiThread("密码太短，最少六位");
                    cancelAndFinish();
                }break;
                default:
                {
                    UIUtils.showToastOnUiThread("请求失败,请确认信息是否正确");
                    cancelAndFinish();
                }break;
            }
            canSubmit = true;
        }
    };

    /**
     * 登录/注册请求的回调
     */
    class CallBackListener implements LoadCallBackListener<BaseResultDataInfo<LoginResultInfo>> {
        /**
         * Holds the toast text for the current reply; it is reset at the start of each call, so an
         * empty value means no toast is shown.
         */
        String message;

        @Override
        public void onLoadSuccess(BaseResultDataInfo<LoginResultInfo> resultDataInfo) {
            message = "";
            // 登录成功,保存登录信息,并且关闭界面
            if (resultDataInfo != null) {
                switch (resultDataInfo.errno) {
                    case 0:
                        // On success the login data is stored in AppApplication, an analytics
                        // event is logged with the client id, the login result is saved and the
                        // screen returns result code 53.
                        AppApplication.loginInfo = resultDataInfo.data;
                        // 注册
                        if (requestCode == 21) {
                            HashMap<String, String> params = new HashMap<String, String>();
                            params.put("client_id", resultDataInfo.data.client_id);
                            params.put("deviceId", SystemUtils.getDeviceId());
                            AnalysisTool.getInstance().onEventWithMap(ImageVerifyCodeActivity.this, "register_client_id", params);
                        } else {
                            // 登录
                            HashMap<String, String> params = new HashMap<String, String>();
                            params.put("login_client_id", resultDataInfo.data.client_id);
                            AnalysisTool.getInstance().onEventWithMap(ImageVerifyCodeActivity.this, "login_client_id", params);
                        }
                        LoginManager.getInstance().saveLoginResult(resultDataInfo);
                        setResult(53);
                        finish();
                        break;
                    case 20011:
                        message = "用户名不存在";
                        // Account, password, SMS-code and password-length errors close the screen
                        // through cancelAndFinish and leave canSubmit unset.
                        cancelAndFinish();
                        break;
                    case 20010:
                        message = "密码不正确,请重试";
                        cancelAndFinish();
                        break;
                    case 20012:
                        message = "短信验证码输入不正确或者已经过期";
                        cancelAndFinish();
                        break;
                    case 20014:
                        message = "密码太短，最少六位";
                        cancelAndFinish();
                        break;
                    // 图片验证码错误并且刷新图片
                    case 20022:
                        message = "图片验证码错误";
                        // Captcha errors, the missing-captcha code and unknown codes re-enable
                        // submit and load a new captcha, leaving the screen open.
                        canSubmit = true;
                        refreshVerifyImage();
                        break;
                    case 20021:
                        message = "请输入图片验证码";
                        canSubmit = true;
                        refreshVerifyImage();
                        break;
                    default:
                        message = "请求失败,请确认信息是否正确";
                        canSubmit = true;
                        refreshVerifyImage();
                        break;
                }
            } else {
                // A null reply re-enables submit but keeps the current image and the typed text.
                message = "请稍后再试";
                canSubmit = true;
            }
            if (!StringUtils.isAllEmpty(message)) {
                UIUtils.showToastOnUiThread(message);
            }
        }

        @Override
        public void onLoadError() {
            // A network error keeps the image and the typed text and only re-enables submit.
            UIUtils.showToastOnUiThread("网络异常");
            canSubmit = true;
        }
    }
    @Override
    protected boolean useTitleBar() {
        return false;
    }
}
