/*
 * Pages through the user's foundation ledger. Each loadData call sets the offset and count on one
 * shared request object and sends it as a map. The reply writes the balance into the header
 * TextView, sets the page total and passes the rows to BaseListActivity. createHeaderView must
 * have run before a reply arrives, because the callback writes to balanceText.
 */
package com.torneza.android.integralmall;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.adapter.MyFoundationListAdapter;
import com.torneza.android.R;
import com.torneza.base.BaseListActivity;
import com.torneza.bean.MyFoundationDataInfo;
import com.torneza.bean.MyFoundationListRequestInfo;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.RequestMapGenrateUtil;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.net.Service.NetApiService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * The signed-in user's foundation (cydetec://web/jiajijin, the user centre, its push): the
 * balance above the ledger of credits and debits, 20 a page. An empty ledger shows the adapter's
 * empty row.
 */
public class MyFoundationListActivity extends BaseListActivity<MyFoundationDataInfo.ItemDetail, Object> {

    /**
     * The same object is reused for every page, and only limit_offset and limit_count change
     * before each request.
     */
    private final MyFoundationListRequestInfo requestInfo = new MyFoundationListRequestInfo();
    private TextView balanceText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MyTitleBar) findViewById(R.id.title_bar)).setTitle(getString(R.string.my_foundation));
    }

    @Override
    protected View createHeaderView() {
        balanceText = new TextView(this);
        return balanceText;
    }

    @Override
    protected BaseListAdapter<MyFoundationDataInfo.ItemDetail> createAdapter() {
        return new MyFoundationListAdapter(this);
    }

    @Override
    protected void loadData() {
        // With a page size of 20, page index 2 asks for offset 40 and count 20.
        requestInfo.limit_offset = getPageIndex() * PAGE_SIZE;
        requestInfo.limit_count = PAGE_SIZE;
        APIService.createService(NetApiService.class)
                .getMyFoundationInfo(RequestMapGenrateUtil.toRequestMap(requestInfo))
                .enqueue(new LinkCallbackAdapter<BaseResultDataInfo<MyFoundationDataInfo>>() {
                    @Override
                    public void onResponse(BaseResultDataInfo<MyFoundationDataInfo> result, Response<?> response, Throwable t) {
                        List<MyFoundationDataInfo.ItemDetail> rows = new ArrayList<>();
                        // Reset first, so a failed or empty reply reports no pages instead of
                        // keeping the last total.
                        setTotalPages(0);
                        if (result != null && result.data != null) {
                            balanceText.setText(getString(R.string.my_foundation_balance, result.data.balance));
                            // The server's total_count becomes a page count through the base class
                            // helper.
                            setTotalPages(calculateTotalPages(result.data.total_count));
                            if (result.data.list != null) {
                                rows.addAll(result.data.list);
                            }
                        }
                        // The placeholder is added only on page 0, so an empty later page adds
                        // nothing. Its TYPE_ADD type is what tells the adapter to draw it
                        // differently.
                        if (rows.isEmpty() && getPageIndex() == 0) {
                            MyFoundationDataInfo.ItemDetail empty = new MyFoundationDataInfo.ItemDetail();
                            empty.type = MyFoundationListAdapter.TYPE_ADD;
                            rows.add(empty);
                        }
                        // Called on every path, including a null reply, so the list is always
                        // updated.
                        setListData(rows);
                    }
                });
    }
}
