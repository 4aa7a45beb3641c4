/*
 * Drives a house-listing form for either sale or rent, chosen by the type given at construction: 0
 * sells, 1 rents, and any other value gets the sale labels. Choosing a neighbourhood name fetches
 * its building list into a cached list and, for sales only, its average listing price.
 * loadBuildingList later shows that cache or asks the view to create a building. The keyword and
 * searched fields remember the last name that started a fetch, so a repeated name is skipped and a
 * failed building fetch can run again. submitHouse serializes the form with Gson and posts it to
 * the sale or rent endpoint, disabling the submit control until a failure turns it back on.
 */
package com.module.proprietor.publish;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dev.framework.net.HttpCode;
import com.dev.framework.net.interfaces.IHttpResult;
import com.dev.framework.util.LToast;
import com.framework.net.api.LJApi;
import com.framework.net.api.interfaces.IProprietorDataApi;
import com.google.gson.Gson;
import com.cydetec.sh.android.ownerscenter.bean.AveragePriceInfo;
import com.cydetec.sh.android.ownerscenter.bean.BuildingInfo;
import com.cydetec.sh.android.ownerscenter.bean.PublishInfo;
import com.cydetec.sh.android.ownerscenter.bean.PublishResultInfo;
import com.cydetec.sh.android.ownerscenter.bean.RentInfo;

import java.util.ArrayList;
import java.util.List;

public class PublishHousePresenter implements PublishHouseContract.Presenter {
    private PublishHouseContract.View view;
    private IProprietorDataApi api;

    /**
     * 0 means sale and 1 means rent; the labels, units, the average price lookup and the submit
     * endpoint all switch on it.
     */
    private int type;

    public PublishHousePresenter(PublishHouseContract.View view,int type) {
        this.view = view;
        this.type = type;
        api = LJApi.getInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    /**
     * Label for the price field: the expected sale price for type 0 and the expected rent for type
     * 1; any other type falls back to the sale label.
     */
    private String getExpectedPriceLabel(){
        String text = "";
        switch (type){
            case 0:
                text = "期望售价";
                break;
            case 1:
                text = "期望租金";
                break;
            default:
                text = "期望售价";
                break;
        }
        return text;
    }

    /**
     * Unit shown after the entered price: ten thousand yuan for sales, yuan per month for rent,
     * and the sale unit for any other type.
     */
    private String getPriceUnit(){
        String unit = "";
        switch (type){
            case 0:
                unit = "万元";
                break;
            case 1:
                unit = "元/月";
                break;
            default:
                unit = "万元";
                break;
        }
        return unit;
    }

    /**
     * Unit appended to the average price text: yuan per square metre for sales and yuan per month
     * for rent.
     */
    private String getPriceUnitPerArea(){
        String unit = "";
        switch (type){
            case 0:
                unit = "元/平";
                break;
            case 1:
                unit = "元/月";
                break;
            default:
                unit = "元/平";
                break;
        }
        return unit;
    }

    /**
     * Buildings of the last fetched neighbourhood; a successful fetch replaces it, and it is
     * cleared when the selected name changes.
     */
    private List<BuildingInfo> buildings = new ArrayList<>();
    @Override
    public void loadBuildingList() {
        // An empty cache, whether nothing was fetched yet or the neighbourhood has no buildings,
        // sends the user to create a building instead of showing an empty list.
        if(!buildings.isEmpty()){
            view.showBuildingList(buildings);
        }
        else{
            view.openCreateBuilding();
        }
    }

    @Override
    public void selectBuilding(String subdistrict) {
        // Fetches the building list for the name; the result only lands in the cache and is
        // displayed later by loadBuildingList.
        api.getBuildingList(subdistrict, new IHttpResult<List<BuildingInfo>>() {
            @Override
            public void onSuccess(List<BuildingInfo> buildingInfos) {
                handleBuildings(buildingInfos);
            }

            @Override
            public void onFailed(HttpCode result) {
                // Forgetting the keyword lets onSubdistrictSelected fetch again for the same name,
                // since it otherwise skips a name equal to keyword.
                keyword = null;
                view.showToast("网络问题，请重试");
            }

            public void handleBuildings(List<BuildingInfo> buildingInfos){
                // Keeps the returned list object itself rather than copying its items into the old
                // list.
                buildings = buildingInfos;

                view.scrollToTop();
            }
        });
    }

    @Override
    public void searchBuildings(String subdistrict) {
        // Only sales show an estimated price; for rent this method does nothing.
        if(this.type == 0){
            api.getAveragePrice(subdistrict, new IHttpResult<AveragePriceInfo>() {
                @Override
                public void onSuccess(AveragePriceInfo averagePriceInfo) {
                    handleAveragePrice(averagePriceInfo);
                }

                // A failed lookup leaves the price area as it was and shows no message.
                @Override
                public void onFailed(HttpCode result) {

                }

                public void handleAveragePrice(AveragePriceInfo averagePriceInfo){
                    // The cast drops the fraction: an average of 35678.9 is shown as 35678
                    // followed by the per-area unit.
                    int price = (int) averagePriceInfo.getAvgPrice();

                    view.showEstimatedPrice(price,"本小区挂牌均价:" + price + getPriceUnitPerArea());
                }
            });
        }
    }

    @Override
    public void start() {

        // Sets the price label and unit for the current type before any user input.
        view.showPriceInfo(getExpectedPriceLabel(),getPriceUnit());
    }

    /**
     * Last name passed to onSubdistrictSelected, or null after a failed building fetch.
     */
    private String keyword;
    /**
     * Becomes true once a non-empty new name starts a fetch, and nothing here sets it back to
     * false.
     */
    private boolean searched;
    @Override
    public void onSubdistrictSelected(String subdistrict, boolean restoredState) {
        boolean changed = false;
        // A new name must be non-empty and differ from keyword: selecting the same name twice
        // fetches only once, and an empty name fetches nothing but still overwrites keyword below.
        if(!TextUtils.isEmpty(subdistrict) && !subdistrict.equals(keyword)){
            changed = true;

            searched = true;

            // 根据小区名称搜索楼栋列表
            selectBuilding(subdistrict);

            // 根据小区名称搜索均价
            searchBuildings(subdistrict);
        }

        // A real change resets the form and drops the old buildings. Restoring state drops the
        // buildings only when the name changed, and always restores the fields.
        if(!restoredState){
            if(changed){
                // 同时重置楼栋列表
                buildings.clear();

                view.resetForm();
            }
        }else{
            if(changed){
                buildings.clear();
            }
            view.restoreFields();
        }
        // Stored after the checks so the comparison above uses the previous name; an empty or null
        // name is stored too, so the next non-empty name always counts as changed.
        keyword = subdistrict;
    }

    @Override
    public boolean isFieldFilled(EditText editText, ViewGroup viewGroup) {
        // Whitespace-only input counts as empty because of the trim.
        String text = editText.getText().toString().trim();
        if(!TextUtils.isEmpty(text)){
            return true;
        }

        // The prompt reuses the first child's text as the field label, so a label reading Price
        // gives a "please enter Price" toast; without a TextView first child no toast appears, but
        // the result is still false.
        View child = viewGroup.getChildAt(0);
        if(child instanceof TextView){
            LToast.show("请输入" + ((TextView) child).getText().toString());
        }

        return false;
    }

    @Override
    public boolean isFirstPage() {
        // Returns whether a neighbourhood search has started, not a page index.
        return searched;
    }

    @Override
    public void submitHouse(String building, String buildingUnit, String roomNo, String roomCode, String price, String name, String phone, String code, String saleMode, int paySource) {
        // Disabling first blocks repeated submits; only the failure callbacks enable it again,
        // while success leaves it off and calls openHouseState with the application id.
        view.setSubmitEnabled(false);
        switch (type){
            case 0:
                // Sale and rent build different beans from the same arguments and send them to
                // separate endpoints, both as a Gson JSON string.
                PublishInfo publishInfo = new PublishInfo(building,buildingUnit,roomNo,roomCode,price,name,phone,code,saleMode,paySource);
                api.publishSellHouse(new Gson().toJson(publishInfo), new IHttpResult<PublishResultInfo>() {
                    @Override
                    public void onSuccess(PublishResultInfo publishResultInfo) {
                        handleResult(publishResultInfo);
                    }

                    @Override
                    public void onFailed(HttpCode result) {
                        view.setSubmitEnabled(true);
                        view.showToast("网络问题，请重试");
                    }

                    public void handleResult(PublishResultInfo publishResultInfo){
                        // Prefixing an empty string turns applyId into text whatever its type.
                        view.openHouseState("" + publishResultInfo.applyId);
                    }
                });
                break;
            case 1:
                RentInfo rentInfo = new RentInfo(building,buildingUnit,roomNo,roomCode,price,name,phone,code,saleMode,paySource);
                api.publishRentHouse(new Gson().toJson(rentInfo), new IHttpResult<PublishResultInfo>() {
                    @Override
                    public void onSuccess(PublishResultInfo publishResultInfo) {
                        handleResult(publishResultInfo);
                    }

                    @Override
                    public void onFailed(HttpCode result) {
                        view.setSubmitEnabled(true);
                        view.showToast("网络问题，请重试");
                    }

                    public void handleResult(PublishResultInfo publishResultInfo){
                        view.openHouseState("" + publishResultInfo.applyId);
                    }
                });
                break;
        }
    }

}
