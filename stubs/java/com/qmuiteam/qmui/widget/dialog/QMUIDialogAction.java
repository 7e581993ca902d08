// Stand-in for QMUI's QMUIDialogAction, here only its listener type.
package com.qmuiteam.qmui.widget.dialog;

/**
 * Only the listener type exists here; QMUI's class also holds an action's text and makes its
 * button.
 */
public class QMUIDialogAction {

    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }
}
