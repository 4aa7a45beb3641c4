package com.cydetec.sh.android.bean;

import java.io.Serializable;

public class SplashResult implements Serializable {
}
