/*
 * Declares the two requests a presenter accepts, each taking its request parameters as a
 * string-to-string map.
 */
package com.torneza.android.houseevaluation.contract;

import android.support.annotation.NonNull;

import java.util.Map;

public interface HouseEvaluationContract$Presenter {
    void requestEvaluation(@NonNull Map<String, String> params);

    void requestTraditionalEvaluation(@NonNull Map<String, String> params);
}
