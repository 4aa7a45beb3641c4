package com.module.proprietor.publish;

import android.view.ViewGroup;
import android.widget.EditText;

import com.framework.component.module.base.BasePresenter;
import com.framework.component.module.base.BaseView;
import com.cydetec.sh.android.ownerscenter.bean.BuildingInfo;

import java.util.List;

/**
 * 发布房源
 */
public interface PublishHouseContract {

    /**
     * KEY_TYPE and KEY_TYPE_ALT are both "type". The publish screen reads an int under this key,
     * while openCreateBuilding puts BUILDING_TYPE_LABEL, a String, under the same key.
     */
    String KEY_TYPE = "type";
    String KEY_TYPE_ALT = "type";
    String KEY_DISTRICT_NAME = "district_name";

    String KEY_BUILDING_NO = "building_no";
    String KEY_ROOM_NO = "room_no";
    /**
     * Boolean result extras. When true, the submission sends an empty id for that district or
     * building.
     */
    String KEY_ADDRESS_MANUALLY_ADDED = "is_address_manually_added";
    String KEY_BUILDING_MANUALLY_ADDED = "is_building_manually_added";

    /**
     * BUILDING_TYPE_LABEL is sent as the "type" extra when opening building creation.
     */
    String DISTRICT_TYPE_LABEL = "小区";
    String BUILDING_TYPE_LABEL = "楼栋";

    /**
     * Int values for the "type" extra; TYPE_DISTRICT is the default when the extra is absent.
     */
    int TYPE_DISTRICT = 0;
    int TYPE_BUILDING = 1;

    interface Presenter extends BasePresenter {

        void start();

        /**
         * Read together with shouldScrollToTop before the building list is shown, to decide
         * whether to scroll to the top.
         */
        boolean isFirstPage();

        /**
         * 是否填满了
         *
         * @param view
         * @param group
         * @return
         */
        boolean isFieldFilled(EditText view, ViewGroup group);

        /**
         * The view clears its estimated price before calling this.
         */
        void onSubdistrictSelected(String districtId, boolean manuallyAdded);

        /**
         * Called on each touch of the building field once a district is filled; results arrive in
         * showBuildingList.
         */
        void loadBuildingList();

        void searchBuildings(String text);

        void selectBuilding(String buildingId);

        /**
         * 信息有效的情况下提交用户申请
         *
         * @param buildingId    楼栋ID
         * @param buildingNo    楼栋
         * @param applyPrice    期望房价
         * @param ownerPhone    业主手机号
         * @param districtId    小区ID
         * @param districtName  小区名字
         * @param districtAddr  小区地址
         * @param roomNo        房间号
         * @param customName    业主真实姓名
         * @param ownerGender   房源所有者性别，0：男。1：女
         */
        void submitHouse(String buildingId, String buildingNo, String applyPrice, String ownerPhone,
                         String districtId, String districtName, String districtAddr, String roomNo, String customName, int ownerGender);
    }

    interface View extends BaseView<Presenter> {
        /**
         * Jumps the building list to its first row.
         */
        void scrollToTop();

        /**
         * 显示小区或者楼栋信息列表
         */
        void showBuildingList(List<BuildingInfo> buildings);

        /**
         * 显示价格输入项的名称和单位
         * @param s 价格名称
         * @param unit 单位
         */
        void showPriceInfo(String s, String unit);

        /**
         * 显示推荐价格
         *
         * @param price 推荐的价格
         */
        void showEstimatedPrice(int price, String text);

        /**
         * 打开创建楼栋的页面
         */
        void openCreateBuilding();

        /**
         * 显示提示信息
         *
         * @param message
         */
        void showToast(String message);

        /**
         * 打开房源状态页面
         *
         * @param id 申请信息ID
         */
        void openHouseState(String id);

        /**
         * 重置输入项
         */
        void resetForm();

        /**
         * 恢复输入的项
         */
        void restoreFields();

        /**
         * 提交按钮是否可点击
         * @param enabled
         */
        void setSubmitEnabled(boolean enabled);
    }
}
