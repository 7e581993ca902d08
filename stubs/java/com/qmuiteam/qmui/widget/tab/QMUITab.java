// Stand-in for QMUI's QMUITab: one tab's title, icons, colours, sizes and typefaces.
package com.qmuiteam.qmui.widget.tab;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public class QMUITab implements Cloneable {
    CharSequence text;
    Drawable normalIcon;
    Drawable selectedIcon;
    int normalColor;
    int selectedColor;
    int normalTextSize;
    int selectedTextSize;
    Typeface normalTypeface;
    Typeface selectedTypeface;

    QMUITab copy() {
        try {
            return (QMUITab) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
