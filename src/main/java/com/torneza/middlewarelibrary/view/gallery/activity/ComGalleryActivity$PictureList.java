/*
 * Holds one named group of pictures and its place in the flat sequence of all the gallery's
 * pictures. start and getEnd bound the group's positions, and index is the group's position among
 * the groups; the activity sets both. It is serializable so a list of groups can be passed as an
 * intent extra.
 */
package com.torneza.middlewarelibrary.view.gallery.activity;

import com.torneza.middlewarelibrary.view.gallery.model.PictureInfoBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ComGalleryActivity$PictureList implements Serializable {

    private static final long serialVersionUID = -5357927470194134847L;
    public List<PictureInfoBean> mPictureInfoList;
    public String name;
    public int index;
    public int start;

    public ComGalleryActivity$PictureList(List<PictureInfoBean> infos, String name) {
        this.name = name;
        mPictureInfoList = infos;
    }

    /**
     * A null or empty picList leaves mPictureInfoList null rather than empty.
     */
    public ComGalleryActivity$PictureList(String name, List<String> picList) {
        this.name = name;
        if (picList != null && !picList.isEmpty()) {
            mPictureInfoList = new ArrayList<>();

            for (int i = 0; i < picList.size(); ++i) {
                mPictureInfoList.add(new PictureInfoBean(picList.get(i)));
            }
        }
    }

    public ComGalleryActivity$PictureList(String name, String pic) {
        this.name = name;
        mPictureInfoList = new ArrayList<>();
        mPictureInfoList.add(new PictureInfoBean(pic));
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getStart() {
        return this.start;
    }

    /**
     * Last flat position in the group: start 3 with 2 pictures gives 4, and with no list the
     * result equals start.
     */
    public int getEnd() {
        return mPictureInfoList != null ? (getStart() + mPictureInfoList.size() - 1) : getStart();
    }

    public boolean isSelect(int position) {
        return start == position || position == getEnd();
    }
}
