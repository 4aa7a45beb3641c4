package com.torneza.android.news;

/**
 * The host's name for the QR scanner (IMPluginRouterActivity's "CaptureActivity" entry): the
 * plug-in's scanner does this job, so the host's name is that screen.
 */
public class CaptureActivity extends com.cydetec.sh.android.activity.CaptureActivity {
}
