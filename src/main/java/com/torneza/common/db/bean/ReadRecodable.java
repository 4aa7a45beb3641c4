package com.torneza.common.db.bean;

import java.io.Serializable;

public interface ReadRecodable {

    String getId();

    void setReadBool(boolean isRead);
}
