// Stand-in for QMUI's QMUITabBuilder: keeps the values set so far and builds a QMUITab from them.
package com.qmuiteam.qmui.widget.tab;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public class QMUITabBuilder {

    private final QMUITab values = new QMUITab();

    QMUITabBuilder(int textSize) {
        values.normalTextSize = textSize;
        values.selectedTextSize = textSize;
    }

    /** setTypeface */
    public QMUITabBuilder k(Typeface normal, Typeface selected) {
        values.normalTypeface = normal;
        values.selectedTypeface = selected;
        return this;
    }

    /** setSelectedIconScale: icons keep their size */
    public QMUITabBuilder h(float scale) {
        return this;
    }

    /** setTextSize */
    public QMUITabBuilder j(int normal, int selected) {
        values.normalTextSize = normal;
        values.selectedTextSize = selected;
        return this;
    }

    /** setDynamicChangeIconColor: icons are shown as drawn */
    public QMUITabBuilder c(boolean dynamic) {
        return this;
    }

    /** skinChangeWithTintColor: icons are shown as drawn */
    public QMUITabBuilder l(boolean tint) {
        return this;
    }

    /** setNormalDrawable */
    public QMUITabBuilder f(Drawable drawable) {
        values.normalIcon = drawable;
        return this;
    }

    /** setSelectedDrawable */
    public QMUITabBuilder g(Drawable drawable) {
        values.selectedIcon = drawable;
        return this;
    }

    /** setText */
    public QMUITabBuilder i(CharSequence text) {
        values.text = text;
        return this;
    }

    /** setColor */
    public QMUITabBuilder b(int normal, int selected) {
        values.normalColor = normal;
        values.selectedColor = selected;
        return this;
    }

    /** build */
    public QMUITab a(Context context) {
        return values.copy();
    }
}
