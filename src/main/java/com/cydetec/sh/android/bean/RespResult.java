package com.cydetec.sh.android.bean;

import java.io.Serializable;

public class RespResult implements Serializable {
}
