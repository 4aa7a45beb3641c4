/*
 * Fragment with a share button and a contact-agent button, driven by a ShareBean and a statistics
 * id that newInstance puts in its arguments. Each click logs an event through DigUploadHelper
 * before opening a dialog. The share dialog is given this fragment as its ShareListener, whose
 * methods send the bean's per-channel text and log the chosen channel, while the contact button
 * shows either a default dialog or an agent list.
 */
package com.torneza.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.schoolhouse.model.ShareBean;
import com.torneza.dialog.SchoolDetailExpertListDialog;
import com.torneza.dialog.SchoolExpertDefaultDialog;
import com.torneza.middlewarelibrary.base.BaseFragment;
import com.torneza.middlewarelibrary.share.ShareDialog;
import com.torneza.middlewarelibrary.share.ShareListener;
import com.torneza.middlewarelibrary.share.ShareUtil;
import com.torneza.middlewarelibrary.view.MyProgressBar;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.cydetec.sh.android.R;

public class ShareFragment extends BaseFragment implements ShareListener {

    @Bind(R.id.tv_share)
    MyTextView tvShare;
    @Bind(R.id.btn_contact_agent)
    MyTextView btnContactAgent;

    private ShareBean shareData;
    private String digId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments set as newInstance does, since getArguments() is dereferenced
        // directly; the bean or id may still be null if absent from the bundle.
        shareData = (ShareBean) getArguments().getSerializable("share_data");
        digId = getArguments().getString("dig_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2130968792, container, false);
        ButterKnife.bind(this, view);

        // Listeners go on after ButterKnife.bind has filled the fields; the fragment itself
        // receives the clicks in onClick.
        tvShare.setOnClickListener(this);
        btnContactAgent.setOnClickListener(this);

        return view;
    }

    public static Fragment newInstance(ShareBean shareBean,String digId) {
        Fragment fragment = new ShareFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("share_data", shareBean);
        bundle.putString("dig_id", digId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_share:
                DigUploadHelper.uploadNamedTagEvent(digId);
                // The fragment is handed over as the ShareListener the dialog reports to.
                new ShareDialog(getBaseActivity(), this, false, false).show();
                break;
            case R.id.btn_contact_agent:
                // The event is logged even when shareData is null, in which case no dialog opens;
                // a null or empty agent list falls back to the default dialog built from getBod().
                DigUploadHelper.uploadDefaultEvent();
                if (shareData != null) {
                    if (shareData.getAgents() == null || shareData.getAgents().size() == 0) {
                        new SchoolExpertDefaultDialog(getBaseActivity(),shareData.getBod()).show();
                    } else {
                        new SchoolDetailExpertListDialog(getBaseActivity(), shareData.getAgents()).show();
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the view is gone, so the fragment does not keep stale view
        // references.
        ButterKnife.unbind(this);
    }

    @Override
    public void onWechatShare() {
        // The share callbacks do nothing when shareData is null. Each channel records its own value
        // under digId.
        if (shareData == null) {
            return;
        }
        shareContent(shareData.getContentWeChat(), false);
        DigUploadHelper.uploadKeyValueEvent(digId, "weixin");
    }

    @Override
    public void onWechatCircleShare() {
        if (shareData == null) {
            return;
        }
        shareContent(shareData.getContentWechatCircle(), true);
        DigUploadHelper.uploadKeyValueEvent(digId, "pengyouquan");
    }

    @Override
    public void onImChatShare() {
    }

    @Override
    public void onSmsShare() {
        if (shareData == null) {
            return;
        }
        goToSms(shareData.getContentSms());
        DigUploadHelper.uploadKeyValueEvent(digId, "duanxin");
    }

    /**
     * Title, link and thumbnail come from shareData for every channel; only the text and the
     * moments flag differ. Callers check shareData for null before calling.
     */
    private void shareContent(String shareContent, boolean isMoments) {
        ShareUtil.shareWebpageWithImageUrl(shareData.getUrl(), shareData.getTitle(), shareContent,
                shareData.getThumbUrl(), isMoments, new MyProgressBar(getBaseActivity()));
    }
}
