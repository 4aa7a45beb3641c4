/*
 * An uploaded picture's id and url, both held as strings.
 */
package com.torneza.bean;

import java.io.Serializable;

public class UploadNoteImageBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String pic_id;
    public String pic_url;
}
