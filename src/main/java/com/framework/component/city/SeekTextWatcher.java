/*
 * Watches the search field's text: it shows the clear area while any text is present and cuts
 * input back once it passes 50 characters.
 */
package com.framework.component.city;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 类描述：控制清空按钮显示，并将输入限制在50个字符以内
 */

class SeekTextWatcher implements TextWatcher {
    private int editEnd;
    private int editStart;
    private CharSequence temp;
    final SeekSearchView searchView;

    SeekTextWatcher(SeekSearchView seekSearchView) {
        this.searchView = seekSearchView;
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Android calls this before afterTextChanged, so temp holds the current text by the time
        // it is read.
        temp = s;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        editStart = this.searchView.et_text.getSelectionStart();
        editEnd = this.searchView.et_text.getSelectionEnd();
        if (temp.length() > 0) {
            this.searchView.rl_clear_text.setVisibility(View.VISIBLE);
        } else {
            this.searchView.rl_clear_text.setVisibility(View.GONE);
        }

        if (temp.length() > 50) {
            // If the cursor sits after a newly typed 51st character, editStart is 51, and the
            // range 50 to 51 is deleted, leaving 50 characters.
            s.delete(editStart - 1, editEnd);
            int tempSelection = editStart;
            this.searchView.et_text.setText(s);
            this.searchView.et_text.setSelection(tempSelection);
        }
    }
}
