/*
 * Guide-view component for the sale-house guide whose a(LayoutInflater) builds a new ImageView
 * showing guide_new_ershou on each call, while the four int methods return the fixed values 2, 16,
 * 0 and -25 that the Component interface asks for.
 */
package com.torneza.android.homepage.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blog.www.guideview.Component;
import com.torneza.android.R;

class HomePageFragment$TargetComponent implements Component {
    @Override
    public View a(LayoutInflater inflater) {
        ImageView view=new ImageView(inflater.getContext());
        // FrameLayout wrap-content params, so the image is sized by its drawable.
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        view.setImageResource(R.drawable.guide_new_ershou);
        return view;
    }

    @Override
    public int a() {
        return 2;
    }

    @Override
    public int b() {
        return 16;
    }

    @Override
    public int c() {
        return 0;
    }

    @Override
    public int d() {
        return -25;
    }
}
