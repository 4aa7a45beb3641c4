package com.cydetec.sh.android.manager;

import android.view.SurfaceView;

public class CameraPreview extends SurfaceView {
}
