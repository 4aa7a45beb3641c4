/*
 * Display model of one conversation. It is built either from a local Conv row, with member users
 * loaded through DBManager, or field by field by callers such as ConvResult.buildConvBean. It is
 * also Parcelable for passing between components. The Conv constructor falls back to a synthetic
 * Msg built from the summary when the stored latest-message JSON gives no Msg, so the row still
 * has text to show.
 */
package com.cydetec.sdk.im.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.sdk.im.db.DBManager;
import com.cydetec.sdk.im.db.table.Conv;
import com.cydetec.sdk.im.db.table.ConvMember;
import com.cydetec.sdk.im.db.table.Msg;
import com.cydetec.sdk.im.db.table.User;

import java.util.ArrayList;
import java.util.List;

public class ConvBean implements Parcelable {
    // 会话信息
    public long convId;
    public int unReadCount;
    public int convType; // 会话类型
    public String name;
    public String avatarUrl;
    public String additionalInfo; // 附加显示内容, 如小区名称, 公司名称, 人数等
    public Msg latestMsg;  // 消息
    /**
     * members is final, so it is filled in place rather than replaced; every constructor assigns
     * it.
     */
    @NonNull
    public final List<ShortUserInfo> members;
    // 会话个性设置 可以拓展
    public DraftBean draftBean; // 草稿
    public int disturbStatus; // 免打扰设置
    public String creator; // 创建者
    public String admin; // 群管理
    public int atStatus; // 是否有人@

    public ConvBean() {
        members = new ArrayList<>();
    }

    public ConvBean(@NonNull Conv conv) {
        this.convId = conv.getConvId();
        this.convType = conv.getConvType();
        this.name = conv.getConvTitle();
        this.avatarUrl = conv.getConvAvatar();

        // Members come from the local member table by convId. Rows whose getUser() returns null
        // are skipped, so the list can be shorter than the member rows.
        this.members = new ArrayList<>();
        final List<ConvMember> convMemberList = DBManager.getInstance().getConvMemberDaoHelper()
                .getMemberListByConvId(conv.getConvId());
        if (CollectionUtil.isNotEmpty(convMemberList)) {
            for (ConvMember member : convMemberList) {
                final User user = member.getUser();
                if (user != null) {
                    this.members.add(new ShortUserInfo(user));
                }
            }
        }

        this.additionalInfo = conv.getConvSubTitle();
        this.creator = conv.getCreator();
        this.admin = conv.getAdmin();
        this.disturbStatus = conv.getDisturbStatus();
        this.unReadCount = conv.getUnreadMsgCount();

        // If fromJson yields no Msg but a summary exists, a placeholder Msg is built from convId,
        // the conv's modify time, the summary and System.currentTimeMillis(). With neither,
        // latestMsg stays null.
        latestMsg = JsonTools.fromJson(conv.getLatestMsg(), Msg.class);
        if (latestMsg == null && !TextUtils.isEmpty(conv.getSummary())) {
            // 兼容如果没有最新的消息，显示summary的内容（目前有历史兼容的内容）
            this.latestMsg = new Msg(null, 0L, 0L, conv.getConvId(), conv.getModifyTime()
                    , conv.getSummary(), null, -1, System.currentTimeMillis(), null, 0L, 0, 0
                    , null, null);
        }
        this.atStatus = conv.getAtStatus();
    }

    /**
     * Leaves out disturbStatus, creator, admin and atStatus.
     */
    @Override
    public String toString() {
        return "ConvBean{"
                + "convId=" + convId
                + ", unReadCount=" + unReadCount
                + ", convType=" + convType
                + ", name='" + name + '\''
                + ", avatarUrl='" + avatarUrl + '\''
                + ", additionalInfo='" + additionalInfo + '\''
                + ", latestMsg=" + latestMsg
                + ", draftBean=" + draftBean
                + ", members=" + members
                + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor exactly; for example, members is written
     * seventh, after additionalInfo, and read seventh. latestMsg and draftBean go through
     * writeParcelable, so either may be null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.convId);
        dest.writeInt(this.unReadCount);
        dest.writeInt(this.convType);
        dest.writeString(this.name);
        dest.writeString(this.avatarUrl);
        dest.writeString(this.additionalInfo);
        dest.writeTypedList(this.members);
        dest.writeParcelable(this.latestMsg, flags);
        dest.writeParcelable(this.draftBean, flags);
        dest.writeInt(this.disturbStatus);
        dest.writeString(this.creator);
        dest.writeString(this.admin);
        dest.writeInt(this.atStatus);
    }

    protected ConvBean(Parcel in) {
        this.convId = in.readLong();
        this.unReadCount = in.readInt();
        this.convType = in.readInt();
        this.name = in.readString();
        this.avatarUrl = in.readString();
        this.additionalInfo = in.readString();
        this.members = in.createTypedArrayList(ShortUserInfo.CREATOR);
        // readParcelable needs the class loader of Msg and of DraftBean to find each one's
        // CREATOR.
        this.latestMsg = in.readParcelable(Msg.class.getClassLoader());
        this.draftBean = in.readParcelable(DraftBean.class.getClassLoader());
        this.disturbStatus = in.readInt();
        this.creator = in.readString();
        this.admin = in.readString();
        this.atStatus = in.readInt();
    }

    public static final Parcelable.Creator<ConvBean> CREATOR = new Parcelable.Creator<ConvBean>() {
        @Override
        public ConvBean createFromParcel(Parcel source) {
            return new ConvBean(source);
        }

        @Override
        public ConvBean[] newArray(int size) {
            return new ConvBean[size];
        }
    };
}
