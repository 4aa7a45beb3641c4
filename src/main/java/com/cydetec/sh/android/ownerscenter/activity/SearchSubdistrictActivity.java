package com.cydetec.sh.android.ownerscenter.activity;

public class SearchSubdistrictActivity extends BaseActivityForThemeGray {
}
