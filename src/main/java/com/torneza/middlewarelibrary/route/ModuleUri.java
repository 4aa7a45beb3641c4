package com.torneza.middlewarelibrary.route;

/**
 * 描述：lianjia协议
 */
public interface ModuleUri {

    String SCHEME = "cydetec";
    String SCHEME_PREFIX = SCHEME + "://";
}
