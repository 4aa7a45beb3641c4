package com.cydetec.sh.android.ownerscenter.bean;

import java.io.Serializable;

public class HouseDescBean implements Serializable {
}
