/*
 * Binds a list of city beans to RecyclerView rows, showing each city's name and letting one
 * listener hear row taps. The framework's create and bind callbacks forward to
 * createItemViewHolder and bindItemViewHolder, which subclasses can override. Binding stores the
 * row's position as an Integer tag on its clickable view and registers the adapter itself as that
 * view's click handler. onClick then reads the tag back and passes it on.
 */
package com.torneza.android.homepage.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.android.R;
import com.torneza.android.homepage.model.CityBean;

import java.util.List;

public class CityChooseAdapter extends RecyclerView.Adapter<CityChooseAdapter$ViewHolder> implements View.OnClickListener {
    protected Context context;
    protected List<CityBean> cities;
    protected LayoutInflater inflater;

    private CityChooseAdapter$OnRecyclerViewItemClickListener listener = null;

    public CityChooseAdapter(Context context, List<CityBean> cities) {
        this.context = context;
        this.cities = cities;
        inflater = LayoutInflater.from(context);
    }

    public List<CityBean> getCities() {
        return cities;
    }

    /**
     * Returns the adapter for chaining; nothing is notified here, so the caller has to refresh the
     * RecyclerView after replacing the list.
     */
    public CityChooseAdapter setCities(List<CityBean> cities) {
        this.cities = cities;
        return this;
    }

    public CityChooseAdapter$ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new CityChooseAdapter$ViewHolder(inflater.inflate(R.layout.item_select_city, parent, false));
    }

    public void bindItemViewHolder(CityChooseAdapter$ViewHolder holder, int position) {
        CityBean cityBean = cities.get(position);

        holder.title.setText(cityBean.getCity());
        // The tag is rewritten on every bind because recycled holders move between positions;
        // onClick casts it back to int.
        holder.clickableView.setTag(position);
        holder.clickableView.setOnClickListener(this);

        Drawable drawable = context.getResources().getDrawable(R.drawable.ic_current_location);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Compares the text just set, trimmed, with the string resource citychoose_dingwei. A
        // match shows the location icon at the right end and any other name clears it, so a
        // recycled row never keeps an old icon.
        if (holder.title.getText().toString().trim().equals(context.getString(R.string.citychoose_dingwei))) {
            holder.title.setCompoundDrawables(null, null, drawable, null);
        } else {
            holder.title.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return cities != null ? cities.size() : 0;
    }

    @Override
    public void onBindViewHolder(CityChooseAdapter$ViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    @Override
    public CityChooseAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onItemClick(view, (int) view.getTag());
        }
    }

    public void setOnRecyclerViewItemClickListener(CityChooseAdapter$OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }
}
