package newhouse.download;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One report of the download service, broadcast to the client that started the download (matched
 * by tag): the kind of report, the request, and the error text, result code or percent.
 */
public class DownloadNotifyBean implements Parcelable {
    public String tag;
    public DownloadArgs args;
    public int callbackType;
    public String errorMsg;
    public int resultCode;
    public int progress;

    public DownloadNotifyBean() {
    }

    protected DownloadNotifyBean(Parcel in) {
        tag = in.readString();
        args = in.readParcelable(DownloadArgs.class.getClassLoader());
        callbackType = in.readInt();
        errorMsg = in.readString();
        resultCode = in.readInt();
        progress = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(tag);
        out.writeParcelable(args, flags);
        out.writeInt(callbackType);
        out.writeString(errorMsg);
        out.writeInt(resultCode);
        out.writeInt(progress);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DownloadNotifyBean> CREATOR = new Creator<DownloadNotifyBean>() {
        @Override
        public DownloadNotifyBean createFromParcel(Parcel in) {
            return new DownloadNotifyBean(in);
        }

        @Override
        public DownloadNotifyBean[] newArray(int size) {
            return new DownloadNotifyBean[size];
        }
    };
}
