/*
 * Keeps the combination pop-up's close flag, redirect link and a local image path in a cache file
 * as a string map, and rebuilds a ChangeToBeijing from that file. save starts a download of the
 * remote image to a fixed cache file and stores that file's path instead of the remote URL, so the
 * bean from load points the dialog at the local copy. Both methods share the fixed paths below,
 * and load reads whatever save last wrote.
 */
package com.framework.component.module.homepage.util;

import com.norlaria.mj.llimageview.ImageLoader;
import com.framework.component.module.homepage.bean.ChangeToBeijing;
import com.cydetec.sh.android.utils.FileUtils;
import com.cydetec.sh.android.utils.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 组合弹窗缓存工具类
 */

public class CombinationDialogCacheUtil {
    private static final String IMAGE_FILE_NAME = "combi.png";
    /**
     * Map file path under the same cache directory as the image; both paths are built once, when
     * the class loads.
     */
    private static final String CACHE_FILE_PATH = FileUtils.getCacheDirPath() + "cbn_dlg_stg";

    private static final String CLOSABLE_KEY = "closable";
    private static final String REDIRECT_URL_KEY = "redirect_url";
    private static final String IMG_URL_KEY = "img_url";

    /**
     * 缓存组合弹窗数据
     *
     * @param data 弹窗数据
     */
    public static void save(ChangeToBeijing data) {
        Map<String, String> cache = new HashMap<>();
        if (!StringUtils.isAllEmpty(data.getBjClose())) {
            cache.put(CLOSABLE_KEY, data.getBjClose());
        }
        if (!StringUtils.isAllEmpty(data.getBjRedirectUrl())) {
            cache.put(REDIRECT_URL_KEY, data.getBjRedirectUrl());
        }
        if (!StringUtils.isAllEmpty(data.getBjPhotoUrl())) {
            // The local file path is stored, not the remote URL. For example, a cache directory of
            // "/c/" stores "/c/combi.png".
            cache.put(IMG_URL_KEY, FileUtils.getCacheDirPath() + IMAGE_FILE_NAME);
        }
        ImageLoader.download(data.getBjPhotoUrl(), new File(FileUtils.getCacheDirPath() + IMAGE_FILE_NAME), null);
        // When all three fields are empty, nothing is written and any earlier map file is left as
        // it is.
        if (!cache.isEmpty()) {
            FileUtils.writeMapToFile(CACHE_FILE_PATH, cache, false, null);
        }
    }

    /**
     * 读取缓存数据
     *
     * @return 缓存数据
     */
    public static ChangeToBeijing load() {
        Map<String, String> cache = FileUtils.readMapFromFile(CACHE_FILE_PATH, null);
        ChangeToBeijing data = new ChangeToBeijing();
        // If no map could be read, a bean with no fields set is returned. The method never returns
        // null.
        if (null != cache) {
            if (!StringUtils.isAllEmpty(cache.get(CLOSABLE_KEY))) {
                data.setBjClose(cache.get(CLOSABLE_KEY));
            }
            if (!StringUtils.isAllEmpty(cache.get(REDIRECT_URL_KEY))) {
                data.setBjRedirectUrl(cache.get(REDIRECT_URL_KEY));
            }
            if (!StringUtils.isAllEmpty(cache.get(IMG_URL_KEY))) {
                data.setBjPhotoUrl(cache.get(IMG_URL_KEY));
            }
        }
        return data;
    }
}
