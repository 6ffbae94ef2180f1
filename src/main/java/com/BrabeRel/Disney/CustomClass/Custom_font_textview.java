/*
 * A TextView that sets the Lobster font from the app's assets in its XML constructor, so every
 * inflated instance draws with it.
 */
package com.BrabeRel.Disney.CustomClass;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class Custom_font_textview extends TextView {

    public Custom_font_textview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Lobster.ttf"));
    }
}
