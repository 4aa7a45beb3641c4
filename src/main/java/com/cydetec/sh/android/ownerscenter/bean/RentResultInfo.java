package com.cydetec.sh.android.ownerscenter.bean;

/**
 * 出租结果信息
 */

public class RentResultInfo {
}
