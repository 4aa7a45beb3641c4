package com.torneza.android.homepage.model;

import java.io.Serializable;
import java.util.List;

/** The city's functions shown on the more-functions screen, in titled groups of tool icons. */
public class MoreFuncBean implements Serializable {
    public List<GroupBean> list;

    public static class GroupBean implements Serializable {
        public String title;
        public List<HomePageUIConfig.IconBtnBean> tools;
    }
}
