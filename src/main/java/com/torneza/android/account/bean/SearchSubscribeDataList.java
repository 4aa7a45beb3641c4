package com.torneza.android.account.bean;

import java.io.Serializable;

public class SearchSubscribeDataList implements Serializable {
}
