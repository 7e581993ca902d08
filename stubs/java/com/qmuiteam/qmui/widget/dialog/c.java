// Stand-in for QMUI's QMUIDialogAction, here only its listener type.
package com.qmuiteam.qmui.widget.dialog;

public class c {

    /** ActionListener */
    public interface b {
        void a(com.qmuiteam.qmui.widget.dialog.b dialog, int index);
    }
}
