package com.torneza.view.listviewanimations.swinginadapters;

import android.widget.BaseAdapter;

public class AnimationAdapter extends BaseAdapter {
}
