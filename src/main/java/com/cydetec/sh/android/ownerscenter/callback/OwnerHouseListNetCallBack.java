package com.cydetec.sh.android.ownerscenter.callback;

public class OwnerHouseListNetCallBack {
}
