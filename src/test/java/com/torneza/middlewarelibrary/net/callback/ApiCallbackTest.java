/*
 * Tests check how the host's Retrofit services report outcomes through LinkCallbackAdapter.
 * Outcome records the result, the response and a done flag in its one callback, and await drives
 * queued work until done or a limit is reached. A normal answer and one with errno 1 both arrive
 * as a parsed BaseResultInfo. A path the server lacks arrives as a 404 response with a null
 * result.
 */
package com.torneza.middlewarelibrary.net.callback;

import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.torneza.net.Service.NetApiService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import retrofit2.Response;
import retrofit2.http.GET;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The host's API plumbing against the stand-in: an answer reaches the callback as the parsed
 * envelope (also when it carries an error number), and an error status arrives as the failed
 * response with no body.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class ApiCallbackTest {

    /** A path the server does not serve. */
    interface Unserved {
        /**
         * The server does not answer config/config/unserved, so the call comes back as 404.
         */
        @GET("config/config/unserved")
        HttpCall<BaseResultInfo> call();
    }

    /**
     * Captures what onResponse receives so the test thread can read it after await.
     */
    private static final class Outcome<T> extends LinkCallbackAdapter<T> {
        T result;
        Response<?> response;
        boolean done;

        @Override
        public void onResponse(T result, Response<?> response, Throwable throwable) {
            this.result = result;
            this.response = response;
            // done is set after both fields, so await stops only once they are filled.
            done = true;
        }
    }

    /**
     * Runs queued work in steps of 100 for at most 50 steps, and returns the outcome whether or
     * not done was set.
     */
    private static <T> Outcome<T> await(Outcome<T> outcome) throws InterruptedException {
        for (int i = 0; i < 50 && !outcome.done; i++) {
            StartDriver.run(100);
        }
        return outcome;
    }

    @Test
    public void answersErrorNumbersAndErrorStatusesReachTheCallback() throws Exception {
        NetApiService api = APIService.createService(NetApiService.class);

        Outcome<BaseResultInfo> ok = new Outcome<>();
        api.configInit("device-1", "test", "android", "1.0").enqueue(ok);
        assertEquals(0, await(ok).result.getErrno());
        // On a successful answer the callback gets a null response and only the parsed result.
        assertNull(ok.response);

        Outcome<BaseResultInfo> refused = new Outcome<>();
        // A null device id makes the server answer with errno 1, which still arrives as a result
        // and not as a failure.
        api.configInit(null, "test", "android", "1.0").enqueue(refused);
        assertEquals(1, await(refused).result.getErrno());

        Outcome<BaseResultInfo> missing = new Outcome<>();
        APIService.createService(Unserved.class).call().enqueue(missing);
        await(missing);
        assertNull(missing.result);
        // The error status carries no body, so result is null and only the response code is left.
        assertEquals(404, missing.response.code());
    }
}
