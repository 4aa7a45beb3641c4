/*
 * Shows the owner's house list. onCreate inflates the layout and registers the activity with
 * ActivityCollector. It then calls init, which wires a network callback into
 * OwnerHouseListProtocol, adds the login access token as a request header and starts a GET load.
 * If reading the token or starting the request throws, init opens PublishHouseActivity instead.
 * The list is loaded again by onNewIntent, by a result for request code 33, by the no-data retry
 * prompt and by a successful re-login result for request code 35. The back button and system back
 * both close every collected activity, not only this one.
 */
package com.cydetec.sh.android.ownerscenter.activity;

import com.module.proprietor.publish.PublishHouseActivity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.framework.component.AnalysisTool;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.ownerscenter.Utils.ActivityCollector;
import com.cydetec.sh.android.ownerscenter.callback.OwnerHouseListNetCallBack;
import com.cydetec.sh.android.ownerscenter.fragment.OwnerHouseAllListFragment;
import com.cydetec.sh.android.ownerscenter.protocol.OwnerHouseListProtocol;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;
import com.cydetec.sh.android.view.OwnerNodataDialog;
import com.viewpagerindicator.TabPageIndicator;

public class OwnerHouseListActivity extends FragmentActivity implements
        View.OnClickListener {
    View view;
    /**
     * One protocol serves the activity's whole lifetime. Only init sets its callback and token
     * header, so the other loadFromNetGet calls in this class do not set them again.
     */
    OwnerHouseListProtocol protocol = new OwnerHouseListProtocol();
    /**
     * Tab labels: TabPageIndicatorAdapter makes one page per entry and passes that entry as the
     * page's "arg" argument.
     */
    private static final String[] TITLE = {
            "全部", "出售", "出租"};
    private ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = UIUtils.inflateView(R.layout.activity_owner_house_list);
        view.setFitsSystemWindows(true);
        setContentView(view);
        // Registering here lets ActivityCollector.finishAllActivities, called from both back
        // paths, close this screen together with the others.
        ActivityCollector.addActivity(this);
        // init must run after the view is inflated, because its callback is built with that view.
        init();
        initView();
        initListener();
    }

    /**
     * 初始化控件
     */
    private void initView() {

    }

    private TabPageIndicator mTab_indicator;

    /**
     * 加载ViewPager
     */
    private void initViewPager() {
        FragmentManager fm = this.getSupportFragmentManager();
        TabPageIndicatorAdapter adapter = new TabPageIndicatorAdapter(fm);
    }

    class TabPageIndicatorAdapter extends FragmentPagerAdapter {

        public TabPageIndicatorAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each call builds a new fragment whose "arg" is TITLE[position], so position 1 gets
            // "出售". getCount limits positions to 0..2, which keeps the array index in range.
            OwnerHouseAllListFragment f = new OwnerHouseAllListFragment();
            Bundle b = new Bundle();
            b.putString("arg", TITLE[position]);
            f.setArguments(b);
            return f;
        }

        @Override
        public int getCount() {
            return TITLE.length;
        }


    }

    /**
     * Runs from onCreate and again after a re-login result. Each run builds a new callback and
     * puts the token header again before loading.
     */
    void init() {
        try {
            OwnerHouseListNetCallBack callBack = new OwnerHouseListNetCallBack(view, this);
            protocol.setonCallBackListener(callBack);
            // If Utils.getLoginResultInfo() returns null this throws, and the catch opens
            // PublishHouseActivity instead; any other exception from the request goes the same
            // way.
            protocol.getHeaderMap().put("Cydetec-Access-Token", Utils.getLoginResultInfo().access_token);// token
            protocol.loadFromNetGet();
        } catch (Exception e) {
            // Request code 1000 has no case in onActivityResult, so returning from this screen
            // triggers nothing here.
            Intent intent2 = new Intent(this, PublishHouseActivity.class);
            intent2.putExtra("flag", 1);
            startActivityForResult(intent2, 1000);
        }
    }

    /**
     * 初始化监听器
     */
    void initListener() {
        view.findViewById(R.id.btn_back).setOnClickListener(this);
        view.findViewById(R.id.phone_number_layout).setOnClickListener(this);
        view.findViewById(R.id.tv_add).setOnClickListener(this);
        // Both no-data layouts are static fields of Utils, so this makes the current activity
        // their click listener.
        Utils.noDataLayout.findViewById(R.id.tv_no_data_prompt).setOnClickListener(this);
        Utils.noDataLayout_owner.findViewById(R.id.tv_no_data).setOnClickListener(this);
    }

    /**
     * 拨号 业主版 对话框
     */
    private void showPhoneDialog() {

        OwnerNodataDialog dialog = new OwnerNodataDialog(OwnerHouseListActivity.this, R.style.MYD_Dialog);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 33 reloads the list. For request 35, result 62 closes the screen; any other
        // result re-runs init only if a non-empty access token now exists, and otherwise finishes.
        // Any other request code, 1000 included, does nothing here.
        switch (requestCode) {
            case 33:
                protocol.loadFromNetGet();
                break;
            case 35:
                switch (resultCode) {
                    case 62:
                        this.finish();
                        break;
                    default:
                        if (Utils.getLoginResultInfo() == null
                                || StringUtils.isEmpty(Utils.getLoginResultInfo().access_token)) {
                            finish();
                        } else {
                            init();
                        }
                        break;
                }
                break;
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_back:// 返回
                // Closes every activity held by ActivityCollector, the same as onBackPressed.
                ActivityCollector.finishAllActivities();

                break;
            case R.id.phone_number_layout:
                AlertDialog dialog =
                        new AlertDialog.Builder(OwnerHouseListActivity.this).create();
                dialog.setTitle("提示");
                dialog.setMessage("是否拨打电话：4000-000-000");

                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "致电",
                        new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                // ACTION_CALL dials directly instead of opening the dialer, so the
                                // app needs the CALL_PHONE permission.
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri
                                        .parse("tel:4000000000"));
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        });
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                dialog.dismiss();
                            }
                        });
                VdsAgent.showDialog(dialog);
                break;
            case R.id.tv_no_data:
                showPhoneDialog();
                break;
            case R.id.tv_no_data_prompt:
                // Retry starts a new load, then hides the no-data area and puts the same view into
                // its loading state.
                protocol.loadFromNetGet();
                view.findViewById(R.id.ll_no_data).setVisibility(View.GONE);
                Utils.setLoading(view);
                break;
            case R.id.tv_add:
                // Records an "add_house" event first. The publish screen is opened without a
                // request code, so returning from it does not reload the list.
                AnalysisTool.getInstance().addEvent(this, "add_house");
                startActivity(new Intent(this, PublishHouseActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // Reuses the callback and token header from the last init rather than running init again.
        protocol.loadFromNetGet();
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so system back closes all collected activities instead of just this
        // one.
        ActivityCollector.finishAllActivities();
    }

}
