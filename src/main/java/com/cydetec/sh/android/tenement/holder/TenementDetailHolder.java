package com.cydetec.sh.android.tenement.holder;

public class TenementDetailHolder {
}
