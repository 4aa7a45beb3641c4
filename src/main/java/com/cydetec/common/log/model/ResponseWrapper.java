package com.cydetec.common.log.model;

import java.io.File;

/**
 * A log file together with the server's answer to its upload.
 */
public class ResponseWrapper {

    private final File mFile;
    private final Object mResponse;

    public ResponseWrapper(File file, Object response) {
        mFile = file;
        mResponse = response;
    }

    public File getFile() {
        return mFile;
    }

    public Object getResponse() {
        return mResponse;
    }
}
