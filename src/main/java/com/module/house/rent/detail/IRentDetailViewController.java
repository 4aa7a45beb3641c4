/*
 * Contract between RentDetailActivity and a brand-specific controller. buildViews fills the shared
 * MergeAdapter, showDetail binds loaded data, and the other calls sync the title bar, move
 * pictures, share, contact agents, redraw and store the referer.
 */
package com.module.house.rent.detail;

import com.component.views.title.NotificationImmersiveTitleStyle;
import com.framework.component.module.util.MergeAdapter;
import com.cydetec.sh.android.tenement.bean.TenementDetailBean;

public interface IRentDetailViewController {
    void buildViews(MergeAdapter adapter);

    void showDetail(TenementDetailBean detailBean);

    void syncTitleBar(NotificationImmersiveTitleStyle titleBar);

    void setPictureIndex(int index);

    void share();

    void contactAgent();
    
    void refreshAdapter();

    void setReferer(String referer);
}
