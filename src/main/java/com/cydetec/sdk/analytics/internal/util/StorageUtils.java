/*
 * Builds AnalyticsEventBean instances prefilled with app, user and network context.
 * newAnalyticsEventBean fills the app version, a fixed SDK version string, user fields from the
 * SDK dependency, and the network type and provider. The remaining constructor arguments are left
 * at zero, empty or null defaults. newAnalyticsEventBeanForExternalEvent starts from that bean and
 * then sets the event time and the current and previous page from ActivityStateManager.
 */
package com.cydetec.sdk.analytics.internal.util;

import android.content.Context;

import com.cydetec.common.utils.ContextHolder;
import com.cydetec.common.utils.base.NetworkUtil;
import com.cydetec.sdk.analytics.AnalyticsSdk;
import com.cydetec.sdk.analytics.dependency.AnalyticsSdkDependency;
import com.cydetec.sdk.analytics.internal.appstate.lifecycle.ActivityStateManager;
import com.cydetec.sdk.analytics.internal.storage.bean.AnalyticsEventBean;

public class StorageUtils {


    public static AnalyticsEventBean newAnalyticsEventBean() {
        AnalyticsSdkDependency dependency = AnalyticsSdk.getDependency();
        Context context = ContextHolder.appContext();
        String networkProvider = NetworkUtil.getSimOperator(context);
        String networkType = getConnectionType(NetworkUtil.getConnectionType(context));
        // The constructor is positional, so the argument order must match it; the trailing zero,
        // empty and null values are defaults that callers may overwrite.
        return new AnalyticsEventBean(
                DeviceUtils.getAppVersion(),
                "1.3.0",
                dependency.getUcid(),
                dependency.getProductId(),
                dependency.getSsid(),
                dependency.getCityId(),
                networkType,
                networkProvider,
                0L,
                0.0,
                0.0,
                "",
                "",
                "",
                "",
                "",
                null);
    }

    public static AnalyticsEventBean newAnalyticsEventBeanForExternalEvent() {
        AnalyticsEventBean bean = newAnalyticsEventBean();
        // Replaces the default timestamp with the current event time.
        bean.mTimestamp = AnalyticsTools.getEventTime();
        ActivityStateManager activityStateManager = ActivityStateManager.getInstance();
        bean.mUiCode = activityStateManager.getCurrentUiCode();
        bean.mPageClassName = activityStateManager.getCurrentActivityClass();
        bean.mRefererUiCode = activityStateManager.getPreviousUiCode();
        bean.mRefererClassName = activityStateManager.getPreviousActivityClass();
        return bean;
    }

    /**
     * 根据{@link NetworkUtil#getConnectionType(Context)} 获得网络类型
     *
     * @param connectionType {@link NetworkUtil#getConnectionType(Context)}
     * @return 网络类型
     */
    private static String getConnectionType(byte connectionType) {
        // Maps the byte codes to labels; any code without a case, such as 0, falls through to
        // "unknown".
        String networkType = "unknown";
        switch (connectionType) {
            case 1:
                networkType = "wifi";
                break;
            case 2:
                networkType = "2g";
                break;
            case 3:
                networkType = "3g";
                break;
            case 4:
                networkType = "4g";
                break;
            case 99:
                networkType = "disconnected";
                break;
            default:
                break;
        }

        return networkType;
    }

}
