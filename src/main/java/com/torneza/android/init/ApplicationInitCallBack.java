package com.torneza.android.init;

public interface ApplicationInitCallBack {
    java.util.List<java.lang.String> modules = null;
    public static final com.torneza.android.init.ApplicationInitCallBack.IPCBean IPC = null;
    public static final com.torneza.android.init.ApplicationInitCallBack.PMFBean PMF = null;
    public static final com.torneza.android.init.ApplicationInitCallBack.IMBean IM = null;
    com.torneza.android.init.ApplicationInitCallBack.APIServiceBean APIService = null;
    java.util.List<java.lang.String> UIUtils = null;

    default void record(java.lang.String p0) {
    }
    default void init() {
    }
    void setCityData(java.util.List<com.torneza.middlewarelibrary.bean.CityInfo> p0);

    public static class IPCBean implements java.io.Serializable {
        private com.torneza.android.init.ApplicationInitCallBack.IPCBean.InstanceBean instance;

        public void initProcessName(java.lang.String p0, java.lang.String p1) {
        }
        public com.torneza.android.init.ApplicationInitCallBack.IPCBean.InstanceBean getInstance() {
            return instance;
        }

        public static class InstanceBean implements java.io.Serializable {
            private boolean persistentProcess;
            private boolean uIProcess;
            private boolean restartProcess;

            public boolean isPersistentProcess() {
                return persistentProcess;
            }
            public boolean isUIProcess() {
                return uIProcess;
            }
            public boolean isRestartProcess() {
                return restartProcess;
            }
        }
    }

    public static class PMFBean implements java.io.Serializable {
        public void init(com.torneza.android.MyApplication p0) {
        }
        public void callAttach() {
        }
    }

    public static class IMBean implements java.io.Serializable {
        private com.torneza.android.init.ApplicationInitCallBack.IMBean.InstanceBean instance;

        public com.torneza.android.init.ApplicationInitCallBack.IMBean.InstanceBean getInstance() {
            return instance;
        }

        public static class InstanceBean implements java.io.Serializable {
            public void initCoreProcess(com.torneza.android.MyApplication p0, java.lang.String p1) {
            }
        }
    }

    public static class APIServiceBean implements java.io.Serializable {
        public com.torneza.android.init.ApplicationInitCallBack.APIServiceBean.CreateServiceBean createService(java.lang.Class<com.torneza.net.Service.NetApiService> p0) {
            return null;
        }

        public static class CreateServiceBean implements java.io.Serializable {
            private java.lang.String settingInfo;

            public java.lang.String getSettingInfo() {
                return settingInfo;
            }
        }
    }
}
