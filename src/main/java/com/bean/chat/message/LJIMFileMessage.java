package com.bean.chat.message;

/**
 * A message carrying a file: a local path or a remote URL.
 */
public class LJIMFileMessage extends LJIMMessage {

    private String filePath;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
