/*
 * Gathers one share's fields into an object that offers only getters; Builder writes those private
 * fields directly, which it can do as a nested class. Callers chain the setters and finish with
 * build(). setImagePath sorts the image into imageUrl or imageLocalUrl.
 */
package me.sytebex.social_share.bean;

import android.text.TextUtils;

import me.sytebex.social_share.listener.LJShareListener;

/**
 * What one share sends: a web page (url, title, summary) with an image, built with Builder.
 * An image path starting with "http" is a remote image, any other a local file.
 */
public class ShareMessage {

    private String title;
    private String targetUrl;
    private String summary;
    /**
     * Each setImagePath call fills one of these two fields, and a second call with the other kind
     * of path leaves the first field set, so both can hold values.
     */
    private String imageUrl;
    private String imageLocalUrl;
    private String appName;
    private LJShareListener shareListener;

    public String getTitle() {
        return title;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getSummary() {
        return summary;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageLocalUrl() {
        return imageLocalUrl;
    }

    public String getAppName() {
        return appName;
    }

    public LJShareListener getShareListener() {
        return shareListener;
    }

    public static class Builder {

        /**
         * One message is created with the builder, and every setter writes into it.
         */
        private final ShareMessage message = new ShareMessage();

        public Builder setTitle(String title) {
            message.title = title;
            return this;
        }

        public Builder setUrl(String url) {
            message.targetUrl = url;
            return this;
        }

        public Builder setContent(String content) {
            message.summary = content;
            return this;
        }

        public Builder setImagePath(String imagePath) {
            // A path beginning "http" or "https" becomes imageUrl; a file path, an empty string or
            // null becomes imageLocalUrl, and the isEmpty check keeps null from reaching
            // startsWith.
            if (!TextUtils.isEmpty(imagePath) && imagePath.startsWith("http")) {
                message.imageUrl = imagePath;
            } else {
                message.imageLocalUrl = imagePath;
            }
            return this;
        }

        public Builder setShareListener(LJShareListener listener) {
            message.shareListener = listener;
            return this;
        }

        /**
         * Returns the builder's own instance, not a copy, so setters called after build() still
         * change it and each build() returns the same object.
         */
        public ShareMessage build() {
            return message;
        }
    }
}
