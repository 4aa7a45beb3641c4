package com.cydetec.sh.android.bean;

public class AVIMHouseCardMessage {
}
