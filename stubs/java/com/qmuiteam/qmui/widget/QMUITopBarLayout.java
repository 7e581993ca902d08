// Stand-in for QMUI's QMUITopBarLayout: a QMUITopBar that sets its title and adds its buttons.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class QMUITopBarLayout extends QMUITopBar {

    public QMUITopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QMUITopBar getTopBar() {
        // Returns itself here; in QMUI the layout wraps a separate QMUITopBar and returns that.
        return this;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public Button addLeftBackImageButton() {
        // A text button reading 返回 here, where QMUI adds an image button with its back-arrow icon.
        Button back = textButton("返回", 0);
        left.addView(back);
        return back;
    }

    public ImageButton addLeftImageButton(int drawableRes, int id) {
        ImageButton button = new ImageButton(getContext());
        button.setId(id);
        button.setImageResource(drawableRes);
        button.setBackgroundColor(Color.TRANSPARENT);
        left.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return button;
    }

    public Button addRightTextButton(String text, int id) {
        Button button = textButton(text, id);
        right.addView(button);
        return button;
    }

    private Button textButton(String text, int id) {
        Button button = new Button(getContext());
        if (id != 0) {
            button.setId(id);
        }
        button.setText(text);
        button.setTextColor(Color.BLACK);
        button.setBackgroundColor(Color.TRANSPARENT);
        return button;
    }
}
