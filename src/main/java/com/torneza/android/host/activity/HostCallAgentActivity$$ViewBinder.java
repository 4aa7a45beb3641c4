/*
 * Binds four views of the call-agent screen into the activity and wires two of them to its handler
 * methods. Typing in the content field ends in target.afterTextChanged, and tapping the publish
 * button ends in target.onClick. unbind clears only the field references; the listeners stay
 * attached to the views.
 */
package com.torneza.android.host.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torneza.android.R;

public class HostCallAgentActivity$$ViewBinder<T extends HostCallAgentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mTitleBar = finder.castView((View) finder
                        .findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"),
                R.id.title_bar, "field 'mTitleBar'");
        // The content view is looked up once and used both for the field and for the text watcher;
        // only afterTextChanged forwards, and the other two watcher callbacks do nothing.
        View viewset = (View) finder
                .findRequiredView(source, R.id.et_content, "field 'mEtContent' and method 'afterTextChanged'");
        target.mEtContent = finder.castView(viewset,
                R.id.et_content, "field 'mEtContent'");
        ((TextView) viewset).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.afterTextChanged(editable);
            }
        });
        target.mTvMaxTextCount = finder.castView((View) finder
                        .findRequiredView(source, R.id.tv_max_text_count, "field 'mTvMaxTextCount'"),
                R.id.tv_max_text_count, "field 'mTvMaxTextCount'");
        View viewsetBtn = (View) finder
                .findRequiredView(source, R.id.btn_publish, "field 'mBtnPublish' and method 'onClick'");
        target.mBtnPublish = finder.castView(viewsetBtn,
                R.id.btn_publish, "field 'mBtnPublish'");
        // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has
        // been handled, so a quick double tap does not publish twice.
        viewsetBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();

            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTitleBar = null;
        target.mEtContent = null;
        target.mTvMaxTextCount = null;
        target.mBtnPublish = null;
    }
}
