package com.cydetec.sh.android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper that carries a client's conversations on the chat server in data.
 */
public class ImChatListResult extends BaseResultInfo implements Serializable {

    public List<ImPersonInfo> data;

    /** The request: whose conversations. */
    public static class Param {
        public String clientId;
    }
}
