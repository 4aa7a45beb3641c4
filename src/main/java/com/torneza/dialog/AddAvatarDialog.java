/*
 * Shows a full-screen transparent dialog with three text options, cancel, take a photo and pick
 * from the album, and forwards the chosen picture source to the IOnActionClick listener given at
 * construction. ButterKnife binds the views in onCreate, after which updateTexts sets their labels
 * and colors. Each option dismisses the dialog, and the two picture options notify the listener
 * first.
 */
package com.torneza.dialog;

import com.torneza.android.R;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class AddAvatarDialog extends Dialog {

    private IOnActionClick listener;
    private Context context;

    public AddAvatarDialog(Context context, IOnActionClick on) {
        super(context, R.style.transparent_fullscreen_dlg);
        this.listener = on;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_avatar);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, since the text view fields stay null until then.
        updateTexts();
    }

    private void updateTexts() {
        mCancel.setText(R.string.cancel);
        mCancel.setTextColor(context.getResources().getColor(R.color.black));
        mTakePic.setText(R.string.take_photo);
        mTakePic.setTextColor(context.getResources().getColor(R.color.black));
        mGetFromAlbum.setText(R.string.select_from_album);
        mGetFromAlbum.setTextColor(context.getResources().getColor(R.color.black));
    }

    @OnClick(R.id.tv_cancel)
    public void onCancelClicked() {
        dismiss();
    }

    /**
     * Bound to the album view, so this reports onAlbumSelected despite its name. The listener is
     * called before dismiss and must not be null.
     */
    @OnClick(R.id.tv_get_from_album)
    public void onTakePicClicked() {
        listener.onAlbumSelected();
        dismiss();
    }

    @OnClick(R.id.tv_take_pic)
    public void onGetFromAlbumClicked() {
        listener.onPhotoTaken();
        dismiss();
    }

    /**
     * Receives the user's choice of picture source from this dialog's option handlers.
     */
    public interface IOnActionClick {
        void onAlbumSelected();

        void onPhotoTaken();

        void onDismissed();
    }

    @Bind(R.id.tv_cancel)
    public TextView mCancel;
    @Bind(R.id.tv_get_from_album)
    public TextView mGetFromAlbum;
    @Bind(R.id.tv_take_pic)
    public TextView mTakePic;
}
