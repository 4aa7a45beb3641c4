/*
 * Holds one queued statistics event as a database row keyed by a random UUID string, with its
 * serialized parameter bytes and its creation time in milliseconds, and carries it between
 * components as a Parcelable. The public constructor fills all three fields at once. The database
 * and the Parcel creator instead start from the package-private no-argument constructor and fill
 * the fields themselves.
 */
package com.torneza.middlewarelibrary.statistics.DigStatistics.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.UUID;

/**
 * One statistics event waiting for upload: its parameters, Java-serialized (see
 * DigActionWrapper), and when it happened. Stored in the database and handed to the upload
 * service.
 */
@DatabaseTable(tableName = "dig_action")
public class DigActionBean implements Parcelable {
    /**
     * Primary key, so each bean made by the public constructor gets its own row.
     */
    @DatabaseField(id = true)
    private String id;
    @DatabaseField(dataType = DataType.BYTE_ARRAY)
    private byte[] action;
    @DatabaseField
    private long time;

    /** For the database. */
    DigActionBean() {
    }

    public DigActionBean(byte[] action) {
        this.id = UUID.randomUUID().toString();
        this.action = action;
        this.time = System.currentTimeMillis();
    }

    public String getId() {
        return id;
    }

    public byte[] getAction() {
        return action;
    }

    public long getTime() {
        return time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the same order that createFromParcel reads them back: id, bytes, time.
        // Changing only one side scrambles the fields.
        dest.writeString(id);
        dest.writeByteArray(action);
        dest.writeLong(time);
    }

    public static final Creator<DigActionBean> CREATOR = new Creator<DigActionBean>() {
        @Override
        public DigActionBean createFromParcel(Parcel source) {
            DigActionBean bean = new DigActionBean();
            bean.id = source.readString();
            bean.action = source.createByteArray();
            bean.time = source.readLong();
            return bean;
        }

        @Override
        public DigActionBean[] newArray(int size) {
            return new DigActionBean[size];
        }
    };
}
