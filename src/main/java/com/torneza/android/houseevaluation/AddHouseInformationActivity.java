/*
 * Two public start overloads, one per caller, put the door's request fields, a heading and the
 * missing keys into the intent. onCreate builds one numeric input per missing key, tagged with
 * that key. submit copies the fields and adds every filled value under its tag. It then either
 * opens the evaluation result at once or subscribes the asset through SubscribeAssetPresenter,
 * whose answer arrives in onSubscribeSuccess or onSubscribeError.
 */
package com.torneza.android.houseevaluation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.android.asset.activity.AddAssetMainFromDictActivity;
import com.torneza.android.asset.activity.AssetHomeDetailActivity;
import com.torneza.android.asset.contract.SubscribeAssetContract;
import com.torneza.android.asset.model.SubscribeResponse;
import com.torneza.android.asset.presenter.SubscribeAssetPresenter;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 补充房屋信息: asks for the parameters that the house dictionary lacks of the chosen door
 * (miss_params) and goes on as its caller would have: the evaluation's result with them, or the
 * door added to the user's assets.
 */
public class AddHouseInformationActivity extends BaseActivity implements SubscribeAssetContract.View {
    private static final String KEY_PARAMS = "params";
    private static final String KEY_TITLE = "house_title";
    private static final String KEY_MISS = "miss_params";
    private static final String KEY_ASSET = "is_asset";

    private HashMap<String, String> params;
    private ArrayList<String> missParams;
    private boolean isAsset;
    private String houseTitle;
    private LinearLayout inputs;

    /** From adding a home: the door's subscribe fields, as AddAssetMainFromDictActivity sends them. */
    public static void start(AddAssetMainFromDictActivity activity, String doorplateId, String communityName,
            String buildingName, String doorplateName, List<String> missParams) {
        HashMap<String, String> params = new HashMap<>();
        params.put("hdic_house_id", doorplateId);
        params.put("channel_id", "1");
        params.put("building_name", buildingName);
        params.put("house_name", doorplateName);
        // The heading has a space only after the community: community "Oak Court", building "B2"
        // and door "301" give "Oak Court B2301".
        start(activity, params, communityName + " " + buildingName + doorplateName, missParams, true);
    }

    /** From the evaluation: the evaluation's request fields. */
    public static void start(EvaluationMainActivity activity, HashMap<String, String> params, String communityName,
            List<String> missParams) {
        start(activity, params, communityName, missParams, false);
    }

    private static void start(Context context, HashMap<String, String> params, String title, List<String> missParams,
            boolean isAsset) {
        Intent intent = new Intent(context, AddHouseInformationActivity.class);
        intent.putExtra(KEY_PARAMS, params);
        intent.putExtra(KEY_TITLE, title);
        // Copied into an ArrayList because the extra takes that type; missParams must not be null.
        intent.putStringArrayListExtra(KEY_MISS, new ArrayList<>(missParams));
        intent.putExtra(KEY_ASSET, isAsset);
        context.startActivity(intent);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initIntentData(Bundle bundle) {
        // With a null bundle all four fields keep their defaults; onCreate iterates missParams and
        // shows houseTitle, so both must be set by then.
        if (bundle != null) {
            params = (HashMap<String, String>) bundle.getSerializable(KEY_PARAMS);
            houseTitle = bundle.getString(KEY_TITLE);
            missParams = bundle.getStringArrayList(KEY_MISS);
            isAsset = bundle.getBoolean(KEY_ASSET);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_house_information);
        ((MyTitleBar) findViewById(R.id.title_bar)).setTitle(R.string.add_house_info_title);
        ((TextView) findViewById(R.id.tv_title)).setText(houseTitle);
        inputs = (LinearLayout) findViewById(R.id.ll_params);
        for (String key : missParams) {
            EditText input = new EditText(this);
            // The tag is the request key under which submit stores this input's value; the hint
            // names the input in the empty-field toast.
            input.setTag(key);
            input.setHint(label(key));
            // Only digits with an optional decimal point can be typed, e.g. an area of 89.5.
            input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            inputs.addView(input);
        }
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private String label(String key) {
        if ("area".equals(key)) {
            return getString(R.string.area);
        }
        // Keys other than area and room_count are shown as the raw key.
        return "room_count".equals(key) ? getString(R.string.room) : key;
    }

    /** Every missing parameter must be filled; the first empty one is named in a toast. */
    final void submit() {
        // Works on a copy, so the intent's fields stay unchanged; a filled value replaces any
        // field with the same key.
        HashMap<String, String> filled = new HashMap<>(params);
        // Each child of the container is cast to EditText, so ll_params must hold only the inputs
        // added in onCreate.
        for (int i = 0; i < inputs.getChildCount(); i++) {
            EditText input = (EditText) inputs.getChildAt(i);
            String value = input.getText().toString().trim();
            // Inputs are checked in missParams order: with area "89.5" and room_count empty, the
            // toast names the room label and nothing is sent.
            if (TextUtils.isEmpty(value)) {
                ToastUtil.showToast(getString(R.string.add_house_info_fill, input.getHint()));
                return;
            }
            filled.put((String) input.getTag(), value);
        }
        if (isAsset) {
            // The activity stays open while the request runs; its result comes back through the
            // two callbacks below.
            new SubscribeAssetPresenter(this).subscribeHdiAsset(filled);
        } else {
            NewHouseEvaluationResultActivity.start(this, filled, false);
            // Closed right after the result screen starts, so going back from there skips this
            // form.
            finish();
        }
    }

    @Override
    public void onSubscribeSuccess(SubscribeResponse subscribeResponse) {
        AssetHomeDetailActivity.launch(this, subscribeResponse.getAsset_id());
        // Opens the newly subscribed asset by its id and closes this form.
        finish();
    }

    @Override
    public void onSubscribeError(int errno) {
        // On error the form stays open with its inputs, so the user can submit again.
        ToastUtil.showErrorCode(errno);
    }
}
