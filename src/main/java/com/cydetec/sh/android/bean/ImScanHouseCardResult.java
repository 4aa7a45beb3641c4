/*
 * Wraps one ImScanHouseCard in data, on top of the fields BaseResultInfo brings.
 */
package com.cydetec.sh.android.bean;

import java.io.Serializable;

public class ImScanHouseCardResult extends BaseResultInfo implements Serializable {

    public ImScanHouseCard data;
}
