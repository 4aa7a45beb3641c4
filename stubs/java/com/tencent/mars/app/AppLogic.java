// Stand-in for Tencent Mars's AppLogic: the account and device the engine would ask the app for.
package com.tencent.mars.app;

public class AppLogic {

    public interface ICallBack {
        String getAppFilePath();

        AccountInfo getmAccountInfo();

        int getmClientVersion();

        DeviceInfo getDeviceType();
    }

    public static class AccountInfo {
        public long uin;
        public String userName;

        public AccountInfo(long uin, String userName) {
            this.uin = uin;
            this.userName = userName;
        }
    }

    public static class DeviceInfo {
        public String devicename;
        public String devicetype;

        public DeviceInfo(String devicename, String devicetype) {
            this.devicename = devicename;
            this.devicetype = devicetype;
        }
    }

    private static ICallBack callBack;

    /**
     * Only stores the callback, and nothing in this stub ever calls it, unlike Mars, whose native
     * engine calls these methods for the account, device and file path.
     */
    public static void setCallBack(ICallBack callBack) {
        AppLogic.callBack = callBack;
    }
}
