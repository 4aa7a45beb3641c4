package com.torneza.bean;

import java.io.Serializable;

/** A report of a listing, sent as form fields (RequestMapGenrateUtil reads the public fields). */
public class ReportInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String house_code;
    public String reason;
    public String desc;

    public ReportInfo(String houseCode, String reason, String desc) {
        this.house_code = houseCode;
        this.reason = reason;
        this.desc = desc;
    }

    public ReportInfo() {
    }
}
