package com.torneza.bean;

import java.io.Serializable;

public class HousePriceTrend implements Serializable {
    private static final long serialVersionUID = 1L;
    public String currentLevel;
    public String description;
    public String title;
    public String upLevel;
}
