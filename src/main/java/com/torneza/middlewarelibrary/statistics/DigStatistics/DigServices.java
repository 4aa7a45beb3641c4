package com.torneza.middlewarelibrary.statistics.DigStatistics;

import android.content.Context;

import com.torneza.middlewarelibrary.config.APPConfigHelper;
import com.torneza.middlewarelibrary.statistics.DigStatistics.Model.ActionEvent;
import com.torneza.middlewarelibrary.statistics.DigStatistics.Model.DigActionBean;
import com.torneza.middlewarelibrary.statistics.db.DigActionDaoHelper;

import java.sql.SQLException;

/**
 * Entry points that hand dig events to the upload service or the local database.
 */
public class DigServices {
    /**
     * 发送事件
     */
    static void sendEvent(ActionEvent event) {
        String serializedEvent = DigActionWrapper.serializeEvent(event);
        DigApiClient.uploadEvent(serializedEvent);
    }

    /**
     * Sends one event in its stored form; a bean that failed to build (null) is dropped.
     */
    public static void sendEvent(DigActionBean bean) {
        if (bean != null) {
            uploadBean(bean);
        }
    }

    /**
     * Passes the bean to UploadService with the application context to be stored, then asks for
     * the pending events to be uploaded.
     */
    public static void uploadBean(DigActionBean bean) {
        Context ctx = APPConfigHelper.getApplication();
        UploadService.sendSaveLog(ctx, bean);
        uploadPending();
    }

    /**
     * A failed insert is silently ignored, so that event is lost.
     */
    public static void saveBean(DigActionBean bean) {
        try {
            Context ctx = APPConfigHelper.getApplication();
            DigActionDaoHelper.getInstance(ctx).insert(bean);
        } catch (SQLException e) {
        }
    }

    /**
     * Synchronized on the class so concurrent callers run one at a time. The upload is triggered
     * only while DigConfig.getEnabled() is false.
     */
    public synchronized static void uploadPending() {
        if (!DigConfig.getEnabled()) {
            Context ctx = APPConfigHelper.getApplication();
            UploadService.sendUploadLog(ctx);
        }
    }
}
