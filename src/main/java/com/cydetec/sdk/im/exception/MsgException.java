/*
 * Exception that ties a message to the error that caused it and can be written to and read from an
 * Android Parcel.
 */
package com.cydetec.sdk.im.exception;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydetec.sdk.im.db.table.Msg;

public class MsgException extends IMException implements Parcelable {

    private Msg mMsg;

    public MsgException(Msg msg, Throwable t) {
        super(t);
        mMsg = msg;
    }

    /**
     * Restores only the message, because writeToParcel writes nothing else, so the cause given to
     * the other constructor is not carried across.
     */
    protected MsgException(Parcel in) {
        mMsg = in.readParcelable(Msg.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mMsg, flags);
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a parcel.
     */
    public static final Creator<MsgException> CREATOR = new Creator<MsgException>() {
        @Override
        public MsgException createFromParcel(Parcel in) {
            return new MsgException(in);
        }

        @Override
        public MsgException[] newArray(int size) {
            return new MsgException[size];
        }
    };

    public Msg getMsg() {
        return mMsg;
    }
}
