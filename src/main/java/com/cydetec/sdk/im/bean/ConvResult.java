/*
 * Server-side conversation record with snake_case fields read from the response. buildConv turns
 * it into a Conv database row, and buildConvBean turns it into a ConvBean for display.
 */
package com.cydetec.sdk.im.bean;

import android.text.TextUtils;

import com.cydetec.sdk.im.db.table.Conv;
import com.cydetec.sdk.im.db.table.Msg;

public class ConvResult {
    public long conv_id;
    public int conv_type;
    public String conv_title;
    public String conv_title_pinyin;
    public String conv_avatar;
    public String conv_subtitle; // 会话副标题

    public long read_msg_id;  // 当前用户已读msgid
    public long latest_msg_id;  // 最后一条消息的msgid

    public long ctime;
    public long mtime;
    public String summary; // 简单摘要信息
    public int members_num;  // 会话人数
    public boolean is_in;  // 用户是否在会话中
    public String creator; // 创建者
    public String admin; // 群管理

    public ShortUserInfo peer; // 单聊获取关注人

    /**
     * is_in, peer and conv_title_pinyin are not carried into the Conv; the trailing arguments are
     * fixed zeros and a null.
     */
    public Conv buildConv() {
        return new Conv(this.conv_id, this.conv_type, this.conv_title, this.conv_subtitle,
                this.conv_avatar, this.read_msg_id, this.latest_msg_id, this.ctime, this.mtime,
                this.summary, this.members_num, this.creator, this.admin, 0,
                0,0,null,0);
    }

    /**
     * Unlike ConvBean(Conv), this sets no members, unread count or disturb state. When a summary
     * exists, latestMsg is a placeholder built from the summary, mtime and the peer's ucid;
     * otherwise it stays null.
     */
    public ConvBean buildConvBean() {
        ConvBean convBean = new ConvBean();
        convBean.convId = this.conv_id;
        convBean.convType = this.conv_type;
        convBean.name = this.conv_title;
        convBean.avatarUrl = this.conv_avatar;
        convBean.additionalInfo = this.conv_subtitle;

        if (!TextUtils.isEmpty(summary)) {
            // 兼容如果没有最新的消息，显示summary的内容（目前有历史兼容的内容）
            convBean.latestMsg = new Msg(null, 0L, 0L, this.conv_id, this.mtime
                    , this.summary, peer != null ? peer.ucid : null, -1
                    , System.currentTimeMillis(), null, 0L, 0, 0, null, null);
        }
        convBean.creator = this.creator;
        convBean.admin = this.admin;
        return convBean;
    }
}
