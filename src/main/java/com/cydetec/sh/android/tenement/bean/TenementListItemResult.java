package com.cydetec.sh.android.tenement.bean;

import com.cydetec.sh.android.bean.BaseResultInfo;

public class TenementListItemResult extends BaseResultInfo {
}
