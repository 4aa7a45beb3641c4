package com.torneza.android.schoolhouse.model;

public interface CommentsBean {
    int getType_id();
    java.lang.String getTitle();
    java.lang.String getType_name();
    java.lang.String getContent();
}
