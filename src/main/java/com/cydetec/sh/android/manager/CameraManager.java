package com.cydetec.sh.android.manager;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;

import java.io.IOException;
import java.util.List;

/**
 * Opens the back camera for the code scanner and picks its preview size.
 */
public class CameraManager {

    private final Context context;
    private Camera camera;
    private Point cameraResolution;

    public CameraManager(Context context) {
        this.context = context;
    }

    /** Opens the camera; throws when there is none or it is in use. */
    public void openDriver() throws IOException {
        if (camera != null) return;
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            throw new IOException("camera unavailable", e);
        }
        if (camera == null) throw new IOException("no camera");
        Camera.Parameters params = camera.getParameters();
        Camera.Size best = null;
        List<Camera.Size> sizes = params.getSupportedPreviewSizes();
        if (sizes != null) {
            for (Camera.Size s : sizes) {
                if (best == null || s.width * s.height > best.width * best.height) best = s;
            }
        }
        if (best != null) {
            params.setPreviewSize(best.width, best.height);
            camera.setParameters(params);
            cameraResolution = new Point(best.width, best.height);
        } else {
            Camera.Size s = params.getPreviewSize();
            cameraResolution = s != null ? new Point(s.width, s.height) : new Point(0, 0);
        }
    }

    public Camera getCamera() {
        return camera;
    }

    /** The preview size, x along the camera's long side. */
    public Point getCameraResolution() {
        return cameraResolution;
    }
}
