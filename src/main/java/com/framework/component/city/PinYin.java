package com.framework.component.city;

import android.os.Build;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Chinese city names in pinyin (lower case, no tones, no spaces), for the city list's index and
 * its search box. The platform's ICU transliterator (API 29+) does the conversion; where it is
 * missing the name is returned unchanged.
 */
public final class PinYin {
    private static Object transliterator;
    private static Method transliterate;
    private static boolean looked;

    private PinYin() {
    }

    public static String getPinYin(String input) {
        if (input == null || input.length() == 0) {
            return "";
        }
        Object t = transliterator();
        if (t == null) {
            return input;
        }
        try {
            String latin = (String) transliterate.invoke(t, input);
            return latin.replace(" ", "").toLowerCase(Locale.US);
        } catch (Exception e) {
            return input;
        }
    }

    private static synchronized Object transliterator() {
        if (!looked) {
            looked = true;
            if (Build.VERSION.SDK_INT >= 29) {
                try {
                    Class<?> c = Class.forName("android.icu.text.Transliterator");
                    transliterator = c.getMethod("getInstance", String.class).invoke(null, "Han-Latin; Latin-ASCII");
                    transliterate = c.getMethod("transliterate", String.class);
                } catch (Exception e) {
                    transliterator = null;
                }
            }
        }
        return transliterator;
    }
}
