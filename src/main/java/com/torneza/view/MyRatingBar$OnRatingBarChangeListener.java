/*
 * Receives the checked count as the rating; star taps pass fromUser as true.
 */
package com.torneza.view;

/**
 * 星星数量改变的监听器
 */
public interface MyRatingBar$OnRatingBarChangeListener {
        public void onRatingChanged(MyRatingBar ratingBar, float rating,
                                    boolean fromUser);
}
