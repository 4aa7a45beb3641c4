package com.torneza.android.secondhouse.interf;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blog.www.guideview.Component;
import com.torneza.android.R;

/**
 * The second-hand list's one-time focus guide: its image shows under the title bar, at the bar's
 * end, where the focus action sits.
 */
public class MyFocusComponent implements Component {
    @Override
    public View a(LayoutInflater inflater) {
        ImageView view = new ImageView(inflater.getContext());
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        view.setImageResource(R.drawable.guide_second_house_focus);
        return view;
    }

    @Override
    public int a() {
        return ANCHOR_BOTTOM;
    }

    @Override
    public int b() {
        return FIT_END;
    }

    @Override
    public int c() {
        return 0;
    }

    @Override
    public int d() {
        return 0;
    }
}
