/*
 * Shows the host's one delegated house, or a prompt to list a house when there is none, and
 * handles contacting support, deleting and listing. newInstance puts the house bean into the
 * arguments; onCreate reads it back into houseBean, and onCreateView binds views and calls
 * bindHouseInfo, which picks visibilities, animations and prompt text from the bean's status
 * string. Clicks go through onClick to a delete confirmation that calls the delete endpoint and
 * posts a DeleteDelegateHouseEvent on success, to a call dialog whose buttons report back through
 * the positive and negative listener methods, or to the sell-house or login screens.
 */
package com.torneza.android.host.fragment;

import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.account.UserLoginActivity;
import com.torneza.android.host.activity.HostModeMainActivity;
import com.torneza.android.host.activity.sellhouse.SellHouseMainActivity;
import com.torneza.android.host.contract.DeleteDelegateHouseEvent;
import com.torneza.bean.ApiBean.HostManageHouseBean;
import com.torneza.bean.PromptDialogItemBean;
import com.torneza.dialog.MyAlertDialog;
import com.torneza.dialogs.core.BasePromptDialogFragment;
import com.torneza.dialogs.fragment.SimpleDialogFragment;
import com.torneza.dialogs.itf.INegativeButtonDialogListener;
import com.torneza.dialogs.itf.IPositiveButtonDialogListener;
import com.torneza.middlewarelibrary.base.ActivityIntentFactory;
import com.torneza.middlewarelibrary.base.BaseFragment;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.net.Service.NetApiService;
import com.torneza.net.Service.NetApiService$HostMode;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.PriceUtil;
import com.torneza.util.ToastUtil;
import com.torneza.view.VerticalImageSpan;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class HostNoOrdersFragment extends BaseFragment implements INegativeButtonDialogListener,
        IPositiveButtonDialogListener {

    /**
     * Passed both as the Bundle's "requestCode" entry and as the activity request code, value 10.
     */
    public static final int LOGIN_REQUEST_CODE = 0x0A;
    public static final int SECOND_REQUEST_CODE = 0x0B;
    @Bind(R.id.btn_contact_custom)
    TextView btn_contact_custom;
    @Bind(R.id.btn_delete_house)
    TextView btn_delete_house;
    @Bind(R.id.iv_daiheshi_animation)
    ImageView iv_daiheshi_animation;
    @Bind(R.id.iv_weitongguo_animation)
    ImageView iv_weitongguo_animation;
    @Bind(R.id.iv_chongfu_animation)
    ImageView iv_chongfu_animation;
    @Bind(R.id.btn_release_house)
    TextView mReleaseHosueBtn;
    @Bind(R.id.priceinfo_layout)
    LinearLayout mPriceInfoLyt;
    @Bind(R.id.price_divider)
    View mPriceDivider;
    @Bind(R.id.iv_house_state)
    ImageView iv_house_state;
    @Bind(R.id.tv_house_name)
    TextView tv_house_name;
    @Bind(R.id.tv_house_price)
    TextView tv_house_price;
    @Bind(R.id.tv_house_prompt)
    TextView tv_house_prompt;
    @Bind(R.id.tv_house_state)
    TextView tv_house_state;

    private HostManageHouseBean houseBean;
    private IManageHouseClickListener clickListener;

    /**
     * A null bean leaves the fragment without arguments, which later selects the no-house layout.
     * The listener is assigned to the field directly rather than stored in the Bundle.
     */
    public static HostNoOrdersFragment newInstance(HostManageHouseBean delegateRent, IManageHouseClickListener clickListener) {
        HostNoOrdersFragment fragment = new HostNoOrdersFragment();
        if (delegateRent != null) {
            Bundle args = new Bundle();
            args.putSerializable("info", delegateRent);
            fragment.setArguments(args);
        }
        fragment.clickListener = clickListener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the host activity's schema to "sellhouse/main" each time this fragment is created.
        getBaseActivity().setSchema("sellhouse/main");
        Bundle arguments = getArguments();
        // Arguments exist only when newInstance got a bean, so houseBean stays null otherwise.
        if (arguments != null) {
            houseBean = (HostManageHouseBean) arguments.getSerializable("info");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_host_main_withhouse, container, false);
        // Binding must come before the listener and bindHouseInfo calls below, since they
        // dereference the bound fields.
        ButterKnife.bind(this, rootView);

        btn_contact_custom.setOnClickListener(this);
        btn_delete_house.setOnClickListener(this);
        mReleaseHosueBtn.setOnClickListener(this);

        // Relies on houseBean having been read in onCreate, which runs before onCreateView.
        bindHouseInfo(houseBean);

        trackButtonEvents();

        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Only the three buttons registered in onCreateView route here; other ids fall through the
        // switch with no action.
        switch (v.getId()) {
            case R.id.btn_contact_custom:
                showCallDialog(); //联系客服
                break;
            case R.id.btn_delete_house: //删除房源
                showDeleteHouseDialog();
                break;
            case R.id.btn_release_house:  //上架房源
                // Logged-in users go straight to the sell-house screen; others are sent to login
                // with the host activity's class name and request code 10 in the extras.
                if (MyApplication.getInstance().isLogin()) {
                    goToSellHouseMain();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("activityName", HostModeMainActivity.class.getName());
                    bundle.putInt("requestCode", LOGIN_REQUEST_CODE);
                    goToOthersForResult(UserLoginActivity.class, bundle, LOGIN_REQUEST_CODE);
                }
                break;
        }
    }

    /**
     * 删除房源
     */
    private void showDeleteHouseDialog() {
        // With no house there is nothing to delete, so no dialog is shown; this also keeps
        // deleteHouse from running with a null houseBean.
        if (houseBean != null) {
            new MyAlertDialog(getActivity()).setDialogTitle(R.string.dialog_tips_title)
                    .setDialogMessage(R.string.delete_house_message)
                    .setPositiveButton(R.string.delete_house_dialog_positive, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            deleteHouse();
                        }
                    })
                    .setNegativeButton(R.string.cancel, null).show();
        }
    }

    /**
     * Requires houseBean to be non-null; its only caller here is the confirmation dialog, which
     * checks that first.
     */
    final void deleteHouse() {
        mProgressDialog.show();
        APIService.createService(NetApiService$HostMode.class).deleteDelegateHouse(houseBean.publish_id)
                .enqueue(new LinkCallbackAdapter<BaseResultInfo>() {
                    @Override
                    public void onResponse(BaseResultInfo result, Response response, Throwable throwable) {
                        handleDeleteResult(result, response, throwable);
                    }

                    public void handleDeleteResult(BaseResultInfo result, Response<?> response, Throwable throwable) {
                        // Dismissed before any branch, so the progress dialog shown above is
                        // hidden on success, server error and network failure alike.
                        mProgressDialog.dismiss();
                        if (result != null) {
                            // An errno of 0 means success; this fragment does not refresh itself
                            // but announces the deletion on the default EventBus for subscribers
                            // to react.
                            if (result.errno == 0) {
                                EventBus.getDefault().post(new DeleteDelegateHouseEvent());
                            } else {
                                // A non-zero errno shows the server's error text, or an empty
                                // toast when error is null.
                                ToastUtil.showToast(Tools.nullToEmpty(result.error));
                            }
                        } else {
                            // A null result is treated as a network failure whatever the response
                            // or throwable hold.
                            ToastUtil.showToast(R.string.network_error);
                        }
                    }
                });
    }

    private void goToSellHouseMain() {
        goToOthers(SellHouseMainActivity.class);
    }

    /**
     * 根据房源信息展示UI
     *
     * @param houseInfo　房源信息
     */
    private void bindHouseInfo(HostManageHouseBean houseInfo) {

        // These common fields are set for every status; if status matches none of the three
        // strings below, the animations, delete and contact buttons keep whatever visibility the
        // layout gave them.
        if (houseInfo != null) {
            tv_house_name.setText(houseInfo.title);
            tv_house_price.setText(PriceUtil.formatWanPrice(getActivity(), houseInfo.expire_price));
            tv_house_state.setText(houseInfo.status_name);
            mPriceInfoLyt.setVisibility(View.VISIBLE);
            mPriceDivider.setVisibility(View.VISIBLE);
            mReleaseHosueBtn.setVisibility(View.GONE);

            if ("house_review_fail".equals(houseInfo.status)) {
                btn_delete_house.setVisibility(View.VISIBLE);
                iv_weitongguo_animation.setVisibility(View.VISIBLE);
                // The cast needs the view's background to be an AnimationDrawable in the layout;
                // any other drawable throws ClassCastException here and in the two branches below.
                AnimationDrawable drawable = (AnimationDrawable) iv_weitongguo_animation.getBackground();
                drawable.start();
                iv_chongfu_animation.setVisibility(View.GONE);
                iv_daiheshi_animation.setVisibility(View.GONE);
                btn_contact_custom.setVisibility(View.GONE);
                showReasonPrompt(houseInfo);

            } else if ("house_reviewing".equals(houseInfo.status)) { //待核实
                iv_daiheshi_animation.setVisibility(View.VISIBLE);
                AnimationDrawable drawable1 = (AnimationDrawable) iv_daiheshi_animation.getBackground();
                drawable1.start();
                iv_chongfu_animation.setVisibility(View.GONE);
                iv_weitongguo_animation.setVisibility(View.GONE);
                btn_delete_house.setVisibility(View.GONE);
                btn_contact_custom.setVisibility(View.VISIBLE);
                // Unlike the other two statuses, the reason is shown as plain text, with no icon
                // and no tap-to-explain dialog.
                tv_house_prompt.setText(houseInfo.reason);

            } else if ("repeat_delegate".equals(houseInfo.status)) { //重复委托
                showReasonPrompt(houseInfo);
                AnimationDrawable drawable = (AnimationDrawable) iv_chongfu_animation.getBackground();
                drawable.start();
                iv_chongfu_animation.setVisibility(View.VISIBLE);
                iv_weitongguo_animation.setVisibility(View.GONE);
                iv_daiheshi_animation.setVisibility(View.GONE);
                btn_delete_house.setVisibility(View.VISIBLE);
                btn_contact_custom.setVisibility(View.GONE);
            }

        } else {
            //无房源
            iv_daiheshi_animation.setVisibility(View.GONE);
            iv_chongfu_animation.setVisibility(View.GONE);
            iv_weitongguo_animation.setVisibility(View.GONE);
            btn_delete_house.setVisibility(View.GONE);
            btn_contact_custom.setVisibility(View.GONE);
            mReleaseHosueBtn.setVisibility(View.VISIBLE);
            mPriceInfoLyt.setVisibility(View.GONE);
            mPriceDivider.setVisibility(View.GONE);
            // With no house, the state and prompt lines show fixed strings instead of server data,
            // and only the release button is left visible among the action buttons.
            tv_house_state.setText(R.string.no_okeep_deposit_title);
            tv_house_prompt.setText(R.string.no_okeep_deposit_subtitle);
        }
    }

    /**
     * 展示房源状态原因及提示图标
     */
    private void showReasonPrompt(HostManageHouseBean houseInfo) {
        // Builds a four-character placeholder "icon" whose whole range 0 to 4 is covered by the
        // image span, so the drawable is drawn in place of the text.
        VerticalImageSpan span_prompt = new VerticalImageSpan(getBaseActivity(), R.drawable.bg_exclamation_mark);
        SpannableString textSpanImage = new SpannableString("icon");
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from joining the span.
        textSpanImage.setSpan(span_prompt, 0, "icon".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // setText first and append second puts the icon after the reason text; reversing them
        // would leave only the reason, because setText replaces the content.
        tv_house_prompt.setText(houseInfo.reason);
        tv_house_prompt.append(textSpanImage);
        // The whole prompt line becomes tappable, opening the same fixed explanation dialog
        // whatever the reason text says.
        tv_house_prompt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPromptDialog(R.string.prompt_dialog_title, R.string.sellhouse_fail_prompt);
            }
        });
    }

    /**
     * 提示信息弹窗
     */
    private void showPromptDialog(int title, int message) {
        String dialogTitle;
        // The dialog receives one content item built from the message resource, with type 2.
        List<PromptDialogItemBean> contentList = new ArrayList<>();
        PromptDialogItemBean itemBean;

        dialogTitle = getString(title);
        itemBean = new PromptDialogItemBean();
        itemBean.content = getString(message);
        itemBean.type = 2;
        contentList.add(itemBean);

        // Shown on the activity's framework FragmentManager under "prompt_dialog_tag", unlike the
        // call dialog, which uses the support manager.
        BasePromptDialogFragment.newInstance(dialogTitle, contentList).show(getActivity().getFragmentManager(), "prompt_dialog_tag");
    }

    private void showCallDialog() {
        // Records that the call dialog was shown before building it.
        DigUploadHelper.uploadCallDialogShow();
        // Passing this as the listener routes the dialog's buttons to onPositiveButtonClicked and
        // onNegativeButtonClicked below.
        SimpleDialogFragment.createBuilder(getActivity(), getActivity().getSupportFragmentManager(), this)
                .setTitle((CharSequence) UIUtils.getString(R.string.dialog_tips_title))
                .setMessage(UIUtils.getString(R.string.question) + Tools.formatPhone("12340000"))
                .setPositiveButtonText(UIUtils.getString(R.string.call))
                .setNegativeButtonText(UIUtils.getString(R.string.cancel)).show();
    }

    @Override
    public void onPositiveButtonClicked(int from) { // 确认
        // Logs the confirmation before handing the formatted number to ActivityIntentFactory to
        // place the call.
        DigUploadHelper.uploadCallConfirm();
        new ActivityIntentFactory(getActivity()).goToCall(Tools.formatPhone("12340000"));
    }

    @Override
    public void onNegativeButtonClicked(int from) { // 取消
        DigUploadHelper.uploadCallCancel();
    }

    private void trackButtonEvents() {
        // Gives the release and contact buttons fixed analytics view ids; the delete button gets
        // none.
        LJAnalyticsUtils.setViewId(mReleaseHosueBtn, "fabufangyuan");
        LJAnalyticsUtils.setViewId(btn_contact_custom, "lianxikefu");
    }

    public interface IManageHouseClickListener {
        void onManageHouseClick();
        void onSellHouseClicked(int clickedButton);
    }

}
