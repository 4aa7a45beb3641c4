package com.torneza.middlewarelibrary.route;

/**
 * "others" module的url
 */
public class ModuleUri$Others {

    private static final String HOST = "others";
    /**
     * Lists every host that this class's URIs use. It has one entry, equal to HOST.
     */
    public static final String[] HOSTS = new String[]{HOST};

    /**
     * 关于我们页面的url
     */
    public static final String ABOUT_US_URI = ModuleUri.SCHEME_PREFIX + HOST + "/aboutus";

}
