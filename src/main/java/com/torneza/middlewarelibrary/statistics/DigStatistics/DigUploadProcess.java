package com.torneza.middlewarelibrary.statistics.DigStatistics;

import com.torneza.middlewarelibrary.config.APPConfigHelper;
import com.torneza.middlewarelibrary.statistics.DigStatistics.Model.DigActionBean;
import com.torneza.middlewarelibrary.statistics.db.DigActionDaoHelper;

import java.util.List;

public class DigUploadProcess {
    /**
     * Receives the current index and the total count of an upload. Uploads every stored event in
     * one batch and drops them once the collector took it; on failure they stay for the next
     * upload.
     */
    static void reportProgress(long index, long total) {
        DigActionDaoHelper dao = DigActionDaoHelper.getInstance(APPConfigHelper.getApplication());
        List<DigActionBean> pending = dao.queryAll();
        String body = DigActionWrapper.batchToJson(pending);
        try {
            if (body != null && DigApiClient.uploadLegacy(body, System.currentTimeMillis(), null)) {
                dao.delete(pending);
            }
        } catch (Exception e) {
        }
    }
}
