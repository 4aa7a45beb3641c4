package com.torneza.middlewarelibrary.route;

/**
 * 描述：组件化 Application init接口
 */
public interface ModuleApplication {

    /**
     * Implemented by each module to run its own setup. It takes no arguments and returns nothing,
     * so an implementation has to obtain whatever it needs by itself.
     */
    void init();
}
