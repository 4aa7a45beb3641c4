package com.torneza.android.webview.contract;

/**
 * Empty holder that only groups the {@code WebSchemeContract$Presenter} and
 * {@code WebSchemeContract$View} types by name.
 */
public interface WebSchemeContract {
}
