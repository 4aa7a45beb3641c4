/*
 * Text field whose getters pass its current text through ChatUtil phone-number helpers.
 */
package com.module.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.module.chat.utils.ChatUtil;

public class EncryptPhoneEditText extends EditText {

    public EncryptPhoneEditText(Context context) {
        this(context, null);
    }

    public EncryptPhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getEncryptedPhones() {
        String msg = getText().toString();
        String phones = ChatUtil.extractPhoneNumbers(msg);
        // Splits the extracted numbers on commas and passes them, with the full text, to
        // ChatUtil.encryptPhoneNumbers, which builds the returned string.
        String[] phoneArray = phones.split(",");
        return ChatUtil.encryptPhoneNumbers(msg, phoneArray);
    }

    public String getEncryptedPhone() {
        // Returns what ChatUtil.extractPhoneNumbers yields for the text, with no encryption step.
        return ChatUtil.extractPhoneNumbers(getText().toString());
    }
}
