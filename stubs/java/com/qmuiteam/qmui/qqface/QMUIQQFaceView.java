// Stand-in for QMUI's QMUIQQFaceView: the top bar's title text.
package com.qmuiteam.qmui.qqface;

import android.content.Context;
import android.widget.TextView;

/**
 * Extends TextView here, whereas QMUI's QMUIQQFaceView is a plain View that draws its own text.
 */
public class QMUIQQFaceView extends TextView {

    public QMUIQQFaceView(Context context) {
        super(context);
    }
}
