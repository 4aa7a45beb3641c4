/*
 * Shows a school's admission-rules entry as a line formatted with the school name. A tap opens
 * SchoolAdmissionsActivity. setData fills the text and sets the listener. At tap time the listener
 * builds a ShareBean from the detail and passes it, together with the school id, in a Bundle.
 */
package com.torneza.android.schoolhouse.view.card;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.android.schoolhouse.activity.SchoolAdmissionsActivity;
import com.torneza.android.schoolhouse.model.PrimarySchoolDetailBean;
import com.torneza.android.schoolhouse.model.ShareBean;
import com.torneza.middlewarelibrary.base.BaseActivity;

/** The school detail's admission rules (招生简章) entry; a tap opens the school's admissions with what it shares. */
public class SchoolRegulationView extends LinearLayout {
    public SchoolRegulationView(Context context) {
        super(context);
        inflate(context, R.layout.school_detail_regulation, this);
    }
    public SchoolRegulationView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inflate(context, R.layout.school_detail_regulation, this);
    }
    public void setData(final PrimarySchoolDetailBean data) {
        ((TextView) findViewById(R.id.tv_regulation)).setText(getContext().getString(R.string.school_regulation, data.getSchool_name()));
        // The share fields are read from data when the user taps, not when the data is bound.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Title and URL come from the school name and m_url; bod and agents are copied
                // straight from the detail.
                ShareBean shareBean = new ShareBean();
                shareBean.setBod(data.getBod());
                shareBean.setAgents(data.getAgents());
                shareBean.setTitle(data.getSchool_name());
                shareBean.setUrl(data.getM_url());
                Bundle bundle = new Bundle();
                // The opened activity has to read these extras under the keys "schoolId" and
                // "intent_share". The host context must be a BaseActivity for the goToOthers call.
                bundle.putString("schoolId", data.getSchool_id());
                bundle.putSerializable("intent_share", shareBean);
                ((BaseActivity) getContext()).goToOthers(SchoolAdmissionsActivity.class, bundle);
            }
        });
    }
}
