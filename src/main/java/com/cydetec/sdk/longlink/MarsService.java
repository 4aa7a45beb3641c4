/*
 * Callback object for the AppLogic, SdtLogic and StnLogic interfaces of Mars. It builds the
 * long-link identify request from the IMParam given at construction, reads the server's identify
 * reply, and turns a new-message push into a message on the supplied Handler. It also tells the
 * library where to keep its files and which account, device and client version to report. Many of
 * the remaining callbacks return fixed values such as true, false, null or an empty array.
 */
package com.cydetec.sdk.longlink;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.cydetec.common.utils.system.AppUtil;
import com.cydetec.sdk.im.bean.LoginInvalidInfo;
import com.cydetec.sdk.im.param.IMParam;
import com.cydetec.svcmanager.ipceventbus.IPCEventBus;
import com.tencent.mars.app.AppLogic;
import com.tencent.mars.sdt.SdtLogic;
import com.tencent.mars.stn.StnLogic;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Random;

import org.msgpack.core.MessageBufferPacker;
import org.msgpack.core.MessagePack;
import org.msgpack.core.MessageUnpacker;

public class MarsService implements AppLogic.ICallBack, SdtLogic.ICallBack, StnLogic.ICallBack {

    public static final String DEVICE_NAME = Build.MANUFACTURER + "-" + Build.MODEL;
    /**
     * SDK level 28 gives android-28.
     */
    public static String DEVICE_TYPE = "android-" + Build.VERSION.SDK_INT;

    private final static String TAG = "MarsService";
    private final static String COREPROCRSS_NAME_SUFFIX = "coreservice";

    private AppLogic.AccountInfo mAccountInfo;
    private AppLogic.DeviceInfo mDeviceInfo;
    private int mClientVersion;

    private Context mContext;

    private IMParam mImParam;
    private Handler mHandler;

    public MarsService(Context context, IMParam imParam, Handler handler) {
        // A random account id seeded with the current time in whole seconds, so instances built
        // within the same second get the same id, with the fixed name anonymous.
        mAccountInfo = new AppLogic.AccountInfo(new Random(System.currentTimeMillis() / 1000).nextInt(), "anonymous");
        mDeviceInfo = new AppLogic.DeviceInfo(DEVICE_NAME, DEVICE_TYPE);
        mClientVersion = 1;
        mContext = context;
        mImParam = imParam;
        mHandler = handler;
    }

    public boolean makesureAuthed() {
        return true;
    }

    public String[] onNewDns(String host) {
        return null;
    }

    public void onPush(int cmdid, byte[] data) {
        // Only command id 256 is decoded and forwarded; for any other id the method does nothing.
        if (cmdid == 256) {
            Log.d(TAG, "有新消息来了");
            MessageUnpacker unpacker = MessagePack.newDefaultUnpacker(data);

            try {
                // Expects a map whose first entry is a sequence key with a long latest sequence;
                // the key and any further entries are not used.
                int len = unpacker.unpackMapHeader();
                String seq_key = unpacker.unpackString();
                long latest_seq = unpacker.unpackLong();
                IMPushNewMessage pushNewMessage = new IMPushNewMessage();
                pushNewMessage.cmdid = cmdid;
                pushNewMessage.latest_seq = latest_seq;

                // The handler receives what 0 with an IMPushNewMessage as obj; a decoding
                // IOException is only logged and nothing is sent.
                Message msg = Message.obtain();
                msg.obj = pushNewMessage;
                msg.what = 0;
                mHandler.sendMessage(msg);

            } catch (IOException e) {
                Log.e(TAG, "onPush: ", e);
            }
        }
    }

    public void trafficData(int send, int recv) {
        String trafficdata = String.format("%d,%d", send, recv);
        onPush(10002, trafficdata.getBytes(Charset.forName("UTF-8")));
    }

    public int getLongLinkIdentifyCheckBuffer(ByteArrayOutputStream identifyReqBuf, ByteArrayOutputStream hashCodeBuffer, int[] reqRespCmdID) {
        Log.d(TAG, "getLongLinkIdentifyCheckBuffer start");
        // Without IMParam no identify packet can be built, so ECHECK_NEXT is returned, as it also
        // is when packing or hashing fails.
        if (mImParam == null) {
            return StnLogic.ECHECK_NEXT;
        }

        // Command id written back through the one-element array for the identify request.
        reqRespCmdID[0] = 0xFF;

        MessageBufferPacker packer = MessagePack.newDefaultBufferPacker();

        try {
            // The header count of 5 must equal the number of key-value pairs packed below.
            packer.packMapHeader(5);
            packer.packString("user_agent");
            packer.packString(mImParam.ua);
            packer.packString("app_id");
            packer.packString(mImParam.appId);
            packer.packString("device_id");
            packer.packString(mImParam.deviceId);
            packer.packString("access_token");
            packer.packString(mImParam.token);
            packer.packString("ucid");
            packer.packString(mImParam.ucid);
            packer.close();

            // The same bytes go into the request buffer and, hashed with MD5, into the hash
            // buffer; ECHECK_NOW follows on success.
            byte[] data = packer.toByteArray();
            identifyReqBuf.write(data);

            MessageDigest md5 = MessageDigest.getInstance("MD5");
            hashCodeBuffer.write(md5.digest(data));

        } catch (Exception e) {
            Log.e(TAG, "getLongLinkIdentifyCheckBuffer", e);
            return StnLogic.ECHECK_NEXT;
        }

        return StnLogic.ECHECK_NOW;
    }

    public boolean onLongLinkIdentifyResp(byte[] buffer, byte[] hash) {

        MessageUnpacker unpacker = MessagePack.newDefaultUnpacker(buffer);

        try {
            // The reply is read as a map whose first value is an int error code and second a
            // string message; code 0 means the identity is accepted and returns true.
            int len = unpacker.unpackMapHeader();
            String key1 = unpacker.unpackString();
            int errCode = unpacker.unpackInt();
            String key2 = unpacker.unpackString();
            String errMsg = unpacker.unpackString();
            Log.d(TAG, key1 + " = " + errCode);
            Log.d(TAG, key2 + " = " + errMsg);
            if (errCode == 0) {
                return true;
            } else {
                // Any nonzero code returns false after loginInaliad; a read failure also returns
                // false.
                loginInaliad(errCode, errMsg);
            }
        } catch (IOException e) {

        }

        return false;
    }

    private void loginInaliad(int errCode, String errMsg) {
        switch (errCode){
            // Only code 10102 posts a LoginInvalidInfo over IPCEventBus; other codes are dropped.
            case 10102:
                IPCEventBus.ipcPost(new LoginInvalidInfo(errCode,errMsg));
                break;
        }
    }

    public void requestDoSync() {

    }

    public String[] requestNetCheckShortLinkHosts() {
        return new String[0];
    }

    public boolean isLogoned() {
        return false;
    }

    public int onTaskEnd(int taskID, Object userContext, int errType, int errCode) {
        return 0;
    }

    public boolean req2Buf(int taskID, Object userContext, ByteArrayOutputStream reqBuffer, int[] errCode, int channelSelect) {
        return false;
    }

    public int buf2Resp(int taskID, Object userContext, byte[] respBuffer, int[] errCode, int channelSelect) {
        return StnLogic.RESP_FAIL_HANDLE_TASK_END;
    }

    public void reportConnectInfo(int status, int longlinkstatus) {

    }

    public void reportTaskProfile(String task_profile) {
        onPush(10004, task_profile.getBytes(Charset.forName("UTF-8")));
    }

    public void reportSignalDetectResults(String detectResultsJson) {
        onPush(10005, detectResultsJson.getBytes(Charset.forName("UTF-8")));
    }

    public String getAppFilePath() {
        String dir = null;
        if (null != mContext) {

            // Inside a process whose name ends with coreservice the files directory itself is
            // used; in other processes a mars2 subdirectory of it is used. Either is created when
            // missing.
            if (AppUtil.currentProcessName(mContext.getApplicationContext()).endsWith(COREPROCRSS_NAME_SUFFIX)) {

                try {
                    File fileDir = mContext.getFilesDir();
                    if (!fileDir.exists()) {
                        fileDir.mkdirs();
                    }
                    dir = fileDir.toString();
                } catch (Exception e) {
                    Log.e(TAG, "", e);
                }
            } else {
                try {
                    File fileDir = mContext.getFilesDir();
                    fileDir = new File(fileDir.getAbsolutePath() + File.separator + "mars2");
                    if (!fileDir.exists()) {
                        fileDir.mkdirs();
                    }
                    dir = fileDir.toString();
                } catch (Exception e) {
                    Log.e(TAG, "", e);
                }
            }
        }

        // Null when there is no context or the directory lookup throws.
        return dir;
    }

    public AppLogic.AccountInfo getmAccountInfo() {
        return mAccountInfo;
    }

    public int getmClientVersion() {
        return mClientVersion;
    }

    public AppLogic.DeviceInfo getDeviceType() {
        return mDeviceInfo;
    }

    public void setmAccountInfo(AppLogic.AccountInfo mAccountInfo) {
        this.mAccountInfo = mAccountInfo;
    }

    public void setmClientVersion(int mClientVersion) {
        this.mClientVersion = mClientVersion;
    }

    public void setmDeviceInfo(AppLogic.DeviceInfo mDeviceInfo) {
        this.mDeviceInfo = mDeviceInfo;
    }

    /**
     * Payload sent to the handler for a new-message push: the command id and the latest sequence
     * read from it.
     */
    public static class IMPushNewMessage {
        public long cmdid;
        public long latest_seq;
    }

}
