/*
 * A GridView that measures its height against a very large AT_MOST limit instead of the parent's,
 * so it reports the full height of all its rows.
 */
package com.torneza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class MyGridView extends GridView {    
          public MyGridView(Context context, AttributeSet attrs) {    
                   super(context, attrs);    
          }    
              
          public MyGridView(Context context, AttributeSet attrs, int defStyle) {    
                   super(context, attrs, defStyle);    
          }    
              
          @Override    
          public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {    
                   // Integer.MAX_VALUE >> 2 keeps the size within the 30 bits a MeasureSpec leaves
                   // below its two mode bits.
                   super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(     
                                     Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));    
          }    
}
