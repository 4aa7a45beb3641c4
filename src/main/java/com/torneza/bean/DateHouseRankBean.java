package com.torneza.bean;

import java.io.Serializable;

public class DateHouseRankBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String customerAmount;
    public String duration;
    public String[] houseAmount;
    public String showAmount;
}
