package com.torneza.bean;

import java.io.Serializable;

public class SimpleInfoList implements Serializable {
    private static final long serialVersionUID = 1L;
}
