/*
 * Holds a single title TextView, set and read through its public field.
 */
package com.torneza.android.agent;

import android.widget.TextView;

public class AgentEvaluateDetailActivity$ViewHolder {
    public TextView tvTitle;

}
