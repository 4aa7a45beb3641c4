/*
 * Holds status_list, a map from string keys to integer values.
 */
package com.cydetec.sh.android.bean;

import java.util.Map;

public class UserStatusInfo {
    public Map<String, Integer> status_list;
}
