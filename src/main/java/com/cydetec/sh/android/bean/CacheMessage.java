/*
 * Extends AVIMMessage with five extra public fields: content, type, from, local_uri and time.
 */
package com.cydetec.sh.android.bean;

import com.avos.avoscloud.im.v2.AVIMMessage;

public class CacheMessage extends AVIMMessage {
    public String content;
    public int type;
    public int from;
    public String local_uri;
    public long time;
}
