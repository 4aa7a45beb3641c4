package com.torneza.android.houseshowing.Bean;

import java.io.Serializable;

public class SeeRecordListBean implements Serializable {
}
