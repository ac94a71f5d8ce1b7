/*
 * Image view that tints its drawable from a color state list given in layout attributes, setting
 * the color filter again whenever its drawable state changes.
 */
package com.lornetor;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import core.Attrs;

import androidx.appcompat.widget.AppCompatImageView;

public class RemoteTintImageView extends AppCompatImageView {
    public final ColorStateList tintList;

    public RemoteTintImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray a = context.obtainStyledAttributes(attrs, Attrs.tintImageView, 0, 0);
        // Index 0 is the first attribute of Attrs.tintImageView; null when unset, which turns
        // tinting off.
        this.tintList = a.getColorStateList(0);
        a.recycle();
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        // A list that is not stateful is never applied; 0 is the color used when no state matches.
        if (tintList != null && tintList.isStateful()) {
            int[] currentState = getDrawableState();
            setColorFilter(this.tintList.getColorForState(currentState, 0));
        }
    }
}
