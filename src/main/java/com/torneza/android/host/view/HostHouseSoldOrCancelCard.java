/*
 * Renders a card for a house that is either sold or has a cancelled or deleted listing, and
 * performs the action its single button offers. updateContent stores the state, the house id and
 * the scheme URL, loads a 100dp thumbnail, and chooses which texts and button style to show from
 * the state string. A tap on the button reads the same stored state: a sold house opens the scheme
 * URL, while a cancelled one asks for confirmation. After confirmation a delete request runs off
 * the main thread. On success it posts AssetListChangedEvent, shows a toast and finishes the
 * hosting activity. Views must be bound by initViews before updateContent runs, and updateContent
 * must run before any tap.
 */
package com.torneza.android.host.view;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.R;
import com.torneza.android.asset.model.AssetListChangedEvent;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.dialog.MyAlertDialog;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.torneza.middlewarelibrary.net.rxcompat.SimpleSubscriber;
import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.ImageUtil;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.net.Service.NetApiService;
import com.torneza.net.Service.NetApiService$HostMode;
import com.torneza.util.ToastUtil;
import com.torneza.util.UrlSchemeUtils;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HostHouseSoldOrCancelCard extends BaseCard {


    @Bind (R.id.iv_host_house_sold_or_cancel)
    ImageView mIvHostHouseSoldOrCancel;
    @Bind (R.id.tv_host_house_sold_or_cancel_title)
    TextView  mTvHostHouseSoldOrCancelTitle;
    @Bind (R.id.tv_host_house_sold_or_cancel_subtitle)
    TextView  mTvHostHouseSoldOrCancelSubtitle;
    @Bind (R.id.btn_host_house_sold_or_cancel)
    TextView  mBtnHostHouseSoldOrCancel;

    /**
     * Read by the confirm listener when the user presses confirm, not when the dialog opens, so
     * the house deleted is whichever id the last updateContent stored.
     */
    String houseId;
    /**
     * Only "house_sold" and "house_delete_cancel" change the texts and the button. Any other
     * value, including null, leaves them as they were and makes a button tap do nothing.
     */
    private String stateType;
    private String schemeUrl;

    public HostHouseSoldOrCancelCard(Context context, @NonNull ViewGroup parent) {
        super(context, parent);
    }

    public HostHouseSoldOrCancelCard(Context context, @NonNull ViewGroup parent, boolean hasContainer) {
        super(context, parent, hasContainer);
    }

    @Override
    protected void initViews(View itemView) {
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.card_host_house_sold_or_cancel;
    }

    public void updateContent(String stateType, String houseId, String title, String subtitle, String
            imgUrl, String schemeUrl) {
        this.stateType = stateType;
        this.schemeUrl = schemeUrl;
        this.houseId = houseId;
        // Asks for a square image of 100dp converted to pixels, for example 300 by 300 on a screen
        // with density 3. The same host_default drawable shows while loading and on failure.
        LJImageLoader.getInstance().loadUrlWithOptions(ImageUtil.getSizedImageUrl(imgUrl, DensityUtil.dpToPx(100.0F),
                DensityUtil.dpToPx(100.0F)), mIvHostHouseSoldOrCancel, new ImageOptions().setPlaceholder(R.drawable
                .host_default).setError(R.drawable.host_default));

        if ("house_sold".equals(stateType)) {
            mTvHostHouseSoldOrCancelTitle.setText(title);
            // TextUtils.isEmpty treats both null and "" as no link. In that case the subtitle
            // shows and the button is hidden. With a link, the subtitle is hidden and the button
            // becomes the follow action.
            if (TextUtils.isEmpty(schemeUrl)) {
                mBtnHostHouseSoldOrCancel.setVisibility(View.GONE);
                mTvHostHouseSoldOrCancelSubtitle.setVisibility(View.VISIBLE);

                mTvHostHouseSoldOrCancelTitle.setText(title);
                mTvHostHouseSoldOrCancelSubtitle.setText(subtitle);
            } else {
                mTvHostHouseSoldOrCancelSubtitle.setVisibility(View.GONE);
                mTvHostHouseSoldOrCancelTitle.setText(title);
                mBtnHostHouseSoldOrCancel.setTextAppearance(getContext(), R.style
                        .Button_HostHouseSoldOrCancelCard_ToFollow);
                mBtnHostHouseSoldOrCancel.setBackgroundResource(R.drawable
                        .host_house_sold_or_cancel_card_to_follow_btn_bg);
                mBtnHostHouseSoldOrCancel.setText(UIUtils.getString(R.string.host_hato_follow));
                mBtnHostHouseSoldOrCancel.setVisibility(View.VISIBLE);

            }

        }

        // This is a separate check, not an else. The two strings differ, so at most one branch
        // runs. In this state the subtitle is always hidden and the button always offers deletion.
        if ("house_delete_cancel".equals(stateType)) {
            mTvHostHouseSoldOrCancelSubtitle.setVisibility(View.GONE);
            mTvHostHouseSoldOrCancelTitle.setText(title);
            mBtnHostHouseSoldOrCancel.setTextAppearance(getContext(), R.style
                    .Button_HostHouseSoldOrCancelCard_Delete);
            mBtnHostHouseSoldOrCancel.setBackgroundResource(R.drawable
                    .host_house_sold_or_cancel_card_delete_btn_bg);
            mBtnHostHouseSoldOrCancel.setText(UIUtils.getString(R.string.host_hint_delete_house));
            mBtnHostHouseSoldOrCancel.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Dispatches on the stateType stored by the last updateContent, so the button acts on the
     * state it currently displays.
     */
    @OnClick (R.id.btn_host_house_sold_or_cancel)
    public void watchProgressOrDeleteHouse() {
        if ("house_sold".equals(stateType)) {
            // Casts the card's context to BaseActivity, so a sold card is expected to live inside
            // a BaseActivity.
            UrlSchemeUtils.openUrl(schemeUrl, (BaseActivity) getContext());

        }

        if ("house_delete_cancel".equals(stateType)) {
            showDeleteDialog();
        }
    }


    /**
     * Deletion starts only from the positive button. The negative button has no listener of its
     * own.
     */
    private void showDeleteDialog() {
        MyAlertDialog alertDialog = new MyAlertDialog(getContext()).setDialogTitle(R.string.host_dialog_house_delete)
                .setDialogMessage(R.string.host_dialog_house_delete_message)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteHouse2(houseId);
                    }
                }).setNegativeButton(R.string.cancel, null);
        alertDialog.show();
    }

    private void deleteHouse2(String houseId) {
        // The request is subscribed on the io scheduler and observed on the Android main thread,
        // so the toasts and finish() in the callbacks run on the UI thread.
        APIService.createService(NetApiService$HostMode.class)
                .deleteHouse(houseId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<BaseResultInfo>() {
                    @Override
                    public void onNext(BaseResultInfo resultInfo) {
                        handleResult(resultInfo);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first; then a generic failure toast covers
                        // network and parse errors, which never reach handleResult.
                        super.onError(e);
                        ToastUtil.showToast(R.string.delete_failure);
                    }

                    // Forwards the result to the base onNext before inspecting it. A null result
                    // does nothing further. An errno of 0 counts as success: it notifies
                    // AssetListChangedEvent subscribers, toasts, and closes the activity, which
                    // again must be a BaseActivity. Any other errno shows the server's error text,
                    // with a null error turned into an empty message.
                    public void handleResult(BaseResultInfo resultInfo) {
                        super.onNext(resultInfo);
                        if (resultInfo != null) {
                            if (resultInfo.getErrno() == 0) {
                                EventBus.getDefault().post(new AssetListChangedEvent());
                                ToastUtil.showToast(R.string.delete_success);
                                ((BaseActivity) getContext()).finish();
                            } else {
                                ToastUtil.showToast(Tools.nullToEmpty(resultInfo.error));
                            }
                        }
                    }

                });
    }
}
