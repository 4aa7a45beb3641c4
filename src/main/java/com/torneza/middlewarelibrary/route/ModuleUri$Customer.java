package com.torneza.middlewarelibrary.route;

/**
 * "Customer" module的url
 */
public class ModuleUri$Customer {
    private static final String HOST = "customer";
    /**
     * Lists every host that this class's URIs use. It has one entry, equal to HOST.
     */
    public static final String[] HOSTS = new String[]{HOST};

    /**
     * 客户模块的模块地址
     */
    public static final String MY_AGENT_URI = ModuleUri.SCHEME_PREFIX + HOST + "/myagent";
}
