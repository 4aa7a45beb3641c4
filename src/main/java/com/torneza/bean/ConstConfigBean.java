package com.torneza.bean;

import java.io.Serializable;

public class ConstConfigBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String community_comment_precautions;
}
