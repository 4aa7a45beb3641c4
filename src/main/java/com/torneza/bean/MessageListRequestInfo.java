package com.torneza.bean;

import java.io.Serializable;

public class MessageListRequestInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public String limit_count;
    public String limit_offset;
}
