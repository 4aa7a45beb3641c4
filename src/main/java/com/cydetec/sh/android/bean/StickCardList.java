/*
 * Builds a fixed set of filter choices in its constructor and groups them by category. Each choice
 * is first added to list in display order. One pass then copies each choice into list1 to list5
 * according to its id. The same objects therefore appear both in list and in one group list, in
 * their original order.
 */
package com.cydetec.sh.android.bean;

import java.util.ArrayList;
import java.util.List;

public class StickCardList {

    /**
     * Group lists for ids 1 to 5: facing, area, tags, building age and floor, matching the title
     * each entry carries.
     */
    public List<StickBean> list1=new ArrayList<>();
    public List<StickBean> list2=new ArrayList<>();
    public List<StickBean> list3=new ArrayList<>();
    public List<StickBean> list4=new ArrayList<>();
    public List<StickBean> list5=new ArrayList<>();

    public List<StickBean> list=new ArrayList<>();
    public StickCardList() {

        //朝向
        list.add(new StickBean("朝南","south","朝向","1"));
        list.add(new StickBean("南北","south_north","朝向","1"));
        list.add(new StickBean("朝东","east","朝向","1"));
        list.add(new StickBean("朝西","west","朝向","1"));
        list.add(new StickBean("朝北","north","朝向","1"));

        //面积
        list.add(new YearStickBean("50平米以下","","面积","2","0","50"));
        list.add(new YearStickBean("50-70平米","","面积","2","50","70"));
        list.add(new YearStickBean("70-90平米","","面积","2","70","90"));
        list.add(new YearStickBean("90-110平米","","面积","2","90","110"));
        list.add(new YearStickBean("110-130平米","","面积","2","110","130"));
        list.add(new YearStickBean("130-150平米","","面积","2","130","150"));
        list.add(new YearStickBean("150-200平米","","面积","2","150","200"));
        list.add(new YearStickBean("200平米以上","","面积","2","200","123321123111"));


        //房源标签
        list.add(new StickBean("学区","is_school_house","标签","3"));
        // Unlike the other tags, this value packs two keys joined by a comma.
        list.add(new StickBean("满五唯一","is_sales_tax,is_sole","标签","3"));
        list.add(new StickBean("满两年","is_two_five","标签","3"));
        list.add(new StickBean("新上","is_new_house_source","标签","3"));
        list.add(new StickBean("地铁","is_subway_house","标签","3"));
        list.add(new StickBean("独家","is_quick_acting","标签","3"));
        list.add(new StickBean("有钥匙","is_key","标签","3"));
        list.add(new StickBean("不限购","is_restriction","标签","3"));
        list.add(new StickBean("降价","s_price_decrease","标签","3"));
        //楼龄
        list.add(new YearStickBean("5年以内","","楼龄","4","0","5"));
        list.add(new YearStickBean("10年以内","","楼龄","4","0","10"));
        list.add(new YearStickBean("10-20年","","楼龄","4","10","20"));
        list.add(new YearStickBean("20年以上","","楼龄","4","20","1000"));



        //楼层
        list.add(new StickBean("低楼层","1","楼层","5"));
        list.add(new StickBean("中楼层","2","楼层","5"));
        list.add(new StickBean("高楼层","3","楼层","5"));

        for(int i=0;i<list.size();i++){
            StickBean bean=list.get(i);
            // An id outside 1 to 5 would stay only in list; a null id would throw
            // NullPointerException in this switch.
            switch (bean.id){
                case "1":list1.add(bean);break;
                case "2":list2.add(bean);break;
                case "3":list3.add(bean);break;
                case "4":list4.add(bean);break;
                case "5":list5.add(bean);break;
            }
        }
    }
}
