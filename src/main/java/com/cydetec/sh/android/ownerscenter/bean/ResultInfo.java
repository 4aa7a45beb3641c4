/*
 * Status and message returned after data is uploaded.
 */
package com.cydetec.sh.android.ownerscenter.bean;

import java.io.Serializable;

/**
 * 上传数据之后返回的结果数据
 */
public class ResultInfo implements Serializable {
    public String status;
    public String message;
}
