/*
 * Version-check result extending BaseResultInfo: latest version info, integer flags for being
 * latest and supporting upgrade, and ChangeToBeijing data.
 */
package com.cydetec.sh.android.bean;

import com.framework.component.module.homepage.bean.ChangeToBeijing;

import java.io.Serializable;

/**
 * 检查版本
 */
public class VersionBean extends BaseResultInfo implements Serializable{

	public LatestInfo latestInfo;//最新版本信息
	public int isLatestVersion;//是否最新版本
	public int support;//是否支持升级
	public ChangeToBeijing changeToBeijing;

}
