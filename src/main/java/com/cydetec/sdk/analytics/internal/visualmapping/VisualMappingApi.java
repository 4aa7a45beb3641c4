package com.cydetec.sdk.analytics.internal.visualmapping;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import com.cydetec.sdk.analytics.internal.event.CompoundButtonCheckChangeEvent;
import com.cydetec.sdk.analytics.internal.event.ListViewOnItemClickEvent;
import com.cydetec.sdk.analytics.internal.event.ViewClickEvent;

/**
 * A visual-mapping (circle-select) module that may take UI events before they are recorded. Each
 * handler returns 1 when it consumed the event.
 */
public interface VisualMappingApi {

    boolean isEnabled();

    int handleClickEvent(@NonNull View view, @NonNull ViewClickEvent event);

    int handleListItemClickEvent(@NonNull AdapterView<? extends Adapter> listView, @NonNull View itemView,
                                 @NonNull ListViewOnItemClickEvent event);

    int handleCompoundButtonCheckChangeEvent(@NonNull CompoundButton compoundButton,
                                             @NonNull CompoundButtonCheckChangeEvent event);
}
