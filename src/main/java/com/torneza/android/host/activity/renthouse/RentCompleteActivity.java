package com.torneza.android.host.activity.renthouse;

import com.torneza.android.R;
import com.torneza.android.host.activity.BaseHostCompleteActivity;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.view.MyTextView;

/**
 * A house to let was published: the completion layout with the publish text.
 */
public class RentCompleteActivity extends BaseHostCompleteActivity {

    @Override
    protected void initContentView() {
        ((MyTextView) findViewById(R.id.tv_top)).setText(UIUtils.getString(R.string.host_house_main_post_success_hint));
    }
}
