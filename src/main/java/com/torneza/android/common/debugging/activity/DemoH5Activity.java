/*
 * Debug screen for opening an H5 page in the JS-bridge web view, either by typing an address or by
 * tapping one used before. Past addresses are reloaded from sharedPreferencesFactory on every
 * resume, so an address saved by jump appears once the user comes back from the web view. clear
 * wipes the stored history and hides the clear link, and tapping a list row refills the input and
 * opens that entry.
 */
package com.torneza.android.common.debugging.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.android.webview.activity.JsBridgeWebViewActivity;
import com.torneza.middlewarelibrary.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class DemoH5Activity extends BaseActivity {
    @Bind(R.id.et_act_demo_h5_input_ip)
    EditText mEtInputIp;
    @Bind(R.id.list_act_ip)
    ListView mListIp;
    @Bind(R.id.tv_act_demo_h5_clear)
    TextView mTvClear;

    /**
     * Snapshot of the stored history, replaced on each resume and by an empty list in clear;
     * itemClicked reads it by position.
     */
    private List<String> ipList;

    /**
     * Created only when loadIpHistory finds a non-empty history, so it stays null until then.
     */
    private IpListAdapter ipListAdapter;

    private static final String HTTP_PREFIX = "http://";
    private static final String HTTPS_PREFIX = "https://";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo_h5);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate picks up addresses that jump added while the web
        // view was in front.
        loadIpHistory();
    }

    private void loadIpHistory() {
        ipList = sharedPreferencesFactory.getHostIpList();
        // With a null or empty history the list keeps any adapter it already had and the clear
        // link's visibility is left unchanged.
        if (ipList != null && ipList.size() > 0) {
            ipListAdapter = new IpListAdapter(this);
            ipListAdapter.setItems(ipList);
            mListIp.setAdapter(ipListAdapter);
            mTvClear.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btn_act_demo_h5_jump)
    void jump() {
        String ip = "" + mEtInputIp.getText();
        if(!TextUtils.isEmpty(ip)) {
            if (!ip.startsWith(HTTP_PREFIX) && !ip.startsWith(HTTPS_PREFIX)) {
                ip = HTTP_PREFIX + ip;
            }
            // The address is stored with its scheme, so history entries can be opened as they are
            // from itemClicked.
            sharedPreferencesFactory.addHostIp(ip);
            JsBridgeWebViewActivity.open(this, ip);
        }
    }

    @OnClick(R.id.tv_act_demo_h5_clear)
    void clear() {
        // Removes the whole stored list under the host_ip key, then puts an empty list into the
        // adapter so the rows disappear at once.
        sharedPreferencesFactory.getEditor().remove("host_ip").apply();
        ipList = new ArrayList<>();
        ipListAdapter.setItems(ipList);
        ipListAdapter.notifyDataSetChanged();
        mTvClear.setVisibility(View.GONE);
    }

    @OnItemClick(R.id.list_act_ip)
    void itemClicked(int position) {
        // The size guard ignores taps while ipList is empty, for example after clear.
        if (ipList != null && ipList.size() > 0) {
            mEtInputIp.setText(ipList.get(position));
            JsBridgeWebViewActivity.open(this, ipList.get(position));
        }
    }

    /**
     * @desc IP地址列表适配器
     */
    static class IpListAdapter extends BaseListAdapter<String> {
        public IpListAdapter(Context context) {
            super(context);
        }

        @Override
        @NonNull
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows keep their holder in the view tag, so findViewById runs only when a
            // row is first inflated.
            ViewHolder IpListAdapterviewHolder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_item_ip_list, parent, false);
                IpListAdapterviewHolder = new ViewHolder();
                IpListAdapterviewHolder.textView = (TextView) convertView.findViewById(R.id.tv_list_item_ip_list_text);
                convertView.setTag(IpListAdapterviewHolder);
            } else {
                IpListAdapterviewHolder = (ViewHolder) convertView.getTag();
            }
            IpListAdapterviewHolder.textView.setText(getItem(position));
            return convertView;
        }

        static class ViewHolder {
            TextView textView;
        }
    }
}
