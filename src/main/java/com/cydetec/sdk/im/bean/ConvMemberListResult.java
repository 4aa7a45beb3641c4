/*
 * One page of conversation members as ShortUserInfo, with total_count beside them.
 */
package com.cydetec.sdk.im.bean;

import java.util.List;

public class ConvMemberListResult {
    public int total_count;
    public List<ShortUserInfo> list;
}
