package com.torneza.bean.ApiBean;

import java.io.Serializable;

public class ListBean<T> implements Serializable {
    private static final long serialVersionUID = 1L;
}
