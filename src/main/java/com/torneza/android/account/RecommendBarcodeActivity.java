/*
 * Shows a tip screen whose text combines a string resource with the app's version name, plus a
 * back icon that closes it. A result with request code 2 and result code 2 opens the exclusive
 * agent account screen.
 */
package com.torneza.android.account;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.config.BaseParams;
import com.torneza.middlewarelibrary.util.Tools;

public class RecommendBarcodeActivity extends BaseActivity {

    private TextView tipText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_barcode);
        initViews();
    }

    private void initViews() {
        tipText = (TextView) findViewByIdExt(R.id.tip_text);
        findViewById(R.id.profile_left_iv).setOnClickListener(this);
        // The version name is read once from the shared BaseParams instance during setup and is
        // not refreshed later.
        tipText.setText(Tools.formatSpanned(getString(R.string.have_barcode_tips),
                BaseParams.getInstance().getVersionName()));
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener, so any other id falls through the
        // switch with no effect.
        int id = v.getId();
        switch (id) {
            case R.id.profile_left_iv:
                finish();
                break;
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Bundle data) {
        // Both codes must equal 2, and any other combination is ignored.
        if ((requestCode == 2) && (resultCode == 2)) {
            goToOthers(AccountExclusiveAgentActivity.class);
        }
    }

}
