package com.torneza.bean.ApiBean;

import android.view.ViewGroup;
import com.cydetec.sh.android.tenement.bean.ListBean;
import com.framework.component.ui.pullrefresh.PullBaseViewHolder;
import com.framework.component.ui.pullrefresh.bean.ListResult;
import java.io.Serializable;

public class ListBean<T> implements Serializable {
    private static final long serialVersionUID = 1L;
}
