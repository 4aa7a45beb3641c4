package com.torneza.bean;

import java.io.Serializable;

public class ReportInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public ReportInfo(String p0, String p1, String p2) {
    }

    public ReportInfo() {
    }
}
