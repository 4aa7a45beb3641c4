/*
 * A serializable holder of one int result that can only be read.
 */
package com.torneza.android.common.model;

import java.io.Serializable;

public class ResultBean implements Serializable {
    private int result;

    public int getResult() {
        return result;
    }
}
