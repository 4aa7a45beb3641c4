/*
 * Maps a push message's type and URL to the Intent that opens it. Fixed types go straight to a
 * record, points or web-view screen. The url type parses a cydetec link, picks a screen by host
 * and last path segment, and reads ids from the query. Some branches also set a red-point flag in
 * shared preferences and send a broadcast when the Intent is built. The host helpers return an
 * Intent even when nothing matched, and parseUriIntent drops any whose class was never set, so
 * unmatched input ends at the MainActivity fallback.
 */
package com.torneza.push;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.torneza.android.MainActivity;
import com.torneza.android.MyApplication;
import com.torneza.android.asset.activity.AssetEventsListActivity;
import com.torneza.android.host.activity.HouseEventListActivity;
import com.torneza.android.houseshowing.HouseShowingOrderDetailActivity;
import com.torneza.android.integralmall.MyFoundationListActivity;
import com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity;
import com.torneza.android.tradedhouse.activity.TradedHouseDetailActivity;
import com.torneza.android.webview.FullScreenWebViewActivity;
import com.torneza.android.webview.activity.JsBridgeWebViewActivity;
import com.torneza.middlewarelibrary.push.IPushHelper;

import newhouse.android.MySeeRecordAllActivity;

public class MainPushHelper implements IPushHelper {

    /**
     * 评价看房
     */
    private static final String TYPE_COMMENT_SEE_HOUSE = "comment_see_house";

    /**
     * 诚意度
     */
    private static final String TYPE_CREDIT_CHANGE = "credit_change";

    /**
     * 推送url
     */
    private static final String KEY_URL = "url";

    private static final String TYPE_WEB = "type_web";
    private static final String TYPE_H5 = "type_h5";
    public final static String SCHEME_CYDETEC = "cydetec";
    public static final String HOST_HOUSESHOWING = "houseshowing";
    public static final String HOST_HOUSEOWNER = "houseowner";
    public static final String HOST_ERSHOU = "ershou";
    public static final String HOST_TRADEHISTORY = "tradehistory";
    public static final String HOST_WEB = "web";
    public static final String HOST_ASSETMANAGE = "assetmanage";
    public static final String PATH_RECORD_DETAIL = "recorddetail";
    public static final String PATH_EVENT_LIST = "eventlist";
    public static final String PARAM_RECORD_ID = "record_id";
    public static final String PARAM_ASSET_ID = "assetId";

    /**
     * 推送链接
     *
     * @param type 类型
     */
    @Override
    public Intent createPushIntent(String type, String url) {
        Intent intent = null;
        // Both values must be non-empty for every type, including the two that never read url;
        // otherwise the main-screen fallback is used.
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(url)) {
            Bundle bundle = new Bundle();
            switch (type) {
                case TYPE_COMMENT_SEE_HOUSE:
                    bundle.putBoolean("isFromPushCommentSeeHouse", true);
                    intent = new Intent(MyApplication.getInstance().getApplicationContext(), MySeeRecordAllActivity.class);
                    intent.putExtra("intentData", bundle);
                    break;
                case TYPE_CREDIT_CHANGE:
                    intent = new Intent(MyApplication.getInstance().getApplicationContext(), MyFoundationListActivity.class);
                    // The broadcast and the preference flag take effect as soon as the Intent is
                    // built, whether or not it is later started.
                    Intent intent2 = new Intent("integral_red_point");
                    MyApplication.getInstance().getApplicationContext().sendBroadcast(intent2);
                    MyApplication.getInstance().sharedPreferencesFactory.setIntegralRedPoint(true);
                    break;
                // Here the type value is the string url, and the url argument is parsed as a
                // cydetec link.
                case KEY_URL:
                    Uri uri = Uri.parse(url);
                    intent = parseUriIntent(uri);
                    // The showing red point is raised only when the link named a screen.
                    if (intent != null) {
                        MyApplication.getInstance().sharedPreferencesFactory.setHouseShowingRedPoint(true);
                        Intent intent3 = new Intent("houseshowing_red_point");
                        MyApplication.getInstance().getApplicationContext().sendBroadcast(intent3);
                    }
                    break;
                // Both web types pass the url to their activity inside the intentData bundle; an
                // unlisted type leaves intent null.
                case TYPE_H5:
                    intent = new Intent(MyApplication.getInstance().getApplicationContext(), FullScreenWebViewActivity.class);
                    bundle.putString("url", url);
                    intent.putExtra("intentData", bundle);
                    break;
                case TYPE_WEB:
                    intent = new Intent(MyApplication.getInstance().getApplicationContext(), JsBridgeWebViewActivity.class);
                    bundle.putString("url", url);
                    intent.putExtra("intentData", bundle);
                    break;
            }
        }

        //获取目标Activity为null时,跳转到主页
        if (intent == null) {
            // Reached for empty input, an unknown type or a link with no screen; CLEAR_TOP closes
            // the activities above an existing MainActivity in the task.
            intent = new Intent(MyApplication.getInstance(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        return intent;
    }

    private static Intent parseUriIntent(Uri uri) {
        Intent intent = null;
        // Uri.getScheme may be null; equals on the constant then returns false and no Intent is
        // made.
        if (!SCHEME_CYDETEC.equals(uri.getScheme())) {
            return intent;
        }
        Context context = MyApplication.getInstance().getApplicationContext();
        String host = uri.getHost();
        String pathName = uri.getLastPathSegment();
        // A link without a host or a last segment names no target.
        if (host == null || pathName == null) {
            return intent;
        }
        switch (host) {
            case HOST_HOUSESHOWING:
                // Any other segment leaves intent null.
                switch (pathName) {
                    case PATH_RECORD_DETAIL:
                        // A missing record_id puts null under id rather than skipping the screen.
                        String recordId = uri.getQueryParameter(PARAM_RECORD_ID);
                        intent = new Intent(context, HouseShowingOrderDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", recordId);
                        intent.putExtra("intentData", bundle);
                        break;
                }
                break;
            case HOST_HOUSEOWNER:
                intent = buildEventListIntent(context, uri, pathName);
                break;

            case HOST_ERSHOU:
                intent = buildSecondHandDetailIntent(context, uri, pathName);
                break;
            case HOST_TRADEHISTORY:
                intent = buildTradedDetailIntent(context, uri, pathName);
                break;
            // Web links open nothing here, so they fall back to the main screen.
            case HOST_WEB:
                break;
            case HOST_ASSETMANAGE:
                // As the last case, it needs no break.
                intent = buildAssetEventsIntent(context, uri, pathName);

        }
        if (intent != null && intent.getComponent() == null) {
            intent = null;
        }
        return intent;
    }

    /**
     * Opens the house event list for eventlist and moves the houseCode query value to house_code.
     * Other segments return an Intent without a class, and the bundle is attached in every case.
     */
    private static Intent buildEventListIntent(Context context, Uri uri, String pathName) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (pathName) {
            case PATH_EVENT_LIST:
                String houseCode = uri.getQueryParameter("houseCode");
                intent.setClass(context, HouseEventListActivity.class);
                bundle.putString("house_code", houseCode);
                break;
        }
        intent.putExtra("intentData", bundle);
        return intent;
    }

    /**
     * Second-hand detail for the detail segment, storing the houseCode query value under id.
     */
    private static Intent buildSecondHandDetailIntent(Context context, Uri uri, String pathName) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (pathName) {
            case "detail":
                String houseCode = uri.getQueryParameter("houseCode");
                intent.setClass(context, SecondHandHouseDetailActivity.class);
                bundle.putString("id", houseCode);
                break;
        }
        intent.putExtra("intentData", bundle);
        return intent;
    }


    /**
     * Works like the second-hand builder but opens the traded-house detail screen.
     */
    private static Intent buildTradedDetailIntent(Context context, Uri uri, String pathName) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (pathName) {
            case "detail":
                String houseCode = uri.getQueryParameter("houseCode");
                intent.setClass(context, TradedHouseDetailActivity.class);
                bundle.putString("id", houseCode);
                break;
        }
        intent.putExtra("intentData", bundle);
        return intent;
    }

    /**
     * Asset event list for eventlist, with the assetId query value stored under id.
     */
    private static Intent buildAssetEventsIntent(Context context, Uri uri, String pathName) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (pathName) {
            case PATH_EVENT_LIST:
                String assetId = uri.getQueryParameter(PARAM_ASSET_ID);
                intent.setClass(context, AssetEventsListActivity.class);
                bundle.putString("id", assetId);
                break;
        }
        intent.putExtra("intentData", bundle);
        return intent;
    }

}
