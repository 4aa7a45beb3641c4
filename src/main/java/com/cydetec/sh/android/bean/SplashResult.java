package com.cydetec.sh.android.bean;

/**
 * The answer of the splash request (the start screens' rules).
 */
public class SplashResult extends BaseResultInfo {
}
