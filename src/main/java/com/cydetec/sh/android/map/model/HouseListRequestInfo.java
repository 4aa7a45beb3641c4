package com.cydetec.sh.android.map.model;

import java.io.Serializable;

/**
 * The house list request a map list fragment was opened with.
 */
public class HouseListRequestInfo implements Serializable {
}
