/*
 * Shows a screen of developer switches backed by DebugOptionUtil. onCreate reads the stored state
 * into status labels and the base-url editor. Each button then either flips a stored flag directly
 * or opens a dialog whose buttons write the new value. initViews must run before initPresetSpinner
 * because it looks up presetSpinner and urlEdit, which the spinner setup uses. mUrlOptions is
 * filled once from the preset array plus the stored custom urls, and addUrlOption checks it before
 * saving a new url. The positive button of each dialog saves first and then calls
 * DebugOptionUtil.initDebugOptions with this activity.
 */
package com.torneza.android.common.debugging.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.R;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.config.BaseUriUtil;
import com.torneza.middlewarelibrary.debugging.DebugOptionUtil;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DebugOptionActivity extends BaseActivity {
    /**
     * Assigned by the ViewBinder during ButterKnife.bind, not by initViews, so it is null until
     * onCreate reaches that call; updateEvalV2Status dereferences it.
     */
    @Bind(R.id.tv_route_v2_status)
    TextView mEvalV2Status;

    /**
     * Set once in initViews from the stored state; the dialogs change the stored flag but do not
     * update this label.
     */
    private TextView vcStatus;

    private TextView imModeStatus;

    /**
     * Holds the url that switchUrlSure offers to save, whether it was typed in or filled from the
     * spinner.
     */
    EditText urlEdit;

    private Spinner presetSpinner;

    /**
     * Preset urls first, then stored custom urls; the spinner adapter is built on this same list,
     * so positions match entries.
     */
    private List<String> mUrlOptions = new ArrayList<String>();

    @OnClick(R.id.btn_open_demo_page)
    public void openH5Demo() {
        goToOthers(DemoH5Activity.class);
    }

    @OnClick(R.id.btn_switch_hide_city)
    public void switchVC() {
        // Without a token, only a toast is shown and the virtual-city dialog never opens.
        String token = DebugOptionUtil.getToken();
        if (TextUtils.isEmpty(token)) {
            ToastUtil.showToast(R.string.vc_no_params);
            return;
        }
        showVcDialog();
    }

    @OnClick(R.id.btn_switch_route_v2)
    public void switchEvalV2() {
        // Takes effect at once with no dialog; the label is redrawn from the new value instead of
        // being read back from storage.
        boolean enabled = !DebugOptionUtil.isAbtestEvalV2Enabled();
        DebugOptionUtil.setAbtestEvalV2Enabled(enabled);
        updateEvalV2Status(enabled);
    }

    @OnClick(R.id.btn_switch_url_sure)
    public void switchUrlSure() {
        // The editor text is read at click time and captured by the dialog, so edits made while
        // the dialog is open are not saved.
        showUrlDialog(urlEdit.getText().toString());
    }

    @OnClick(R.id.btn_im_config_1)
    public void switchImFromNet() {
        // Indexes 0, 1 and 2 match the cases initViews uses to choose the connection-mode label.
        showImDialog(0);
    }

    @OnClick(R.id.btn_im_config_2)
    public void switchImCydetecSdk() {
        showImDialog(1);
    }

    @OnClick(R.id.btn_im_config_3)
    public void switchImLinkCloud() {
        showImDialog(2);
    }

    @OnClick(R.id.btn_close_debug_option)
    public void closeDebug() {
        showCloseDialog();
    }

    /**
     * Launches this screen from any Context; no extras are passed.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DebugOptionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_option);
        ButterKnife.bind(this);
        initViews();
        initPresetSpinner();
    }

    private void initViews() {
        vcStatus = (TextView) findViewById(R.id.tv_vc_status);
        presetSpinner = (Spinner) findViewById(R.id.base_url_spinner_select);
        urlEdit = (EditText) findViewById(R.id.et_base_url);

        imModeStatus = (TextView) findViewById(R.id.tv_im_mode_status);

        if (DebugOptionUtil.isVirtualCityEnable()) {
            vcStatus.setText(R.string.vc_status_on);
            vcStatus.setTextColor(getResources().getColor(R.color.text_blue_color));
        } else {
            vcStatus.setText(R.string.vc_status_off);
            vcStatus.setTextColor(getResources().getColor(R.color.text_red_color));
        }

        updateEvalV2Status(DebugOptionUtil.isAbtestEvalV2Enabled());

        // A stored value other than 0, 1 or 2 leaves the label at its layout default.
        int imConfig = DebugOptionUtil.getImNetConfig();
        switch (imConfig) {
            case 0:
                imModeStatus.setText(R.string.im_connect_mode_1);
                break;
            case 1:
                imModeStatus.setText(R.string.im_connect_mode_2);
                break;
            case 2:
                imModeStatus.setText(R.string.im_connect_mode_3);
                break;
            default:
                break;
        }

        String savedUrl = DebugOptionUtil.getBaseUrl();
        // Example: if no url is saved, the editor shows BaseUriUtil's default url instead.
        String url = TextUtils.isEmpty(savedUrl) ? BaseUriUtil.getBaseUrl() : savedUrl;
        urlEdit.setText(url);
        // The cursor goes to the length of the stored url. With a saved url that is the end of the
        // text; with an empty one it is 0, even though the default url is shown.
        urlEdit.setSelection(DebugOptionUtil.getBaseUrl().length());
    }

    private void initPresetSpinner() {
        final List<String> urlList = buildUrlOptions();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, urlList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        presetSpinner.setAdapter(adapter);
        // Position 0 is skipped by the listener below, so this initial selection leaves the url
        // from initViews in the editor.
        presetSpinner.setSelection(0);
        presetSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every selection restyles the chosen row's view, which is assumed to be the
                // TextView from simple_spinner_item.
                TextView textView = (TextView) view;
                textView.setTextColor(getResources().getColor(2131624261));
                textView.setBackgroundColor(getResources().getColor(R.color.background_blue));
                textView.setTextSize(16);
                // The first entry does not replace the edited url.
                if (position > 0) {
                    // Example: picking position 2 copies urlList.get(2) into the editor and puts
                    // the cursor at its end.
                    urlEdit.setText(urlList.get(position));
                    urlEdit.setSelection(urlList.get(position).length());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private List<String> buildUrlOptions() {
        // Preset urls followed by the saved custom urls.
        String[] presetUrls = UIUtils.getStringArray(R.array.base_url_options);
        // Appends rather than replaces, so each call adds the presets again; onCreate makes the
        // only call.
        mUrlOptions.addAll(Arrays.asList(presetUrls));
        if (DebugOptionUtil.getCustomUrls() != null) {
            mUrlOptions.addAll(DebugOptionUtil.getCustomUrls());
        }
        return mUrlOptions;
    }

    /**
     * Both buttons save the url and add it to the custom list, but only the positive one also
     * calls initDebugOptions. The dialog has no cancel button, but it can still be dismissed
     * without saving.
     */
    private void showUrlDialog(final String url) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(UIUtils.getString(R.string.dialog_restart_message))
                .setPositiveButton(R.string.dialog_button_restart,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                DebugOptionUtil.setBaseUrl(url);
                                addUrlOption(url);
                                DebugOptionUtil.initDebugOptions(DebugOptionActivity.this);
                            }
                        })
                .setNeutralButton(UIUtils.getString(R.string.dialog_button_noshow),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                DebugOptionUtil.setBaseUrl(url);
                                addUrlOption(url);
                            }
                        })
                .create();
        builder.show();
    }

    /**
     * Stores the chosen mode only if the positive button is pressed; cancel closes the dialog and
     * changes nothing.
     */
    private void showImDialog(final int presetIndex) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(UIUtils.getString(R.string.im_connect_restart_message))
                .setPositiveButton(R.string.dialog_button_restart,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                DebugOptionUtil.setImNetConfig(presetIndex);
                                DebugOptionUtil.initDebugOptions(DebugOptionActivity.this);
                            }
                        }
                )
                .setNegativeButton(R.string.dialog_button_cancel, null)
                .create();
        builder.show();
    }

    /**
     * Example: a url equal to a preset, or to a custom url loaded at startup, returns early and
     * nothing is stored. Otherwise the url is appended to the stored custom list. mUrlOptions
     * itself is not changed, so the spinner lists the new url only after the screen is rebuilt.
     */
    final void addUrlOption(String url) {
        for (String option : mUrlOptions) {
            if (option.equals(url)) {
                return;
            }
        }
        List<String> urlList = DebugOptionUtil.getCustomUrls();
        if (urlList == null) {
            urlList = new ArrayList<String>();
        }
        urlList.add(url);
        DebugOptionUtil.setCustomUrls(urlList);
    }


    private void showVcDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(UIUtils.getString(R.string.dialog_vc_message))
                .setPositiveButton(R.string.dialog_button_restart, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Reads the stored flag when the button is pressed and writes its
                        // opposite, so the toggle is relative to the current value.
                        DebugOptionUtil.setVirtualCityEnable(!DebugOptionUtil.isVirtualCityEnable());
                        DebugOptionUtil.initDebugOptions(DebugOptionActivity.this);

                    }
                }).setNeutralButton(UIUtils.getString(R.string.dialog_button_noshow), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Same toggle as the positive button, but without calling initDebugOptions.
                DebugOptionUtil.setVirtualCityEnable(!DebugOptionUtil.isVirtualCityEnable());
            }
        }).setNegativeButton(R.string.dialog_button_cancel, null).create();
        builder.show();
    }

    /**
     * Uses the same on/off strings and colors as the virtual-city label.
     */
    private void updateEvalV2Status(boolean enabled) {
        if (enabled) {
            mEvalV2Status.setText(R.string.vc_status_on);
            mEvalV2Status.setTextColor(getResources().getColor(R.color.text_blue_color));
        } else {
            mEvalV2Status.setText(R.string.vc_status_off);
            mEvalV2Status.setTextColor(getResources().getColor(R.color.text_red_color));
        }
    }

    private void showCloseDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(UIUtils.getString(R.string.dialog_close_debug))
                .setPositiveButton(R.string.dialog_button_restart, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Turns off both the debug options flag and virtual city before calling
                        // initDebugOptions, so that call sees both as disabled.
                        DebugOptionUtil.setOptionEnable(false);
                        DebugOptionUtil.setVirtualCityEnable(false);
                        DebugOptionUtil.initDebugOptions(DebugOptionActivity.this);
                    }
                }).setNegativeButton(R.string.dialog_button_cancel, null).create();
        builder.show();
    }
}
