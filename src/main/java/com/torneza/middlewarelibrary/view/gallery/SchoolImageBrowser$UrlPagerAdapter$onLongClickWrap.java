/*
 * Forwards long clicks to a replaceable inner listener, so every page can share this wrapper once
 * and its behaviour can change later.
 */
package com.torneza.middlewarelibrary.view.gallery;

import android.view.View;

class SchoolImageBrowser$UrlPagerAdapter$onLongClickWrap implements View.OnLongClickListener {

            public void setListener(View.OnLongClickListener listener) {
                this.listener = listener;
            }
View.OnLongClickListener listener;
            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves the long click unconsumed when no listener is set.
                if (listener == null) {
                    return false;
                } else {
                    // The inner listener's return value is ignored, and the event is reported as
                    // consumed.
                    listener.onLongClick(v);
                    return true;
                }
            }
        }
