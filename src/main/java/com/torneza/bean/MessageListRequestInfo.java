/*
 * Paging values limit_count and limit_offset, held as primitives that default to 0.
 */
package com.torneza.bean;

import java.io.Serializable;

public class MessageListRequestInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public int limit_count;
    public int limit_offset;
}
