/*
 * Holds one GIF emoticon reference (its id, name, pack id and remote address) and lets it be
 * passed between Android components as a Parcelable. writeToParcel flattens the four fields, and
 * CREATOR rebuilds them through the protected Parcel constructor, so both must agree on field
 * order.
 */
package com.cydetec.sdk.im.bean.msg;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

@Keep
public class GifEmoticonMsgBean implements Parcelable {
    //表情ID
    public int emoticonId;
    //表情名称
    public String emoticonName;
    //表情包ID
    public int emoticonBagId;
    //远程cdn的地址
    public String emoticonRemoteUrl;

    public GifEmoticonMsgBean(int emoticonId, String emoticonName, int emoticonBagId, String emoticonRemoteUrl) {
        this.emoticonId = emoticonId;
        this.emoticonName = emoticonName;
        this.emoticonBagId = emoticonBagId;
        this.emoticonRemoteUrl = emoticonRemoteUrl;
    }

    /**
     * Reads int, string, int, string in exactly the order writeToParcel writes them; reordering
     * either side shifts every later field into the wrong slot.
     */
    protected GifEmoticonMsgBean(Parcel in) {
        emoticonId = in.readInt();
        emoticonName = in.readString();
        emoticonBagId = in.readInt();
        emoticonRemoteUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(emoticonId);
        dest.writeString(emoticonName);
        dest.writeInt(emoticonBagId);
        dest.writeString(emoticonRemoteUrl);
    }

    /**
     * Required by the Parcelable contract; the system looks up this static field by its name to
     * unmarshal instances.
     */
    public static final Creator<GifEmoticonMsgBean> CREATOR = new Creator<GifEmoticonMsgBean>() {
        @Override
        public GifEmoticonMsgBean createFromParcel(Parcel in) {
            return new GifEmoticonMsgBean(in);
        }

        @Override
        public GifEmoticonMsgBean[] newArray(int size) {
            return new GifEmoticonMsgBean[size];
        }
    };

    @Override
    public String toString() {
        return "GifEmoticonMsgBean{" +
                "emoticonId=" + emoticonId +
                ", emoticonName='" + emoticonName + '\'' +
                ", emoticonBagId=" + emoticonBagId +
                ", emoticonRemoteUrl='" + emoticonRemoteUrl + '\'' +
                '}';
    }
}
