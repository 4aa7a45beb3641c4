package com.torneza.bean.ApiRequest;

import java.io.Serializable;

public class SellHousePriceRequest implements Serializable {
    private static final long serialVersionUID = 1L;
}
