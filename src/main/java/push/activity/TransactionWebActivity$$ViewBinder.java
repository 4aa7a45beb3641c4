/*
 * Copies the views of TransactionWebActivity's layout into its fields, hooks up its click handler,
 * and clears the fields again on unbind. bind looks up each id in source with findRequiredView,
 * which fails with the quoted field or method text when the id is missing, then castView converts
 * the view to the field's type. The back button and the no-network layout both send their clicks
 * to the single target.onClick, so that method has to tell them apart by the clicked view. unbind
 * nulls only the fields; the listeners set in bind stay on the views.
 */
package push.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cydetec.sh.android.R;

/**
 * View binder of TransactionWebActivity (ButterKnife 7): finds the views its @Bind fields name.
 */
public class TransactionWebActivity$$ViewBinder<T extends TransactionWebActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The quoted text only names the field in the error raised when lyt_shanghai is absent
        // from the layout.
        target.lytShanghai = finder.castView(finder.findRequiredView(source, R.id.lyt_shanghai, "field 'lytShanghai'"), R.id.lyt_shanghai, "field 'lytShanghai'");
        target.ivNoNet = finder.castView(finder.findRequiredView(source, R.id.iv_no_net, "field 'ivNoNet'"), R.id.iv_no_net, "field 'ivNoNet'");
        target.tvNoNet = finder.castView(finder.findRequiredView(source, R.id.tv_no_net, "field 'tvNoNet'"), R.id.tv_no_net, "field 'tvNoNet'");
        target.llNoNet = finder.castView(finder.findRequiredView(source, R.id.ll_no_net, "field 'llNoNet'"), R.id.ll_no_net, "field 'llNoNet'");
        target.btnBack = finder.castView(finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'");
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvNoDataPrompt = finder.castView(finder.findRequiredView(source, R.id.tv_no_data_prompt, "field 'tvNoDataPrompt'"), R.id.tv_no_data_prompt, "field 'tvNoDataPrompt'");
        target.webView = finder.castView(finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
        ((View) finder.findRequiredView(source, R.id.btn_back, "method 'onClick'")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the clicked view on, so onClick receives btn_back here.
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.ll_no_net, "method 'onClick'")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same handler as the back button, with ll_no_net as the view.
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Drops the view references; the click listeners set in bind are not removed here.
        target.lytShanghai = null;
        target.ivNoNet = null;
        target.tvNoNet = null;
        target.llNoNet = null;
        target.btnBack = null;
        target.tvTitle = null;
        target.tvNoDataPrompt = null;
        target.webView = null;
    }
}
