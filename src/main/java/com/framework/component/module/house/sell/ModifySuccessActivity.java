/*
 * Shows a success message whose title, body, button label and bottom tip come from intent extras,
 * then sends the user to a screen named by class in the extras. The left title button, the
 * on-screen button and system back all go through back(). back() starts the named activity with
 * FLAG_ACTIVITY_CLEAR_TOP, passes houseSellId and page 2 along, and then finishes this screen.
 */
package com.framework.component.module.house.sell;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.framework.component.HouseBaseActivity;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.component.module.base.DefaultTitleBarStyle;
import com.cydetec.sh.android.R;

/**
 * 修改成功提示页
 */
public class ModifySuccessActivity extends HouseBaseActivity {
    public static final String MSG_TITLE_EXTRA = "TAG_MSG_TITLE";
    public static final String MSG_CONTENT_EXTRA = "TAG_MSG_CONTENT";
    public static final String MSG_TIP_EXTRA = "TAG_MSG_TIP";
    public static final String MSG_BOTTOM_TIP_EXTRA = "TAG_MSG_BOTTOM_TIP";
    /**
     * Fully qualified class name that back() resolves with Class.forName.
     */
    public static final String JUMP_CLASS_NAME_EXTRA = "JUMP_CLASS_NAME";

    private String title;
    private String content;
    private String tip;
    private String bottomTip;
    private String jumpClassName;
    private String houseSellId;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_modify_info_success);
        title = getIntent().getStringExtra(MSG_TITLE_EXTRA);
        content = getIntent().getStringExtra(MSG_CONTENT_EXTRA);
        tip = getIntent().getStringExtra(MSG_TIP_EXTRA);
        bottomTip = getIntent().getStringExtra(MSG_BOTTOM_TIP_EXTRA);
        jumpClassName = getIntent().getStringExtra(JUMP_CLASS_NAME_EXTRA);
        // Read under a literal key rather than one of the constants, and passed on unchanged to
        // the target screen.
        houseSellId= getIntent().getStringExtra("houseSellId");

        initViews();
        bindListeners();
    }

    @Override
    protected void onTitleBarStyleCreated(DefaultTitleBarStyle defaultTitleBarStyle) {
        defaultTitleBarStyle.setTitleTextView(getString(R.string.host_owner_house));
    }

    @Override
    public void onLeftClick(View v) {
        back();
    }

    private void initViews() {
        defaultTitleBarStyle.setTitleTextView(title);
        ((TextView) findViewById(R.id.btn_submit_success_info_1)).setText(content);
        ((TextView) findViewById(R.id.btn_submit_back)).setText(tip);
        ((TextView) findViewById(R.id.btn_submit_success_info_2)).setText(bottomTip);
    }

    private void bindListeners() {
        findViewById(R.id.btn_submit_back).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                back();
            }
        });
    }

    private void back() {
        try {
            // If the name is null or names no class, the exception is printed and the screen still
            // finishes, just without opening a target.
            Intent intent = new Intent(this, Class.forName(jumpClassName));
            // CLEAR_TOP removes any activities above an existing instance of the target in the
            // task, so the user returns to it instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("houseSellId", houseSellId);
            intent.putExtra("page",2);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // back() runs after the default handling, so system back also opens the jump target.
        back();
    }
}
