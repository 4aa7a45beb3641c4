/*
 * Parcelable settings for one download job, carried as the args of callback beans. Fields are
 * written and read in the same fixed order, so any field added must go into both the constructor
 * and writeToParcel at the same position.
 */
package newhouse.download;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DownloadArgs implements Parcelable
{
    public String url;
    public String taskId;
    public String name;
    public String filePath;
    public String tag;
    public ArrayList<String> extraUrls = new ArrayList<String>();
    public long fileSize;
    /**
     * Both switches default to on, and each is written as a single byte, 1 or 0.
     */
    public boolean autoRetry = true;
    public boolean notifyOnFinish = true;
    public String mimeType;

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DownloadArgs> CREATOR = new Parcelable.Creator<DownloadArgs>() {
        public DownloadArgs createFromParcel(Parcel in) {
            return new DownloadArgs(in);
        }

        public DownloadArgs[] newArray(int size) {
            return new DownloadArgs[size];
        }
    };

    public DownloadArgs() {
    }

    public DownloadArgs(Parcel in) {
        url = in.readString();
        taskId = in.readString();
        name = in.readString();
        filePath = in.readString();
        tag = in.readString();
        // readStringList fills the list already created by the field initializer, so extraUrls is
        // non-null after unparceling.
        in.readStringList(extraUrls);
        fileSize = in.readLong();
        autoRetry = in.readByte() != 0;
        notifyOnFinish = in.readByte() != 0;
        mimeType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Null strings are written as empty strings, so a null url comes back as "" rather than
        // null after a round trip.
        out.writeString(url != null ? url : "");
        out.writeString(taskId != null ? taskId : "");
        out.writeString(name != null ? name : "");
        out.writeString(filePath != null ? filePath : "");
        out.writeString(tag != null ? tag : "");
        out.writeStringList(extraUrls);
        out.writeLong(fileSize);
        out.writeByte((byte) (autoRetry ? 1 : 0));
        out.writeByte((byte) (notifyOnFinish ? 1 : 0));
        out.writeString(mimeType != null ? mimeType : "");
    }
}
