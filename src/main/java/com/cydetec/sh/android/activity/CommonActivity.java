/*
 * Shows one of two text pages about a listing, using the HouseSell passed in the "commont" extra.
 * commonType 1 shows the owner's description; commonType 0 shows the listing-feature sections.
 * Each page hides the other page's container, sets its own title and fills in its text, and a
 * section on the feature page appears only when its field has text. Values other than 0 and 1
 * match no case, so the layout stays as inflated with no title set.
 */
package com.cydetec.sh.android.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dev.framework.util.SystemUtil;
import com.framework.component.module.base.BaseActivity;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.HouseSell;
import com.cydetec.sh.android.utils.StringUtils;

/**
 * 房源特色 / 业主介绍
 */
public class CommonActivity extends BaseActivity {

    //当commonType == 1 时  业主介绍 else 房源特色
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commont);
        TextView tv_yezhufangping = (TextView) findViewById(R.id.tv_yezhufangping);
        TextView tv_hexinmaidian = (TextView) findViewById(R.id.tv_hexinmaidian);
        TextView tv_huxingjieshao = (TextView) findViewById(R.id.tv_huxingjieshao);
        TextView tv_zhuangxiumiaoshu = (TextView) findViewById(R.id.tv_zhuangxiumiaoshu);
        TextView tv_shuifeijiexi = (TextView) findViewById(R.id.tv_shuifeijiexi);
        TextView tv_shoufangyuanyin = (TextView) findViewById(R.id.tv_shoufangyuanyin);
        TextView tv_touzifenxi = (TextView) findViewById(R.id.tv_touzifenxi);
        TextView tv_jiaotongchuxing = (TextView) findViewById(R.id.tv_jiaotongchuxing);
        TextView tv_xuequjieshao = (TextView) findViewById(R.id.tv_xuequjieshao);
        TextView tv_zhoubianpeitao = (TextView) findViewById(R.id.tv_zhoubianpeitao);
        TextView tv_xiaoqujieshao = (TextView) findViewById(R.id.tv_xiaoqujieshao);
        View scroll_container = findViewById(R.id.scroll_container);
        ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);
        // Both cases read fields of houseSell without a null check, so the caller must always pass
        // it.
        HouseSell houseSell = (HouseSell) getIntent().getSerializableExtra("commont");
        // Defaults to 0, so a missing extra shows the feature page.
        int commonType = getIntent().getIntExtra("commonType", 0);
        switch (commonType) {
            case 1://业主介绍
                defaultTitleBarStyle.setTitleTextView("业主介绍");
                // The owner text gets a bottom margin equal to the navigation bar height so its
                // last line is not hidden behind an on-screen navigation bar. The cast requires
                // the view's parent to be a LinearLayout.
                int distance = SystemUtil.getNavigationBarHeight((Context) this);//获取虚拟导航条高度
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_yezhufangping.getLayoutParams();
                params.bottomMargin = distance;
                tv_yezhufangping.setLayoutParams(params);
                // The owner page hides the scrolling feature sections and shows the owner text's
                // parent container; the feature page below does the reverse.
                scroll_container.setVisibility(View.GONE);
                tv_yezhufangping.setText(houseSell.ownerDesc);
                ((View) tv_yezhufangping.getParent()).setVisibility(View.VISIBLE);
                break;
            case 0: //房源特色
                defaultTitleBarStyle.setTitleTextView("房源特色");
                ((View) tv_yezhufangping.getParent()).setVisibility(View.GONE);
                scroll_container.setVisibility(View.VISIBLE);
                // Each section appends its field to the text the view already holds, so the
                // layout's label stays in front; for example, a view showing "Label: " with the
                // field "South-facing" ends up as "Label: South-facing". The section's parent is
                // then made visible, while empty fields leave the section as the layout defines
                // it.
                if (!StringUtils.isAllEmpty(houseSell.hexinmaidian)) {
                    tv_hexinmaidian.setText(tv_hexinmaidian.getText().toString() + houseSell.hexinmaidian);
                    ((View) tv_hexinmaidian.getParent()).setVisibility(View.VISIBLE);
                }
                if (!StringUtils.isAllEmpty(houseSell.huxingjieshao)) {
                    tv_huxingjieshao.setText(tv_huxingjieshao.getText().toString() + houseSell.huxingjieshao);
                    // This section makes the TextView itself visible rather than its parent.
                    tv_huxingjieshao.setVisibility(View.VISIBLE);
                }
                if (!StringUtils.isAllEmpty(houseSell.zhuangxiumiaoshu)) {
                    tv_zhuangxiumiaoshu.setText(tv_zhuangxiumiaoshu.getText().toString() + houseSell.zhuangxiumiaoshu);
                    ((View) tv_zhuangxiumiaoshu.getParent()).setVisibility(View.VISIBLE);
                }
                if (!StringUtils.isAllEmpty(houseSell.shuifeijiexi)) {
                    tv_shuifeijiexi.setText(tv_shuifeijiexi.getText().toString() + houseSell.shuifeijiexi);
                    ((View) tv_shuifeijiexi.getParent()).setVisibility(View.VISIBLE);
                }
                if (!StringUtils.isAllEmpty(houseSell.shoufangyuanyin)) {
                    tv_shoufangyuanyin.setText(tv_shoufangyuanyin.getText().toString() + houseSell.shoufangyuanyin);
                    ((View) tv_shoufangyuanyin.getParent()).setVisibility(View.VISIBLE);
                }
                if (!StringUtils.isAllEmpty(houseSell.touzifenxi)) {
                    tv_touzifenxi.setText(tv_touzifenxi.getText().toString() + houseSell.touzifenxi);
                    ((View) tv_touzifenxi.getParent()).setVisibility(View.VISIBLE);
                }
                if (!StringUtils.isAllEmpty(houseSell.jiaotongchuxing)) {
                    tv_jiaotongchuxing.setText(tv_jiaotongchuxing.getText().toString() + houseSell.jiaotongchuxing);
                    ((View) tv_jiaotongchuxing.getParent()).setVisibility(View.VISIBLE);
                }
                if (!StringUtils.isAllEmpty(houseSell.xuequjieshao)) {
                    tv_xuequjieshao.setText(tv_xuequjieshao.getText().toString() + houseSell.xuequjieshao);
                    ((View) tv_xuequjieshao.getParent()).setVisibility(View.VISIBLE);
                }
                if (!StringUtils.isAllEmpty(houseSell.zhoubianpeitao)) {
                    tv_zhoubianpeitao.setText(tv_zhoubianpeitao.getText().toString() + houseSell.zhoubianpeitao);
                    ((View) tv_zhoubianpeitao.getParent()).setVisibility(View.VISIBLE);
                }
                if (!StringUtils.isAllEmpty(houseSell.xiaoqujieshao)) {
                    tv_xiaoqujieshao.setText(tv_xiaoqujieshao.getText().toString() + houseSell.xiaoqujieshao);
                    ((View) tv_xiaoqujieshao.getParent()).setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
