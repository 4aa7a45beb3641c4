package com.torneza.bean;

import java.io.Serializable;

public class AccountRegInfoIdentify implements Serializable {
    private static final long serialVersionUID = 1L;

    public AccountRegInfoIdentify(String p0, String p1, String p2, String p3, String p4, String p5, String p6) {
    }

    public AccountRegInfoIdentify() {
    }
}
