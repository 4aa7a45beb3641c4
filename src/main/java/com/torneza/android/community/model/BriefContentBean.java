package com.torneza.android.community.model;

public class BriefContentBean implements java.io.Serializable {
}
