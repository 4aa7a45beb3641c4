package com.torneza.common.db.bean;

/** A list row that can be marked read: its id, and the flag to set. */
public interface ReadRecodable {

    String getId();

    void setReadBool(boolean isRead);
}
