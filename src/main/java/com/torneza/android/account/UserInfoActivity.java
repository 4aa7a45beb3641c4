/*
 * Shows the signed-in user's profile: name, avatar, phone, level, account and password state. The
 * values come from shared preferences and are re-read on every resume. Tapping the avatar offers
 * camera or gallery, and onActivityResult sends the chosen image to a system crop request. The
 * crop result uploads the cropped file and shows the returned bitmap right away; a successful
 * upload stores the new avatar URL so later refreshes load it. The name row opens nickname
 * editing, and the password, order and integral rows are dispatched by onClick.
 */
package com.torneza.android.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.account.data.UCInfoCacheHelperKt;
import com.torneza.android.integralmall.MyFoundationListActivity;
import com.torneza.android.integralmall.MyIntegralCardListActivity;
import com.torneza.bean.ApiBean.AvatarUrlBean;
import com.torneza.bean.ApiResponse.AvatarModifyResponse;
import com.torneza.dialog.AddAvatarDialog;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.net.Service.NetApiService;
import com.torneza.net.Service.NetApiService$UserProfile;
import com.torneza.util.ToastUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * 用户信息
 */
public class UserInfoActivity extends BaseActivity {

    /**
     * Request codes that tell onActivityResult which step finished: pick and camera lead on to a
     * crop, and crop leads on to the upload.
     */
    private static final int REQUEST_PICK = 1;
    private static final int REQUEST_CAMERA = 2;
    private static final int REQUEST_CROP = 3;

    private TextView nameText;
    ImageView avatarView;
    private TextView phoneText;
    private TextView levelText;
    private TextView accountText;

    /**
     * originFile is where the camera writes the full photo, and croppedFile is where the crop step
     * writes the image that uploadAvatar sends; both are named once per activity instance in
     * onCreate.
     */
    File originFile;
    private File croppedFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        // Both files are named before initViews runs, so the avatar flow always has target paths;
        // the names look like "origin" + "IMG_yyyyMMdd_HHmmss" + ".jpg".
        originFile = new File(getCacheDirectory(this), buildImageFileName("origin"));
        croppedFile = new File(getCacheDirectory(this), buildImageFileName("croped"));
        initViews();
    }

    @Override
    protected String getUICode() {
        return "profile/myaccout";
    }

    /**
     * Starts from the internal cache directory and switches to the external cache only when
     * storage is mounted or not removable and getExternalCacheDir returns non-null, since that
     * call can return null.
     */
    private String getCacheDirectory(Context context) {
        String appCacheDir;
        appCacheDir = context.getCacheDir().getPath();
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            if (context.getExternalCacheDir() != null) {
                appCacheDir = context.getExternalCacheDir().getPath();
            }
        }
        return appCacheDir;
    }

    @Override
    protected void onResume() {
        // Refreshing on every resume makes changes made elsewhere, such as a new nickname or
        // password, show up when the user comes back to this screen.
        refreshUserInfo();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife binding made in onCreate once the activity is torn down.
        ButterKnife.unbind(this);
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // The phone, password, order and integral rows send their clicks to onClick(View); the
        // name and avatar rows are wired through the ButterKnife binder instead.
        LinearLayout phoneLayout = (LinearLayout) findViewById(R.id.layout_phone);

        RelativeLayout passwordLayout = (RelativeLayout) findViewByIdExt(R.id.layout_password);
        findViewByIdExt(R.id.go_order).setOnClickListener(this);
        findViewByIdExt(R.id.go_integral_logs).setOnClickListener(this);
        passwordLayout.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);

        nameText = (TextView) findViewByIdExt(R.id.user_name_text);
        phoneText = (TextView) findViewByIdExt(R.id.user_phone_text);

        avatarView = (ImageView) findViewByIdExt(R.id.my_avatar);
        levelText = (TextView) findViewByIdExt(R.id.user_level_text);
        accountText = (TextView) findViewByIdExt(R.id.id_number);
    }

    /**
     * 刷新用户信息
     */
    private void refreshUserInfo() {
        // Fills the views from cached preferences; a null nickname leaves the layout's default
        // text and color, and an empty phone number leaves the phone field untouched.
        String nickName = MyApplication.getInstance().sharedPreferencesFactory.getNickName();
        String headPortrait = MyApplication.getInstance().sharedPreferencesFactory.getAvatarUrl();
        accountText.setText(UCInfoCacheHelperKt.getAccountInfo());
        levelText.setText(UCInfoCacheHelperKt.getLevelInfo());
        // A non-empty avatar URL is loaded as a circle with a placeholder; a null or empty URL
        // shows the default avatar drawable.
        if (headPortrait != null && headPortrait.length() > 0) {
            LJImageLoader.getInstance().loadUrlWithOptions(headPortrait, avatarView, new ImageOptions().setType(ImageOptions.Type.CIRCLE).setPlaceholder(R.drawable.new_icon_login));
        } else {
            avatarView.setImageResource(R.drawable.my_avatar);
        }
        if (nickName != null) {
            nameText.setText(nickName);
            nameText.setTextColor(getResources().getColor(R.color.black));
        }

        String phoneNumber = MyApplication.getInstance().sharedPreferencesFactory.getPhoneNumber();
        if (phoneNumber != null && phoneNumber.length() > 0) {
            phoneText.setText(phoneNumber);
        }
        TextView passwordText = (TextView) findViewById(R.id.login_password_text);
        // An empty password-set flag means no login password exists yet, so the row offers to set
        // one; otherwise it offers to change it.
        if (TextUtils.isEmpty(MyApplication.getInstance().sharedPreferencesFactory
                .getPasswordSetFlag())) {
            passwordText.setText(R.string.init_login_password);
        } else {
            passwordText.setText(R.string.change_password);
        }
    }

    @OnClick(R.id.user_name_layout)
    public void onNickNameClicked() {
        startActivity(new Intent(UserInfoActivity.this, NickNameEditActivity.class));
    }

    @OnClick(R.id.my_layout)
    public void onAvatarClicked() {

        // The dialog offers camera or album; both start an activity for a result that
        // onActivityResult sends to cropImage.
        new AddAvatarDialog(this, new AddAvatarDialog.IOnActionClick() {

            @Override
            public void onPhotoTaken() {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // EXTRA_OUTPUT makes the camera write the full photo to originFile, which is why
                // the camera branch of onActivityResult reads that file and does not require a
                // data intent.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(originFile));
                startActivityForResult(intent, REQUEST_CAMERA);
            }

            @Override
            public void onAlbumSelected() {
                Intent pickIntent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(pickIntent, REQUEST_PICK);
            }

            @Override
            public void onDismissed() {

            }
        }).show();

    }

    @Override
    public void onClick(View v) {
        // The base handler runs first; the switch then handles only the rows registered in
        // initViews.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_password:
                // The password row does nothing unless a user name is stored; an empty
                // password-set flag starts the find-password flow with true, and otherwise the
                // change-password screen opens.
                if (MyApplication.getInstance().sharedPreferencesFactory.getUserName() != null) {
                    if (Tools.isEmpty(sharedPreferencesFactory
                            .getPasswordSetFlag())) {
                        FindPasswordActivity.startFindPassword(this, true);
                    } else {
                        ChangePasswordActivity.start(this);
                    }
                }
                break;
            case R.id.go_order:
                goToOthers(MyFoundationListActivity.class);
                break;

            case R.id.go_integral_logs:
                goToOthers(MyIntegralCardListActivity.class);
                break;

            default:

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The pick branch needs a non-null data intent because the chosen image URI comes from it.
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null) {
            //选择图片库图片
            cropImage(data.getData());
        } else if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            //照相
            cropImage(Uri.fromFile(originFile));
        } else if (requestCode == REQUEST_CROP && resultCode == RESULT_OK && data != null) {
            //裁剪

            Uri uri = data.getData();
            // The crop result is shown either from a returned URI or from the inline "data"
            // bitmap; in both branches uploadAvatar runs first and always sends croppedFile, so a
            // decode failure only shows a toast and does not stop the upload.
            if (uri != null) {
                try {
                    uploadAvatar();
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.mContext
                            .getContentResolver(), uri);
                    avatarView.setImageBitmap(Tools
                            .toRoundBitmap(bitmap));
                } catch (Exception e) {
                    ToastUtil.showToast(R.string.error_null);
                }
            } else {
                try {
                    uploadAvatar();
                    Bitmap bitmap = data.getParcelableExtra("data");
                    avatarView.setImageBitmap(Tools.toRoundBitmap(
                            bitmap));
                } catch (Exception e) {
                    ToastUtil.showToast(R.string.error_camera);
                }
            }
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * 裁剪图片
     */
    private void cropImage(Uri uri) {
        // Asks the crop app for a square (1:1) crop scaled to 100x100 pixels, written to
        // croppedFile and also returned inline ("return-data"); onActivityResult can use either
        // form.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("output", Uri.fromFile(croppedFile));
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("outputX", 100);
        intent.putExtra("outputY", 100);
        intent.putExtra("return-data", true);
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * The prefix is joined directly to the quoted literal IMG and a timestamp to the second, so
     * the two names built in onCreate differ only by their prefix.
     */
    private String buildImageFileName(String prefix) {
        Date dateTaken = new Date(System.currentTimeMillis());
        return prefix + new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss").format(dateTaken) + ".jpg";
    }

    private void uploadAvatar() {
        // Sends the whole croppedFile as an image/jpeg body; the second argument is the current
        // time in whole seconds as text, for example 1500000000500 ms becomes "1500000000".
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), croppedFile);
        APIService.createService(NetApiService$UserProfile.class)
                .AvatarModify(requestBody, System.currentTimeMillis() / 1000 + "")
                .enqueue(new LinkCallbackAdapter() {
            @Override
            public void onResponse(Object result, Response response, Throwable t) {
                handleAvatarResponse((AvatarModifyResponse) result, response, t);
            }

            public void handleAvatarResponse(AvatarModifyResponse result, Response<?> response, Throwable t) {
                // Success needs errno 0 and a non-empty photo_url; every other outcome, including
                // a null result from a network failure, shows the same retry toast.
                if (result != null && result.errno == 0) {
                    AvatarUrlBean renewUrlBean = result.data;
                    if (renewUrlBean != null && !TextUtils.isEmpty(renewUrlBean.photo_url)) {
                        ToastUtil.showToast("保存头像成功");
                        // Storing the new URL lets the next refreshUserInfo load the uploaded
                        // avatar instead of the old one.
                        UserInfoActivity.this.sharedPreferencesFactory.setAvatarUrl(renewUrlBean.photo_url);
                        LJImageLoader.getInstance().loadUrl(renewUrlBean.photo_url, avatarView);
                    } else {
                        ToastUtil.showToast("上传失败，请检查网络后重新上传");
                    }
                } else {
                    ToastUtil.showToast("上传失败，请检查网络后重新上传");
                }
            }
        });
    }
}
