/*
 * Read access to one comment: a numeric type id with its name, a title and the content.
 */
package com.torneza.android.schoolhouse.model;

public interface CommentsBean {
    int getType_id();
    String getTitle();
    String getType_name();
    String getContent();
}
