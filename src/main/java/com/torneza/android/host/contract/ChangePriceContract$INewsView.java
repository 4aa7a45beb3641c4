/*
 * Callbacks: showSubmitting takes no input, and showSubmitResult is given a BaseResultInfo.
 */
package com.torneza.android.host.contract;

import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;

public interface ChangePriceContract$INewsView {
        void showSubmitting();

        void showSubmitResult(
                BaseResultInfo baseResultInfo);
    }
