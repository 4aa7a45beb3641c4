/*
 * Chooses the cast of the post body: String, byte[] or File.
 */
package com.dev.framework.net;

public enum  PostBodyTypeEnum {
    String,
    ByteArray,
    File;
}
