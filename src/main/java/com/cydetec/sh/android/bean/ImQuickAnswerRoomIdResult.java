/*
 * Serializable result that declares its own errno, status and message instead of extending
 * BaseResultInfo, and adds chatStatus. Its static nested data record holds objectId, updateAt and
 * a further nested QiangdaBean with four string fields.
 */
package com.cydetec.sh.android.bean;

import java.io.Serializable;

public class ImQuickAnswerRoomIdResult implements Serializable {
    public int errno;
    public String status;
    public String message;
    public String chatStatus;

    public static class QuickAnswerDataBean {
        public String objectId;
        public QiangdaBean qiangda;
        public String updateAt;

        public static class QiangdaBean {
            public String action;
            public String houseSellId;
            public String status;
            public String title;
        }
    }

    public QuickAnswerDataBean data;
}
