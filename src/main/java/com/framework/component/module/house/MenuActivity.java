/*
 * Shows the owner house menu: sell and rent buttons that log an analytics event and then route to
 * a scheme URI, a My Houses button, and a back control. The background image is loaded from a copy
 * in the app's files dir, which is copied there from assets when it is missing, and once it has
 * loaded it slowly zooms in. My Houses opens the owner house list when a login result exists.
 * Otherwise it starts login with code 30004, and the LoginEvent subscriber, registered in onCreate
 * and removed in onDestroy, opens the list when an event with that code arrives.
 */
package com.framework.component.module.house;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;

import com.norlaria.mj.llimageview.base.ImageLoadListener;
import com.norlaria.mj.llimageview.loader.ImageLoad;
import com.norlaria.mj.llimageview.view.LLImageView;
import com.framework.component.HouseBaseActivity;
import com.framework.component.analysis.AnalysisTool;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.component.module.homepage.HomePageConfig;
import com.framework.component.util.LoginManager;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.ownerscenter.activity.OwnerHouseListActivityV2;
import com.cydetec.sh.android.utils.SchemeUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;
import com.module.event.EventManager;
import com.module.event.LoginEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MenuActivity extends HouseBaseActivity {
    /**
     * The same name is used for the bundled asset and for the copy in the private files dir, so
     * later launches load the copy instead of reading the asset again.
     */
    private static final String houseBgImageName = "icon_house_bg.jpg";

    Button sellButton;
    Button rentButton;
    Button myHousesButton;
    LLImageView bgImageView;
    LLImageView contentImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_menu);
        initViews();
        setClickListeners();
        // This is paired with unregister in onDestroy; without it the LoginEvent subscriber below
        // is never called.
        EventManager.getInstance().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // 30004 is the request code openMyHouses passes to LoginManager, so only the login this
        // screen started opens My Houses; events with other codes are ignored.
        if (30004 == event.getCode()) {
            openMyHouses();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unregister(this);
    }

    private void initViews() {
        contentImageView = (LLImageView)findViewById(R.id.iv_content);
        sellButton = (Button)findViewById(R.id.btn_sell);
        rentButton = (Button)findViewById(R.id.btn_rent);
        myHousesButton = (Button)findViewById(R.id.btn_my_houses);
        bgImageView = (LLImageView) findViewById(R.id.iv_bg);
        myHousesButton.setText(createIconText(R.drawable.icon_user_head, "我的房源"));
        // This is the same path that copyBgFromAssets writes, because openFileOutput puts its
        // files in getFilesDir().
        String filePath = getFilesDir().getAbsolutePath() + "/" + houseBgImageName;
        File file = new File(filePath);
        if (file.exists()) {
            loadBackground(file);
        } else {
            copyBgFromAssets();
        }
        // The foreground picture comes from HomePageConfig; when the URL is empty the view keeps
        // whatever its layout sets.
        String resultPhotoUrl = HomePageConfig.getInstance().getYezhuPhotoUrl2();
        if (!TextUtils.isEmpty(resultPhotoUrl)) {
            contentImageView.loadUrlWithPlaceHolder(resultPhotoUrl, R.drawable.icon_house_menu_text);
        }
    }

    // Copies the bundled background image into the app's files dir, then shows it
    private void copyBgFromAssets() {
        try {
            String filePath = getFilesDir().getAbsolutePath() + "/" + houseBgImageName;
            InputStream inputStream = getAssets().open(houseBgImageName);
            FileOutputStream fileOutputStream = openFileOutput(houseBgImageName, Context.MODE_PRIVATE);
            int data;
            // Each read() call returns one byte, and the loop ends when read() returns -1 at the
            // end of the asset.
            while ((data = inputStream.read()) != -1) {
                fileOutputStream.write(data);
            }
            fileOutputStream.flush();
            fileOutputStream.close();
            inputStream.close();
            File file = new File(filePath);
            loadBackground(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadBackground(File file) {
        String imgUrl = "file://" + file.getAbsolutePath();
        ImageLoad imageLoad = new ImageLoad.Builder()
                .setUrl(imgUrl)
                .setNoPlaceHolder()
                .setListener(new ImageLoadListener() {
                    @Override
                    public void onImageSizeReady(String url, int sourceWidth, int sourceHeight) {
                        // The zoom starts 600 ms after the image size is known; a failed load
                        // never reaches this, so no animation runs.
                        bgImageView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                playBgAnimation();
                            }
                        }, 600L);
                    }

                    @Override
                    public void onLoadFailed(String url, Throwable error) {
                        error.printStackTrace();
                    }
                }).build();
        bgImageView.setImageLoad(imageLoad);
    }

    private void setClickListeners() {
        sellButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                AnalysisTool.getInstance().onEvent(MenuActivity.this, "btn_click_house_sell", "我要卖房");
                SchemeUtils.route(MenuActivity.this, Uri.parse("shlianjia://sh.cydetec.com/yezhu/guapai"));
            }
        });
        rentButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                AnalysisTool.getInstance().onEvent(MenuActivity.this, "btn_click_house_rent", "我要出租");
                SchemeUtils.route(MenuActivity.this, Uri.parse("shlianjia://sh.cydetec.com/yezhu/zufang"));
            }
        });
        myHousesButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                openMyHouses();
            }
        });
        findViewById(R.id.tv_back).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                MenuActivity.this.finish();
            }
        });
    }

    private void openMyHouses() {
        // A non-null login result counts as signed in. Otherwise login starts with code 30004, and
        // the LoginEvent subscriber opens the list once that event arrives.
        if (Utils.getLoginResultInfo() != null) {
            Intent intent = new Intent(MenuActivity.this, OwnerHouseListActivityV2.class);
            startActivity(intent);
        } else {
            LoginManager.getInstance().login(this, 30004);
        }
    }

    public Spanned createIconText(int drawableId, String text) {
        // The ImageGetter receives the img src string, which here is the drawable resource id in
        // decimal. For example, id 42 becomes src="42" and Integer.parseInt turns it back into 42,
        // so drawableId must be a real drawable id.
        Html.ImageGetter imageGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                Drawable drawable = MenuActivity.this.getResources().getDrawable(Integer.parseInt(source));
                // The bounds must be set or the drawable has no size in the span; the icon is 25dp
                // square.
                int length = UIUtils.dp2px(25);
                drawable.setBounds(0, 0, length, length);
                return drawable;
            }
        };
        StringBuffer sb = new StringBuffer();
        sb.append("<img src=\"").append(drawableId).append("\"/>")
                .append("       ")
                .append("<font>&nbsp;"+text+"</font>");
        // With a null tag handler, only tags that Html supports itself, such as img and font, are
        // handled.
        return Html.fromHtml(sb.toString(), imageGetter, null);
    }


    /**
     * This has the public void (View) shape that a layout's android:onClick requires.
     */
    public void back(View view) {
        this.finish();
    }

    public void playBgAnimation() {
        // The view scales from 100% to 120% on both axes around its center (pivot 0.5 relative to
        // itself). fillAfter keeps it zoomed after the 10-second run ends.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setDuration(10000);
        bgImageView.startAnimation(scaleAnimation);
    }

    @Override
    protected boolean useTitleBar() {
        return false;
    }

}
