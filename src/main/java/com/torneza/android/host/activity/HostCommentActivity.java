/*
 * Hosts a house comment screen that switches between a read-only fragment and an edit fragment.
 * onCreate binds views, sets up the title bar and fragment manager, then asks
 * LastHostCommentPresenter to load the comment for the house code. The presenter's callbacks pick
 * what to show: the existing comment, an edit form (after an audit note when a comment was
 * deleted), or the edit form filled from a stored draft. Leaving while editing with a draft asks
 * whether to save, drop or cancel. Each fragment is created once and afterwards only hidden or
 * shown.
 */
package com.torneza.android.host.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.host.contract.LastHostCommentContract;
import com.torneza.android.host.contract.LastHostCommentContract$INewsView;
import com.torneza.android.host.fragment.HostCommentEditFragment;
import com.torneza.android.host.fragment.HostCommentShowFragment;
import com.torneza.android.host.model.HostCommentBean;
import com.torneza.android.host.presenter.LastHostCommentPresenter;
import com.torneza.bean.PromptDialogItemBean;
import com.torneza.dialog.BottomButtonDialog;
import com.torneza.dialogs.core.BasePromptDialogFragment;
import com.torneza.dialogs.fragment.SimpleDialogFragment;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.util.DataUtil;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.MyTitleBar;

import java.util.ArrayList;
import java.util.List;

public class HostCommentActivity extends BaseActivity implements LastHostCommentContract$INewsView {

    /**
     * Filled by the generated view binder, which needs this field to be non-private.
     */
    @Bind(R.id.title_bar_retry) MyTitleBar mTitleBar;

    /**
     * These three strings become the button labels in showExitDialog.
     */
    @BindString(R.string.host_exit_dialog_save_draft) String mSaveDraftString;
    @BindString(R.string.host_exit_dialog_drop) String mDropDraftString;
    @BindString(R.string.host_exit_dialog_cancel) String mCancelString;

    private FragmentManager fragmentManager;
    private HostCommentShowFragment infoFragment;
    HostCommentEditFragment editFragment;
    /**
     * Compared with editFragment to decide whether leaving should ask about the draft first.
     */
    Fragment currentFragment;
    private LastHostCommentPresenter presenter;   // 房管家点评的Presenter.
    /**
     * Set to true only in hideLoading, and reset to false by showEditedComment and
     * showDeletedComment.
     */
    boolean hasDraft;   // 是否有草稿
    private String houseCode ; // 房源编码
    private String agentUcid; //经纪人ucid

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.host_activity_comment);
        // Binding has to come before initTitleBar, which uses mTitleBar.
        ButterKnife.bind(this);

        initTitleBar();

        initData();
    }

    @Override
    protected void initIntentData(Bundle bundle) {
        // Defaults to an empty string, and loadDraft treats empty as having no draft.
        houseCode = bundle.getString("house_code","");
        agentUcid = bundle.getString("agent_ucid");
    }

    @Override
    protected int onSetTintColor() {
        return R.color.orange;
    }

    private void initTitleBar() {
        // 提示
        mTitleBar.addAction(new MyTitleBar.ImageAction(R.drawable.ic_prompt) {
            @Override
            public void performAction(View view) {
                showHelpDialog();
            }
        });

        // The title bar's back action follows the same rule as onBackPressed.
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 if (currentFragment == editFragment && hasDraft) {
                     showExitDialog();
                 } else {
                     finish();
                 }
             }
        });

        // Assigned here, before initData starts the load, so the fragment callbacks always find a
        // manager.
        fragmentManager = getSupportFragmentManager();
    }

    private void initData() {
        presenter = new LastHostCommentPresenter(this);
        presenter.loadCommentByCode(houseCode);
        mProgressBar.show();
    }

    @Override
    public void onBackPressed() {
        if (currentFragment == editFragment && hasDraft) {
            showExitDialog();
        } else {
            finish();
        }
    }

    final void showHelpDialog() {
        List<PromptDialogItemBean> content = new ArrayList<>();
        PromptDialogItemBean itemBean = new PromptDialogItemBean();
        itemBean.content = getString(R.string.host_prompt_empty);
        // The title-bar prompt icon opens this help dialog, which has a single prompt entry.
        itemBean.type = 2;
        content.add(itemBean);

        BasePromptDialogFragment.newInstance(getString(R.string.host_prompt), content)
                .show(getFragmentManager(), "prompt_dialog_tag");
    }

    @Override
    public void showLoading() {
        // Hides the progress bar that initData showed.
        mProgressBar.hide();
    }

    @Override
    public void showComment(HostCommentBean commentBean) {
        showInfoFragment(commentBean);
    }

    @Override
    public void showEditedComment(HostCommentBean commentBean) {
        hasDraft = false;
        showEditFragment(commentBean, hasDraft);
    }

    @Override
    public void showDeletedComment(HostCommentBean commentBean) {
        hasDraft = false;
        showAuditNote(commentBean);
        showEditFragment(commentBean, hasDraft);
    }

    @Override
    public void hideLoading() {
        hasDraft = true;
        // Opens the edit form from the stored draft and marks it as a draft, so leaving will ask
        // whether to keep it.
        showEditFragment(loadDraft(), hasDraft);
    }

    private HostCommentBean loadDraft() {
        HostCommentBean draftBean;
        // With no house code there is no draft key, so the edit form opens without an "info"
        // entry.
        if (TextUtils.isEmpty(houseCode)) {
            draftBean = null;
        } else {
            String draftJson = MyApplication.getInstance().sharedPreferencesFactory.getCommentDraft(houseCode);
            draftBean = new DataUtil().fromJson(draftJson, HostCommentBean.class);
        }

        return draftBean;
    }

    private void showAuditNote(HostCommentBean bean) {
        String note;
        // The reviewer's note goes into the template when present. Otherwise a fixed no-note
        // message is shown.
        if (!TextUtils.isEmpty(bean.audit_note)) {
            note = String.format(UIUtils.getString(R.string.host_comment_audit_note),
                    bean.audit_note);
        } else {
            note = UIUtils.getString(R.string.host_comment_audit_note_empty);
        }

        SimpleDialogFragment.createBuilder(this, getSupportFragmentManager())
                .setTitle(UIUtils.getString(R.string.prompt))
                .setMessage(note)
                .setPositiveButtonText(UIUtils.getString(R.string.know))
                .show();
    }

    final void showExitDialog() {
        BottomButtonDialog dialog = new BottomButtonDialog(HostCommentActivity.this,
                mSaveDraftString, mDropDraftString, mCancelString,
                new BottomButtonDialog.ButtonClickListener() {
                    @Override
                    public void onFirstButtonClick() {
                        // 保存草稿
                        if (editFragment != null) {
                            editFragment.saveDraft();
                        }
                        finish();
                    }

                    @Override
                    public void onSecondButtonClick() {
                        // 放弃草稿
                        finish();
                    }

                    @Override
                    public void onThirdButtonClick() {
                    }
                });

        dialog.show();
    }

    public void showInfoFragment(HostCommentBean commentBean) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }

        // Built only on the first call, so later calls re-show it without passing the newer
        // commentBean.
        if (infoFragment == null) {
            infoFragment = new HostCommentShowFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", commentBean);
            infoFragment.setArguments(bundle);
            transaction.add(R.id.fl_content, infoFragment);
        }

        currentFragment = infoFragment;
        transaction.show(infoFragment);
        // commitAllowingStateLoss lets the commit go through even after the activity's state has
        // been saved, which matters because the presenter may answer late.
        transaction.commitAllowingStateLoss();
    }

    public void showEditFragment(HostCommentBean commentBean, boolean hasDraft) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }

        // Arguments are set only when the fragment is first built, so commentBean and hasDraft
        // from later calls are ignored.
        if (editFragment == null) {
            editFragment = new HostCommentEditFragment();
            Bundle bundle = new Bundle();
            bundle.putString("house_code", houseCode);
            if (!TextUtils.isEmpty(agentUcid)) {
                bundle.putString("agent_ucid",agentUcid);
            }
            editFragment.setArguments(bundle);

            // These keys are added after setArguments but go into the same Bundle object that was
            // handed to the fragment.
            if (commentBean != null) {
                bundle.putSerializable("info", commentBean);
            }
            bundle.putBoolean("save_draft", hasDraft);
            transaction.add(R.id.fl_content, editFragment);
        }

        currentFragment = editFragment;
        transaction.show(editFragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            presenter.loadLastComment();
        }

        // The null check lets onDestroy run safely even if the progress bar was never set up.
        if (mProgressBar != null && mProgressBar.isShowing()) {
            mProgressBar.dismiss();
        }
    }
}
