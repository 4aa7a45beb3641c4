/*
 * Declares the two loading calls a list presenter takes, each with a non-null request: a first
 * load and a load of more items.
 */
package com.torneza.android.secondhouse.contract;

import android.support.annotation.NonNull;

import com.torneza.bean.ApiRequest.SecondHandHosueListRequest;

public interface SecondHouseListContract$Presenter
{
    void loadHouseList(@NonNull final SecondHandHosueListRequest request);

    void loadMoreHouseList(@NonNull final SecondHandHosueListRequest request);
}
