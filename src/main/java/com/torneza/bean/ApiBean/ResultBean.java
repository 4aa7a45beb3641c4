/*
 * Holds one int result, so a missing value reads 0 rather than success.
 */
package com.torneza.bean.ApiBean;

import java.io.Serializable;

public class ResultBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /** 1 when the request succeeded. */
    public int result;
}
