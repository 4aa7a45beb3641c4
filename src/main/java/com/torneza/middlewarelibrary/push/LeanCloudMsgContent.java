package com.torneza.middlewarelibrary.push;

/**
 * The payload of a business push: its type and the url it opens.
 */
public class LeanCloudMsgContent {
    public String type;
    public String url;
}
