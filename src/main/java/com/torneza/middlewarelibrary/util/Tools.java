package com.torneza.middlewarelibrary.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Static helpers for text, numbers, phone numbers, versions, bitmaps, views and the network.
 */
public class Tools {

    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern NUMERIC = Pattern.compile("^-?\\d+(\\.\\d+)?$");
    /** 8 to 16 characters with letters and digits. */
    private static final Pattern PASSWORD_RULE = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7e]{8,16}$");
    /** Visible ASCII only. */
    private static final Pattern PASSWORD_CHARS = Pattern.compile("^[\\x21-\\x7e]+$");
    /** Metres in one degree of latitude. */
    private static final double METERS_PER_DEGREE = 111320d;

    // ---------------------------------------------------------------- text

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.toString().trim().length() == 0;
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    public static boolean isNotEmpty(Collection<?> c) {
        return !isEmpty(c);
    }

    /** The text trimmed, "" for null. */
    public static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    /** The text, "" for null. */
    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /** HTML line breaks and entities as plain text. */
    public static String convertText(String s) {
        if (s == null) {
            return "";
        }
        return Html.fromHtml(s.replace("\n", "<br/>")).toString();
    }

    public static Spanned formatText(String html) {
        return Html.fromHtml(nullToEmpty(html));
    }

    public static String format(String format, Object... args) {
        return String.format(nullToEmpty(format), args);
    }

    public static Spanned formatSpanned(String format, Object... args) {
        return Html.fromHtml(String.format(nullToEmpty(format), args));
    }

    public static String fillTemplate(String format, String[] args) {
        return String.format(nullToEmpty(format), (Object[]) args);
    }

    /** The text with characters start..end in the given colour. */
    public static SpannableString highlight(String text, int color, int start, int end) {
        SpannableString span = new SpannableString(nullToEmpty(text));
        if (start >= 0 && end <= span.length() && start < end) {
            span.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    public static boolean isNumeric(String s) {
        return s != null && NUMERIC.matcher(s.trim()).matches();
    }

    public static boolean isPhoneNumber(String s) {
        return s != null && PHONE.matcher(s.replace(" ", "").trim()).matches();
    }

    public static boolean matchesPasswordRule(String s) {
        return s != null && PASSWORD_RULE.matcher(s).matches();
    }

    public static boolean isValidPasswordChars(String s) {
        return s != null && PASSWORD_CHARS.matcher(s).matches();
    }

    /** The text after the prefix, or the whole text when it does not start with it. */
    public static String removePrefix(String s, String prefix) {
        if (s == null) {
            return "";
        }
        return prefix != null && s.startsWith(prefix) ? s.substring(prefix.length()) : s;
    }

    /** The text without any occurrence of the part. */
    public static String removeString(String s, String part) {
        if (s == null) {
            return "";
        }
        return TextUtils.isEmpty(part) ? s : s.replace(part, "");
    }

    public static String join(List<String> items) {
        return items == null ? "" : TextUtils.join(",", items);
    }

    /**
     * The bean field that a table column fills: the field of the column's own name (the history
     * beans read "_id" and "key_word" as they are stored).
     */
    public static String toFieldName(String column) {
        return column == null ? "" : column;
    }

    /** The city name without the "市" suffix a location service adds. */
    public static String formatCityName(String city) {
        String name = trim(city);
        return name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
    }

    public static String formatOrientation(String orientation) {
        return trim(orientation).replace(" ", "/");
    }

    // ---------------------------------------------------------------- phone numbers

    /**
     * A number ready to dial and show: spaces and dashes removed, an extension marked with "转" or
     * "-" after a 400 number joined with a comma (a dial pause).
     */
    public static String formatPhone(String phone) {
        if (phone == null) {
            return "";
        }
        String s = phone.trim().replace("转", ",").replace(" ", "");
        int ext = s.lastIndexOf('-');
        if (s.startsWith("400") && ext > 0 && s.substring(0, ext).replace("-", "").length() == 10) {
            s = s.substring(0, ext) + "," + s.substring(ext + 1);
        }
        return s.replace("-", "");
    }

    /** The user name as shown in the user centre: trimmed, empty for none. */
    public static String formatUserName(String name) {
        return name == null ? "" : name.trim();
    }

    // ---------------------------------------------------------------- prices

    /** The price with its unit in a smaller size (sizeSp for the price). */
    public static SpannableString formatPrice(String price, String unit, int sizeSp) {
        return getPriceSpannable(null, price, unit, sizeSp);
    }

    public static SpannableString getPriceSpannable(String desc, String price, String unit, int sizeSp) {
        String d = nullToEmpty(desc);
        String p = nullToEmpty(price);
        SpannableString span = new SpannableString(d + p + nullToEmpty(unit));
        if (p.length() > 0) {
            span.setSpan(new AbsoluteSizeSpan(sizeSp, true), d.length(), d.length() + p.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    // ---------------------------------------------------------------- versions

    /** A version such as "2.3" as "2.3.0", comparable as text with others of one-digit parts. */
    public static String formatVersion(String version) {
        String[] parts = trim(version).split("\\.");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            if (i > 0) {
                sb.append('.');
            }
            sb.append(i < parts.length && parts[i].length() > 0 ? parts[i] : "0");
        }
        return sb.toString();
    }

    /** Negative, zero or positive as v1 is older than, equal to or newer than v2. */
    /** True when version v1 is lower than v2 (compared part by part, e.g. "2.9" < "2.10"). */
    public static boolean compareVersion(String v1, String v2) {
        return versionOrder(v1, v2) < 0;
    }

    private static int versionOrder(String v1, String v2) {
        String[] a = trim(v1).split("\\.");
        String[] b = trim(v2).split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parseInt(a[i]) : 0;
            int y = i < b.length ? parseInt(b[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    public static boolean needUpdate(String current, String newVersion) {
        return !isEmpty(newVersion) && compareVersion(current, newVersion);
    }

    /** "2.3.1" as 20301. */
    public static int parseVersionCode(String version) {
        String[] parts = trim(version).split("\\.");
        int code = 0;
        for (int i = 0; i < 3; i++) {
            code = code * 100 + (i < parts.length ? parseInt(parts[i]) : 0);
        }
        return code;
    }

    public static boolean isNewerVersion(int currentVersionCode, String newVersion) {
        return parseVersionCode(newVersion) > currentVersionCode;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- collections

    /** Replaces the content of target with that of source. */
    public static <T> void copyList(List<T> target, List<? extends T> source) {
        if (target == null) {
            return;
        }
        target.clear();
        if (source != null) {
            target.addAll(source);
        }
    }

    /** Replaces the content of target with that of source. */
    public static <K, V> void copyMap(Map<K, V> target, Map<? extends K, ? extends V> source) {
        if (target == null) {
            return;
        }
        target.clear();
        if (source != null) {
            target.putAll(source);
        }
    }

    // ---------------------------------------------------------------- map bounds

    /**
     * The box of the radius (metres) around a point: [min lon, max lon, min lat, max lat].
     */
    public static double[] getBounds(double longitude, double latitude, int radius) {
        double dLat = radius / METERS_PER_DEGREE;
        double dLon = radius / (METERS_PER_DEGREE * Math.cos(Math.toRadians(latitude)));
        return new double[]{longitude - dLon, longitude + dLon, latitude - dLat, latitude + dLat};
    }

    // ---------------------------------------------------------------- screen and views

    public static Display getDisplay(Activity activity) {
        return activity.getWindowManager().getDefaultDisplay();
    }

    public static int getScreenWidth() {
        return UIUtils.getDisplayMetrics().widthPixels;
    }

    public static int measureWidth(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredWidth();
    }

    public static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Gives the title what the group's width leaves after its other children.
     */
    public static void adjustTitleWidth(ViewGroup group, int groupWidth, TextView title) {
        int others = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child != title && child.getVisibility() != View.GONE) {
                others += child.getMeasuredWidth();
            }
        }
        int max = groupWidth - others;
        if (max > 0) {
            title.setMaxWidth(max);
        }
    }

    public static void hideSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    // ---------------------------------------------------------------- network and system

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /** "wifi", "mobile", another type name in lower case, or "none". */
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        if (info == null || !info.isConnected()) {
            return "none";
        }
        return info.getTypeName().toLowerCase();
    }

    public static String formatFileSize(Context context, long size) {
        return Formatter.formatFileSize(context, size);
    }

    public static void startService(Context context, Intent intent) {
        try {
            context.startService(intent);
        } catch (Exception e) {
            LjLogUtil.error("Tools", "startService failed: " + e.getMessage());
        }
    }

    public static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        try {
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } finally {
            in.close();
        }
        return out.toByteArray();
    }

    /**
     * JSON text as is; text that is gzip data in Base64 comes back inflated (UTF-8). Throws when
     * neither.
     */
    public static String uncompress(String data) throws IOException {
        if (data == null) {
            return null;
        }
        String t = data.trim();
        if (t.startsWith("{") || t.startsWith("[") || t.length() == 0) {
            return data;
        }
        byte[] raw = android.util.Base64.decode(t, android.util.Base64.DEFAULT);
        java.util.zip.GZIPInputStream in = new java.util.zip.GZIPInputStream(new java.io.ByteArrayInputStream(raw));
        return new String(readBytes(in), "UTF-8");
    }

    // ---------------------------------------------------------------- bitmaps

    /** The image file decoded at no more than maxWidth pixels wide (scaled exactly if scale). */
    public static Bitmap decodeBitmap(String path, int maxWidth, boolean scale) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int sample = 1;
        while (opts.outWidth / (sample * 2) >= maxWidth) {
            sample *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        Bitmap bmp = BitmapFactory.decodeFile(path, opts);
        if (bmp == null || !scale || bmp.getWidth() <= maxWidth) {
            return bmp;
        }
        int height = bmp.getHeight() * maxWidth / bmp.getWidth();
        return Bitmap.createScaledBitmap(bmp, maxWidth, Math.max(1, height), true);
    }

    /** JPEG bytes of the bitmap at no more than maxWidth wide, lowering quality to fit maxBytes. */
    public static byte[] bitmapToBytes(Bitmap bmp, int maxWidth, int maxBytes) {
        Bitmap b = bmp;
        if (b.getWidth() > maxWidth) {
            int height = b.getHeight() * maxWidth / b.getWidth();
            b = Bitmap.createScaledBitmap(b, maxWidth, Math.max(1, height), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        b.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxBytes && quality > 10) {
            quality -= 10;
            out.reset();
            b.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }

    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawOval(new RectF(0, 0, size, size), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        int left = (bitmap.getWidth() - size) / 2;
        int top = (bitmap.getHeight() - size) / 2;
        canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size), new Rect(0, 0, size, size), paint);
        return output;
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
