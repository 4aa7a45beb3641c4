package com.cydetec.sh.android.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.application.BaseApplication;
import com.cydetec.sh.android.bean.LoginResult;
import com.cydetec.sh.android.bean.LoginResultInfo;
import com.cydetec.sh.android.bean.SoldPriceData;
import com.cydetec.sh.android.bean.requestbean.ChangePasswordByVerify;
import com.cydetec.sh.android.constant.ContantsValue;
import com.framework.component.analysis.TrackAnalyBean;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The plug-in's shared helpers: the logged-in user, network state, click throttling, dates, the
 * loading / no data / no network states of a page, phone calls and small view bindings.
 */
public class Utils {

    /** The "no data" view a page shows in its R.id.ll_no_data container (retry: tv_no_data_prompt). */
    public static View noDataLayout = inflate(R.layout.lib_no_data);
    /** The "no network" view (retry: tv_no_net_prompt). */
    public static View noNetLayout = inflate(R.layout.view_no_net);
    /** The owners' centre's "no house yet" view (action: tv_no_data). */
    public static View noDataLayout_owner = inflate(R.layout.dialog_owner_nodata);

    private static long lastClickTime;
    /** The no-data view's own prompt, kept before a page first replaces it. */
    private static CharSequence noDataPrompt;

    /** Inflates with the application's context; null while the application is not up yet. */
    private static View inflate(int layout) {
        try {
            return UIUtils.inflateView(layout);
        } catch (RuntimeException e) {
            return null;
        }
    }
    private static long lastDoubleClickTime;

    // ---------------------------------------------------------------- user

    /**
     * The logged-in user: the one of this run, else the one saved under "UserAccount" by the
     * last login; null when nobody is logged in.
     */
    public static LoginResultInfo getLoginResultInfo() {
        if (AppApplication.loginInfo != null) return AppApplication.loginInfo;
        if (BaseApplication.User != null) return BaseApplication.User;
        if (ContantsValue.User != null) return ContantsValue.User;
        String saved = SharedPreferenceUtils.getShareHistoryString("UserAccount", "");
        if (!TextUtils.isEmpty(saved)) {
            try {
                LoginResult result = new Gson().fromJson(saved, LoginResult.class);
                if (result != null && result.data != null) {
                    AppApplication.loginInfo = result.data;
                    return result.data;
                }
            } catch (RuntimeException e) {
                SharedPreferenceUtils.removeShareHistory("UserAccount");
            }
        }
        return null;
    }

    /** The push installation id this device registered, or null before registration. */
    public static String getPushRegisterId() {
        String id = SharedPreferenceUtils.getShareHistoryString("installationId", "");
        return TextUtils.isEmpty(id) ? null : id;
    }

    /** True while the filter codes of this run are not loaded yet, so start-up loads them all. */
    public static boolean shouldInitAll() {
        return ContantsValue.SorlCodeInfo == null;
    }

    // ---------------------------------------------------------------- state

    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) UIUtils.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }

    public static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) UIUtils.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isLocationServiceEnabled() {
        LocationManager lm = (LocationManager) UIUtils.getContext().getSystemService(Context.LOCATION_SERVICE);
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /** True for a click within 500 ms of the last one, which the caller then ignores. */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }

    /** True for a click within 800 ms of the last one. */
    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastDoubleClickTime < 800;
        lastDoubleClickTime = now;
        return fast;
    }

    // ---------------------------------------------------------------- dates

    public static boolean isToday(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isThisYear(long time) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        return Calendar.getInstance().get(Calendar.YEAR) == then.get(Calendar.YEAR);
    }

    /**
     * A server time ("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd" or milliseconds) in milliseconds; 0 when
     * it cannot be read.
     */
    public static long toTimeMillis(String time) {
        if (TextUtils.isEmpty(time)) return 0;
        String t = time.trim();
        if (t.matches("\\d+")) {
            long v = Long.parseLong(t);
            return t.length() <= 10 ? v * 1000 : v;
        }
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(t).getTime();
            } catch (ParseException e) {
                // next pattern
            }
        }
        return 0;
    }

    // ---------------------------------------------------------------- page states

    /** Shows the page's loading view and hides its no-data container. */
    public static void setLoading(View view) {
        setState(view, View.VISIBLE, null);
    }

    /** Hides both the loading view and the no-data container: the content shows. */
    public static void setLoadComplete(View view) {
        setState(view, View.GONE, null);
    }

    public static void showViewNoData(View view) {
        TextView tv = noDataLayout == null ? null : (TextView) noDataLayout.findViewById(R.id.tv_no_data_prompt);
        if (tv != null && noDataPrompt != null) tv.setText(noDataPrompt);
        setState(view, View.GONE, noDataLayout);
    }

    /** The no-data view with the page's own prompt. */
    public static void showViewNoData(View view, String prompt) {
        TextView tv = noDataLayout == null ? null : (TextView) noDataLayout.findViewById(R.id.tv_no_data_prompt);
        if (tv != null && prompt != null) {
            if (noDataPrompt == null) noDataPrompt = tv.getText();
            tv.setText(prompt);
        }
        setState(view, View.GONE, noDataLayout);
    }

    public static void showViewNoNet(View view) {
        setState(view, View.GONE, noNetLayout);
    }

    private static void setState(View page, int loading, View shown) {
        if (page == null) return;
        View loadingView = page.findViewById(R.id.ll_loading);
        if (loadingView != null) loadingView.setVisibility(loading);
        View box = page.findViewById(R.id.ll_no_data);
        if (box instanceof ViewGroup) {
            ViewGroup container = (ViewGroup) box;
            container.removeAllViews();
            if (shown != null) {
                if (shown.getParent() instanceof ViewGroup) ((ViewGroup) shown.getParent()).removeView(shown);
                container.addView(shown);
            }
            container.setVisibility(shown == null ? View.GONE : View.VISIBLE);
        }
    }

    // ---------------------------------------------------------------- views

    public static void setImage(ImageView imageView, String url) {
        setImage(imageView, url, R.drawable.default_house_img, R.drawable.default_house_img);
    }

    public static void setImage(ImageView imageView, String url, int placeholderResId, int errorResId) {
        if (imageView == null) return;
        Glide.with(UIUtils.getContext()).load(url).placeholder(placeholderResId)
                .error(errorResId).into(imageView);
    }

    /** Sets the text; an empty value shows "暂无". */
    public static void bindText(TextView textView, String value) {
        if (textView == null) return;
        textView.setText(TextUtils.isEmpty(value) ? "暂无" : value);
    }

    /**
     * The chat entry's badge: the unread count ("99+" above 99) when there is one, else neither
     * the count nor the dot.
     */
    public static void hideChatView(ImageView point, TextView count) {
        int unread = DatabaseUtils.getUnReadCount();
        if (point != null) point.setVisibility(View.GONE);
        if (count == null) return;
        if (unread > 0) {
            count.setVisibility(View.VISIBLE);
            count.setText(unread > 99 ? "99+" : String.valueOf(unread));
        } else {
            count.setVisibility(View.GONE);
        }
    }

    /** Draws the community's and the plate's average prices by month in the view's chart. */
    public static void initChart(SoldPriceData data, String plateName, View view) {
        if (data == null || view == null || data.monthList == null) return;
        View chartView = view instanceof CombinedChart ? view : view.findViewById(R.id.community_chart);
        if (!(chartView instanceof CombinedChart)) return;
        CombinedChart chart = (CombinedChart) chartView;
        List<String> months = data.monthList;
        ArrayList<Entry> own = new ArrayList<Entry>();
        ArrayList<Entry> plate = new ArrayList<Entry>();
        for (int i = 0; i < months.size(); i++) {
            if (data.propertyAvgList != null && i < data.propertyAvgList.size())
                own.add(new Entry(data.propertyAvgList.get(i), i));
            if (data.plateAvgList != null && i < data.plateAvgList.size())
                plate.add(new Entry(data.plateAvgList.get(i), i));
        }
        LineDataSet ownSet = new LineDataSet(own, "本小区参考均价");
        ownSet.setColor(Color.parseColor("#00ae66"));
        LineDataSet plateSet = new LineDataSet(plate, (plateName == null ? "" : plateName) + "参考均价");
        plateSet.setColor(Color.parseColor("#FF9A1B"));
        List<ILineDataSet> sets = new ArrayList<ILineDataSet>();
        sets.add(ownSet);
        sets.add(plateSet);
        CombinedData combined = new CombinedData(months);
        combined.setData(new LineData(months, sets));
        chart.setData(combined);
        chart.invalidate();
    }

    // ---------------------------------------------------------------- calls

    /** Opens the dialer with the number. */
    public static void callPhone(String phone, TrackAnalyBean bean) {
        callPhone(null, phone, bean);
    }

    public static void callPhone(Activity activity, String phone, TrackAnalyBean bean) {
        if (TextUtils.isEmpty(phone)) return;
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.replace("-", "").replace(",", ";")));
        Context context = activity != null ? activity : UIUtils.getContext();
        if (activity == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Asks before dialling the number. */
    public static void showCallConfirmDialog(final Activity activity, final String phone, final TrackAnalyBean bean) {
        if (activity == null || TextUtils.isEmpty(phone)) return;
        new AlertDialog.Builder(activity).setMessage(phone)
                .setNegativeButton("取消", null)
                .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callPhone(activity, phone, bean);
                    }
                }).show();
    }

    // ---------------------------------------------------------------- data

    /** The house id in a scanned listing address (".../ershoufang/sh1234.html" gives "sh1234"). */
    public static String parseHouseId(String url) {
        if (url == null) return null;
        Matcher m = Pattern.compile("/(?:ershoufang|chengjiao)/([A-Za-z0-9]+)(?:\\.html?)?").matcher(url);
        return m.find() ? m.group(1) : null;
    }

    /** The object's non-null public fields as request parameters. */
    public static Map<String, Object> objectToMap(Serializable object) {
        Map<String, Object> map = new HashMap<String, Object>();
        if (object == null) return map;
        for (Field f : object.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers())) continue;
            try {
                Object v = f.get(object);
                if (v != null) map.put(f.getName(), v);
            } catch (IllegalAccessException e) {
                // public fields only
            }
        }
        return map;
    }
}
