/*
 * Shows a sort button that opens a bottom-up list dialog and reports the chosen sort key to a
 * registered listener. onCreate reads the channel from the arguments and builds parallel name and
 * value lists from the current city's cached filter data. The first click builds the dialog items
 * from resource arrays, or from the city options for channel 3, and later clicks reuse that
 * dialog. A tapped row sends its key to the listener, records the position and closes the dialog.
 */
package com.torneza.android.house.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.AdapterView;

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.bean.DialogAdapterBean;
import com.torneza.dialog.BootomUpListDialog;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.base.BaseFragment;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.statistics.DigStatistics.DigUploadHelperNewHouse;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.PropertyValuesHolder;

import java.util.ArrayList;
import java.util.List;

import newhouse.data.CityInfoPullerHelper;
import newhouse.model.bean.NewHouseListFilterBean;

public class HouseListSortFilterFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Built once in showSortDialog. onItemClick indexes it with the tapped row, so it must match
     * the dialog's rows one to one.
     */
    private List<DialogAdapterBean> dialogItems;
    /**
     * Stays 0 when there are no arguments. It picks which display and key arrays the dialog uses.
     */
    private int channelId;
    /**
     * Created lazily on the first click and then kept, so later changes to the option lists are
     * not shown.
     */
    private BootomUpListDialog sortDialog;
    private NewHouseListFilterBean.SortFiltersBean sortFilters;
    private SortFilterListener sortFilterListener;
    /**
     * Assigned in onCreateView. The animation and visibility methods use it, so they must run
     * after the view exists.
     */
    View filterButton;

    /**
     * Kept parallel with optionValues: both get one entry for each non-null option, and null
     * options are skipped in both.
     */
    private List<String> optionNames = new ArrayList<>();
    private List<String> optionValues = new ArrayList<>();



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.house_list_classify_tab,container,false);
        filterButton =  view.findViewById(R.id.ll_classify_sortfilter);
        filterButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt returns 0 when the key is absent.
            channelId = bundle.getInt("channel_id");
        }
        String cityId = MyApplication.getInstance().sharedPreferencesFactory.getCityInfo().cityId;
        // If this returns null, both option lists stay empty and channel 3 keeps its resource
        // arrays.
        NewHouseListFilterBean data = CityInfoPullerHelper.loadFilter(cityId);
        if (data != null) {
            sortFilters = data.sort_filters;
            if (sortFilters != null && sortFilters.options != null) {
                for (NewHouseListFilterBean.SortOptionsBean policy : sortFilters.options) {
                    if (policy != null) {
                        optionNames.add(policy.name);
                        // A null or empty data map still adds an empty key, so this value stays at
                        // the same index as its name.
                        if (policy.data == null || policy.data.isEmpty()) {
                            optionValues.add("");
                        } else {
                            // only the first entry of the option's data is used as its sort key
                            for(String mapIndex : policy.data.keySet()){
                                optionValues.add(policy.data.get(mapIndex));
                                break;
                            }
                        }


                    }
                }
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();


    }

    /**
     * Makes the button visible before it fades from 0 to 1 and scales from 0 up to 1.5 and back to
     * 1 over 1500 ms.
     */
    public void playEntranceAnimation(){
        filterButton.setVisibility(View.VISIBLE);
        PropertyValuesHolder translateX = PropertyValuesHolder.ofFloat("alpha",0,1);
        PropertyValuesHolder translateY = PropertyValuesHolder.ofFloat("scaleX",0,1.5f,1);
        PropertyValuesHolder translateZ = PropertyValuesHolder.ofFloat("scaleY",0,1.5f,1);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(filterButton,
                translateX,translateY,translateZ);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Runs only after the fade-and-scale ends, then drops the button from 2/5 to 17/20
                // of the screen height with integer math (1920 px gives 768 to 1632). The host
                // must be a BaseActivity. If it is no longer attached, nothing more runs.
                if (getActivity() == null) {
                    return;
                }
                ObjectAnimator weatherListAnimator = ObjectAnimator.ofFloat(filterButton, "y",
                        new float[]{((BaseActivity)getActivity()).screenHeight * 2 / 5, ((BaseActivity)getActivity()).screenHeight * 17 / 20});
                weatherListAnimator.setDuration(1500);
                weatherListAnimator.setInterpolator(new BounceInterpolator());

                // These rotations to 360 degrees on both axes run at the same time as the bounce
                // and take the same 1500 ms.
                PropertyValuesHolder showY1 = PropertyValuesHolder.ofFloat("RotationX", 360);
                PropertyValuesHolder showY2 = PropertyValuesHolder.ofFloat("RotationY", 360);
                weatherListAnimator.start();
                ObjectAnimator.ofPropertyValuesHolder(filterButton, showY1, showY2).setDuration(1500).start();

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        objectAnimator.setDuration(1500);
        objectAnimator.start();

    }

    private void applyVisibility(boolean visible){
        filterButton.setVisibility(visible? View.VISIBLE:View.GONE);
    }

    /**
     * Hiding uses GONE, so the button also gives up its layout space.
     */
    public void setButtonVisible(boolean visible){
        applyVisibility(visible);

    }

    /**
     * Marks the first row as selected without calling the listener. If the dialog has not been
     * opened yet, this does nothing.
     */
    public void resetSelection(){
        if(sortDialog != null){
            sortDialog.setSelectedPosition(0);
        }
    }

    private void showSortDialog() {
        if (sortDialog == null) {
            String[] sortArray = null;
            String[] sortTypeArray = null;
            // Each channel pairs a display array with a key array that is read at the same
            // indices.
            switch (channelId) {
                case 2: {
                    sortArray = UIUtils.getStringArray(R.array.list_sort);
                    sortTypeArray = UIUtils.getStringArray(R.array.list_sort_type);
                    break;
                }
                case 3: {
                    sortArray = UIUtils.getStringArray(R.array.list_lease_sort);
                    sortTypeArray = UIUtils.getStringArray(R.array.list_lease_sort_type);
                    // The two lists grow together, so they are empty or non-empty together.
                    if(!optionNames.isEmpty()&&!optionValues.isEmpty()){
                        // The city options go into new arrays sized to the lists, so no resource
                        // entries remain.
                        sortArray = optionNames.toArray(new String[0]);
                        sortTypeArray = optionValues.toArray(new String[0]);
                    }

                    break;
                }
            }

            // The count comes from the display names, and keys are read at the same positions. For
            // example, three names produce items 0 to 2, each pairing key i with text i.
            int count = sortArray.length;
            dialogItems = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                DialogAdapterBean bean = new DialogAdapterBean();
                bean.key = sortTypeArray[i];
                bean.text = sortArray[i];
                dialogItems.add(bean);
            }
            // Passing this fragment as the item listener sends row taps to onItemClick.
            sortDialog = new BootomUpListDialog(getActivity(), dialogItems, this);
        }
        sortDialog.show();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_classify_sortfilter:
                // A statistics event is logged on every click, before the dialog is shown.
                DigUploadHelperNewHouse.uploadNewHouseNamed("10008");
                showSortDialog();
                break;

        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (sortFilterListener != null) {
            // The listener gets the key, not the visible text. With no listener set, the position
            // is still recorded and the dialog still closes.
            sortFilterListener.onSortSelected(dialogItems.get(i).key);
        }
        DigUploadHelperNewHouse.uploadNewHouseNamed("10009");
        // Storing the position lets the reused dialog show this row as selected when it opens
        // again.
        sortDialog.setSelectedPosition(i);
        sortDialog.dismiss();
    }


    /**
     * Replaces any earlier listener. Passing null stops the callbacks.
     */
    public void setSortFilterListener(SortFilterListener sortFilterListener1) {
        sortFilterListener = sortFilterListener1;
    }

    /**
     * Callback that gets the key of the sort row the user picked.
     */
    public interface SortFilterListener {
        void onSortSelected(String option);
    }
}
