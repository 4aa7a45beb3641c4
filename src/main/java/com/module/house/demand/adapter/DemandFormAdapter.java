/*
 * Turns a list of FormBean into ViewPager pages. For each position, instantiateItem inflates a
 * shared wrapper layout. When a bean exists, it fills the wrapper's form_container with a form
 * view chosen by position, then hands that view the shared selection callback and the bean.
 * destroyItem removes the page from the pager, calling commitDraw first when the page object
 * implements IDrawView.
 */
package com.module.house.demand.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bean.house.demandhouse.FormBean;
import com.cydetec.sh.android.R;
import com.module.house.demand.formviews.BuyHouseGuideForm;
import com.module.house.demand.formviews.BuyHousePriceForm;
import com.module.house.demand.formviews.BuyHousePurposeForm;
import com.module.house.demand.formviews.HouseFeaturesForm;
import com.module.house.demand.formviews.SelectDistrictForm;
import com.module.house.demand.formviews.SelectMetroForm;
import com.module.house.demand.interfaces.IDrawView;
import com.module.house.demand.interfaces.IFormSelected;

import java.util.ArrayList;
import java.util.List;

public class DemandFormAdapter extends PagerAdapter {
    Context context;
    List<FormBean> forms;
    /**
     * Passed to every form view created afterwards; forms created before a later set keep the old
     * listener.
     */
    IFormSelected formSelectedListener;

    public DemandFormAdapter(Context context) {
        this.context = context;
        forms = new ArrayList<>();
    }

    public void setFormSelectedListener(IFormSelected listener) {
        formSelectedListener = listener;
    }

    /**
     * A null list is ignored and the current list kept; a non-null list is stored by reference,
     * not copied.
     */
    public void setForms(List<FormBean> list) {
        if (list != null) {
            this.forms = list;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return forms.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    private FormBean getForm(int i) {
        // Returns null for any index at or past the end instead of throwing.
        return i >= forms.size() ? null : forms.get(i);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FormBean form = getForm(position);
        // Inflated with a null parent, so layout params on the XML root are not applied;
        // container.addView supplies the pager's own params.
        View formLayout = LayoutInflater.from(context).inflate(R.layout.layout_demandhouse_form, null);

        if (form != null) {
            View drawForm = createForm(position, form);
            if (drawForm != null) {
                FrameLayout formContainer = formLayout.findViewById(R.id.form_container);
                formContainer.addView(drawForm, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }

        container.addView(formLayout);
        if (position == forms.size()) {
            formLayout.setVisibility(View.INVISIBLE);
        }
        return formLayout;
    }

    private View createForm(int position, FormBean form) {
        IDrawView formView = null;
        // The page's position, not the bean's content, decides which form appears: for example,
        // position 2 always shows BuyHousePriceForm. Positions above 5 leave formView null and the
        // page stays empty.
        switch (position) {
            case 0:
                formView = new BuyHouseGuideForm(context);
                break;
            case 1:
                formView = new BuyHousePurposeForm(context);
                break;
            case 2:
                formView = new BuyHousePriceForm(context);
                break;
            case 3:
                formView = new SelectDistrictForm(context);
                break;
            case 4:
                formView = new SelectMetroForm(context);
                break;
            case 5:
                formView = new HouseFeaturesForm(context);
                break;
        }
        if (formView != null) {
            formView.setCallBack(formSelectedListener);
            formView.setFormData(form);
        }
        // Each form class must also be a View, or this cast throws ClassCastException.
        return (View) formView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the wrapper returned by instantiateItem, so commitDraw runs only if that
        // wrapper itself implements IDrawView.
        View view = (View) object;
        if (view instanceof IDrawView) {
            ((IDrawView) view).commitDraw();
        }
        ((ViewPager) container).removeView(view);
    }

}
