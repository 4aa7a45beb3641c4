/*
 * Shows the camera's live picture on a SurfaceView and drives the preview from the surface's
 * lifecycle. The constructor registers the view as its own holder callback, and surfaceCreated
 * attaches the display. Each surfaceChanged then restarts the preview rotated 90 degrees, with the
 * frame and focus callbacks attached. The camera is passed in already open.
 */
package com.cydetec.sh.android.manager;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * The camera's live picture: starts the preview (portrait) with the frame and focus callbacks
 * once the surface exists.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private final Camera camera;
    private final Camera.PreviewCallback previewCallback;
    private final Camera.AutoFocusCallback autoFocusCallback;

    public CameraPreview(Context context, Camera camera, Camera.PreviewCallback previewCallback,
                         Camera.AutoFocusCallback autoFocusCallback) {
        super(context);
        this.camera = camera;
        this.previewCallback = previewCallback;
        this.autoFocusCallback = autoFocusCallback;
        // Without this registration none of the three surface methods below is called, so the
        // preview would never start.
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            // no preview on this surface
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (holder.getSurface() == null) return;
        try {
            // The preview is stopped before it is set up again on the changed surface; a
            // RuntimeException is ignored because nothing may be running yet.
            camera.stopPreview();
        } catch (RuntimeException e) {
            // was not running
        }
        try {
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(previewCallback);
            camera.startPreview();
            // Focusing starts only after startPreview, since autoFocus needs a running preview;
            // any failure in these steps leaves the view blank instead of crashing.
            camera.autoFocus(autoFocusCallback);
        } catch (Exception e) {
            // the camera went away
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
