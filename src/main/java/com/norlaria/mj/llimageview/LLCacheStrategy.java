/*
 * Image cache strategies; SOURCE is the only one and is ImageLoader's default.
 */
package com.norlaria.mj.llimageview;

/**
 * 图片缓存策略
 */
public enum LLCacheStrategy {
    SOURCE
}
