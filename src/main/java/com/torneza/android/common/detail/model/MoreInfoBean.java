package com.torneza.android.common.detail.model;

import java.io.Serializable;

public class MoreInfoBean implements Serializable {
}
