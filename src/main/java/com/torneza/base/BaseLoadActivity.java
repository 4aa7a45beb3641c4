package com.torneza.base;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.torneza.middlewarelibrary.base.BaseActivity;

/**
 * Base of a host screen that loads one result of type T (a search suggestion list, say). A screen
 * that loads through a loader returns it from onCreateLoader and gets the result in onLoadResult,
 * with the loader's id as the loading state.
 */
public class BaseLoadActivity<T> extends BaseActivity implements LoaderManager.LoaderCallbacks<T> {

    @Override
    public Loader<T> onCreateLoader(int id, Bundle args) {
        return null;
    }

    @Override
    public void onLoadFinished(Loader<T> loader, T data) {
        onLoadResult(loader == null ? 0 : loader.getId(), data);
    }

    protected void onLoadResult(int loadingState, T data) {
    }

    @Override
    public void onLoaderReset(Loader<T> loader) {
    }
}
