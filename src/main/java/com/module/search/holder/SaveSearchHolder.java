/*
 * Holds one saved search filter row. A tap routes to the filter's scheme URI, and a long press
 * opens a confirmation dialog whose positive button posts a DeleteSaveSearchEvent carrying the
 * filter's id. The dialog and listeners are built once in the constructor, while bindData swaps in
 * the current bean. Both actions therefore work on the bean bound most recently.
 */
package com.module.search.holder;

import android.content.Context;
import android.view.View;

import com.bean.search.SaveSearchFilterBean;
import com.framework.component.ui.pullrefresh.PullBaseViewHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.utils.SchemeUtils;
import com.module.event.EventManager;
import com.module.event.DeleteSaveSearchEvent;
import com.module.search.view.CommonMaterialDesignDialog;
import com.module.search.view.SaveSearchView;

public class SaveSearchHolder extends PullBaseViewHolder<SaveSearchFilterBean> {

	private Context context;
	private SaveSearchFilterBean filterBean;
	private CommonMaterialDesignDialog deleteDialog;
	private SaveSearchView searchView;

	public SaveSearchHolder(Context context) {
		// The item view is a new SaveSearchView, which bindListeners casts itemView back to.
		super(new SaveSearchView(context));
		this.context = context;
		initDeleteDialog();
		bindListeners();
	}

	private void bindListeners() {
		searchView = (SaveSearchView) itemView;
		itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
				VdsAgent.onClick(this,v);
                openSchemeUri();
            }
        });
		itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDeleteDialog();
                // consume the long press so the click does not also open the search
                return true;
            }
        });
	}

	private void initDeleteDialog() {
		deleteDialog = new CommonMaterialDesignDialog(context);
		// A touch outside the dialog dismisses it without posting anything.
		deleteDialog.setCanceledOnTouchOutside(true);
		deleteDialog.setTitleText("确认删除");
		deleteDialog.setContentText("是否删除该保存的搜索条件？");
		deleteDialog.setNegativeButton("取消", null);
		deleteDialog.setPositiveButton("确认", new CommonMaterialDesignDialog.OnClickListener() {
			@Override
			public void onButtonClicked() {
				// filterBean is read at click time, so the id comes from the latest bindData. The
				// holder only posts the event and deletes nothing itself.
				EventManager.getInstance().post(new DeleteSaveSearchEvent(filterBean.getId()));
			}
		});
	}

	@Override
	protected void initViews(View v) {

	}

	@Override
	public void bindData(SaveSearchFilterBean data) {
		this.filterBean=data;
		searchView.bindFilter(data);
	}

	private void openSchemeUri() {
		// Rows whose filter is not valid ignore taps.
		if (filterBean.isValid()) {
			SchemeUtils.route(context, filterBean.getSchemaUri());
		}
	}

	private void showDeleteDialog() {
		deleteDialog.show();
	}

}
