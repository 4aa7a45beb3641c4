/*
 * Creates a one-column picker over a list of strings that starts at index 0. Each selection goes
 * to an optional listener, first as the chosen string and then as its index.
 */
package com.cydetec.sh.android.picker;

import android.app.Activity;

import cn.jeesoft.widget.pickerview.b_2;

import java.util.List;

public class OptionsWindowHelperOne {

    private OptionsWindowHelperOne() {}

    public static b_2 builder(Activity context, final List<String> items,
                                    final OnOptionsSelectListener listener) {
        final b_2 wheelOptions = new b_2(context);
        wheelOptions.a().a(items);
        wheelOptions.a(0);
        wheelOptions.a(new b_2.a_2() {
            @Override
            public void onOptionsSelect(int opt1, int opt2, int opt3) {
                if (listener != null) {
                    // Only the first column matters here, so opt2 and opt3 are ignored.
                    listener.onOptionsSelect(items.get(opt1));
                    listener.onOptionsSelect(opt1);
                }
            }
        });
        return wheelOptions;
    }

    public static interface OnOptionsSelectListener {
        public void onOptionsSelect(String opt);

        public void onOptionsSelect(int opt);
    }
}
