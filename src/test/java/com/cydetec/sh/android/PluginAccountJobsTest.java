/*
 * Drives the plug-in's account screens under Robolectric with ServedApplication answering the
 * requests. Most tests reach the login form through loginScreen, then type into fields and click
 * by view id through the statically imported PluginScreens helpers. They then check toasts, the
 * request counts from asked, LoginManager's login info and which screen starts next. SMS and
 * picture codes are read back from UserAccountHandler, so a test can type the right code or build
 * a wrong one that surely differs. Asynchronous outcomes are awaited with StartDriver.until, and
 * one test clears static fields by reflection to act out a fresh process.
 */
package com.cydetec.sh.android;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydetec.sh.android.activity.ForgetPasswordActivity;
import com.cydetec.sh.android.activity.ImageVerifyCodeActivity;
import com.cydetec.sh.android.activity.RegisterActivity;
import com.cydetec.sh.android.activity.UserLoginActivity;
import com.cydetec.sh.android.fragment.AuthLoginFragment;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.application.BaseApplication;
import com.cydetec.stub.server.UserAccountHandler;
import com.framework.component.util.LoginManager;
import com.module.chat.LJChatAction;
import com.torneza.android.MyApplication;
import com.torneza.android.start.ServedApplication;
import com.cydetec.sdk.IM;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.callback.CallBackListener;
import com.google.gson.JsonObject;
import com.torneza.android.start.StartDriver;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.torneza.android.start.PluginScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The plug-in's sign-in by password or SMS code (kept across a restart), register, forgotten password, picture code. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class PluginAccountJobsTest {

    /**
     * Starts from home and calls LoginManager.login with the application and 1, then requires
     * UserLoginActivity to be the next started screen. If another screen comes up, the assertion
     * fails the test before any field is typed.
     */
    private static Activity loginScreen() throws Exception {
        home();
        LoginManager.getInstance().login(app(), 1);
        Activity login = next();
        assertEquals(UserLoginActivity.class, login.getClass());
        return login;
    }

    @Test
    public void passwordLoginSignsInTheDemoUser() throws Exception {
        Activity login = loginScreen();
        type(login, R.id.et_username, DEMO_PHONE);
        type(login, R.id.et_password, DEMO_PASSWORD);
        click(login, R.id.btn_login);
        // A positive count only shows the password endpoint was called. The stored mobile and the
        // finishing login screen checked next are what tie the call to this sign-in.
        assertTrue(asked("POST user/account/loginByPasswordV2") > 0);
        assertEquals(DEMO_PHONE, LoginManager.getInstance().getLoginInfo().mobile);
        assertTrue(login.isFinishing());

        // the host acts for the same user: signed in, its IM holds the user's conversations, push is bound to the user
        StartDriver.until(20000, () -> MyApplication.getInstance().isLogin());
        assertTrue(MyApplication.getInstance().isLogin());
        List<ConvBean> convs = new ArrayList<>();
        // fetchConvList answers through a callback, so results are gathered into the list the
        // later until polls. onError adds nothing, which leaves the size check to fail after the
        // wait.
        IM.getInstance().fetchConvList(new CallBackListener<List<ConvBean>>() {
            @Override
            public void onResponse(List<ConvBean> list) {
                convs.addAll(list);
            }

            @Override
            public void onError(com.cydetec.sdk.im.exception.IMException e) {
            }
        });
        StartDriver.until(20000, () -> convs.size() >= 6);
        // The list's toString is the failure message, so the conversations actually received are
        // printed when fewer than six arrive.
        assertTrue(convs.toString(), convs.size() >= 6);
        // Only the last push_bind submission is checked, so the bind must end on ucid 1001
        // whatever earlier submissions carried. Emptiness is tested first because get(size - 1) on
        // an empty list would throw.
        StartDriver.until(20000, () -> {
            List<JsonObject> sent = ServedApplication.server().data().submissions("push_bind");
            return !sent.isEmpty() && "1001".equals(sent.get(sent.size() - 1).get("ucid").getAsString());
        });
        List<JsonObject> binds = ServedApplication.server().data().submissions("push_bind");
        assertEquals("1001", binds.get(binds.size() - 1).get("ucid").getAsString());
    }

    @Test
    public void aSignedInUsersChatConnectsAgainWhenTheAppRestarts() throws Exception {
        // home(true) must leave a user signed in, since the client_id read next comes from
        // LoginManager's login info and later names the IM client to inspect.
        home(true);
        String clientId = LoginManager.getInstance().getLoginInfo().client_id;
        // a new process: only the preferences are kept (no user, chat or IM client in memory)
        AppApplication.loginInfo = null;
        BaseApplication.User = null;
        // For a static field Field.set ignores its first argument, so null is both the target and
        // the new value.
        field(LJChatAction.class, "instance").set(null, null);
        ((Map<?, ?>) field(AVIMClient.class, "clients").get(null)).clear();
        home();
        // The private open flag of the client AVIMClient.getInstance gives for the saved id must
        // be true, and the mobile must come back from the persisted login.
        assertEquals(true, field(AVIMClient.class, "open").get(AVIMClient.getInstance(clientId)));
        assertEquals(DEMO_PHONE, LoginManager.getInstance().getLoginInfo().mobile);
    }

    /**
     * Looks only among cls's own declared fields, not inherited ones, and makes the field
     * accessible so private statics can be read and written. An unknown name throws
     * NoSuchFieldException, failing the test.
     */
    private static Field field(Class<?> cls, String name) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    @Test
    public void aMalformedPhoneIsRefusedBeforeAnyRequest() throws Exception {
        Activity login = loginScreen();
        // Counting before the attempt makes the final equality prove that this click sent no
        // password request, whatever ran earlier.
        int before = asked("POST user/account/loginByPasswordV2");
        // 1380 has only four digits, and the form must refuse it with the toast checked below,
        // without any network call.
        type(login, R.id.et_username, "1380");
        type(login, R.id.et_password, DEMO_PASSWORD);
        click(login, R.id.btn_login);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(before, asked("POST user/account/loginByPasswordV2"));
    }

    @Test
    public void smsCodeLoginSignsInWithTheCodeSentAndRefusesAWrongOne() throws Exception {
        Activity login = loginScreen();
        // The code-login button shows AuthLoginFragment inside the same activity, so its fields
        // are looked up through the fragment's view, not the activity.
        click(login, R.id.btn_code_login);
        View sms = fragment(login, AuthLoginFragment.class).getView();
        ((TextView) sms.findViewById(R.id.et_username)).setText(DEMO_PHONE);
        sms.findViewById(R.id.tv_send_auth_code).performClick();
        StartDriver.until(20000, () -> "短信验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("短信验证码已发送", ShadowToast.getTextOfLatestToast());

        ((TextView) sms.findViewById(R.id.et_auth_code)).setText("000000".equals(UserAccountHandler.sentCode(DEMO_PHONE)) ? "111111" : "000000");
        // The code typed just before is built to differ from the real one: 111111 when sentCode is
        // 000000, and 000000 otherwise. The driver is run for 1100 before each submit that follows
        // an earlier one, here and in the other tests.
        StartDriver.run(1100);
        sms.findViewById(R.id.btn_login).performClick();
        StartDriver.until(20000, () -> "短信验证码输入不正确或者已经过期".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("短信验证码输入不正确或者已经过期", ShadowToast.getTextOfLatestToast());
        // A refused code must leave nobody signed in. The same fragment is then reused for the
        // second attempt.
        assertFalse(LoginManager.getInstance().isLoggedIn());

        ((TextView) sms.findViewById(R.id.et_auth_code)).setText(UserAccountHandler.sentCode(DEMO_PHONE));
        // This time the code UserAccountHandler recorded for the phone is typed, so success shows
        // that code still works after one wrong try.
        StartDriver.run(1100);
        sms.findViewById(R.id.btn_login).performClick();
        StartDriver.until(20000, () -> LoginManager.getInstance().isLoggedIn());
        assertTrue(LoginManager.getInstance().isLoggedIn());
    }

    @Test
    public void registerCreatesTheUserAndSignsIn() throws Exception {
        Activity login = loginScreen();
        // The register link is clicked by its visible text and must open RegisterActivity as the
        // next screen from login.
        clickText(login, "注册");
        Activity register = next(login);
        assertEquals(RegisterActivity.class, register.getClass());
        // The phone must not already be registered for this flow to succeed, unlike DEMO_PHONE,
        // which the next test shows is refused.
        String phone = "13900000077";
        type(register, R.id.et_username, phone);
        click(register, R.id.tv_send_auth_code);
        assertEquals("短信验证码已发送", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_auth_code, UserAccountHandler.sentCode(phone));
        // A three-character password must be refused with a toast before registering. The longer
        // one typed next is accepted.
        type(register, R.id.et_password, "abc");
        click(register, R.id.btn_register);
        assertEquals("密码太短", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_password, "secret-77");
        StartDriver.run(1100);
        click(register, R.id.btn_register);
        // Registering signs the new user in at once, so the new phone becomes the login info's
        // mobile and the register screen finishes.
        assertEquals(phone, LoginManager.getInstance().getLoginInfo().mobile);
        assertTrue(register.isFinishing());
    }

    @Test
    public void aRegisteredPhoneGetsNoRegisterCode() throws Exception {
        Activity login = loginScreen();
        clickText(login, "注册");
        Activity register = next(login);
        // DEMO_PHONE already has an account, so asking for a register code must give the refusal
        // toast instead of a code.
        type(register, R.id.et_username, DEMO_PHONE);
        click(register, R.id.tv_send_auth_code);
        assertEquals("该号码已注册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        Activity login = loginScreen();
        click(login, R.id.tv_forget_password);
        Activity forget = next(login);
        assertEquals(ForgetPasswordActivity.class, forget.getClass());
        type(forget, R.id.et_username, "13800000002");
        click(forget, R.id.tv_send_auth_code);
        type(forget, R.id.et_auth_code, UserAccountHandler.sentCode("13800000002"));
        // demo-pass-2 must be refused as this phone's new password with the toast checked next. A
        // different password then succeeds and closes the screen.
        type(forget, R.id.et_new_password, "demo-pass-2");
        click(forget, R.id.btn_submit);
        assertEquals("新旧密码不能相同", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.et_new_password, "fresh-pass-2");
        StartDriver.run(1100);
        click(forget, R.id.btn_submit);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(forget.isFinishing());
    }

    @Test
    public void afterThreeWrongPasswordsTheSignInAsksForThePictureCodeTheStandInDrew() throws Exception {
        Activity login = loginScreen();
        String phone = "13800000003";
        type(login, R.id.et_username, phone);
        // Each of three wrong passwords for this phone must get the same refusal toast before the
        // right password is tried.
        for (int i = 0; i < 3; i++) {
            type(login, R.id.et_password, "wrong-pass-" + i);
            click(login, R.id.btn_login);
            // the stand-in's 20010, in the sign-in's own words
            assertEquals("密码不正确,请重试", ShadowToast.getTextOfLatestToast());
        }
        // Even the correct fourth password does not sign in. It opens ImageVerifyCodeActivity,
        // whose picture loads asynchronously before it is checked.
        type(login, R.id.et_password, "demo-pass-3");
        click(login, R.id.btn_login);
        assertFalse(LoginManager.getInstance().isLoggedIn());
        Activity picture = next(login);
        assertEquals(ImageVerifyCodeActivity.class, picture.getClass());
        StartDriver.until(20000, () -> ((ImageView) picture.findViewById(R.id.iv_identify_bg)).getDrawable() != null);
        assertNotNull(((ImageView) picture.findViewById(R.id.iv_identify_bg)).getDrawable());

        // The wrong code is built from the current picture so it cannot match: 1111 if the picture
        // is 0000, otherwise 0000. The count of picture requests is kept to show the effect of a
        // wrong entry.
        String drawn = UserAccountHandler.lastPicture();
        int pictures = asked("GET user/VerifyCode/GeneratePicture");
        type(picture, R.id.et_identifying_code, "0000".equals(drawn) ? "1111" : "0000");
        click(picture, R.id.btn_sure);
        assertEquals("图片验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong entry must clear the input and fetch exactly one new picture.
        assertEquals("", ((TextView) picture.findViewById(R.id.et_identifying_code)).getText().toString());
        assertEquals(pictures + 1, asked("GET user/VerifyCode/GeneratePicture"));

        // lastPicture is read again because the picture was replaced after the wrong entry, so the
        // earlier value would no longer match.
        type(picture, R.id.et_identifying_code, UserAccountHandler.lastPicture());
        click(picture, R.id.btn_sure);
        // The picture screen must finish with result code 53, and the sign-in completes for this
        // phone rather than the demo user.
        assertEquals(53, shadowOf(picture).getResultCode());
        assertTrue(picture.isFinishing());
        assertEquals(phone, LoginManager.getInstance().getLoginInfo().mobile);
    }

    @Test
    public void aPhoneLockedByWrongPasswordsGetsAResetCodeOnlyPastThePictureCheck() throws Exception {
        Activity login = loginScreen();
        String phone = "13800000004";
        type(login, R.id.et_username, phone);
        // Three wrong passwords, without toast checks here, bring this phone to the same point as
        // in the previous test.
        for (int i = 0; i < 3; i++) {
            type(login, R.id.et_password, "wrong-pass-" + i);
            click(login, R.id.btn_login);
        }
        click(login, R.id.tv_forget_password);
        Activity forget = next(login);
        type(forget, R.id.et_username, phone);
        click(forget, R.id.tv_send_auth_code);
        // For this phone a reset-code request records no code. Instead the forgotten-password
        // screen opens the picture check.
        assertEquals(null, UserAccountHandler.sentCode(phone));
        Activity picture = next(forget);
        assertEquals(ImageVerifyCodeActivity.class, picture.getClass());
        StartDriver.run(1000);
        type(picture, R.id.et_identifying_code, UserAccountHandler.lastPicture());
        click(picture, R.id.btn_sure);
        // Passing the picture check must finish with result code 56, and only then does a reset
        // code exist for the phone.
        assertEquals(56, shadowOf(picture).getResultCode());
        assertNotNull(UserAccountHandler.sentCode(phone));
    }

    /**
     * Returns the first fragment that is an instance of cls (subclasses included) among those held
     * by the activity's platform FragmentManager. Support-library fragments are not listed there.
     * If none matches, an AssertionError naming the class fails the test.
     */
    private static <T extends Fragment> T fragment(Activity a, Class<T> cls) {
        for (Fragment f : a.getFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }
}
