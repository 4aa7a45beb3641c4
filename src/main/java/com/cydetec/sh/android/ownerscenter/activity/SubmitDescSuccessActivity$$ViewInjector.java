/*
 * Connects SubmitDescSuccessActivity's views for ButterKnife. inject looks up each required view
 * by id in source, stores it in the matching field of target, and attaches click listeners to
 * btn_back and back. Each listener first reports the click to the analytics agent and then
 * forwards it to target.onClick. reset clears every field that inject set, dropping the activity's
 * references to those views.
 */
package com.cydetec.sh.android.ownerscenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;

public class SubmitDescSuccessActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final SubmitDescSuccessActivity target, Object source) {
        // The text argument names the field and method that need this view; findRequiredView uses
        // it in the error it raises when the id is missing.
        View btnBackView = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = ((ImageView)btnBackView);
        btnBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                target.onClick(view);
            }
        });
        target.tvTitle = ((TextView)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"));
        target.btnSave = ((TextView)finder.findRequiredView(source, R.id.btn_save, "field 'btnSave'"));
        target.tvMessage = ((TextView)finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'"));
        View backView = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = ((TextView)backView);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                target.onClick(view);
            }
        });
        target.tvMessage2 = ((TextView)finder.findRequiredView(source, R.id.tv_message2, "field 'tvMessage2'"));
    }

    /**
     * Only the six fields are set to null; the click listeners attached in inject remain on their
     * views.
     */
    public static void reset(SubmitDescSuccessActivity target) {
        target.btnBack = null;
        target.tvTitle = null;
        target.btnSave = null;
        target.tvMessage = null;
        target.back = null;
        target.tvMessage2 = null;
    }
}
