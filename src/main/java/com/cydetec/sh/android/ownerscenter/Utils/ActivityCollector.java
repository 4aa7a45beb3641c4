package com.cydetec.sh.android.ownerscenter.Utils;

public class ActivityCollector {
}
