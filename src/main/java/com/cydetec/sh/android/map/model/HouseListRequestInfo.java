package com.cydetec.sh.android.map.model;

import java.io.Serializable;

public class HouseListRequestInfo implements Serializable {
}
