/*
 * Records finished HTTP calls in a newest-first list capped at MAX_RECORDS. Each record takes the
 * url and headers of its request, plus either the response's code, message and body or a failure
 * code. All list access goes through the instance's monitor. After stopWriting, new records are
 * dropped for the rest of the run.
 */
package com.dev.framework.record;

import com.dev.framework.net.HttpCode;
import com.dev.framework.record.bean.RecordRequestBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Keeps the latest requests of this run, newest first, for the developer tools.
 */
public class RecordRequestManager {

    /**
     * With 200 records kept, the 201st pushes out the oldest.
     */
    private static final int MAX_RECORDS = 200;

    private static final RecordRequestManager instance = new RecordRequestManager();

    private final List<RecordRequestBean> records = new ArrayList<>();
    private boolean writing = true;

    public static RecordRequestManager getInstance() {
        return instance;
    }

    public synchronized List<RecordRequestBean> getRecords() {
        // A copy, so a caller can iterate while recording goes on.
        return new ArrayList<>(records);
    }

    public void recordSuccess(Response<String> response) {
        // The request is taken from the raw response that produced this answer.
        RecordRequestBean bean = create(response.raw().request());
        bean.setSuccess(true);
        bean.setCode(response.code());
        bean.setMessage(response.message());
        bean.setBody(response.body());
        add(bean);
    }

    public void recordFailureCode(Call<String> call, HttpCode code) {
        // Taken from the call because a failure may have no response.
        RecordRequestBean bean = create(call.request());
        bean.setSuccess(false);
        bean.setCode(code.getErrCode());
        bean.setMessage(code.getErrMessage());
        add(bean);
    }

    /**
     * Stops recording and forgets what was kept; called when the home screen goes away.
     */
    public synchronized void stopWriting() {
        // No method sets writing back to true.
        writing = false;
        records.clear();
    }

    private RecordRequestBean create(Request request) {
        RecordRequestBean bean = new RecordRequestBean();
        bean.setUrl(request.url().toString());
        bean.setHeaders(request.headers().toString());
        return bean;
    }

    private synchronized void add(RecordRequestBean bean) {
        if (!writing) {
            return;
        }
        // Inserting at index 0 keeps the newest first; when the size reaches 201, removing the
        // last element drops the oldest.
        records.add(0, bean);
        if (records.size() > MAX_RECORDS) {
            records.remove(records.size() - 1);
        }
    }
}
