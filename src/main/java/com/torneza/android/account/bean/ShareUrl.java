package com.torneza.android.account.bean;

import java.io.Serializable;

public class ShareUrl implements Serializable {
}
