/*
 * Image upload payload with thumbnail, original and a String bizId.
 */
package com.cydetec.sdk.im.bean;

public class UserSendImageBean{
    public String thumbnail;
    public String original;
    public String bizId;

    @Override
    public String toString() {
        // Prints all three fields, with null fields shown as null.
        return "UserSendImageBean{" +
                "thumbnail='" + thumbnail + '\'' +
                ", original='" + original + '\'' +
                ", bizId='" + bizId + '\'' +
                '}';
    }
}
