// Stand-in for the TalkingData ad tracking SDK: records nothing.
package com.tendcloud.appcpa;

public class TalkingDataAppCpa {

    public static void onLogin(String account) {
    }
}
