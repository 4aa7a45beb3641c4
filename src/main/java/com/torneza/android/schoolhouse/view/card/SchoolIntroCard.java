/*
 * Card that shows one block of school introduction text, using the layout school_area_intro_view
 * inside BaseViewCard.
 */
package com.torneza.android.schoolhouse.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.torneza.android.R;
import com.torneza.android.secondhouse.view.BaseViewCard;
import com.torneza.view.MyTextView;

public class SchoolIntroCard extends BaseViewCard
{
    private MyTextView introText;

    public SchoolIntroCard(Context context)
    {
        super(context);
    }

    public SchoolIntroCard(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public SchoolIntroCard(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindViews(View view)
    {
         // Looks the text view up on the card itself rather than on the passed view.
         introText = (MyTextView) findViewById(R.id.tv_school_intro);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.school_area_intro_view;
    }

    @Override
    public void bindData(Object data)
    {
        // Any object is accepted and shown through toString(), so data must not be null.
        introText.setText(data.toString());
    }
}
