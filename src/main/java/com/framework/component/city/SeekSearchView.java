/*
 * Search bar view that inflates its own layout, which holds a text field, a clear area and a
 * cancel button, and routes user actions to optional callbacks. Text changes go through
 * SeekTextWatcher, which reads et_text and rl_clear_text directly, so those two fields stay
 * package-visible. Clicks on clear and cancel share one listener that switches on view id, and
 * each callback fires only when one has been set.
 */
package com.framework.component.city;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.framework.component.interfaces.NoDoubleClickListener;
import com.cydetec.sh.android.R;

/**
 * 类描述：搜索view
 */

public class SeekSearchView extends RelativeLayout {
    private Button btn_cancle;
    private RelativeLayout rl_select_text;
    RelativeLayout rl_clear_text;
    EditText et_text;
    /**
     * One listener instance serves both the clear area and the cancel button. It exists before
     * init() runs because field initializers run ahead of the constructor body.
     */
    MyNoDoubleClick doubleClick = new MyNoDoubleClick();
    ClearTestListener clearTestlistener;
    SeekTestListener seekTestListener;
    CancleClickListener cancleClickListener;
    /**
     * The watcher is built with this view as its owner so that it can reach et_text and
     * rl_clear_text.
     */
    TextWatcher mTextWatcher = new SeekTextWatcher(this);

    public SeekSearchView(Context context) {
        super(context);
        init();
    }


    public SeekSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SeekSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor ends here, and findViewById works only after inflate has attached the
     * layout as children of this view.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.city_seek_search_view, this);
        rl_select_text = (RelativeLayout) findViewById(R.id.rl_select_text);
        rl_clear_text = (RelativeLayout) findViewById(R.id.rl_clear_text);
        btn_cancle = (Button) findViewById(R.id.btn_cancle);
        et_text = (EditText) findViewById(R.id.et_text);
        //自定义监听器，输入内容控制
        et_text.addTextChangedListener(mTextWatcher);
        rl_clear_text.setOnClickListener(doubleClick);
        btn_cancle.setOnClickListener(doubleClick);
    }

    class MyNoDoubleClick extends NoDoubleClickListener {

        @Override
        public void onNoDoubleClick(View v) {
            // Ids other than the two handled below fall through and do nothing.
            switch (v.getId()) {
                case R.id.rl_clear_text://清空按钮
                    clear();
                    break;
                case R.id.btn_cancle://取消按钮
                    cancle();
                    break;
            }
        }
    }

    public void setCancleClickListener(CancleClickListener cancleClickListener) {
        this.cancleClickListener = cancleClickListener;
    }

    //点击取消
    public void cancle() {
        if (null != cancleClickListener) {
            cancleClickListener.cancleClick(this);
        }
    }

    public void setClearTestListener(ClearTestListener clearTestlistener) {
        this.clearTestlistener = clearTestlistener;
    }

    //清空输入内容
    public void clear() {
        // Emptying the field also triggers the watcher, which hides the clear area because the
        // text length drops to zero.
        et_text.setText("");
        if (null != clearTestlistener) {
            clearTestlistener.clearTest(this);
        }
    }

    //点击搜索
    public void seek() {
        // Does nothing when no search callback has been set.
        if (null != seekTestListener) {
            seekTestListener.seekTest(this);
        }
    }

    public void destroy() {
        // Clears every stored callback, so later clear(), cancle() or seek() calls still run but
        // notify no one.
        doubleClick = null;
        clearTestlistener = null;
        seekTestListener = null;
        cancleClickListener = null;
        mTextWatcher = null;
    }

    public String getEditTestContent() {
        // Leading and trailing whitespace is trimmed, so input made only of spaces comes back
        // empty.
        return et_text.getText().toString().trim();
    }

    public String getBtntext() {
        return btn_cancle.getText().toString().trim();
    }

    public void setHintEditTextContent(String hintText) {
        et_text.setHint(hintText);
    }

    public void setSeekTestListener(SeekTestListener seekTestListener) {
        this.seekTestListener = seekTestListener;
    }

    /**
     * Callbacks receive the view that fired them, so one listener can serve several search bars.
     */
    public interface CancleClickListener {
        void cancleClick(SeekSearchView view);
    }

    public interface ClearTestListener {
        void clearTest(SeekSearchView view);
    }

    public interface SeekTestListener {
        void seekTest(SeekSearchView view);
    }
}
