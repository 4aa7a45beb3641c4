/*
 * A prompt made of a title, content text and a url, all held as strings.
 */
package com.torneza.bean;

import java.io.Serializable;

public class HouseCartPromptData implements Serializable {
    private static final long serialVersionUID = 1L;
    public String content;
    public String title;
    public String url;
}
