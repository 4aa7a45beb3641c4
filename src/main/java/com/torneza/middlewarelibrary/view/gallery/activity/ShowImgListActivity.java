/*
 * Shows a scrollable list of picture groups received in the intent extra "data", where each group
 * appears as a title row followed by a row holding a four-column grid of thumbnails. newIntent
 * packs the group list into an Intent. onCreate loads the layout and styles the title bar, and
 * initAdapter then reads the extra and flattens it through wrapPictureList into PicListWrapBean
 * rows for ListAdapter. ListAdapter picks a header holder or a grid holder from each row's type.
 * Tapping a thumbnail posts an ImageUrlEvent carrying that picture's index through EventBusTool,
 * then finishes the activity.
 */
package com.torneza.middlewarelibrary.view.gallery.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torneza.middlewarelibrary.R;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.EventBusTool;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.util.ViewUtil;
import com.torneza.middlewarelibrary.util.event.ImageUrlEvent;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.middlewarelibrary.view.adapter.BaseListAdapterExt;
import com.torneza.middlewarelibrary.view.adapter.BaseListAdapterExt.BaseViewHolder;
import com.torneza.middlewarelibrary.view.adapter.BaseListAdapterExt.ViewBundle;
import com.torneza.middlewarelibrary.view.gallery.model.PictureInfoBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片列表
 */
public class ShowImgListActivity extends BaseActivity {
    ListView listView;
    MyTitleBar titleBar;
    ListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so any use of this flag inside that call already sees
        // false.
        isHasContainer = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_list);
        titleBar = (MyTitleBar) findViewById(R.id.title_bar);
        listView= (ListView) findViewById(R.id.list_view);
        // Runs only after both findViewById calls, because initView and initAdapter use titleBar
        // and listView directly.
        initView(savedInstanceState);
    }


    protected void initView(Bundle savedInstanceState) {
        titleBar.setLeftVisible(true);
        titleBar.setBackgroundResource(R.color.black);
        titleBar.setLeftImageResource(R.drawable.btn_back_normal);
        titleBar.setTitleTextColor(getResources().getColor(R.color.white));
        titleBar.setTitle(UIUtils.getString(R.string.image_list_activity_title));
        initAdapter();
    }

    private void initAdapter() {

        adapter = new ListAdapter(this);

        // The adapter is attached while still empty; setData below fills it once the intent list
        // has been flattened.
        listView.setAdapter(adapter);

        // getSerializableExtra returns null when no "data" extra exists, and wrapPictureList
        // iterates the list without a null check, so callers should build the intent with
        // newIntent.
        List<ComGalleryActivity$PictureList> pictures = (List<ComGalleryActivity$PictureList>) getIntent().getSerializableExtra("data");

        adapter.setData(wrapPictureList(pictures));
    }

    public static Intent newIntent(Context context, List<ComGalleryActivity$PictureList> picture_list) {
        Intent intent = new Intent(context, ShowImgListActivity.class);
        // The cast succeeds only if the list's runtime class implements Serializable, such as
        // ArrayList; otherwise a ClassCastException is thrown here.
        intent.putExtra("data", (Serializable) picture_list);
        return intent;
    }


    /**
     * Each group adds exactly two rows, its title first and then its pictures. For example, groups
     * A with 3 pictures and B with 5 pictures give [title A, grid A, title B, grid B], so 4 rows
     * with types 1, 0, 1, 0.
     */
    private List<PicListWrapBean> wrapPictureList(List<ComGalleryActivity$PictureList> pictures) {
        List<PicListWrapBean> wrapped = new ArrayList<>();

        for (ComGalleryActivity$PictureList p : pictures) {

            wrapped.add(PicListWrapBean.ofTitle(p.name));
            wrapped.add(PicListWrapBean.ofPictures(p.mPictureInfoList));

        }

        return wrapped;
    }


    static class ListAdapter extends BaseListAdapterExt<PicListWrapBean> {
        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        protected void initViewHolder(BaseViewHolder holder, View view) {
            if (holder instanceof HeaderViewHolder) {
                ((HeaderViewHolder) holder).titleView = (TextView) view.findViewById(R.id.tv_head);

            } else if (holder instanceof ItemViewHolder) {
                ((ItemViewHolder) holder).gridView = (GridView) view.findViewById(R.id.grid_view);

            }
        }

        /**
         * convertView is ignored, so every call builds a fresh holder and view through the base
         * class helpers, looks up the child views and binds the row. A view that comes back null
         * or without a tag makes this throw.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BaseViewHolder holder = createViewHolder(position, getViewBundles());
            View resultView = createView(position, holder);
            if (resultView == null || resultView.getTag() == null)
                throw new NullPointerException(" creatview fails");
            initViewHolder(holder, resultView);
            bindData(position, getItem(position), holder);

            return resultView;

        }

        @Override
        public int getItemViewType(int position) {
            // The type comes straight from the row bean, 1 for a title and 0 for a grid, so it
            // must line up with the bundle order in addViewBundles.
            return getItem(position).type;
        }

        @Override
        public boolean isItemViewTypePinned(int viewType) {
//视图类型1是标题行，类型0是GridView
            return viewType == 1;
        }

        @Override
        protected void addViewBundles(List<ViewBundle> viewList) {
            // The grid layout is added at index 0 and the header layout at index 1, matching the
            // type values that PicListWrapBean gives grid and title rows.
            viewList.add(new ViewBundle(R.layout.item_show_img, ItemViewHolder.class));
            viewList.add(new ViewBundle(R.layout.item_head_showimg, HeaderViewHolder.class));
        }

        @Override
        protected void bindData(int position, PicListWrapBean bean, BaseViewHolder holder) {
            // The base class does the binding first; grid rows (type 0) then also reach
            // onGridBound.
            super.bindData(position, bean, holder);
            if (getItemViewType(position) == 0) {
                onGridBound();
            }
        }

        private void onGridBound() {

        }
    }

    /**
     * Binds header rows, which are built by PicListWrapBean.ofTitle and carry only a title.
     */
    static class HeaderViewHolder extends BaseViewHolder<PicListWrapBean> {
        TextView titleView;

        @Override
        protected void bindData(PicListWrapBean item, Context context, int postion) {
            titleView.setText(item.title);
        }

    }

    static class ItemViewHolder extends BaseViewHolder<PicListWrapBean> {
        GridView gridView;

        @Override


        protected void bindData(PicListWrapBean picListWrapBean, Context context, int position) {
            // The grid is configured again on every bind, and a new GridAdapter is created each
            // time, because getView never reuses a row view.
            gridView.setNumColumns(4);
            gridView.setHorizontalSpacing(ViewUtil.dip2px(context, 5));
            gridView.setVerticalSpacing(ViewUtil.dip2px(context, 5));
            // The last argument, 4, matches setNumColumns(4) above, so the two values should be
            // changed together.
            ComGridAdapter<PictureInfoBean> gridAdapter = new GridAdapter(context, ViewUtil.dip2px(context, 5), ViewUtil.dip2px(context, 20), 4);
            gridView.setAdapter(gridAdapter);
            gridAdapter.setData(picListWrapBean.pictures);

            // This listener does nothing on a tap; the buildList helper inside it is never called
            // from the code shown.
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // clicks are handled by each image's own listener
                }
                private List<String> buildList(int count, String relUrl) {
                    List<String> ret = new ArrayList<>();
                    for (int i = 0; i < count; i++) {
                        ret.add(relUrl);
                    }
                    return ret;
                }
            });





        }

        static class GridAdapter extends ComGridAdapter<PictureInfoBean> {


            public GridAdapter(Context context, int hor_space, int ver_space, int numOfColumn) {
                super(context, hor_space, ver_space, numOfColumn);

            }

            @Override
            protected void bindData(int position, final PictureInfoBean bean, BaseViewHolder holder) {
                // The cast holds because addViewBundles registers only ImgViewHolder for this
                // adapter.
                final ImgViewHolder myHolder = (ImgViewHolder) holder;
                // Sizes the thumbnail before the image is loaded into it.
                applyItemSize(myHolder.image);

                LJImageLoader.getInstance().loadUrl(bean.getUrl(), myHolder.image);

                myHolder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the picture's index, not its URL, to whoever listens for
                        // ImageUrlEvent, then closes this screen. The cast assumes the adapter's
                        // context is an Activity.
                        EventBusTool
                                .post(new ImageUrlEvent(bean.getIndex()));
                        ((Activity)getContext()).finish();
                    }
                });

                // TextUtils.isEmpty treats both null and "" as empty, so only a picture with a
                // non-empty m_url shows the play icon, duration and backdrop. Every other picture
                // hides all three views.
                if (!TextUtils.isEmpty(bean.getM_url())) {
                    myHolder.videoPlay.setVisibility(View.VISIBLE);
                    myHolder.videoDuration.setText(bean.getDuration());
                    myHolder.videoDuration.setVisibility(View.VISIBLE);
                    myHolder.videoBackground.setVisibility(View.VISIBLE);
                } else {
                    myHolder.videoPlay.setVisibility(View.GONE);
                    myHolder.videoDuration.setVisibility(View.GONE);
                    myHolder.videoBackground.setVisibility(View.GONE);
                }
            }

            @Override
            protected void initViewHolder(BaseViewHolder holder, View resultView) {
                ImgViewHolder myHolder = (ImgViewHolder) holder;
                // These ids must exist in R.layout.layout_img, the only layout registered for this
                // adapter.
                myHolder.image = (ImageView) resultView.findViewById(R.id.img);
                myHolder.videoPlay = (ImageView) resultView.findViewById(R.id.iv_video_play);
                myHolder.videoDuration = (TextView) resultView.findViewById(R.id.tv_video_duration);
                myHolder.videoBackground = (ImageView) resultView.findViewById(R.id.iv_video_background);
            }

            @Override
            protected void addViewBundles(List<ViewBundle> viewList) {
                viewList.add(new ViewBundle(R.layout.layout_img, ImgViewHolder.class));
            }

            /**
             * Its own bindData does nothing; GridAdapter.bindData fills these four views instead.
             */
            static class ImgViewHolder extends BaseViewHolder<String> {
                ImageView image;
                ImageView videoPlay;
                TextView videoDuration;
                ImageView videoBackground;


                @Override
                protected void bindData(String s, Context context, int postion) {

                }
            }


        }


    }

    /**
     * One flattened list row. A title row has type 1, null pictures and a title. A grid row has
     * type 0, a picture list and an empty title. Each holder reads only the field that belongs to
     * its row type.
     */
    static class PicListWrapBean {
        int type;
        List<PictureInfoBean> pictures;

        String title;

        public PicListWrapBean(int type, List<PictureInfoBean> picture, String title) {
            this.type = type;
            this.pictures = picture;
            this.title = title;
        }

        public static PicListWrapBean ofTitle(String title) {
            return new PicListWrapBean(1, null, title);
        }

        public static PicListWrapBean ofPictures(List<PictureInfoBean> list) {
            return new PicListWrapBean(0, list, "");
        }
    }


}
