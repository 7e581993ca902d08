// Stand-in for QMUI's QMUITabBuilder: keeps the values set so far and builds a QMUITab from them.
package com.qmuiteam.qmui.widget.tab;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * Setters record values into one QMUITab held by the builder, and build ignores its context and
 * returns a shallow clone, so later setter calls leave tabs already built unchanged.
 */
public class QMUITabBuilder {

    private final QMUITab values = new QMUITab();

    QMUITabBuilder(int textSize) {
        values.normalTextSize = textSize;
        values.selectedTextSize = textSize;
    }

    public QMUITabBuilder setTypeface(Typeface normal, Typeface selected) {
        values.normalTypeface = normal;
        values.selectedTypeface = selected;
        return this;
    }

    /** icons keep their size */
    public QMUITabBuilder setSelectedIconScale(float scale) {
        return this;
    }

    public QMUITabBuilder setTextSize(int normal, int selected) {
        values.normalTextSize = normal;
        values.selectedTextSize = selected;
        return this;
    }

    /** icons are shown as drawn */
    public QMUITabBuilder setDynamicChangeIconColor(boolean dynamic) {
        return this;
    }

    /** icons are shown as drawn */
    public QMUITabBuilder skinChangeWithTintColor(boolean tint) {
        return this;
    }

    public QMUITabBuilder setNormalDrawable(Drawable drawable) {
        values.normalIcon = drawable;
        return this;
    }

    public QMUITabBuilder setSelectedDrawable(Drawable drawable) {
        values.selectedIcon = drawable;
        return this;
    }

    public QMUITabBuilder setText(CharSequence text) {
        values.text = text;
        return this;
    }

    public QMUITabBuilder setColor(int normal, int selected) {
        values.normalColor = normal;
        values.selectedColor = selected;
        return this;
    }

    public QMUITab build(Context context) {
        return values.copy();
    }
}
