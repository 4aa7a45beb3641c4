/*
 * Popup window that shows the given share types in a grid and reports taps to a listener. The
 * constructor inflates the view, binds the adapter, then configures the window, and that order
 * matters because the adapter needs the grid and the window needs the root view. A tap dismisses
 * the popup and passes the position together with the ShareType at that index in shareTypes.
 */
package me.sytebex.social_share.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import me.sytebex.social_share.R;
import me.sytebex.social_share.adapter.GridAdapter;
import me.sytebex.social_share.listener.ShareBoardItemClickListener;
import me.sytebex.social_share.sharetype.ShareType;

/**
 * 分享弹出框
 */
public class ShareBoardPopupWindow extends PopupWindow implements AdapterView.OnItemClickListener {
    private View rootView;
    private GridView gridView;
    private GridAdapter gridAdapter;
    /**
     * Kept next to the adapter so a clicked grid position can be mapped back to its ShareType; it
     * must stay in step with the adapter's data.
     */
    private ShareType[] shareTypes;
    private ShareBoardItemClickListener itemClickListener;

    public ShareBoardPopupWindow(Context context, ShareType[] shareTypes) {
        super(context);
        initView(context);
        initAdapter(context, shareTypes);
        setupWindow();
    }

    private void initView(Context context) {
        // Inflated with a null parent, so the root's own layout params are not applied; the window
        // size is set in setupWindow instead.
        rootView =  LayoutInflater.from(context).inflate(R.layout.view_share_board,null);
        gridView = (GridView) rootView.findViewById(R.id.grid_view);
    }

    private void initAdapter(Context context, ShareType[] shareTypes) {
        this.shareTypes = shareTypes;
        gridAdapter = new GridAdapter(context, shareTypes);
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(this);
    }

    private void setupWindow() {
        setContentView(rootView);
        // Focusable plus outside-touchable lets a tap outside the popup or the back key close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.ShareStyleAnimation);
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Hands the click to the VdsAgent instrumentation before any of the popup's own handling.
        VdsAgent.onItemClick(this, parent, view, position, id);
        // The popup closes before the listener runs, and it closes even when no listener is set.
        dismiss();
        if(itemClickListener != null){
            itemClickListener.onItemClick(position,shareTypes[position]);
        }
    }

    public void setItemClickListener(ShareBoardItemClickListener listener){
        this.itemClickListener = listener;
    }

    /**
     * Updates both the lookup array and the adapter, so positions reported in onItemClick match
     * what the grid shows.
     */
    public void setShareTypes(ShareType[] shareTypes){
        this.shareTypes = shareTypes;
        gridAdapter.setShareTypes(shareTypes);
    }
}
