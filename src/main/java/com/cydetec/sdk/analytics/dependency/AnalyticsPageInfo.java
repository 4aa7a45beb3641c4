package com.cydetec.sdk.analytics.dependency;

/**
 * An Activity that shows several pages and names the one shown; it reports each page with
 * AnalyticsSdk.notifyPageShown (a multi-page activity).
 */
public interface AnalyticsPageInfo {

    String getAnalyticsPageId();
}
