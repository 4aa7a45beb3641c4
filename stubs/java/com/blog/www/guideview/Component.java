// Stand-in for the GuideView library's Component, under the shrunk names the app implements: a(inflater) = the
// view to show, a() = anchor side of the target (1 left, 2 top, 3 right, 4 bottom, 5 over), b() = alignment along
// that side (16 start, 32 end, 48 centre), c() and d() = x and y offsets in dp.
package com.blog.www.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {

    int ANCHOR_LEFT = 1;
    int ANCHOR_TOP = 2;
    int ANCHOR_RIGHT = 3;
    int ANCHOR_BOTTOM = 4;
    int ANCHOR_OVER = 5;
    int FIT_START = 16;
    int FIT_END = 32;
    int FIT_CENTER = 48;

    View a(LayoutInflater inflater);

    int a();

    int b();

    int c();

    int d();
}
