/*
 * Builds a number field and a confirm button in code. A tap trims the text and ignores it if
 * empty; otherwise it returns the text as the price and closes the screen. The price is a string,
 * so no numeric parsing or range check happens here.
 */
package com.torneza.android.host.activity.renthouse;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.torneza.android.R;
import com.torneza.middlewarelibrary.base.BaseActivity;

/**
 * The monthly rent of a house to let, handed back under "host_house_price" as the sale price
 * input does.
 */
public class RentHousePriceActivity extends BaseActivity {
    private EditText priceEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        priceEdit = new EditText(this);
        // TYPE_CLASS_NUMBER brings up a digits keyboard without decimal or sign flags, so whole
        // amounts are the expected input.
        priceEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        priceEdit.setHint(R.string.price_per_month);
        root.addView(priceEdit);
        Button submit = new Button(this);
        submit.setText(R.string.confirm);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String price = priceEdit.getText().toString().trim();
                // Blank or spaces-only input keeps the screen open with no feedback.
                if (TextUtils.isEmpty(price)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("host_house_price", price);
                // The result code is the rent form's price request code, not RESULT_OK.
                setResult(RentHouseMainActivity.REQUEST_PRICE, new Intent().putExtras(bundle));
                finish();
            }
        });
        root.addView(submit);
        setContentView(root);
    }
}
