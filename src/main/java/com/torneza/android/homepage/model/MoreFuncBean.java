package com.torneza.android.homepage.model;

import java.io.Serializable;

public class MoreFuncBean implements Serializable {
}
