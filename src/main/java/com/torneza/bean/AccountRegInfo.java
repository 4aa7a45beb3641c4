package com.torneza.bean;

import java.io.Serializable;

public class AccountRegInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public AccountRegInfo(String p0, String p1, String p2, String p3, String p4, String p5) {
    }

    public AccountRegInfo() {
    }
}
