/*
 * Lets a user sign in with a mobile number and password, prefilling the number from saved
 * preferences or from the launching intent. Text watchers on both fields keep the login button
 * enabled only while the input passes a length check. A click validates the number, copies
 * loginParams into loginProtocol and posts it. The result either completes sign-in through
 * onLoginSuccess, opens image verification whose outcome returns through onActivityResult, or
 * shows a toast and re-enables the button. The fragment stays registered on EventBus from onCreate
 * to onDestroy, so a REFRESH_LOGIN_CANCEL event can re-enable the button.
 */
package com.cydetec.sh.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.framework.component.config.ServiceConfig;
import com.framework.component.login.bean.BundleCarrier;
import com.framework.component.module.base.BaseFragment;
import com.framework.component.util.KeyboardUtils;
import com.framework.component.util.LoginManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.i.eventbus.PluginEventBus;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.ForgetPasswordActivity;
import com.cydetec.sh.android.activity.ImageVerifyCodeActivity;
import com.cydetec.sh.android.activity.RegisterActivity;
import com.cydetec.sh.android.bean.LoginResult;
import com.cydetec.sh.android.callback.LoadCallBackListener;
import com.cydetec.sh.android.callback.TextWatcherWrapper;
import com.cydetec.sh.android.constant.ConstantValue;
import com.cydetec.sh.android.event.LoginOutEvent;
import com.cydetec.sh.android.event.RefreshEvent;
import com.cydetec.sh.android.manager.ActivityMapManager;
import com.cydetec.sh.android.protocol.LoginProtocol;
import com.cydetec.sh.android.utils.CookieUtils;
import com.cydetec.sh.android.utils.SharedPreferenceUtils;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

// 登录页面

public class CommontLoginFragment extends BaseFragment implements View.OnClickListener{

    private EditText et_username,et_password;
    private TextView tv_forget_password;
    private ImageView iv_clear;
    private Button btn_login;

    /**
     * Request parameters gathered across calls: the password watcher maintains the password key,
     * and the login click sets mobile_phone_no just before the map is copied into the protocol's
     * post map.
     */
    private Map<String, Object> loginParams;
    private LoginProtocol<LoginResult> loginProtocol;

    /**
     * Time of the most recent click in milliseconds, read and updated only by isDoubleClick.
     */
    private long lastClickTime;
    /**
     * mobliephone is the number passed in the activity intent, kept so setUsername can apply it
     * again.
     */
    private String mobliephone,password;

    /**
     * 在onCreate方法里面注册事件
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; without this registration onEvent would never
        // receive REFRESH_LOGIN_CANCEL.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // et_username must already be found by createView here; a non-empty mobliephone extra
        // replaces the saved username put there, and the cursor moves to its end.
        mobliephone = getActivity().getIntent().getStringExtra("mobliephone");
        if(!TextUtils.isEmpty(mobliephone)){
            et_username.setText(mobliephone);
            et_username.setSelection(mobliephone.length());
        }
    }

    // 创建登录界面
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = UIUtils.inflateView(R.layout.account_login_common);
        //用户名输入框
        et_username = (EditText) view.findViewById(R.id.et_username);
        //密码输入框
        et_password = (EditText) view.findViewById(R.id.et_password);
        // 加载上次登录的用户名
        String username = SharedPreferenceUtils.getShareDateString("username", "");
        // The empty default means a first launch shows an empty field, and setSelection(0) stays
        // in range.
        et_username.setText(username);
        // 选择光标放在最后面
        et_username.setSelection(username.length());
        //忘记密码
        tv_forget_password = (TextView) view.findViewById(R.id.tv_forget_password);
        //清除文本框
        iv_clear = (ImageView) view.findViewById(R.id.iv_clear);
        //登录
        btn_login = (Button) view.findViewById(R.id.btn_login);

        // 登录接口参数
        loginParams = new HashMap<String, Object>();
        // 登录接口请求
        loginProtocol = new LoginProtocol<LoginResult>();

        // Shows the clear icon when a saved username was loaded; after that the username watcher
        // keeps its visibility in step with the text.
        if (!StringUtils.isAllEmpty(new String[]{et_username.getText().toString()})) {
            iv_clear.setVisibility(View.VISIBLE);
        }

        // Bound last because the watchers and the click handler use loginParams and every view
        // found above.
        bindListeners();

        return view;
    }

    @Override
    public void onContentViewCreated(View view) {

    }

    @Override
    protected boolean useTitleBar() {
        return false;
    }

    @Override
    protected boolean useBaseLayout() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns an empty string instead of failing when called before createView has found the
     * field.
     */
    public String getUsername() {
        if (et_username == null)
            return "";
        return et_username.getText().toString();
    }

    // 设置用户名
    public void setUsername(String phone) {
        // The phone argument is applied only once the view exists and the value is not empty.
        if(et_username != null){
            if (!StringUtils.isAllEmpty(new String[]{phone})) {
                et_username.setText(phone);
                et_username.setSelection(phone.length());
            }
        }
        // A non-empty mobliephone from the intent is applied afterwards, so it wins over the phone
        // argument.
        if(!TextUtils.isEmpty(mobliephone)){
            et_username.setText(mobliephone);
            et_username.setSelection(mobliephone.length());
        }
    }

    // 图片验证码
    private void startImageVerifyCode() {
        // Passes the current number and password to the verification screen under request code 25,
        // which onActivityResult handles together with 26.
        Intent intent = new Intent(getActivity(), ImageVerifyCodeActivity.class);
        intent.putExtra("request_code", 25);
        intent.putExtra("mobile_phone_no", et_username.getText().toString());
        intent.putExtra("password", et_password.getText().toString());
        startActivityForResult(intent, 25);
    }

    // 绑定事件
    private void bindListeners() {
        /** 忘记密码 */
        tv_forget_password.setOnClickListener(this);
        /** 清除文本框 */
        iv_clear.setOnClickListener(this);
        /** 登录 */
        btn_login.setOnClickListener(this);

        //用户名输入监听
        et_username.addTextChangedListener(new TextWatcherWrapper() {
            @Override
            public void afterTextChanged(Editable arg0) {
                // Recomputed on every edit, so typing or deleting can switch the login button off
                // again even after a failed login re-enabled it.
                updateLoginButtonState();
                if (TextUtils.isEmpty(arg0.toString())) {
                    iv_clear.setVisibility(View.GONE);
                } else {
                    iv_clear.setVisibility(View.VISIBLE);
                }
            }
        });
        //密码输入监听
        et_password.addTextChangedListener(new TextWatcherWrapper() {
            @Override
            public void afterTextChanged(Editable arg0) {
                updateLoginButtonState();
                // Removes the key when the field empties and the key exists; otherwise it stores
                // the Editable arg0 itself, so an empty field with no existing key still puts an
                // empty value.
                if (TextUtils.isEmpty(arg0.toString()) && loginParams.containsKey("password")) {
                    loginParams.remove("password");
                } else {
                    loginParams.put("password", arg0);
                }
            }
        });
    }

    // 图像验证
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request codes 25 and 26 are handled, and only result code 53 counts as success;
        // every other result, including the forgot-password request 21, is ignored.
        switch (requestCode) {
            case 25:
            case 26:
                if (resultCode == 53) {
                    // Drops any saved password history and hands result 53 to the hosting activity
                    // before onLoginSuccess finishes it.
                    SharedPreferenceUtils.removeShareHistory("password");
                    getActivity().setResult(53);
                    onLoginSuccess();
                }
                break;
        }
    }

    @Subscribe
    public void onEvent(RefreshEvent refreshEvent) {
        // Lets another part of the app re-enable the login button after the click handler disabled
        // it.
        if ("REFRESH_LOGIN_CANCEL".equals(refreshEvent.getEvent())) {
            btn_login.setEnabled(true);
        }
    }

    // 登录成功之后触发的操作
    private void onLoginSuccess() {

        // 保存用户名
        SharedPreferenceUtils.putShareDateString("username", et_username.getText().toString());
        // 上报 installationId
        NetLoadMethod.recordDeviceInfo(SharedPreferenceUtils.getShareHistoryString("installationId", ""), ConstantValue.FLAG_ENABLED);
        // 同步Cookie
        syncCookies();

        // With a BundleCarrier extra the user is forwarded to its target; in both branches any
        // RegisterActivity is finished and removed from ActivityMapManager before this activity
        // finishes.
        BundleCarrier bundle = (BundleCarrier) getActivity().getIntent().getParcelableExtra("BUNDLE_CARRIER");
        if (null != bundle) {
            // 跳转界面
            bundle.moveToTargetActivity(getActivity());
            ActivityMapManager.finishActivityByName(RegisterActivity.class.getSimpleName());
            ActivityMapManager.unregisterByName(RegisterActivity.class.getSimpleName());
            getActivity().finish();
        } else {
            ActivityMapManager.finishActivityByName(RegisterActivity.class.getSimpleName());
            ActivityMapManager.unregisterByName(RegisterActivity.class.getSimpleName());
            getActivity().finish();
            // 隐藏键盘
            KeyboardUtils.hideSoftInput(et_username);
            KeyboardUtils.hideSoftInput(et_password);
            // Only the branch without a carrier hides the keyboard and posts LoginOutEvent(0) on
            // the plugin bus.
            PluginEventBus.post(new LoginOutEvent(0));

        }
    }

    /**
     * Rejects a click that comes within 800 ms of the previous one and always records the new
     * time, so clicks at 0, 500 and 1200 ms pass only the first, because 1200 - 500 = 700 is still
     * under 800.
     */
    public boolean isDoubleClick(){
        long curTime = System.currentTimeMillis();
        if( curTime - lastClickTime < 800){
            lastClickTime = curTime;
            return true;
        }
        lastClickTime = curTime;
        return false;
    }
    @Instrumented
    @Override
    public void onClick(View view) {
        // Reports the click to the GrowingIO agent before the double-click filter, so rejected
        // clicks are still recorded.
        VdsAgent.onClick(this, view);
        if(isDoubleClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.iv_clear:// 清除文本框
                et_username.setText("");
                break;
            case R.id.tv_forget_password:// 忘记密码跳转到忘记密码页面
                Intent pasword = new Intent(getActivity(), ForgetPasswordActivity.class);
                startActivityForResult(pasword, 21);
                break;
            case R.id.btn_login: {// 登录
                // Stricter than isInputValid: the button can be enabled for any input of 11 or
                // more characters, such as "23800000000", but only a 1 followed by ten digits gets
                // past here.
                if (!isValidPhone(et_username.getText().toString())) {
                    UIUtils.showToast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7");
                    return;
                }
                // Stays disabled during the request; every callback path except errno 0 and the
                // image-verification codes turns it back on.
                btn_login.setEnabled(false);
                // 设置用户名与密码
                loginParams.put("mobile_phone_no",et_username.getText().toString());
                // Copies the collected parameters, including the password stored by the watcher,
                // into the protocol's post body.
                loginProtocol.getPostMap().putAll(loginParams);
                loginProtocol.setonCallBackListener(new LoadCallBackListener<LoginResult>() {

                    @Override
                    public void onLoadSuccess(LoginResult loginResult) {
                        String msg = null;
                        showContent();
                        if (loginResult != null){
                            // msg stays null for success and for image verification, so no toast
                            // follows in those cases.
                            switch (loginResult.errno) {
                                // The username is saved to both preference stores from the value
                                // actually sent, and any stored password history is removed.
                                case 0:
                                    // 保存用户名和首选项
                                    SharedPreferenceUtils.putShareDateString("username", loginParams.get("mobile_phone_no").toString());
                                    SharedPreferenceUtils.putShareHistoryString("username", loginParams.get("mobile_phone_no").toString());
                                    SharedPreferenceUtils.removeShareHistory("password");

                                    // 保存用户信息
                                    LoginManager.getInstance().saveLoginResult(loginResult);
                                    onLoginSuccess();
                                    break;
                                case 20010:
                                    msg = "\u5bc6\u7801\u4e0d\u6b63\u786e,\u8bf7\u91cd\u8bd5";
                                    btn_login.setEnabled(true);
                                    break;
                                case 20011:
                                    msg = "\u7528\u6237\u540d\u4e0d\u5b58\u5728";
                                    showContent();
                                    btn_login.setEnabled(true);
                                    break;
                                case 20012:
                                case 20021:
                                case 20022:
                                    // These codes switch to image verification with the button
                                    // still disabled; a result of 53 from that screen completes
                                    // login through onActivityResult.
                                    startImageVerifyCode();
                                    break;
                                case 20014:
                                    msg = "\u5bc6\u7801\u592a\u77ed\uff0c\u6700\u5c116\u4f4d";
                                    btn_login.setEnabled(true);
                                    break;
                                case 123123:
                                    msg = "\u8bf7\u7a0d\u540e\u518d\u8bd5";
                                    btn_login.setEnabled(true);
                                    break;
                                default:
                                    msg = "\u8bf7\u7a0d\u540e\u518d\u8bd5";
                                    btn_login.setEnabled(true);
                                    break;
                            }
                        } else{
                            msg = "\u8bf7\u7a0d\u540e\u518d\u8bd5";
                            btn_login.setEnabled(true);
                        }

                        // Shows whichever message a branch above chose.
                        if(!StringUtils.isAllEmpty(new String[]{msg})){
                            UIUtils.showToast(msg);
                            btn_login.setEnabled(true);
                        }
                    }

                    @Override
                    public void onLoadError() {
                        showContent();
                        btn_login.setEnabled(true);
                        UIUtils.showToast("\u7f51\u7edc\u5f02\u5e38");
                    }
                });

                // The request goes out before the loading state is set; showContent in either
                // callback clears it.
                loginProtocol.loadFromNetPost();

                setLoading(true);
                break;
            }
        }
    }

    /** 根据当前输入，更新登录按钮的可点击状态 */
    private void updateLoginButtonState() {
        // Called from both text watchers, so the button tracks isInputValid on every edit.
        if (isInputValid()) {
            btn_login.setEnabled(true);
        } else {
            btn_login.setEnabled(false);
        }
    }


    private boolean isInputValid() {
        // Trimmed lengths decide: "13800000000" (11) with "abc123" (6) passes, while a
        // 10-character number or a 5-character password fails.
        String phone = et_username.getText().toString().trim();
        String psw = et_password.getText().toString().trim();
        if(StringUtils.isAllEmpty(new String[]{phone}) || StringUtils.isAllEmpty(new String[]{psw})){
            return false;
        }
        if( phone.length()>10 && psw.length() >=6 ){
            return true;
        }
        return false;
    }

    private boolean isValidPhone(String username) {
        // Matches exactly eleven digits starting with 1, such as "13800000000"; spaces, a leading
        // + or a twelfth digit fail.
        Pattern pattern = Pattern.compile("^(1)\\d{10}$");
        Matcher matcher = pattern.matcher(username);
        return matcher.matches();
    }

    /**
     * Returns false at the first field whose text is empty, and true when every field has text or
     * none are passed.
     */
    private boolean allFilled(EditText... ets) {
        boolean hasEmpty = false;
        for (EditText et : ets) {
            if (StringUtils.isAllEmpty(new String[]{et.getText().toString()})) {
                hasEmpty = true;
                break;
            }
        }
        return !hasEmpty;
    }

    /**
     * 登录后同步Cookie
     */
    private void syncCookies() {
        String url = ServiceConfig.getMobileUrl();
        // The site's own domain, or the mobile host's parent domain where the site is named otherwise.
        int at = url.indexOf(".cydetec");
        String domain = url.substring(at >= 0 ? at : url.indexOf('.'), url.length());
        // Runs from onLoginSuccess, which on the errno 0 path comes after the login result is
        // stored.
        CookieUtils.syncCookies(getActivity(), domain);
    }
}
