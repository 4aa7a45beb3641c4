/*
 * Shows a house listing's text sections in one of two modes picked by the "commonType" extra. Mode
 * 0 fills a scrolling list of up to ten labeled sections from the HouseSell passed as "commont".
 * Mode 1 shows only the owner description. The HouseSell extra is read before the switch and
 * dereferenced in both modes. In mode 0 sections are only ever made visible, so an empty field
 * keeps whatever visibility the layout gave its row, and the back button finishes the activity.
 */
package com.cydetec.sh.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.HouseSell;
import com.cydetec.sh.android.utils.StringUtils;

/**
 * 评论
 */
public class CommontActivity extends BaseActivityForTheme {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commont);

        // Each section label is looked up here; in mode 0 the label's existing text serves as a
        // prefix for the matching HouseSell field.
        TextView ownerName = (TextView) findViewById(R.id.tv_yezhufangping);
        TextView title1 = (TextView) findViewById(R.id.tv_hexinmaidian);
        TextView title2 = (TextView) findViewById(R.id.tv_huxingjieshao);
        TextView title3 = (TextView) findViewById(R.id.tv_zhuangxiumiaoshu);
        TextView title4 = (TextView) findViewById(R.id.tv_shuifeijiexi);
        TextView title5 = (TextView) findViewById(R.id.tv_shoufangyuanyin);
        TextView title6 = (TextView) findViewById(R.id.tv_touzifenxi);
        TextView title7 = (TextView) findViewById(R.id.tv_jiaotongchuxing);
        TextView title8 = (TextView) findViewById(R.id.tv_xuequjieshao);
        TextView title9 = (TextView) findViewById(R.id.tv_zhoubianpeitao);
        TextView title10 = (TextView) findViewById(R.id.tv_xiaoqujieshao);
        final TextView tv_title = (TextView) findViewById(R.id.tv_title);
        final View scroll = findViewById(R.id.scroll_container);

        final HouseSell houseSell = (HouseSell) getIntent().getSerializableExtra("commont");

        // The mode comes from the intent and defaults to 0 when absent; any value other than 0 or
        // 1 runs neither branch, so visibility stays exactly as the layout inflated it.
        switch (getIntent().getIntExtra("commonType", 0)) {
            case 0:
                // The owner row is hidden through the parent of ownerName, so the whole containing
                // row disappears, not only the text.
                View parent = (View) ownerName.getParent();
                parent.setVisibility(View.GONE);
                scroll.setVisibility(View.VISIBLE);

                // Each of the ten blocks follows one rule: a non-empty field is appended to the
                // label's current text and its row is revealed, while an empty field leaves the
                // row untouched. For a label reading "A" and a field "B" the view ends up showing
                // "AB".
                if (!StringUtils.isEmpty(houseSell.hexinmaidian)) {
                    title1.setText(title1.getText().toString() + houseSell.hexinmaidian);
                    View parent1 = (View) title1.getParent();
                    parent1.setVisibility(View.VISIBLE);
                }
                if (!StringUtils.isEmpty(houseSell.huxingjieshao)) {
                    title2.setText(title2.getText().toString() + houseSell.huxingjieshao);
                    // Unlike the other nine sections, this one reveals the TextView itself rather
                    // than its parent container.
                    title2.setVisibility(View.VISIBLE);
                }
                if (!StringUtils.isEmpty(houseSell.zhuangxiumiaoshu)) {
                    title3.setText(title3.getText().toString() + houseSell.zhuangxiumiaoshu);
                    View parent3 = (View) title3.getParent();
                    parent3.setVisibility(View.VISIBLE);
                }
                if (!StringUtils.isEmpty(houseSell.shuifeijiexi)) {
                    title4.setText(title4.getText().toString() + houseSell.shuifeijiexi);
                    View parent4 = (View) title4.getParent();
                    parent4.setVisibility(View.VISIBLE);
                }
                if (!StringUtils.isEmpty(houseSell.shoufangyuanyin)) {
                    title5.setText(title5.getText().toString() + houseSell.shoufangyuanyin);
                    View parent5 = (View) title5.getParent();
                    parent5.setVisibility(View.VISIBLE);
                }
                if (!StringUtils.isEmpty(houseSell.touzifenxi)) {
                    title6.setText(title6.getText().toString() + houseSell.touzifenxi);
                    View parent6 = (View) title6.getParent();
                    parent6.setVisibility(View.VISIBLE);
                }
                if (!StringUtils.isEmpty(houseSell.jiaotongchuxing)) {
                    title7.setText(title7.getText().toString() + houseSell.jiaotongchuxing);
                    View parent7 = (View) title7.getParent();
                    parent7.setVisibility(View.VISIBLE);
                }
                if (!StringUtils.isEmpty(houseSell.xuequjieshao)) {
                    title8.setText(title8.getText().toString() + houseSell.xuequjieshao);
                    View parent8 = (View) title8.getParent();
                    parent8.setVisibility(View.VISIBLE);
                }
                if (!StringUtils.isEmpty(houseSell.zhoubianpeitao)) {
                    title9.setText(title9.getText().toString() + houseSell.zhoubianpeitao);
                    View parent9 = (View) title9.getParent();
                    parent9.setVisibility(View.VISIBLE);
                }
                if (!StringUtils.isEmpty(houseSell.xiaoqujieshao)) {
                    title10.setText(title10.getText().toString() + houseSell.xiaoqujieshao);
                    View parent10 = (View) title10.getParent();
                    parent10.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                // Mode 1 hides the whole scrolling list and sets the title directly, so the ten
                // sections are never filled.
                tv_title.setText("业主介绍");
                scroll.setVisibility(View.GONE);
                // The owner description is set as it is, without the empty check used in mode 0,
                // and its row is shown regardless.
                ownerName.setText(houseSell.ownerDesc);
                View ownerParent = (View) ownerName.getParent();
                ownerParent.setVisibility(View.VISIBLE);
                break;
        }

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The analytics agent is notified of the click before the activity closes.
                VdsAgent.onClick(this, v);
                finish();
            }
        });
    }
}
