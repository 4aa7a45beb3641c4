package com.torneza.bean.ApiBean;

/**
 * One picture attached to an event; no screen reads its fields yet.
 */
public class HostHouseEventListBean$ExtBean$PictureListBean {
}
