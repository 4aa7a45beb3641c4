/*
 * A page of AgentCommentInfo rows, with total_count kept as a separate field rather than taken
 * from the list.
 */
package com.torneza.bean;

import java.io.Serializable;
import java.util.List;

public class AgentCommentList implements Serializable {
    private static final long serialVersionUID = 1L;
    public List<AgentCommentInfo> list;
    public int total_count;
}
