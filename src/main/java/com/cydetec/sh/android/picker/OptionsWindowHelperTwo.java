/*
 * Creates a two-level picker in which items2.get(i) holds the second-column choices for
 * items1.get(i). Each selection goes to an optional listener, first as a pair of strings and then
 * as a pair of indexes.
 */
package com.cydetec.sh.android.picker;

import android.app.Activity;

import cn.jeesoft.widget.pickerview.b_2;

import java.util.List;

public class OptionsWindowHelperTwo {

    private OptionsWindowHelperTwo() {}

    public static b_2 builder(Activity context, final List<String> items1,
                                    final List<List<String>> items2, final OnOptionsSelectListener listener) {
        final b_2 wheelOptions = new b_2(context);
        wheelOptions.a().a(items1, items2);
        wheelOptions.a(new b_2.a_2() {
            @Override
            public void onOptionsSelect(int opt1, int opt2, int opt3) {
                if (listener != null) {
                    // opt2 indexes the sublist chosen by opt1. For example, opt1 1 and opt2 0 give
                    // items1.get(1) and items2.get(1).get(0).
                    listener.onOptionsSelect(items1.get(opt1), items2.get(opt1)
                            .get(opt2));
                    listener.onOptionsSelect(opt1, opt2);
                }
            }
        });
        return wheelOptions;
    }

    public static interface OnOptionsSelectListener {
        public void onOptionsSelect(String opt1, String opt2);

        public void onOptionsSelect(int opt1, int opt2);
    }
}
