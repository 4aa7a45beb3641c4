package com.cydetec.sh.android.bean.requestbean;

import java.io.Serializable;

public class ChangePasswordByVerify implements Serializable {
}
