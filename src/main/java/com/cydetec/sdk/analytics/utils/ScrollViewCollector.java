package com.cydetec.sdk.analytics.utils;

/**
 * Follows how far a ScrollView of the page was scrolled.
 */
public interface ScrollViewCollector {

    void onScrollChanged(int l, int t);
}
