/*
 * Presenter side of the news list, which loads messages for a given maxTs cursor.
 */
package com.torneza.android.news.Contract;

import com.torneza.itf.IBasePresenter;

public interface NewsContract$INewsPresenter extends IBasePresenter {
    void loadMessages(String maxTs);
}
