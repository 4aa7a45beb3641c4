/*
 * Declares the navigation operations a screen can call; IntentFactory implements them. The shorter
 * overloads, without a bundle, container or back-stack flag, pass default values to the fuller
 * forms there.
 */
package com.torneza.middlewarelibrary.base;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.io.File;

/**
 * Navigation a screen offers: other screens (with a bundle under "intentData"), fragments, and
 * system apps (dialer, SMS, browser, camera, gallery, installer, store).
 */
public interface IntentListener {

    void addFragment(Fragment fragment);

    void replaceFragment(Fragment fragment);

    /**
     * When isBack is true, the transaction goes on the back stack, so Back undoes it.
     */
    void replaceFragment(Fragment fragment, boolean isBack);

    void replaceFragment(int containerId, Fragment fragment, boolean isBack);

    void replaceChildFragment(int containerId, Fragment fragment, boolean isBack);

    void goToView(String url);

    void goToView(String url, Class<?> cls);

    void goToCropImage(String path, Uri additionInfo, int cropImageRequestCode);

    void goToOthers(Class<?> cls);

    /**
     * The F forms also finish the calling screen once the new one has been started.
     */
    void goToOthersF(Class<?> cls);

    void goToOthers(Class<?> cls, Bundle bundle);

    void goToOthersF(Class<?> cls, Bundle bundle);

    /**
     * A negative requestCode starts the screen without waiting for a result.
     */
    void goToOthersForResult(Class<?> cls, Bundle bundle, int requestCode);

    void backForResult(Class<?> cls, Bundle bundle, int requestCode);

    /**
     * The bundle may be null; the earlier screen is brought forward instead of a new one being
     * stacked.
     */
    void upToHome(Class<?> cls, Bundle bundle);

    void upToHome(Class<?> cls);

    void homeAction();

    void goToWeb(String url);

    void goToCall(String phone);

    void goToSms(String phone);

    void goToSms(String phone, String body);

    void installApp(File file);

    void goToGradingApp();

    void goToPhoto(File file);

    void goToGallery();

    /** Opens the URL in the phone's browser. */
    void goToBrowser(String url);
}
