/*
 * One page of the recent conversation list, with total_count beside the returned entries.
 */
package com.cydetec.sdk.im.bean;

import java.util.List;

public class ConvListResult {
    public int total_count;
    public List<ConvResult> list;
}
