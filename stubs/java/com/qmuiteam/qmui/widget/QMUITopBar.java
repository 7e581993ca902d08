// Stand-in for QMUI's QMUITopBar: left buttons, the title in the middle, right buttons.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

public class QMUITopBar extends LinearLayout {

    final LinearLayout left;
    final LinearLayout right;
    private final LinearLayout titleContainer;
    final QMUIQQFaceView title;

    public QMUITopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        left = new LinearLayout(context);
        right = new LinearLayout(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setGravity(Gravity.CENTER);
        title = new QMUIQQFaceView(context);
        // The size and colour are fixed here, whereas QMUI's top bar takes them from its theme
        // attributes.
        title.setTextSize(17);
        title.setTextColor(Color.BLACK);
        title.setSingleLine();
        title.setEllipsize(TextUtils.TruncateAt.END);
        titleContainer.addView(title);
        addView(left, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(titleContainer, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        addView(right, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public ViewGroup getTitleContainerView() {
        return titleContainer;
    }
}
