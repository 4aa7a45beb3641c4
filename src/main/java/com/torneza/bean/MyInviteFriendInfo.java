/*
 * Serializable invite content: share title and description, SMS text, invite link, QR picture,
 * invite code and copy, and the count of successful invites.
 */
package com.torneza.bean;

import java.io.Serializable;

public class MyInviteFriendInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public String weixin_desc;// 微信分享描述

    public String weixin_title;// 微信分享标题

    public String sms_content;// 短信内容

    public String invite_url;// 邀请链接

    public String qrcode_pic;// 二维码图片

    public String invite_code;// 邀请码

    public int invited_count;// 邀请成功人数

    public String invite_content;// 邀请文案
}
