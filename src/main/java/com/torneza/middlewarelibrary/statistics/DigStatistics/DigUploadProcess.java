package com.torneza.middlewarelibrary.statistics.DigStatistics;

public class DigUploadProcess {
    /**
     * Receives the current index and the total count of an upload.
     */
    static void reportProgress(long index, long total) {
    }
}
