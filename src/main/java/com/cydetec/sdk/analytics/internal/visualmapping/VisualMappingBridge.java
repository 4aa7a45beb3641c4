/*
 * Forwards visual-mapping checks and view events to a delegate that can be set or cleared at any
 * time, and returns neutral defaults (false or 0) while none is set. One shared bridge is reached
 * through getInstance, which reads the static field of InstanceHolder, so the bridge is built the
 * first time that holder is used.
 */
package com.cydetec.sdk.analytics.internal.visualmapping;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import com.cydetec.sdk.analytics.internal.event.CompoundButtonCheckChangeEvent;
import com.cydetec.sdk.analytics.internal.event.ListViewOnItemClickEvent;
import com.cydetec.sdk.analytics.internal.event.ViewClickEvent;

public class VisualMappingBridge implements VisualMappingApi {

    /**
     * The holder's static initializer runs once, so every call returns the same bridge.
     */
    public static VisualMappingBridge getInstance() {
        return InstanceHolder.sInstance;
    }

    @Nullable
    private VisualMappingApi mMappingApi;

    VisualMappingBridge() {
    }

    /**
     * Passing null detaches the delegate, after which every method below falls back to its
     * default.
     */
    public void setVisualMappingApi(@Nullable VisualMappingApi mappingApi) {
        mMappingApi = mappingApi;
    }

    @Nullable
    public VisualMappingApi getVisualMappingApi() {
        return mMappingApi;
    }

    @Override
    public boolean isEnabled() {
        // The short-circuit keeps an absent delegate from being dereferenced, and no delegate
        // means disabled.
        return mMappingApi != null && mMappingApi.isEnabled();
    }

    @Override
    public int handleClickEvent(@NonNull View view, @NonNull ViewClickEvent event) {
        // Gives 0 when no delegate is set; otherwise the delegate's result is passed through
        // unchanged.
        return mMappingApi == null ? 0 : mMappingApi.handleClickEvent(view, event);
    }

    @Override
    public int handleListItemClickEvent(@NonNull AdapterView<? extends Adapter> listView,
                                        @NonNull View itemView, @NonNull ListViewOnItemClickEvent event) {
        return mMappingApi == null ? 0 : mMappingApi.handleListItemClickEvent(listView, itemView, event);
    }

    @Override
    public int handleCompoundButtonCheckChangeEvent(@NonNull CompoundButton compoundButton,
                                                    @NonNull CompoundButtonCheckChangeEvent event) {
        return mMappingApi == null ? 0 :
                mMappingApi.handleCompoundButtonCheckChangeEvent(compoundButton, event);
    }

}
