// Stand-in for the AVOS IM SDK's image message: a local image file (its size read from the file) or a remote one.
// There is no upload service, so a local image keeps its local path as its URL.
package com.avos.avoscloud.im.v2.messages;

import android.graphics.BitmapFactory;

import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class AVIMImageMessage extends AVIMTypedMessage {

    public static final int IMAGE_MESSAGE_TYPE = -2;

    private String fileUrl;
    private int width;
    private int height;

    public AVIMImageMessage() {
        super(IMAGE_MESSAGE_TYPE);
    }

    public AVIMImageMessage(AVFile file) {
        this();
        fileUrl = file.getUrl();
    }

    public AVIMImageMessage(String localPath) throws IOException {
        this();
        File file = new File(localPath);
        if (!file.isFile()) {
            throw new FileNotFoundException(localPath);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(localPath, options);
        width = Math.max(0, options.outWidth);
        height = Math.max(0, options.outHeight);
        fileUrl = file.getAbsolutePath();
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
