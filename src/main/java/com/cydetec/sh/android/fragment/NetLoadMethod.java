/*
 * Wraps the app's POST requests for reporting content, changing a password, registering or
 * removing a push device, and following or unfollowing communities, houses and rentals. Each
 * method builds a BaseProtocolWrap, fills its post map, sets an endpoint key (and the app API host
 * for the password calls), optionally attaches a listener, then starts the request with
 * loadFromNetPost. Results reach callers only through toasts, Activity.finish or Handler messages.
 * The device-record methods share a marker file, cydetec/timestamp.log on external storage, whose
 * last-modified time limits uploads to one per 60 minutes. deleteDeviceInfo removes that file so
 * the next record call uploads at once.
 */
package com.cydetec.sh.android.fragment;

import com.cydetec.sh.android.map.common.APICommon;
import android.app.Activity;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.avos.avoscloud.AVInstallation;
import com.framework.component.config.ServiceConfig;
import com.cydetec.sh.android.bean.BaseResultDataInfo;
import com.cydetec.sh.android.bean.BaseResultInfo;
import com.cydetec.sh.android.callback.LoadCallBackListener;
import com.cydetec.sh.android.protocol.BaseProtocolWrap;
import com.cydetec.sh.android.utils.SharedPreferenceUtils;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;

import java.io.File;
import java.util.Map;

/**
 * 网络请求管理类
 */
@Deprecated
public class NetLoadMethod {

    public static int requestCount;

    /**
     * Posts the given params as a report. A status of "ok" toasts and closes the activity. Any
     * other status toasts the server's message and leaves the activity open.
     */
    public static void reportIssue(Map<String, Object> params, final Activity ac) {
        final BaseProtocolWrap<BaseResultInfo> protocol = new BaseProtocolWrap<BaseResultInfo>(BaseResultInfo.class);
        protocol.getPostMap().putAll(params);
        protocol.setKey("api/v4/online/support/reportFromApp");
        protocol.setonCallBackListener(new LoadCallBackListener<BaseResultInfo>() {

            @Override
			public void onLoadSuccess(BaseResultInfo result) {
				if (result != null) {
					// Success is judged by the status string here, while the other methods in this
					// class check errno.
					if (result.status.equals("ok")) {
                        UIUtils.showToastOnUiThread("举报成功");
                        ac.finish();
                    } else {
                        UIUtils.showToastOnUiThread(result.message);
						return;
                    }
                } else {
                    // A null parsed result is handled like a network failure, so the user sees the
                    // same toast.
                    onLoadError();
                }
            }

            @Override
			public void onLoadError() {
				UIUtils.showToastOnUiThread("网络异常，请稍后重试");
            }
        });
        protocol.loadFromNetPost();
    }
    
    /**
     * Reports to the handler with what 4 on errno 0. On a non-zero errno, what stays 0 and arg1
     * carries the errno. A network error sends no message at all, only a toast.
     */
    public static void changePassword(Map<String, Object> params, final Handler mHandler) {
        BaseProtocolWrap<BaseResultInfo> protocol = new BaseProtocolWrap<BaseResultInfo>(BaseResultInfo.class);
        protocol.setHost(ServiceConfig.getAppApiUrl());
        protocol.setKey("user/account/changePasswordByPassword");
        protocol.getPostMap().putAll(params);
        protocol.setonCallBackListener(new LoadCallBackListener<BaseResultInfo>() {

            @Override
			public void onLoadSuccess(BaseResultInfo result) {
                // A fresh Message starts with what 0 and arg1 0. So errno 1003 arrives as what 0,
                // arg1 1003, and a null result arrives as what 0, arg1 0.
                Message msg = new Message();
				if (result != null && result.errno == 0) {
                    msg.what = 4;
                } else if (result != null) {
                    msg.arg1 = result.errno;
                }
                mHandler.sendMessage(msg);
            }

            @Override
			public void onLoadError() {
				UIUtils.showToastOnUiThread("网络异常");
			}
        });
        protocol.loadFromNetPost();
    }

    /**
     * Passes the server errno straight through as msg.what and returns the caller's input map in
     * msg.obj, so the handler can reuse what was submitted. A null result and a network error both
     * toast and send what -1.
     */
    public static void changePasswordByVerifyCode(final Map<String, Object> map, final Handler handler) {
		BaseProtocolWrap<BaseResultDataInfo> protocol = new BaseProtocolWrap<BaseResultDataInfo>(
                BaseResultDataInfo.class);
        protocol.setHost(ServiceConfig.getAppApiUrl());
        protocol.setKey("user/account/changePasswordByVerifyCodeV2");
        protocol.getPostMap().putAll(map);
        protocol.setonCallBackListener(new LoadCallBackListener<BaseResultDataInfo>() {
            @Override
            public void onLoadSuccess(BaseResultDataInfo result) {
                if (result != null) {
                    // obtainMessage takes a pooled Message already targeted at this handler.
                    Message msg = handler.obtainMessage();
                    msg.what = result.errno;
                    msg.obj = map;
                    handler.sendMessage(msg);
                } else {
                    onLoadError();
                }

            }

            @Override
            public void onLoadError() {
                UIUtils.showToastOnUiThread("网络异常");
                handler.sendEmptyMessage(-1);
            }
        });
        protocol.loadFromNetPost();
    }

    /**
     * Uploads the push device id at most once per 60 minutes. The last-modified time of
     * cydetec/timestamp.log on external storage counts as the last upload time. Does nothing when
     * no user is logged in.
     */
    public static void recordDeviceInfo(String registId, int action) {
        // With no logged-in user nothing is sent and the marker file is left as it is, so the
        // 60-minute window is not reset.
        if (Utils.getLoginResultInfo() == null) {
            return;
        } else {
            String filePath = Environment.getExternalStorageDirectory().getAbsolutePath();
            String secPath = filePath + "/cydetec";
            File parentPath = new File(secPath);
            // The directory must exist before createNewFile runs after the upload.
            if (!parentPath.exists()) {
                parentPath.mkdirs();
            }
            String timestampPath = secPath + "/timestamp.log";
            File timestampFile = new File(timestampPath);
            int interval = 0;
            long lastTimeStamps = 0;
            // With no marker file lastTimeStamps stays 0, so the elapsed time is huge and the
            // first call always uploads.
            if (timestampFile.exists()) {
                lastTimeStamps = timestampFile.lastModified();
            }
            long currentTimeStamps = System.currentTimeMillis();
            // Elapsed time is cut down to whole minutes. For example, 5,400,000 ms gives 5400 s,
            // which is 90 minutes, so the upload runs. 3,599,000 ms gives 59 minutes, so the call
            // does nothing.
            long spendMilliseconds = currentTimeStamps - lastTimeStamps;
            long spendSeconds = spendMilliseconds / 1000;
            long spendMinutes = (int) spendSeconds / 60;
            interval = (int) spendMinutes;

            // 上传的时间间隔是 60 分钟
            if (interval >= 60) {
                // 删除之前的文件
                timestampFile.delete();
                // 重新写入新的文件
                BaseProtocolWrap<BaseResultInfo> protocol = new BaseProtocolWrap<BaseResultInfo>(
                        BaseResultInfo.class);
                // No listener is set, so the server's answer is ignored and a failed upload still
                // restarts the 60-minute window.
                protocol.setKey("api/v4/online/user/account/recordDeviceInfo");
                protocol.getPostMap().put("deviceType", "android");
                protocol.getPostMap().put("deviceId", registId);
                protocol.getPostMap().put("action", action);
                protocol.getPostMap().put("userId", Utils.getLoginResultInfo().client_id);
                protocol.loadFromNetPost();
                // The file is recreated right after the request starts, not after it completes, so
                // its fresh last-modified time marks this attempt. If creation fails, the file
                // stays missing and the next call uploads again.
                try {
                    timestampFile.createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

	/**
	 * 记录客户端的推送deviceId
	 */
    public static void recordDeviceInfoForUser(String registId, String userId, int action) {
		// Uses the same marker file and 60-minute rule as recordDeviceInfo, so a call to either
		// one holds back both for an hour. Login is still checked through Utils even though the
		// userId is passed in.
		if (Utils.getLoginResultInfo() == null) {
			return;
		} else {
			String filePath = Environment.getExternalStorageDirectory().getAbsolutePath();
			String secPath = filePath + "/cydetec";
			File parentPath = new File(secPath);
			if (!parentPath.exists()) {
                parentPath.mkdirs();
            }
			String timestampPath = secPath + "/timestamp.log";
			File timestampFile = new File(timestampPath);
            int interval = 0;
            long lastTimeStamps = 0;
            if (timestampFile.exists()) {
                lastTimeStamps = timestampFile.lastModified();
            }
            long currentTimeStamps = System.currentTimeMillis();
            long spendMilliseconds = currentTimeStamps - lastTimeStamps;
            long spendSeconds = spendMilliseconds / 1000;
            long spendMinutes = (int) spendSeconds / 60;
            interval = (int) spendMinutes;

			// 上传的时间间隔是 60 分钟
			if (interval >= 60) {
				// 删除之前的文件
                timestampFile.delete();
				// 重新写入新的文件
				BaseProtocolWrap<BaseResultInfo> protocol = new BaseProtocolWrap<BaseResultInfo>(BaseResultInfo.class);
				protocol.setKey("api/v4/online/user/account/recordDeviceInfo");
				protocol.getPostMap().put("deviceType", "android");
				protocol.getPostMap().put("deviceId", registId);
				protocol.getPostMap().put("action", action);
				protocol.getPostMap().put("userId", userId);
                protocol.loadFromNetPost();
                // Clears the flag that deleteDeviceInfo sets once a record upload has been sent.
                SharedPreferenceUtils.putConfigBoolean("IS_DELETE_PUSH_DEVICE", false);
                try {
                    timestampFile.createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

	/**
	 * 删除推送设备记录
	 */
	public static void deleteDeviceInfo(String installationId, boolean delete) {
        // An empty argument falls back to the current push installation id. If both are empty,
        // nothing is sent and no state changes.
        String deviceId = installationId;
        if (StringUtils.isAllEmpty(deviceId)) {
            deviceId = AVInstallation.getCurrentInstallation().getInstallationId();
        }
        if (!StringUtils.isAllEmpty(deviceId)) {
            BaseProtocolWrap<BaseResultInfo> protocol = new BaseProtocolWrap<BaseResultInfo>(BaseResultInfo.class);
            protocol.setKey("api/v4/online/user/account/deleteDeviceInfo");
            protocol.getPostMap().put("deviceId", deviceId);
            protocol.loadFromNetPost();
            // Sets the deleted flag and removes the marker file, so the next recordDeviceInfo call
            // skips the 60-minute wait.
            SharedPreferenceUtils.putConfigBoolean("IS_DELETE_PUSH_DEVICE", true);
            String pathStr = Environment.getExternalStorageDirectory().getAbsolutePath();
            File file = new File(pathStr + "/cydetec/timestamp.log");
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /** Follows the community; the handler gets what 1 on success, -1 on failure. */
    public static void FollowCommunity(String propertyNo, String accessToken, Handler handler) {
        favor(APICommon.COMMUNITY_ADD_FAVOR_V2, "propertyNo", propertyNo, accessToken, handler, 1);
    }

    /** Unfollows the communities (ids joined by ","); the handler gets what 2 on success, -1 on failure. */
    public static void FavoerCommunity(String propertyNos, String accessToken, Handler handler) {
        favor(APICommon.COMMUNITY_DELETE_FAVOR_V2, "propertyNo", propertyNos, accessToken, handler, 2);
    }

    /** Follows the house; the handler gets what 1 on success, -1 on failure. */
    public static void followHouse(String houseSellId, String accessToken, Handler handler) {
        favor(APICommon.SECONDHAND_HOUSE_ADD_FAVOR_V2, "houseSellId", houseSellId, accessToken, handler, 1);
    }

    /** Unfollows the houses (ids joined by ","); the handler gets what 2 on success, -1 on failure. */
    public static void unFollowHouse(String houseSellIds, String accessToken, Handler handler) {
        favor(APICommon.SECONDHAND_HOUSE_DELETE_FAVOR_V2, "houseSellId", houseSellIds, accessToken, handler, 2);
    }

    /** Unfollows the rentals (ids joined by ","); the handler gets what 2 on success, -1 on failure. */
    public static void favorTenement(String houseRentIds, String accessToken, Handler handler) {
        favor(APICommon.TENEMENT_DEL_FAVOR_V2, "houseRentId", houseRentIds, accessToken, handler, 2);
    }

    /**
     * Shared body of the follow and unfollow wrappers. It posts the ids under idName together with
     * sh_access_token. errno 0 sends okWhat. Any other outcome sends -1, after toasting the server
     * message when one exists, or after a network-error toast. A null result sends -1 with no
     * toast.
     */
    private static void favor(String key, String idName, String ids, String accessToken, final Handler handler,
                              final int okWhat) {
        BaseProtocolWrap<BaseResultInfo> protocol = new BaseProtocolWrap<BaseResultInfo>(BaseResultInfo.class);
        protocol.setKey(key);
        protocol.getPostMap().put(idName, ids);
        protocol.getPostMap().put("sh_access_token", accessToken);
        protocol.setonCallBackListener(new LoadCallBackListener<BaseResultInfo>() {
            @Override
            public void onLoadSuccess(BaseResultInfo result) {
                if (result != null && result.errno == 0) {
                    handler.sendEmptyMessage(okWhat);
                } else {
                    if (result != null && result.message != null) UIUtils.showToastOnUiThread(result.message);
                    handler.sendEmptyMessage(-1);
                }
            }

            @Override
            public void onLoadError() {
                UIUtils.showToastOnUiThread("网络异常，请稍后重试");
                handler.sendEmptyMessage(-1);
            }
        });
        protocol.loadFromNetPost();
    }

    /** Records the push installation id for the logged-in user at once (after a login). */
    public static void reportInstallationId(String installationId, int action) {
        // Needs a logged-in user and a non-empty id. Unlike the record methods it ignores the
        // 60-minute rule and leaves the marker file untouched, so it does not reset that window.
        if (Utils.getLoginResultInfo() == null || installationId == null || installationId.length() == 0) return;
        BaseProtocolWrap<BaseResultInfo> protocol = new BaseProtocolWrap<BaseResultInfo>(BaseResultInfo.class);
        protocol.setKey("api/v4/online/user/account/recordDeviceInfo");
        protocol.getPostMap().put("deviceType", "android");
        protocol.getPostMap().put("deviceId", installationId);
        protocol.getPostMap().put("action", action);
        protocol.getPostMap().put("userId", Utils.getLoginResultInfo().client_id);
        protocol.loadFromNetPost();
    }
}
