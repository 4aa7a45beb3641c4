/*
 * Shows a titled list of name/value rows handed over by another screen, and closes when the title
 * bar's close button is tapped. start packs the title and list into a Bundle and navigates with
 * goToOthers. initIntentData reads them back, and onCreate then binds the views and fills the
 * list. Callers must pass a List implementation that is Serializable, because start casts it.
 */
package com.torneza.android.common.detail.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.android.common.detail.model.MoreInfoBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.util.CollectionUtils;

import java.io.Serializable;
import java.util.List;

/*
* @desc 更多信息页
*/
public class MoreHouseInfoActivity extends BaseActivity {
    private final static String EXTRA_LIST_TITLE = "bundle_list_title";
    private final static String EXTRA_TITLE = "bundle_title";

    @Bind(R.id.tv_common_title_text)
    TextView mTvTitle;
    @Bind(R.id.lv_more_info)
    ListView mLvContent;

    private List<MoreInfoBean> infoList;
    private String title;

    public static void start(BaseActivity mActivity, String title, List<MoreInfoBean> moreInfoBean) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TITLE, title);
        // The cast throws ClassCastException if the caller's list type does not implement
        // Serializable.
        bundle.putSerializable(EXTRA_LIST_TITLE, (Serializable) moreInfoBean);
        mActivity.goToOthers(MoreHouseInfoActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_house_info);
        ButterKnife.bind(this);
        // showInfo reads infoList and title, so initIntentData must already have filled them by
        // this point.
        showInfo();
    }

    @Override
    protected void initIntentData(Bundle bundle) {
        // A missing title falls back to an empty string.
        title = bundle.getString(EXTRA_TITLE, "");
        infoList = (List<MoreInfoBean>) bundle.getSerializable(EXTRA_LIST_TITLE);
    }

    private void showInfo() {
        // With a null or empty list nothing is filled in: the title keeps its layout text and the
        // list gets no adapter.
        if (CollectionUtils.isNotEmpty(infoList)) {
            mTvTitle.setText(title);
            MoreHouseInfoAdapter mAdapter = new MoreHouseInfoAdapter(this);
            mLvContent.setAdapter(mAdapter);
            mAdapter.setItems(infoList);
        }
    }

    @OnClick(R.id.tv_common_title_close)
    void onCloseButtonClicked() {
        finish();
    }

    public static class MoreHouseInfoAdapter extends BaseListAdapter<MoreInfoBean> {


        MoreHouseInfoAdapter(Context context) {
            super(context);
        }

        @Override
        @NonNull
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_more_house_info, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // A null item leaves the row's earlier texts in place, and on a recycled view those
            // belong to another row.
            if(getItem(position) != null) {
                viewHolder.mTvInfoTitle.setText(getItem(position).getName());
                viewHolder.mTvInfoContent.setText(getItem(position).getValue());
            }
            return convertView;
        }

        static class ViewHolder {

            @Bind(R.id.tv_more_house_info_item_title)
            TextView mTvInfoTitle;
            @Bind(R.id.tv_more_house_info_item_content)
            TextView mTvInfoContent;

            /**
             * Binds both text fields once, when the row view is first inflated, so later binds
             * only set text.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
