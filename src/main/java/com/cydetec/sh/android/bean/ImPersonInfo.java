package com.cydetec.sh.android.bean;

import java.io.Serializable;

public class ImPersonInfo implements Serializable {
}
