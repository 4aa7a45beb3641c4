/*
 * View side of the news list, which the presenter calls to replace or append push cards, report
 * whether more pages exist, and show loading or error states.
 */
package com.torneza.android.news.Contract;

import com.torneza.bean.ApiBean.PushCardBean;
import com.torneza.itf.IBaseView;

import java.util.List;

public interface NewsContract$INewsView extends IBaseView<NewsContract$INewsPresenter> {

    void showRefreshedCards(List<PushCardBean> cards);

    void setHasMoreData(boolean hasMoreData);

    void showLoadError();

    void showLoading();

    void appendCards(List<PushCardBean> newCards);
}
