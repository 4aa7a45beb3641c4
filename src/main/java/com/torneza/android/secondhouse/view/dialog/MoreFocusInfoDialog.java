/*
 * Shows a frameless dialog that lists a FocusBean's extra entries under a title, closed by tapping
 * one bound view. newInstance puts the bean in arguments. onCreate reads it back, stores the
 * activity and sets the style. onCreateView inflates, binds and calls populateViews, which feeds
 * the bean's more list to MoreFocusInfoDialog$MoreFocusInfoAdapter.
 */
package com.torneza.android.secondhouse.view.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.secondhouse.bean.newbean.FocusBean;

public class MoreFocusInfoDialog extends DialogFragment {


    @Bind(2131755197)
    TextView mTvTitle;
    @Bind(2131756091)
    ListView mLvMoreInfo;

    private FocusBean focusBean;
    private Activity activity;

    public static MoreFocusInfoDialog newInstance(FocusBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);

        MoreFocusInfoDialog dialog = new MoreFocusInfoDialog();
        dialog.setArguments(bundle);

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            focusBean = (FocusBean) bundle.getSerializable("data");
        }

        // Kept as the adapter's Context in populateViews. It is taken in onCreate, which runs
        // before onCreateView.
        activity = getActivity();

        setStyle(STYLE_NO_FRAME, 2131427569);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(2130968866, container, false);
        ButterKnife.bind(this, view);
        populateViews();
        return view;
    }

    private void populateViews() {
        // With no bean or no more section, the title and list stay as the layout left them and no
        // adapter is set.
        if (focusBean == null || focusBean.getMore() == null) {
            return;
        }

        mTvTitle.setText(focusBean.getMore().getTitle());

        MoreFocusInfoDialog$MoreFocusInfoAdapter adapter = new MoreFocusInfoDialog$MoreFocusInfoAdapter(activity);
        adapter.setItems(focusBean.getMore().getList());

        mLvMoreInfo.setAdapter(adapter);
    }

    @OnClick(2131755604)
    public void onViewClicked() {
        dismiss();
    }
}
