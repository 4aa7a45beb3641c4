/*
 * Matches a fixed sample against an eleven-digit pattern beginning with 1 and prints one of two
 * markers; the sample matches.
 */
package com.cydetec.sh.android.utils;

import android.test.InstrumentationTestCase;

public class TestClass extends InstrumentationTestCase {
    /**
     * 手机号码匹配表达式 ^(1)\\d{10}$
     */
    public void checkPhoneNumberMatch() {
        String phonenum = "13800000000";
        if (phonenum.matches("^(1)\\d{10}$")) {
            System.out.print("tongguole.......");
        } else {
            System.out.print("0123819028301830138012830138103890123");
        }
    }
}
