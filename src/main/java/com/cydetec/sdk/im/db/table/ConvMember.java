package com.cydetec.sdk.im.db.table;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A member of a group conversation; id is "convId_ucId".
 */
@Entity
public class ConvMember {
    @Id
    private String id;
    private long convId;
    private String ucId;

    public ConvMember() {
    }

    public ConvMember(String id, long convId, String ucId) {
        this.id = id;
        this.convId = convId;
        this.ucId = ucId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getConvId() {
        return convId;
    }

    public void setConvId(long convId) {
        this.convId = convId;
    }

    public String getUcId() {
        return ucId;
    }

    public void setUcId(String ucId) {
        this.ucId = ucId;
    }
}
