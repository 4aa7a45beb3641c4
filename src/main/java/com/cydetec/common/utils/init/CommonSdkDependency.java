/*
 * Dependency the host supplies to the common library; its single method tells whether debug mode
 * is on.
 */
package com.cydetec.common.utils.init;

/**
 * 宿主提供给通用库的依赖
 */
public interface CommonSdkDependency {

    boolean isDebug();
}
