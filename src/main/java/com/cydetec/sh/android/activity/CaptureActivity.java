/*
 * Scans house QR codes from the camera. onResume opens the camera, attaches a preview that feeds
 * frames to previewCallback and starts a bouncing scan line, and onPause releases the camera. Each
 * frame is rotated 90 degrees, cropped to the on-screen frame and decoded; the first hit stops
 * preview and autofocus and passes the parsed house id to handleScanResult. That method asks the
 * server, then opens a detail page, returns the house card to the caller, or shows a rescan button
 * that restarts preview and the autofocus loop.
 */
package com.cydetec.sh.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dev.framework.util.LToast;
import com.dtr.zbar.build.ZBarDecoder;
import com.framework.component.analysis.AnalysisTool;
import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.base.DefaultTitleBarStyle;
import com.framework.component.module.secondhand.detail.HouseDetailActivity;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.ImScanHouseCardResult;
import com.cydetec.sh.android.manager.CameraManager;
import com.cydetec.sh.android.manager.CameraPreview;
import com.cydetec.sh.android.manager.ImController;
import com.cydetec.sh.android.map.common.APICallback;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;
import com.cydetec.sh.android.view.DialDialog;
import com.module.event.EventManager;

import java.lang.reflect.Field;

/**
 * 二维码扫描
 */
public class CaptureActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.capture_preview)
    FrameLayout mCapturePreview;
    @Bind(R.id.capture_scan_line)
    ImageView mCaptureScanLine;
    @Bind(R.id.capture_crop_layout)
    RelativeLayout mCropLayout;
    @Bind(R.id.capture_containter)
    RelativeLayout mCaptureContainer;
    @Bind(R.id.ttt)
    TextView mTvUrl;
    @Bind(R.id.rescan)
    Button mBtnRescan;

    private Camera camera;      // 相机
    private CameraPreview cameraPreview;
    private Handler handler;
    /**
     * Recomputed on every frame by updateCropRect, in rotated preview coordinates.
     */
    private Rect cropRect = null;
    private CameraManager cameraManager;
    /**
     * Set when a frame decodes; onClick ignores the rescan button unless it is true.
     */
    private boolean codeFound = false;          // 二维码已被识别
    /**
     * Checked by autoFocusRunnable; clearing it ends the one-second refocus loop.
     */
    private boolean autoFocusEnabled = true;    // 是否继续自动对焦
    private TranslateAnimation scanAnimation;
    /**
     * Read from the "flag" intent extra, default 0; 1 checks the listing's status and opens its
     * detail page, and any other value sends the house card back to the caller.
     */
    private int flag; //区分二维码扫描

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        readFlagFromIntent();
    }

    @Override
    protected void onTitleBarStyleCreated(DefaultTitleBarStyle ts) {
        ts.setTitleTextView(getString(R.string.scan));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera is opened on every resume because onPause releases it, so coming back to the
        // screen needs a fresh camera and preview.
        startCamera();
    }

    private void readFlagFromIntent() {
        flag = getIntent().getIntExtra("flag", 0);
    }

    private void initView() {
        setContentView(R.layout.activity_capture);
        ButterKnife.bind(this);
        mBtnRescan.setVisibility(View.GONE);
    }

    /**
     * 开始相机
     */
    private void startCamera() {
        handler = new Handler();
        cameraManager = new CameraManager(this);
        try {
            // Any failure to open the driver closes the screen without a message.
            cameraManager.openDriver();
        }
        catch (Exception e) {
            finish();
            return;
        }
        //开启相机
        camera = cameraManager.getCamera();
        // A null camera is reported as missing camera permission before the screen closes.
        if (camera == null) {
            LToast.show("请在设置中开启相机使用权限...");
            finish();
            return;
        }
        autoFocusEnabled = true;
        // A preview left from an earlier resume is removed so only one preview view sits in the
        // container.
        if (cameraPreview != null) {
            mCapturePreview.removeView(cameraPreview);
        }
        cameraPreview = new CameraPreview(UIUtils.getContext(), camera, previewCallback, autoFocusCallback);
        mCapturePreview.addView(cameraPreview);

        // Moves the scan line vertically from 10% to 90% of the parent's height over 2000 ms,
        // repeating forever and reversing each pass, so it bounces.
        scanAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.1f, Animation.RELATIVE_TO_PARENT, 0.9f);
        scanAnimation.setDuration(2000);
        scanAnimation.setRepeatCount(-1);
        scanAnimation.setRepeatMode(Animation.REVERSE);
        mCaptureScanLine.startAnimation(scanAnimation);
    }

    /**
     * 处理扫描结果
     * @param url 从二维码中解析出的房源编号
     * @param type 1 对应 二手房
     * @param cls 要打开的详情页
     */
    private void handleScanResult(final String url, final int type, final Class cls) {
        // With flag 1 the server returns an int: 0 means delisted, a value equal to type opens cls
        // with the id as houseSellId, and anything else counts as not a house code. Example: a
        // deal link passes type 2; a reply of 2 opens the trade detail page, while a reply of 1
        // shows the not-a-house-code message.
        if (flag == 1) {
            String chengjiaoId = "";
            String houseId = url;
            ImController.getInstance().fetchHousePutAway(houseId, chengjiaoId, "", 0, new APICallback() {
                @Override
                public void onSuccess(Object result) {
                    int _result = (Integer) result;
                    if (_result == 0) {
                        LToast.show("该房源已下架，请扫描其他房源...");
                        // Every dead end shows the rescan button and routes its clicks to onClick,
                        // which restarts scanning.
                        mBtnRescan.setVisibility(View.VISIBLE);
                        mBtnRescan.setOnClickListener(CaptureActivity.this);
                    } else if (_result == type) {
                        Intent intent = new Intent(UIUtils.getContext(), cls);
                        intent.putExtra("houseSellId", url);
                        startActivity(intent);
                        finish();
                    } else {
                        LToast.show("亲，此二维码不是房源二维码哦...");
                        mBtnRescan.setVisibility(View.VISIBLE);
                        mBtnRescan.setOnClickListener(CaptureActivity.this);
                    }
                }

                @Override
                public void onFailed(int errorCode) {
                    LToast.show("网络连接失败，请重试...");
                    mBtnRescan.setVisibility(View.VISIBLE);
                    mBtnRescan.setOnClickListener(CaptureActivity.this);
                }
            });
        } else {
            ImController.getInstance().fetchHouseCard(url, "", new APICallback() {
                @Override
                public void onSuccess(Object result) {
                    final ImScanHouseCardResult _result = (ImScanHouseCardResult) result;
                    // Success needs errno 0 and data; putAway 1 or 2 counts as listed and asks for
                    // confirmation, and other values count as delisted.
                    if (_result.errno == 0 && _result.data != null) {
                        if (_result.data.putAway == 1 || _result.data.putAway == 2) {
                            final DialDialog dialog = new DialDialog(CaptureActivity.this, R.style.MYD_Dialog)
                                    .setContent("确定给经纪人发送此房源?")
                                    .setSureText("确定");
                            dialog.show();
                            dialog.getSureButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Confirming passes the card back twice: as the
                                    // scan_house_card extra of a RESULT_OK result and as an event
                                    // posted on the event bus.
                                    Intent intent = new Intent();
                                    intent.putExtra("scan_house_card", _result.data);
                                    EventManager.getInstance().post(_result.data);
                                    setResult(Activity.RESULT_OK, intent);
                                    finish();
                                }
                            });
                            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    mBtnRescan.setVisibility(View.VISIBLE);
                                    mBtnRescan.setOnClickListener(CaptureActivity.this);
                                }
                            });
                        } else {
                            LToast.show("该房源已下架，请扫描其他房源...");
                            mBtnRescan.setVisibility(View.VISIBLE);
                            mBtnRescan.setOnClickListener(CaptureActivity.this);
                        }
                    } else {
                        // On a server error the server's message replaces the decoded text.
                        mTvUrl.setText(_result.message);
                        mBtnRescan.setVisibility(View.VISIBLE);
                        mBtnRescan.setOnClickListener(CaptureActivity.this);
                    }
                }

                @Override
                public void onFailed(int errorCode) {
                    LToast.show("网络连接失败，请重试...");
                    mBtnRescan.setVisibility(View.VISIBLE);
                    mBtnRescan.setOnClickListener(CaptureActivity.this);
                }
            });
        }
    }

    /**
     * 根据取景框的实际位置动态创建一个裁剪框（每一次扫描只是扫描裁剪框内的区域，这样，有效的区分二维码来源）
     */
    private void updateCropRect() {
        // 获取相机预览的分辨率
        int width = cameraManager.getCameraResolution().y; // 预览宽
        // The resolution's y is used as width and x as height because frames are rotated 90
        // degrees before decoding.
        int height = cameraManager.getCameraResolution().x;    // 预览高

        int[] coordinate = new int[2];
        mCropLayout.getLocationInWindow(coordinate);
        int xRectView = coordinate[0];  // 裁剪框 left
        // Window coordinates include the status bar, so its height is subtracted to measure the
        // top from below it.
        int yRectView = coordinate[1] - getStatusBarHeight();  // 裁剪框 top
        int wRectView = mCropLayout.getWidth(); //裁剪框宽
        int hRectView = mCropLayout.getHeight();    //裁剪框高
        int wInputView = mCaptureContainer.getWidth(); //容器宽
        int hInputView = mCaptureContainer.getHeight();    //容器高

        // Scales the crop frame from container pixels to preview pixels, multiplying before
        // dividing to keep integer precision. Example: resolution 1920x1080 gives width 1080 and
        // height 1920; a 600x600 frame at left 240, top 325 in a 1080x1800 container maps to x
        // 240, y 346, w 600, h 640, so Rect(240, 346, 840, 986). A container with zero width or
        // height would make these divisions throw.
        int x = xRectView * width / wInputView;
        int y = yRectView * height / hInputView;
        int w = wRectView * width / wInputView;
        int h = hRectView * height / hInputView;
        cropRect = new Rect(x, y, x + w, y + h);
    }

    /**
     * 获取状态栏高度
     */
    private int getStatusBarHeight() {
        int result = 0;
        try {
            // Reads the status bar height resource id by reflection from the platform's internal
            // R$dimen class and converts it to pixels; any failure returns 0, so the crop top then
            // comes straight from window coordinates.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            result = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 帧捕捉
     */
    Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            Camera.Size size = camera.getParameters().getPreviewSize();
            byte[] rotatedData = new byte[data.length];

            // Rotates the luminance plane 90 degrees clockwise: pixel (x, y) of the width-wide
            // frame lands at row x, column height-y-1 of a height-wide frame. Example with width
            // 4, height 2: (0,0) goes to index 1 and (0,1) to index 0. Only the first width*height
            // bytes are written, so the rest of the copy stays zero.
            for (int y = 0; y < size.height; y++) {
                for (int x = 0; x < size.width; x++) {
                    rotatedData[x * size.height + size.height - y - 1] = data[x + y * size.width];
                }
            }

            // Swaps the size so the decoder receives the rotated frame's dimensions.
            int  tmp = size.width; // Here we are swapping
            size.width = size.height;
            size.height = tmp;

            updateCropRect();
            ZBarDecoder decoder = new ZBarDecoder();

            // Only the crop area is decoded; an empty or null result leaves preview running for
            // the next frame.
            String result = decoder.decodeCrop(rotatedData, size.width, size.height, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
            if (!TextUtils.isEmpty(result)) {
                mTvUrl.setText(result);
                mCaptureScanLine.clearAnimation();
                // Stopping autofocus, frame callbacks and preview freezes scanning on the first
                // hit until rescan restarts it.
                autoFocusEnabled = false;
                //停止camera对正在运行的预览提供帧数据
                CaptureActivity.this.camera.setPreviewCallback(null);
                //停止更新预览屏幕
                CaptureActivity.this.camera.stopPreview();
                codeFound = true;

                // The link is classified by substring: second-hand listings go to
                // HouseDetailActivity as type 1 and deal records to HomeTradeDetailActivity as
                // type 2, and both need a non-empty id from parseHouseId.
                if (result.contains("realty.example/ershoufang")) {
                    String urls = Utils.parseHouseId(result);
                    if (!StringUtils.isAllEmpty(urls)) {
                        AnalysisTool.getInstance().onCityEvent(CaptureActivity.this, "message_04");
                        handleScanResult(urls, 1, HouseDetailActivity.class);
                    } else {
                        LToast.show("亲，此二维码不是房源二维码哦...");
                        mBtnRescan.setVisibility(View.VISIBLE);
                        mBtnRescan.setOnClickListener(CaptureActivity.this);
                    }
                } else if (result.contains("realty.example/chengjiao")) {
                    String urls = Utils.parseHouseId(result);
                    if (!StringUtils.isAllEmpty(urls)) {
                        handleScanResult(urls, 2, HomeTradeDetailActivity.class);
                    } else {
                        LToast.show("亲，此二维码不是房源二维码哦...");
                        mBtnRescan.setVisibility(View.VISIBLE);
                        mBtnRescan.setOnClickListener(CaptureActivity.this);
                    }
                } else {
                    LToast.show("亲，此二维码不是房源二维码哦...");
                    mBtnRescan.setVisibility(View.VISIBLE);
                    mBtnRescan.setOnClickListener(CaptureActivity.this);
                }
            }
        }
    };

    /**
     * 相机对焦
     */
    Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        // Refocus is scheduled one second after each focus attempt, whether it succeeded or not;
        // with autoFocusRunnable this forms a loop that runs until autoFocusEnabled is cleared.
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            /*相机延迟1秒重新聚焦一次*/
            handler.postDelayed(autoFocusRunnable, 1000);
        }
    };

    /**
     * 相机取景框自动聚焦
     */
    private Runnable autoFocusRunnable = new Runnable() {
        @Override
        public void run() {
            if (autoFocusEnabled) {
                camera.autoFocus(autoFocusCallback);
            }
        }
    };

    /**
     * 释放相机
     */
    private void releaseCamera() {
        if (camera != null) {
            // The flag is cleared and the pending refocus removed before release so the loop can't
            // call autoFocus on a released camera; setting camera to null turns repeated calls
            // into no-ops.
            autoFocusEnabled = false;
            handler.removeCallbacks(autoFocusRunnable);
            camera.setPreviewCallback(null);
            cameraPreview.getHolder().removeCallback(cameraPreview);
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        releaseCamera();
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rescan:
                // Acts only after a hit: it re-attaches the frame callback, restarts preview and
                // starts the autofocus loop again, since the hit stopped all three.
                if (codeFound) {
                    mCaptureScanLine.startAnimation(scanAnimation);
                    mBtnRescan.setVisibility(View.GONE);
                    codeFound = false;
                    mTvUrl.setText("Scanning...");
                    camera.setPreviewCallback(previewCallback);
                    camera.startPreview();
                    autoFocusEnabled = true;
                    camera.autoFocus(autoFocusCallback);
                }
                break;
            default:
                break;
        }
    }
}
