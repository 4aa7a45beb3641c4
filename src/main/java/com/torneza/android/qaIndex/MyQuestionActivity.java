/*
 * Pages the user's questions from QaIndexApiService into a BaseListActivity on the common_list
 * layout. loadData requests one page by offset and count, and the callback sets whether more data
 * follows and hands the rows on. Each row shows the question title over either its answer count
 * and latest answer or a no-answer line. A tap builds the question's page URL from its article id
 * and opens it in JsBridgeWebViewActivity.
 */
package com.torneza.android.qaIndex;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.android.account.bean.MyQuestionBean;
import com.torneza.android.account.bean.MyQuestionResult;
import com.torneza.android.common.data.initdata.ConstHelper;
import com.torneza.android.webview.activity.JsBridgeWebViewActivity;
import com.torneza.base.BaseListActivity;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.net.Service.QaIndexApiService;
import com.torneza.util.ToastUtil;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * 我的问答 (cydetec://myprofile/myqa): the signed-in user's questions, each with its answer count and
 * latest answer; a row opens the question's page.
 */
public class MyQuestionActivity extends BaseListActivity<MyQuestionBean, MyQuestionResult> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MyTitleBar) findViewByIdExt(R.id.mytitlebar)).setTitle(R.string.my_question_title);
    }

    @Override
    protected void initContentView() {
        // Replaces the base layout with common_list, whose mytitlebar onCreate then titles.
        setContentView(R.layout.common_list);
    }

    @Override
    protected BaseListAdapter<MyQuestionBean> createAdapter() {
        return new BaseListAdapter<MyQuestionBean>(this) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = convertView != null ? convertView : inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
                // A question with one or more answers shows the count and the answer abstract;
                // with zero it shows the no-answer string instead.
                MyQuestionBean item = getItem(position);
                ((TextView) view.findViewById(android.R.id.text1)).setText(item.getQuestion_title());
                ((TextView) view.findViewById(android.R.id.text2)).setText(item.getAnswer_count() > 0
                        ? getString(R.string.my_question_answers, item.getAnswer_count(), item.getAnswer_abstract())
                        : getString(R.string.my_question_no_answer));
                return view;
            }
        };
    }

    @Override
    protected void loadData() {
        // The offset is in rows: page index 3 with a PAGE_SIZE of 10 asks for rows 30 to 39.
        APIService.createService(QaIndexApiService.class).getMyQuestionResult(getPageIndex() * PAGE_SIZE, PAGE_SIZE)
                .enqueue(new LinkCallbackAdapter<BaseResultDataInfo<MyQuestionResult>>() {
                    @Override
                    public void onResponse(BaseResultDataInfo<MyQuestionResult> data, Response<?> response, Throwable throwable) {
                        super.onResponse(data, response, throwable);
                        if (data == null || data.data == null || data.data.getList() == null) {
                            // A missing body only warns when the server sent a nonzero errno;
                            // either way an empty list is set so the list still gets a result.
                            if (data != null && data.errno != 0) {
                                ToastUtil.showErrorInfo(data);
                            }
                            setListData(new ArrayList<MyQuestionBean>());
                            return;
                        }
                        // Only a has_more_data of exactly 1 keeps paging; 0 or any other value
                        // stops it.
                        setHasMoreData(data.data.getHas_more_data() == 1);
                        setListData(data.data.getList());
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MyQuestionBean item = getListData().get(position);
        Bundle bundle = new Bundle();
        // The page URL comes from the article id, and the list's own title is passed as the web
        // page's name.
        bundle.putString("url", ConstHelper.getInstance().getXiangqingUrl(item.getArticle_id()));
        bundle.putString("name", getString(R.string.my_question_title));
        goToOthers(JsBridgeWebViewActivity.class, bundle);
    }
}
