package com.cydetec.sh.android.bean;

import java.io.Serializable;

/**
 * One conversation of the chat server's list: the agent on the other side and the last message.
 */
public class ImPersonInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The conversation id. */
    public String objectId;
    /** "yyyy-MM-dd'T'HH:mm:ss" of the last change. */
    public String updatedAt;
    public User user;
    public Attr attr;

    public static class User implements Serializable {
        public String clientId;
        public String displayName;
        public String ucAvatar;
        public String extNumber;
        public int status;
        public int display;
        public int positionId;
    }

    public static class Attr implements Serializable {
        public String lastMessage;
    }
}
