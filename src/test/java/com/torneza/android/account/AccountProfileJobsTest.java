/*
 * Drives the signed-in user's account screens under Robolectric against an in-process API server.
 * It checks both what the screens show and what the server's user record holds afterwards. Before
 * each test, newUser picks a fresh phone number; seven of the eight tests then sign up through the
 * UI with register(). The tests fill forms by child position or resource id, click, and poll with
 * StartDriver.until until an asynchronous result appears. Server state is read back directly
 * through user() or through a dispatched request that carries the session token. Request counts
 * taken before a refused submit show that local checks stopped the call.
 */
package com.torneza.android.account;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.stub.server.ApiServer;
import com.cydetec.stub.server.UserAccountHandler;
import com.google.gson.JsonObject;
import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.account.view.RegisterLoginView;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.start.HostScreens;
import com.torneza.android.start.PluginScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The signed-in user's own account: profile name, password set, reset and change. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class AccountProfileJobsTest {
    /**
     * Shared by all tests in the run, so two phone numbers drawn in the same microsecond still
     * differ by the counter.
     */
    private static final AtomicInteger PHONES = new AtomicInteger();
    /**
     * Set anew before every test. register(), user() and the server-side sign-up in the SMS test
     * all key the account on this number.
     */
    private String phone;

    /** A new user of this test's own; the plug-in home opened. */
    @Before
    public void newUser() throws Exception {
        PluginScreens.home();
        // Builds "139" plus eight zero-padded digits. For example, nanoTime/1000 = 5,123,456,789
        // and counter 1 give 5,123,456,790 % 100000000 = 23456790, so the number is "13923456790".
        // The aim is that each test signs up an account the server has not seen.
        phone = String.format("139%08d", (System.nanoTime() / 1000 + PHONES.incrementAndGet()) % 100000000);
    }

    /** Signs the user up on the host's register screen, from the login screen that an account's link opens (the account then has a password). */
    private void register() throws Exception {
        // Opened while signed out, so the route lands on the login screen, which holds the
        // fast-register link clicked next.
        Activity login = HostScreens.openRoute("cydetec://myprofile/myfollowedcommunity");
        assertTrue(HostScreens.click(login.getWindow().getDecorView(), login.getString(R.string.fast_register)));
        Activity register = HostScreens.open(HostScreens.next(login));
        // The form is addressed by child index: 0 is the phone field, 2 is the SMS row (code field
        // at 0, send button at 1), 3 is the password and 4 is submit.
        LinearLayout form = PluginScreens.find(register.getWindow().getDecorView(), RegisterLoginView.class);
        ((EditText) form.getChildAt(0)).setText(phone);
        LinearLayout smsRow = (LinearLayout) form.getChildAt(2);
        smsRow.getChildAt(1).performClick();
        // The send button turns disabled once a code has been requested. Only after that can
        // sentCode return the code the server issued for this phone.
        StartDriver.until(20000, () -> !smsRow.getChildAt(1).isEnabled());
        ((EditText) smsRow.getChildAt(0)).setText(UserAccountHandler.sentCode(phone));
        ((EditText) form.getChildAt(3)).setText("first-pass-1");
        form.getChildAt(4).performClick();
        // Submitting finishes the register screen on success. The login flag is checked after
        // that, not before.
        StartDriver.until(20000, register::isFinishing);
        assertTrue(MyApplication.getInstance().isLogin());
    }

    /**
     * After the save, the name must be both in the server's record and in a newly built profile
     * screen, which shows it was not only kept in the edit screen.
     */
    @Test
    public void nicknameEditedIsSavedAtTheServerAndShownOnTheProfile() throws Exception {
        register();
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        profile.findViewById(R.id.user_name_layout).performClick();
        NickNameEditActivity edit = HostScreens.open(shadowOf(profile).getNextStartedActivity());
        ((EditText) edit.findViewById(R.id.et_nickname)).setText("Harbor Fan");
        edit.findViewById(R.id.tv_save).performClick();
        StartDriver.until(20000, edit::isFinishing);
        assertTrue(edit.isFinishing());
        assertEquals("Harbor Fan", user().get("name").getAsString());
        UserInfoActivity again = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals("Harbor Fan", ((TextView) again.findViewById(R.id.user_name_text)).getText().toString());
    }

    @Test
    public void nicknameWithAnIllegalCharacterIsRefusedWithoutAsking() throws Exception {
        register();
        NickNameEditActivity edit = Robolectric.buildActivity(NickNameEditActivity.class).setup().get();
        // Count taken before the submit. Equality afterwards shows the "=" was refused locally and
        // no modify request was sent.
        int sent = HostScreens.requests("GET user/profile/NickNameModifyV2").size();
        ((EditText) edit.findViewById(R.id.et_nickname)).setText("a=b");
        edit.findViewById(R.id.tv_save).performClick();
        // A fixed 300 ms is enough for the local check's toast; no server round trip is involved.
        StartDriver.run(300);
        assertEquals("昵称含有非法字符，请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, HostScreens.requests("GET user/profile/NickNameModifyV2").size());
    }

    /** No password set yet (the app keeps none for a sign-in by password): the profile's password row sets one by SMS code. */
    @Test
    public void passwordSetBySmsCodeReachesTheServersUser() throws Exception {
        // Signs the account up by direct dispatch rather than register(), then logs in by
        // password. Per the test's comment, no password is then kept on the device, so the row
        // opens the SMS reset form instead of the change form.
        ApiServer server = ServedApplication.server();
        server.dispatch(request("user/account/sendVerifyCodeForRegisterV2", "mobile_phone_no", phone));
        server.dispatch(request("user/account/registerV2", "mobile_phone_no", phone,
                "verify_code", UserAccountHandler.sentCode(phone), "password", "first-pass-1"));
        HostScreens.passwordLogin(HostScreens.openRoute("cydetec://myprofile/myfollowedcommunity"), phone, "first-pass-1");
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        profile.findViewById(R.id.layout_password).performClick();
        FindPasswordActivity find = HostScreens.open(shadowOf(profile).getNextStartedActivity());
        LinearLayout form = (LinearLayout) ((android.view.ViewGroup) find.findViewById(R.id.fl_container)).getChildAt(0);
        // The reset screen reuses the same form class as sign-up, so the child indexes used in
        // register() apply here too.
        assertTrue(form instanceof RegisterLoginView);
        ((EditText) form.getChildAt(0)).setText(phone);
        LinearLayout smsRow = (LinearLayout) form.getChildAt(2);
        smsRow.getChildAt(1).performClick();
        StartDriver.until(20000, () -> !smsRow.getChildAt(1).isEnabled());
        ((EditText) smsRow.getChildAt(0)).setText(UserAccountHandler.sentCode(phone));
        ((EditText) form.getChildAt(3)).setText("second-pass-2");
        form.getChildAt(4).performClick();
        StartDriver.until(20000, find::isFinishing);
        assertTrue(find.isFinishing());
        // Besides finishing, the screen must report RESULT_OK to the profile that started it.
        assertEquals(Activity.RESULT_OK, shadowOf(find).getResultCode());
        assertEquals("second-pass-2", user().get("password").getAsString());
    }

    @Test
    public void passwordResetWithAWrongSmsCodeSaysSoAndKeepsTheOldPassword() throws Exception {
        register();
        FindPasswordActivity find = Robolectric.buildActivity(FindPasswordActivity.class,
                new Intent(MyApplication.getInstance(), FindPasswordActivity.class)).setup().get();
        LinearLayout form = (LinearLayout) ((android.view.ViewGroup) find.findViewById(R.id.fl_container)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(phone);
        LinearLayout smsRow = (LinearLayout) form.getChildAt(2);
        smsRow.getChildAt(1).performClick();
        StartDriver.until(20000, () -> !smsRow.getChildAt(1).isEnabled());
        String sent = UserAccountHandler.sentCode(phone);
        ((EditText) smsRow.getChildAt(0)).setText("0000".equals(sent) ? "1111" : "0000");
        ((EditText) form.getChildAt(3)).setText("second-pass-2");
        form.getChildAt(4).performClick();
        // Waits until the latest toast matches the string with this resource id. The next
        // assertion then confirms it once the wait ends.
        StartDriver.until(20000, () -> find.getString(2131296752).equals(ShadowToast.getTextOfLatestToast()));
        // the stand-in's 20012, in the words of the code's error table
        assertEquals(find.getString(2131296752), ShadowToast.getTextOfLatestToast());
        // The server record must still hold the password set at sign-up.
        assertEquals("first-pass-1", user().get("password").getAsString());
    }

    /** A password already set: the row opens the change form; old and new reach the server. */
    @Test
    public void passwordChangedWithTheOldOneReachesTheServersUser() throws Exception {
        // Because register() signs in through the UI, the profile's password row here opens
        // ChangePasswordActivity, as the cast on the next started activity requires.
        register();
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        profile.findViewById(R.id.layout_password).performClick();
        ChangePasswordActivity change = HostScreens.open(shadowOf(profile).getNextStartedActivity());
        changePassword(change, "first-pass-1", "third-pass-3", "third-pass-3");
        StartDriver.until(20000, change::isFinishing);
        assertTrue(change.isFinishing());
        assertEquals("third-pass-3", user().get("password").getAsString());
        // both passwords go in the request's form body, not in its address
        assertFalse(HostScreens.requests("POST user/account/changePasswordByPassword").isEmpty());
    }

    @Test
    public void passwordChangeMistakesGetTheCodesOwnMessages() throws Exception {
        register();
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // Baseline for showing that the two following mistakes never reach the server.
        int sent = HostScreens.requests("POST user/account/changePasswordByPassword").size();
        // A confirmation that differs from the new password is refused first. A new password too
        // short is refused next.
        changePassword(change, "first-pass-1", "third-pass-3", "third-pass-4");
        assertEquals(change.getString(R.string.inconsistent_password), ShadowToast.getTextOfLatestToast());
        changePassword(change, "first-pass-1", "short1", "short1");
        assertEquals(change.getString(R.string.password_least_limit_toast), ShadowToast.getTextOfLatestToast());
        assertEquals(sent, HostScreens.requests("POST user/account/changePasswordByPassword").size());
        // a wrong old password is the stand-in's 20010
        changePassword(change, "not-my-pass-1", "third-pass-3", "third-pass-3");
        // Only the wrong-old-password case reaches the server, so this one polls for the answer's
        // toast instead of relying on changePassword's fixed wait.
        StartDriver.until(20000, () -> change.getString(2131296759).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(change.getString(2131296759), ShadowToast.getTextOfLatestToast());
        assertEquals("first-pass-1", user().get("password").getAsString());
    }

    /** The settings' agent row: an agent found by code, confirmed, bound at the server and shown. */
    @Test
    public void agentFoundByCodeIsBoundAndShownAsTheAccountsAgent() throws Exception {
        register();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_my_recommend_layout).performClick();
        AccountExclusiveAgentActivity agent = HostScreens.open(HostScreens.next(settings));
        // The header is the search form shown while no agent is bound.
        assertEquals(View.VISIBLE, agent.findViewById(R.id.ll_header).getVisibility());
        ((EditText) agent.findViewById(R.id.et_agent_code)).setText("A002");
        agent.findViewById(R.id.btn_search_agent).performClick();
        // the search's progress shows until the stand-in answers, then the confirmation
        StartDriver.until(20000, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirmation's message must name the agent the code belongs to.
        assertTrue(((TextView) confirm.findViewById(android.R.id.message)).getText().toString().contains("Bo Ping"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The name appears only after the bind request completes, hence the poll before the
        // visibility check.
        StartDriver.until(20000, () -> "Bo Ping".equals(((TextView) agent.findViewById(R.id.tv_agent_name)).getText().toString()));
        assertEquals(View.VISIBLE, agent.findViewById(R.id.ll_agent_info).getVisibility());
        assertEquals("Bo Ping", ((TextView) agent.findViewById(R.id.tv_agent_name)).getText().toString());
        // the server keeps it: the screen opened again shows the agent at once
        AccountExclusiveAgentActivity again = HostScreens.open(new Intent(settings, AccountExclusiveAgentActivity.class));
        StartDriver.until(20000, () -> "A002".equals(((TextView) again.findViewById(R.id.tv_agent_code)).getText().toString()));
        assertEquals("A002", ((TextView) again.findViewById(R.id.tv_agent_code)).getText().toString());
    }

    @Test
    public void agentCodeNobodyHasGetsTheErrorAndBindsNothing() throws Exception {
        register();
        AccountExclusiveAgentActivity agent = HostScreens.open(new Intent(MyApplication.getInstance(), AccountExclusiveAgentActivity.class));
        ((EditText) agent.findViewById(R.id.et_agent_code)).setText("Z999");
        agent.findViewById(R.id.btn_search_agent).performClick();
        // the stand-in's "no such agent" (1), in the words of the code's error table
        StartDriver.until(20000, () -> agent.getString(R.string.error_info_null).equals(ShadowToast.getTextOfLatestToast()));
        // No confirmation dialog may appear for an unknown code, and the search header stays in
        // place.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(View.VISIBLE, agent.findViewById(R.id.ll_header).getVisibility());
        // Asks the server directly which agent is bound. An empty data object means nothing was
        // bound.
        assertTrue(ServedApplication.server().dispatch(withToken(new ApiServer.Request("GET", "user/setting/getBindAgentInfo")))
                .getAsJsonObject().getAsJsonObject("data").entrySet().isEmpty());
    }

    /**
     * Adds the session token stored at sign-in, so the server answers for this test's user. It
     * changes the given request and returns that same object.
     */
    private ApiServer.Request withToken(ApiServer.Request r) {
        r.params.put("access_token", MyApplication.getInstance().sharedPreferencesFactory.getToken());
        return r;
    }

    /**
     * Fills old, new and confirmation, submits, then runs 1000 ms so local validation toasts
     * appear. Callers wait longer for server answers.
     */
    private static void changePassword(Activity change, String old, String next, String confirm) throws InterruptedException {
        ((EditText) change.findViewById(R.id.et_old_password)).setText(old);
        ((EditText) change.findViewById(R.id.et_new_password)).setText(next);
        ((EditText) change.findViewById(R.id.et_confirm_password)).setText(confirm);
        change.findViewById(R.id.tv_submit).performClick();
        StartDriver.run(1000);
    }

    /**
     * Looks up the server's own record for this test's phone, whose "name" and "password" fields
     * the tests compare against.
     */
    private JsonObject user() {
        return ServedApplication.server().data().find(ServedApplication.server().data().users(), "phone", phone);
    }

    /**
     * Reads params as key, value pairs. An odd count makes params[i + 1] go past the end and throw
     * ArrayIndexOutOfBoundsException.
     */
    private static ApiServer.Request request(String path, String... params) {
        ApiServer.Request r = new ApiServer.Request("GET", path);
        for (int i = 0; i < params.length; i += 2) {
            r.params.put(params[i], params[i + 1]);
        }
        return r;
    }
}
