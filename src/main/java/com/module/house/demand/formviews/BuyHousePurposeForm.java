/*
 * Purpose form: lists the form's PurposeBean options in a ListView and lets the user pick one.
 * setFormData remembers the first stored selection and tells the listener to clear type 1 when no
 * option's targets equal its key. It then installs a fresh MyAdapter. The adapter tints the picked
 * row and reports a tap as a type 1 SelectBean built from that purpose. On the first bind of a row
 * matching the stored key, it restores that row as selected and drops the stored selection. Rows
 * are recycled through a Holder kept in the view tag.
 */
package com.module.house.demand.formviews;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bean.house.demandhouse.FormBean;
import com.bean.house.demandhouse.PurposeBean;
import com.bean.house.demandhouse.SelectBean;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.cydetec.sh.android.R;

import java.util.ArrayList;
import java.util.List;

public class BuyHousePurposeForm extends BaseDemandHouseForm {
    ListView listView;
    TextView titleView;
    /**
     * Selection carried over from form data, matched by key against each purpose's targets;
     * restoreSelection sets it to null once a row shows it.
     */
    private SelectBean selectedBean;

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_demandhouse_form_purpose, this);
        listView = (ListView) findViewById(R.id.list);
        titleView = (TextView) findViewById(R.id.view_title);
    }

    public BuyHousePurposeForm(Context context) {
        super(context, null);
        initView(context);
    }

    public BuyHousePurposeForm(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    @Override
    public void setFormData(FormBean data) {
        // With no stored selects, selectedBean keeps whatever an earlier call left in it.
        if (data.getSelects() != null && data.getSelects().size() > 0) {
            selectedBean = data.getSelects().get(0);
        }
        titleView.setText(data.getTitle());
        // A new adapter on each call starts with no selectedView or selectedPurpose.
        MyAdapter adapter = new MyAdapter();
        List<PurposeBean> purposeBeanList = data.getPurposeForRoom();
        if (selectedBean != null) {
            // remove stays true only if no purpose's targets equal the stored key; e.g. key "b"
            // against targets [a, c] clears type 1. The purpose list must be non-null here and in
            // the adapter.
            boolean remove = true;
            for (PurposeBean purposeBean : purposeBeanList) {
                remove = selectedBean.getKey().equals(purposeBean.getTargets()) ? false : remove;
            }
            if (remove) {
                this.notifyPositionCleared(1);
            }
        }
        adapter.setPurposes(purposeBeanList);
        listView.setAdapter(adapter);
    }

    public class MyAdapter extends BaseAdapter {
        List<PurposeBean> purposeList = new ArrayList<>();
        /**
         * Text view currently tinted as selected; selectItem resets it to the normal colour before
         * tinting a new one.
         */
        private TextView selectedView;
        private PurposeBean selectedPurpose;

        @Override
        public Object getItem(int position) {
            return getPurpose(position);
        }

        public void setPurposes(List<PurposeBean> purposeList) {
            this.purposeList = purposeList;
            notifyDataSetChanged();
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        public PurposeBean getPurpose(int position) {
            return purposeList.get(position);
        }

        @Override
        public int getCount() {
            return purposeList.size();
        }

        /**
         * Clears the old highlight, tints the tapped text, then reports a type 1 selection whose
         * label is explain followed directly by subinfo, whose extra is rooms and whose key is
         * targets.
         */
        private void selectItem(TextView textView, PurposeBean purpose) {
            if (selectedView != null) {
                selectedView.setTextColor(context.getResources().getColor(R.color.black_525854));
                selectedView = null;
            }
            textView.setTextColor(context.getResources().getColor(R.color.lj_green));
            selectedView = textView;
            selectedPurpose = purpose;
            List<SelectBean> tempList = new ArrayList<>();
            SelectBean bean = new SelectBean();
            bean.setLabel(purpose.getExplain() + purpose.getSubinfo());
            bean.setExtra(purpose.getRooms());
            bean.setKey(purpose.getTargets());
            tempList.add(bean);
            notifySelectList(1, tempList);
        }

        private void restoreSelection(TextView textView, PurposeBean purposeBean) {
            // Matches only while selectedBean is still set, so the carried-over choice is restored
            // once, on the first bound row whose targets equal its key.
            if (selectedBean != null && selectedBean.getKey().equals(purposeBean.getTargets())) {
                selectedView = textView;
                selectedView.setTextColor(context.getResources().getColor(R.color.lj_green));
                selectedBean = null;
                selectedPurpose = purposeBean;
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            if (convertView == null) {
                holder = new Holder();
                convertView = LayoutInflater.from(context).inflate(R.layout.layout_demandhouse_form_purpose_selector, null);
                holder.explainView = (TextView) convertView.findViewById(R.id.tv_content);
                holder.remarkView = (TextView) convertView.findViewById(R.id.tv_bz);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            holder.remarkView.setText(getSubinfoText(position));
            holder.explainView.setText(getPurpose(position).getExplain());
            // A new listener is set on every bind so a recycled view acts for the row it now
            // shows.
            holder.explainView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    selectItem((TextView) v, getPurpose(position));
                }
            });
            // Compared by reference: a recycled view is tinted only if it now shows the selected
            // purpose. Otherwise it is reset, and if it was the tracked view the tracking is
            // dropped, so a later pick won't recolour a row showing another purpose.
            if (getPurpose(position) == selectedPurpose) {
                selectedView = holder.explainView;
                selectedView.setTextColor(context.getResources().getColor(R.color.lj_green));
            } else {
                holder.explainView.setTextColor(context.getResources().getColor(R.color.black_525854));
                if (selectedView == holder.explainView) {
                    selectedView = null;
                }
            }
            // Runs after the tint logic so a carried-over selection overrides the normal colour.
            restoreSelection(holder.explainView, getPurpose(position));
            return convertView;
        }

        /**
         * Null or empty subinfo is shown as an empty string.
         */
        private String getSubinfoText(int position) {
            String text = getPurpose(position).getSubinfo();
            if (TextUtils.isEmpty(text)) {
                return "";
            }
            return text;
        }
    }


    class Holder {
        TextView remarkView;
        TextView explainView;
    }

}
