package com.torneza.view.listviewanimations.swinginadapters.prepared;

import com.torneza.view.listviewanimations.swinginadapters.AnimationAdapter;

public class AlphaInAnimationAdapter extends AnimationAdapter {
}
