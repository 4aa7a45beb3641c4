/*
 * Click handler for one card row: it captures the adapter, the row position and its bean when the
 * row is bound, and hands all three plus the clicked view to the adapter's itemClickListener.
 */
package newhouse.adapter;

import android.view.View;

import com.torneza.android.newhouse.bean.NewHouseListBean2;

class LoupanCardItemAdapter$CardItemOnClickListener implements View.OnClickListener {

        final LoupanCardItemAdapter adapter;
        private NewHouseListBean2 bean;
        private int position;

        public LoupanCardItemAdapter$CardItemOnClickListener(LoupanCardItemAdapter adapter, int position, NewHouseListBean2 bean) {
            this.adapter = adapter;
            this.bean = bean;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The listener is read at click time, so replacing it on the adapter after binding
            // takes effect; with none set the tap is ignored.
            if (adapter.itemClickListener != null) {
                adapter.itemClickListener.onItemClick(position, bean, v);
            }
        }
    }
