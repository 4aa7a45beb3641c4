/*
 * Base for the host's fragments. In onAttach it keeps the context and, when the host is a
 * BaseActivity, that activity and a progress bar; in onCreate it takes the shared settings
 * singleton and a FragmentIntentFactory. Every navigation method forwards to that factory, so a
 * request with a code reaches this fragment's onActivityResult, which unwraps the extras into a
 * Bundle for handleActivityResult. The fragment is on EventBus only between onStart and onStop.
 * setSchema links page statistics into a chain by moving the global schema into this page's refer.
 */
package com.torneza.middlewarelibrary.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.torneza.middlewarelibrary.statistics.DigStatistics.DigUtils;
import com.torneza.middlewarelibrary.statistics.DigStatistics.IStatistics;
import com.torneza.middlewarelibrary.util.EventBusTool;
import com.torneza.middlewarelibrary.view.MyProgressBar;

import java.io.File;

/**
 * Base of the host's fragments: navigation through {@link IntentListener} (results come back to
 * the fragment as a Bundle in {@link #handleActivityResult}), the settings, EventBus registration
 * while started, and the page's statistics schema.
 */
public class BaseFragment extends Fragment implements View.OnClickListener, IntentListener, IStatistics {

    protected Context mContext;
    /**
     * Stays null when the host is not a BaseActivity, and mProgressDialog then stays null as well.
     */
    protected BaseActivity mActivity;
    /** One progress dialog on the host activity. */
    public MyProgressBar mProgressDialog;
    public ISharedPreferencesFactory sharedPreferencesFactory;
    /**
     * Made in onCreate; intents() makes it on demand if a navigation call comes before that.
     */
    private IntentListener intentFactory;

    private String mSchema;
    private String mRefer;
    private String mReferForNextPage;

    /** The view with id under root, as the type the caller assigns it to. */
    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(View root, int id) {
        // The cast is unchecked, so a wrong T fails with ClassCastException where the caller
        // assigns the result; an id not under root gives null.
        return (T) root.findViewById(id);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
            mProgressDialog = new MyProgressBar(context);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferencesFactory = BaseSharedPreferences.getInstance();
        // FragmentIntentFactory reads getActivity() in its constructor, which is attached by the
        // time onCreate runs.
        intentFactory = new FragmentIntentFactory(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so this fragment's event handlers run only while
        // it is started; subclasses that override either method must call super.
        EventBusTool.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBusTool.unregister(this);
    }

    public BaseActivity getBaseActivity() {
        // Throws ClassCastException when the host is not a BaseActivity, and returns null once
        // detached; showCallDialog relies on it.
        return (BaseActivity) getActivity();
    }

    private IntentListener intents() {
        // Lets navigation work even when called before onCreate; every call below then shares this
        // one factory.
        if (intentFactory == null) {
            intentFactory = new FragmentIntentFactory(this);
        }
        return intentFactory;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bundle bundle = null;
        if (data != null) {
            // The Bundle the app wraps under PARAM_INTENT comes first; a result Intent with only
            // plain extras has none, so all its extras are used instead.
            bundle = data.getBundleExtra(BaseActivity.PARAM_INTENT);
            if (bundle == null) {
                bundle = data.getExtras();
            }
        }
        // Called even with no Intent, in which case data is null, so subclasses must accept a null
        // Bundle.
        handleActivityResult(requestCode, resultCode, bundle);
    }

    /** A result for this fragment, with the extras unwrapped as in BaseActivity. */
    protected void handleActivityResult(int requestCode, int resultCode, Bundle data) {
    }

    @Override
    public void onClick(View v) {
    }

    public void showCallDialog(String phoneNumber) {
        getBaseActivity().showCallDialog(phoneNumber);
    }

    // ---- statistics

    private String analyticsName;

    /** The page name that statistics report for this fragment, in place of its class name. */
    protected void setAnalyticsName(String name) {
        analyticsName = name;
    }

    protected String getUICode() {
        // Without setAnalyticsName, a subclass reports its simple class name, such as
        // "HomeFragment".
        return analyticsName != null ? analyticsName : getClass().getSimpleName();
    }

    /** The page's statistics info: the fragment itself holds its schema and refer. */
    public IStatistics getPageInfo() {
        return this;
    }

    @Override
    public String getSchema() {
        return mSchema;
    }

    @Override
    public void setSchema(String schema) {
        mSchema = schema;
        // The order matters: the global schema is read before it is replaced. With a global schema
        // "A", setSchema("B") makes this page's refer and the global refer "A", then the global
        // schema "B"; reversing the steps would make the refer equal the page's own schema.
        setRefer(DigUtils.getStatisticsSchema());
        DigUtils.setRefer(DigUtils.getStatisticsSchema());
        DigUtils.setStatisticsSchema(schema);
    }

    @Override
    public String getRefer() {
        return mRefer;
    }

    @Override
    public void setRefer(String refer) {
        mRefer = refer;
    }

    @Override
    public void setReferForNextPage(String referForNextPage) {
        mReferForNextPage = referForNextPage;
    }

    @Override
    public String getReferForNextPage() {
        return mReferForNextPage;
    }

    // ---- navigation

    @Override
    public void addFragment(Fragment fragment) {
        // FragmentIntentFactory starts for-result activities through this fragment only while it
        // is added and the code is 0 or more; otherwise the base factory starts them.
        intents().addFragment(fragment);
    }

    @Override
    public void replaceFragment(Fragment fragment) {
        intents().replaceFragment(fragment);
    }

    @Override
    public void replaceFragment(Fragment fragment, boolean isBack) {
        intents().replaceFragment(fragment, isBack);
    }

    @Override
    public void replaceFragment(int containerId, Fragment fragment, boolean isBack) {
        intents().replaceFragment(containerId, fragment, isBack);
    }

    @Override
    public void replaceChildFragment(int containerId, Fragment fragment, boolean isBack) {
        // Goes into this fragment's child fragment manager, not the activity's.
        intents().replaceChildFragment(containerId, fragment, isBack);
    }

    @Override
    public void goToView(String url) {
        intents().goToView(url);
    }

    @Override
    public void goToView(String url, Class<?> cls) {
        intents().goToView(url, cls);
    }

    @Override
    public void goToCropImage(String path, Uri additionInfo, int cropImageRequestCode) {
        intents().goToCropImage(path, additionInfo, cropImageRequestCode);
    }

    @Override
    public void goToOthers(Class<?> cls) {
        intents().goToOthers(cls);
    }

    @Override
    public void goToOthersF(Class<?> cls) {
        intents().goToOthersF(cls);
    }

    @Override
    public void goToOthers(Class<?> cls, Bundle bundle) {
        intents().goToOthers(cls, bundle);
    }

    @Override
    public void goToOthersF(Class<?> cls, Bundle bundle) {
        intents().goToOthersF(cls, bundle);
    }

    @Override
    public void goToOthersForResult(Class<?> cls, Bundle bundle, int requestCode) {
        intents().goToOthersForResult(cls, bundle, requestCode);
    }

    @Override
    public void backForResult(Class<?> cls, Bundle bundle, int requestCode) {
        intents().backForResult(cls, bundle, requestCode);
    }

    @Override
    public void upToHome(Class<?> cls, Bundle bundle) {
        intents().upToHome(cls, bundle);
    }

    @Override
    public void upToHome(Class<?> cls) {
        intents().upToHome(cls);
    }

    @Override
    public void homeAction() {
        intents().homeAction();
    }

    @Override
    public void goToWeb(String url) {
        intents().goToWeb(url);
    }

    @Override
    public void goToCall(String phone) {
        intents().goToCall(phone);
    }

    @Override
    public void goToSms(String phone) {
        intents().goToSms(phone);
    }

    @Override
    public void goToSms(String phone, String body) {
        intents().goToSms(phone, body);
    }

    @Override
    public void installApp(File file) {
        intents().installApp(file);
    }

    @Override
    public void goToGradingApp() {
        intents().goToGradingApp();
    }

    @Override
    public void goToPhoto(File file) {
        intents().goToPhoto(file);
    }

    @Override
    public void goToGallery() {
        intents().goToGallery();
    }

    @Override
    public void goToBrowser(String url) {
        intents().goToBrowser(url);
    }

    /** A key the host activity hands on; true when this fragment used it. */
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // False by default, so the host activity goes on to handle the key itself.
        return false;
    }

    /** The context the fragment is attached to, as handed to onAttach. */
    public Context getHostContext() {
        // Null until onAttach has run.
        return mContext;
    }
}
