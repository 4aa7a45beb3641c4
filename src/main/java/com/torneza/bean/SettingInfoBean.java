package com.torneza.bean;

import java.io.Serializable;

/**
 * The user's settings as the server keeps them.
 */
public class SettingInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public Setting setting;

    public static class Setting implements Serializable {
        private static final long serialVersionUID = 1L;
        /** 1: notifications on, 0: off. */
        public int receive_notification;
    }
}
