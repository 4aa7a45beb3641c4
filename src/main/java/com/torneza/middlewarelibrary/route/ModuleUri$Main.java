package com.torneza.middlewarelibrary.route;

/**
 * "main" module的url
 */
public class ModuleUri$Main {

    private static final String HOST = "main";
    /**
     * Lists every host that this class's URIs use. It has one entry, equal to HOST.
     */
    public static final String[] HOSTS = new String[]{HOST};

    public static final String HOST_MAIN_URI = ModuleUri.SCHEME_PREFIX + HOST + "/hostmain";
    public static final String LOGIN_URI = ModuleUri.SCHEME_PREFIX + HOST + "/login";
    public static final String MSG_LIST_URI = ModuleUri.SCHEME_PREFIX + HOST + "/msg/list";

    /**
     * 加载js的webview
     */
    public static final String JS_WEBVIEW_URI = ModuleUri.SCHEME_PREFIX + HOST + "/jswebview";

}
