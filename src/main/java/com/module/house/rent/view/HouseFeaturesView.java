/*
 * Rental feature section with three rows: traffic, surroundings and furniture. bindFeatures stores
 * the three texts and hides each row whose text is null or empty. Tapping anywhere on the section
 * opens HouseFeaturesActivity with two parallel lists, titles and contents, built from the stored
 * texts. Items appear in the fixed order traffic, surroundings, furniture, and empty texts are
 * skipped.
 */
package com.module.house.rent.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.framework.component.ui.DetailPropertyItemLinearLayout;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;
import com.module.house.rent.detail.HouseFeaturesActivity;

import java.util.ArrayList;

public class HouseFeaturesView extends LinearLayout {

    private DetailPropertyItemLinearLayout trafficView;
    private DetailPropertyItemLinearLayout surroundView;
    private DetailPropertyItemLinearLayout furnitureView;

    /**
     * Kept so the click handler can rebuild the lists; each is null until bindFeatures runs.
     */
    private String trafficText, surroundText, furnitureText;

    public HouseFeaturesView(Context context) {
        super(context);
        initView(context);
    }

    public HouseFeaturesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HouseFeaturesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.layout_house_fetures, this);
        // The layout editor preview uses a fixed bottom padding of 30 instead of the dp conversion
        // used at runtime.
        if(isInEditMode()){
            setPadding(0, 0, 0, 30);
        } else {
            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), UIUtils.dp2px(10));
        }
        setBackgroundResource(R.color.white);
        setOrientation(LinearLayout.VERTICAL);
        trafficView = (DetailPropertyItemLinearLayout) findViewById(R.id.view_features_traffic_resolve);
        surroundView = (DetailPropertyItemLinearLayout) findViewById(R.id.view_features_surround_mating);
        furnitureView = (DetailPropertyItemLinearLayout) findViewById(R.id.view_features_furniture);
        setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Entries at the same index pair a title with its content. For example, with only
                // traffic and furniture set, the titles are 交通出行 and 装修描述, and the contents are
                // those two texts in the same order.
                ArrayList<String> titles = new ArrayList<>();
                ArrayList<String> contents = new ArrayList<>();
                if(!TextUtils.isEmpty(trafficText)){
                    titles.add("交通出行");
                    contents.add(trafficText);
                }
                if(!TextUtils.isEmpty(surroundText)){
                    titles.add("周边配套");
                    contents.add(surroundText);
                }
                if(!TextUtils.isEmpty(furnitureText)){
                    titles.add("装修描述");
                    contents.add(furnitureText);
                }
                // A tap before bindFeatures still starts the activity, with both lists empty.
                Intent intent = new Intent(getContext(), HouseFeaturesActivity.class);
                intent.putExtra("feature_titles", titles);
                intent.putExtra("feature_contents", contents);
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * Each row is hidden for null or empty text and shown with its text otherwise, so rebinding
     * updates rows from any earlier call.
     */
    public void bindFeatures(String traffic, String surround, String furniture){
        trafficText = traffic;
        surroundText = surround;
        furnitureText = furniture;
        if(TextUtils.isEmpty(traffic)){
            trafficView.setVisibility(View.GONE);
        } else {
            trafficView.setVisibility(View.VISIBLE);
            trafficView.setDetail(traffic);
        }
        if(TextUtils.isEmpty(surround)){
            surroundView.setVisibility(View.GONE);
        } else {
            surroundView.setVisibility(View.VISIBLE);
            surroundView.setDetail(surround);
        }
        if(TextUtils.isEmpty(furniture)){
            furnitureView.setVisibility(View.GONE);
        } else {
            furnitureView.setVisibility(View.VISIBLE);
            furnitureView.setDetail(furniture);
        }
    }
}
