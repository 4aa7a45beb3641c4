/*
 * Holds the prompt text and the reason choices offered for not liking a recommended house.
 */
package com.torneza.android.newim.model;

import java.util.List;

public class SelectedMessageBean$DislikeReasonBean {
    public String title;// 描述语，不喜欢的理由
    public List<String> list;
}
