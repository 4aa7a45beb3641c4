/*
 * Carries the session and environment values the IM service needs and makes them Parcelable, so
 * startIMService can put them in an Intent extra. writeToParcel and the Parcel constructor,
 * reached through IMParamCreator, must list the fields in the same order: ucid, isDebugEnv,
 * serverEnv, ua, appId, appKey, token, deviceId.
 */
package com.cydetec.sdk.im.param;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

public class IMParam implements Parcelable {
    public String ucid;
    /**
     * Chooses between the debug and online long-link profile in IMService.initMars.
     */
    public boolean isDebugEnv;
    public int serverEnv;
    public String token;
    public String appId;
    public String appKey;
    public String ua;
    public String deviceId;

    public IMParam(@NonNull String ucid, boolean isDebugEnv, int serverEnv, @NonNull String token, @NonNull String
            appId, @NonNull String appKey, @NonNull String ua, @NonNull String deviceId) {
        this.ucid = ucid;
        this.isDebugEnv = isDebugEnv;
        this.serverEnv = serverEnv;
        this.token = token;
        this.appId = appId;
        this.appKey = appKey;
        this.ua = ua;
        this.deviceId = deviceId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ucid);
        // A boolean is written as one byte, 1 or 0, and the reader treats any nonzero byte as
        // true.
        dest.writeByte(this.isDebugEnv ? (byte) 1 : (byte) 0);
        dest.writeInt(this.serverEnv);
        dest.writeString(this.ua);
        dest.writeString(this.appId);
        dest.writeString(this.appKey);
        dest.writeString(this.token);
        dest.writeString(this.deviceId);
    }

    /**
     * Android looks up this static field by name to rebuild the object on the receiving side.
     */
    public static final Creator<IMParam> CREATOR = new IMParamCreator();

    /**
     * Reads in exactly the write order. Swapping two lines would put, for example, the token into
     * appKey without any error.
     */
    protected IMParam(Parcel in) {
        this.ucid = in.readString();
        this.isDebugEnv = in.readByte() != 0;
        this.serverEnv = in.readInt();
        this.ua = in.readString();
        this.appId = in.readString();
        this.appKey = in.readString();
        this.token = in.readString();
        this.deviceId = in.readString();
    }

}
