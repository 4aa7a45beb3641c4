package com.torneza.itf;

/** Upload progress in percent; -1 when the upload failed. */
public interface IPostProgressListener {
    void onProgress(int progress);
}
