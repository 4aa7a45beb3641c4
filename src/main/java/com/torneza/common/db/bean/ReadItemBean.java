package com.torneza.common.db.bean;

import android.app.Fragment;
import com.framework.component.ui.pullrefresh.PullRecyclerView;
import java.io.Serializable;

public class ReadItemBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String id;
}
