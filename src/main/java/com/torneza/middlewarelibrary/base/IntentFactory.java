package com.torneza.middlewarelibrary.base;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.torneza.middlewarelibrary.R;

import java.io.File;

/**
 * {@link IntentListener} for any context. Extras travel as a bundle under "intentData", which
 * BaseActivity unwraps. Fragment operations need a FragmentActivity.
 */
public class IntentFactory implements IntentListener {
    public static final String PARAM_INTENT = "intentData";
    public static final int REQUEST_CODE_PHOTO = 0x101;
    public static final int REQUEST_CODE_GALLERY = 0x102;

    protected final Context mContext;

    public IntentFactory(Context context) {
        mContext = context;
    }

    /** Starts an intent, for a result when requestCode >= 0 and the context is an activity. */
    protected void start(Intent intent, int requestCode) {
        try {
            if (requestCode >= 0 && mContext instanceof Activity) {
                ((Activity) mContext).startActivityForResult(intent, requestCode);
            } else {
                if (!(mContext instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                mContext.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            // No app handles it (e.g. no dialer): nothing to open.
        }
    }

    protected void finish() {
        if (mContext instanceof Activity) {
            ((Activity) mContext).finish();
        }
    }

    protected Intent intentOf(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtra(PARAM_INTENT, bundle);
        }
        return intent;
    }

    protected FragmentManager fragmentManager() {
        return mContext instanceof FragmentActivity ? ((FragmentActivity) mContext).getSupportFragmentManager() : null;
    }

    /** The content area of a BaseActivity, else the window's content. */
    protected int defaultContainerId() {
        if (mContext instanceof Activity && ((Activity) mContext).findViewById(R.id.ll_container) != null) {
            return R.id.ll_container;
        }
        return android.R.id.content;
    }

    protected void replace(FragmentManager fm, int containerId, Fragment fragment, boolean isBack, boolean add) {
        if (fm == null || fragment == null) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        if (add) {
            ft.add(containerId, fragment);
        } else {
            ft.replace(containerId, fragment);
        }
        if (isBack) {
            ft.addToBackStack(null);
        }
        ft.commitAllowingStateLoss();
    }

    @Override
    public void addFragment(Fragment fragment) {
        replace(fragmentManager(), defaultContainerId(), fragment, false, true);
    }

    @Override
    public void replaceFragment(Fragment fragment) {
        replaceFragment(fragment, false);
    }

    @Override
    public void replaceFragment(Fragment fragment, boolean isBack) {
        replaceFragment(defaultContainerId(), fragment, isBack);
    }

    @Override
    public void replaceFragment(int containerId, Fragment fragment, boolean isBack) {
        replace(fragmentManager(), containerId, fragment, isBack, false);
    }

    @Override
    public void replaceChildFragment(int containerId, Fragment fragment, boolean isBack) {
        replaceFragment(containerId, fragment, isBack);
    }

    @Override
    public void goToView(String url) {
        if (!TextUtils.isEmpty(url)) {
            start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), -1);
        }
    }

    @Override
    public void goToView(String url, Class<?> cls) {
        Intent intent = new Intent(mContext, cls);
        if (!TextUtils.isEmpty(url)) {
            intent.setData(Uri.parse(url));
        }
        start(intent, -1);
    }

    @Override
    public void goToCropImage(String path, Uri additionInfo, int cropImageRequestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(Uri.fromFile(new File(path)), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        if (additionInfo != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, additionInfo);
        }
        start(intent, cropImageRequestCode);
    }

    @Override
    public void goToOthers(Class<?> cls) {
        goToOthers(cls, null);
    }

    @Override
    public void goToOthersF(Class<?> cls) {
        goToOthersF(cls, null);
    }

    @Override
    public void goToOthers(Class<?> cls, Bundle bundle) {
        start(intentOf(cls, bundle), -1);
    }

    @Override
    public void goToOthersF(Class<?> cls, Bundle bundle) {
        goToOthers(cls, bundle);
        finish();
    }

    @Override
    public void goToOthersForResult(Class<?> cls, Bundle bundle, int requestCode) {
        start(intentOf(cls, bundle), requestCode);
    }

    /** Ends this screen with the bundle as its result; requestCode is the result code. */
    @Override
    public void backForResult(Class<?> cls, Bundle bundle, int requestCode) {
        if (mContext instanceof Activity) {
            Intent data = cls != null ? intentOf(cls, bundle) : new Intent();
            if (cls == null && bundle != null) {
                data.putExtra(PARAM_INTENT, bundle);
            }
            ((Activity) mContext).setResult(requestCode, data);
        }
        finish();
    }

    /** Back to an earlier screen of the task, closing those above it. */
    @Override
    public void upToHome(Class<?> cls, Bundle bundle) {
        Intent intent = intentOf(cls, bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        start(intent, -1);
        finish();
    }

    @Override
    public void upToHome(Class<?> cls) {
        upToHome(cls, null);
    }

    /** To the launcher. */
    @Override
    public void homeAction() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start(intent, -1);
    }

    @Override
    public void goToWeb(String url) {
        goToView(url);
    }

    @Override
    public void goToCall(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            start(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phone))), -1);
        }
    }

    @Override
    public void goToSms(String body) {
        goToSms(null, body);
    }

    @Override
    public void goToSms(String phone, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (phone == null ? "" : phone)));
        if (body != null) {
            intent.putExtra("sms_body", body);
        }
        start(intent, -1);
    }

    @Override
    public void installApp(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start(intent, -1);
    }

    /** The app's page in the store. */
    @Override
    public void goToGradingApp() {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mContext.getPackageName())), -1);
    }

    @Override
    public void goToPhoto(File file) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        start(intent, REQUEST_CODE_PHOTO);
    }

    @Override
    public void goToGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        start(intent, REQUEST_CODE_GALLERY);
    }

    @Override
    public void goToBrowser(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        start(intent, -1);
    }
}
