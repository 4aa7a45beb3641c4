package com.torneza.bean.ApiRequest;

import java.io.Serializable;

/**
 * Common base of the house list requests that are stored as search history.
 */
public class BaseRequest implements Serializable {
    private static final long serialVersionUID = 1L;
}
