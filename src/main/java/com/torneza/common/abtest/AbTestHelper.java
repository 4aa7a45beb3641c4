/*
 * Reports whether two experiment variants are on for the current user by checking the flag map
 * from ABTestApiClient for a fixed key and expected value. A debug option turns both checks on
 * regardless of the flags. One shared instance is created when getInstance first loads the nested
 * holder class.
 */
package com.torneza.common.abtest;

import com.torneza.middlewarelibrary.debugging.DebugOptionUtil;
import com.cydetec.common.abtest.ABTestApiClient;

import java.util.Map;

public class AbTestHelper {

    private static final String gujiaTestKey = "app_ershou_gujia_01";
    private static final String imTestKey = "app_ershou_detail_im_01";
    private static final String gujiaV2Value = "gujia_v2.0";
    private static final String agentDisplayValue = "agent_display";

    AbTestHelper() {
    }

    public static AbTestHelper getInstance() {
        return AbTestHelper.SingletonHolder.instance;
    }

    public boolean isGujiaV2() {
        // The debug switch is checked first, so with it on the flag map is never read.
        return DebugOptionUtil.isAbtestEvalV2Enabled() || testContain(gujiaTestKey, gujiaV2Value);
    }

    public boolean isAgentDisplay() {
        return DebugOptionUtil.isAbtestEvalV2Enabled() || testContain(imTestKey, agentDisplayValue);
    }

    private boolean testContain(String key, String value) {
        Map<String, String> abtestFlag = ABTestApiClient.getABTestFlags();
        // A missing map or key gives false. equals is called on the expected constant, so a null
        // stored value also gives false rather than throwing.
        return abtestFlag != null && abtestFlag.containsKey(key) && value.equals(abtestFlag.get(key));
    }

    private static class SingletonHolder {

        /**
         * The JVM initialises this class only on first access, so the instance is built on the
         * first getInstance call.
         */
        static AbTestHelper instance = new AbTestHelper();

        private SingletonHolder() {
        }
    }

}
