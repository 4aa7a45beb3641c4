/*
 * Caches the type title and the container that receives one inflated view per recommended agent in
 * a recommendation row.
 */
package com.torneza.adapter;

import com.torneza.android.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RecommendedAgentListAdapter$ItemHolder {
    public TextView typeText;
    public LinearLayout agentContainer;

    public RecommendedAgentListAdapter$ItemHolder(View convertView) {
        this.typeText = (TextView) convertView.findViewById(R.id.type_name_text);
        this.agentContainer = (LinearLayout) convertView.findViewById(R.id.agent_container_lyt);
    }
}
