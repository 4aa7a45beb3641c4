package com.framework.component.hotfix;

/**
 * 获取补丁事件
 * 注：事件类需为public，并且类里参数需为public
 */
public class FetchPatchEvent {
}
