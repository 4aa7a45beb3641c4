/*
 * Defines notice event codes 170 to 173 as constants of a source-only @IntDef annotation, so lint
 * checks an int marked @NoticeType against exactly these four values. They do not overlap the
 * group system codes 160 to 164 in MsgItemType.
 */
package com.cydetec.sdk.im.param;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({NoticeType.NOTICE_FOLLOW,
        NoticeType.NOTICE_UNFOLLOW,
        NoticeType.NOTICE_GROUP_CONV_LEAVE,
        NoticeType.NOTICE_DISTURB_SETTING})
@Retention(RetentionPolicy.SOURCE)
public @interface NoticeType {
    int NOTICE_FOLLOW = 170;

    int NOTICE_UNFOLLOW = 171;

    /**
     * 离开群聊
     */
    int NOTICE_GROUP_CONV_LEAVE = 172;

    /**
     * 免打扰设置通知事件
     */
    int NOTICE_DISTURB_SETTING = 173;
}
