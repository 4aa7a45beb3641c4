/*
 * Lists the houses saved for comparison and lets the user compare or delete some of them. loadData
 * reads the saved house codes from HouseCompareHelper and sends them as one comma-separated
 * request. It then shows the returned houses, or an empty panel. A single action button changes
 * meaning with the editing flag: outside edit mode it opens the web comparison page for the
 * adapter's compare list; in edit mode it removes the adapter's selected houses and reloads. The
 * adapter calls back through HouseCompareAddCallBack to enable or disable that button.
 */
package com.torneza.android.secondhouse.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cydetec.sdk.analytics.dependency.AnalyticsExtraParams;
import com.torneza.android.R;
import com.torneza.android.common.data.initdata.ConstHelper;
import com.torneza.android.secondhouse.interf.HouseCompareAddCallBack;
import com.torneza.android.secondhouse.view.adapter.HouseCompareListAdapter;
import com.torneza.android.webview.activity.JsBridgeWebViewActivity;
import com.torneza.bean.HouseListBean;
import com.torneza.bean.HouseLists;
import com.torneza.common.db.HouseCompareHelper;
import com.torneza.common.db.bean.HouseCompareBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.CommonEmptyPanelHelper;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.net.Service.NetApiService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * The houses put into the comparison list (HouseCompareHelper), loaded by their codes. Outside edit
 * mode 2 to 4 for-sale houses are picked and compared on the compare page; in edit mode the picked
 * houses are removed from the list.
 */
public class HouseCompareListActivity extends BaseActivity implements HouseCompareAddCallBack,
        AdapterView.OnItemClickListener {

    private ListView listView;
    private LinearLayout emptyLayout;
    private TextView actionView;
    private TextView editView;
    private HouseCompareListAdapter adapter;
    /**
     * Sets both the title action's text and what actionView does. Change it only through
     * setEditing so the labels and the adapter's mode stay in step.
     */
    private boolean editing;

    public static void launch(Activity activity, AnalyticsExtraParams params) {
        activity.startActivity(new Intent(activity, HouseCompareListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_compare_list);
        MyTitleBar titleBar = (MyTitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle(getString(R.string.action_compare));
        // addAction returns the action's view. It is cast to TextView so setEditing can switch its
        // label between edit and complete.
        editView = (TextView) titleBar.addAction(new MyTitleBar.TextAction(getString(R.string.edit)) {
            @Override
            public void performAction(View view) {
                setEditing(!editing);
            }
        });
        listView = (ListView) findViewById(R.id.content_list);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_no_data);
        actionView = (TextView) findViewById(R.id.tv_compare_action);
        adapter = new HouseCompareListAdapter(this, this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editing) {
                    deleteSelected();
                } else {
                    compareSelected();
                }
            }
        });
        // Must run after the adapter, editView and actionView exist, since setEditing uses all
        // three. It sets the first labels and takes the adapter out of compare mode.
        setEditing(false);
        loadData();
    }

    private void setEditing(boolean editing) {
        this.editing = editing;
        editView.setText(editing ? R.string.complete : R.string.edit);
        actionView.setText(editing ? R.string.delete : R.string.action_compare);
        if (editing) {
            // Edit mode puts the adapter into compare mode, and normal mode takes it out.
            // updateCompareButton runs after the switch, so it sees the new mode.
            adapter.enterCompareMode();
        } else {
            adapter.exitCompareMode();
        }
        adapter.updateCompareButton();
    }

    private void loadData() {
        List<HouseCompareBean> beans = HouseCompareHelper.getInstance().loadAll();
        List<String> codes = new ArrayList<>();
        if (beans != null) {
            for (HouseCompareBean bean : beans) {
                codes.add(bean.houseCode);
            }
        }
        // With no saved codes, no request is made and the empty panel shows at once.
        if (codes.isEmpty()) {
            showList(new ArrayList<HouseListBean>());
            return;
        }
        // The progress bar comes from BaseActivity and is dismissed in the callback on success and
        // failure alike.
        mProgressBar.show();
        // All codes go in one request, joined by commas: saved codes a1 and b2 become "a1,b2".
        APIService.createService(NetApiService.class).loadAddHouseCompareList(TextUtils.join(",", codes))
                .enqueue(new LinkCallbackAdapter<BaseResultDataInfo<HouseLists>>() {
                    @Override
                    public void onResponse(BaseResultDataInfo<HouseLists> response, Response<?> raw, Throwable error) {
                        mProgressBar.dismiss();
                        // A failed call or a response without a list is shown as an empty list, so
                        // showList always gets a non-null list.
                        showList(response == null || response.data == null || response.data.list == null
                                ? new ArrayList<HouseListBean>() : response.data.list);
                    }
                });
    }

    private void showList(List<HouseListBean> houses) {
        adapter.setItems(houses);
        boolean empty = houses.isEmpty();
        listView.setVisibility(empty ? View.GONE : View.VISIBLE);
        emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        // The empty panel is built only once. Later empty loads reuse it, because the layout then
        // has a child.
        if (empty && emptyLayout.getChildCount() == 0) {
            emptyLayout.addView(CommonEmptyPanelHelper.createEmptyPanel(this,
                    UIUtils.getString(com.torneza.middlewarelibrary.R.string.err_no_data)));
        }
        // Called after the items are replaced, so the adapter works from the new list.
        adapter.updateCompareButton();
    }

    private void compareSelected() {
        List<HouseListBean> picked = adapter.getCompareList();
        String url = ConstHelper.getInstance().getHouseCompareUrl();
        // Does nothing when the adapter returns no compare list or no compare URL is configured.
        if (picked == null || TextUtils.isEmpty(url)) {
            return;
        }
        List<String> codes = new ArrayList<>();
        for (HouseListBean house : picked) {
            codes.add(house.house_code);
        }
        // The separator depends on whether the URL already has a query: "u" becomes
        // "u?house_codes=a1,b2", and "u?x=1" becomes "u?x=1&house_codes=a1,b2".
        JsBridgeWebViewActivity.open(this, url + (url.contains("?") ? "&" : "?") + "house_codes=" + TextUtils.join(",", codes));
    }

    private void deleteSelected() {
        List<HouseListBean> picked = adapter.getSelectedList();
        if (picked == null) {
            return;
        }
        // The houses are removed from storage first. Then edit mode is left and the list is
        // reloaded from storage, so the screen shows only what is still saved.
        HouseCompareHelper.getInstance().removeByHouseList(picked);
        setEditing(false);
        loadData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The detail page receives the tapped row's house code under the key "id".
        bundle.putString("id", adapter.getItem(position).house_code);
        goToOthers(SecondHandHouseDetailActivity.class, bundle);
    }

    @Override
    public void disableAction() {
        actionView.setEnabled(false);
        // Half opacity marks the button as disabled; enableAction sets it back to full opacity.
        actionView.setAlpha(0.5f);
    }

    @Override
    public void enableAction() {
        actionView.setEnabled(true);
        actionView.setAlpha(1f);
    }

    /**
     * When all are selected, the only effect here is to enable the action button.
     */
    @Override
    public void onAllSelected() {
        enableAction();
    }
}
