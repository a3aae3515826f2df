// Small replacement of QMUI's QMUIListPopup for this build: the app only declares a field of this type
// (TablewareAddActivity) and never makes one, so it is the platform ListPopupWindow (a popup showing a
// list next to an anchor view) under QMUI's name, with the one constructor a subclass needs.
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.widget.ListPopupWindow;

/**
 * QMUI's own extends QMUIPopup instead.
 */
public class QMUIListPopup extends ListPopupWindow {

    public QMUIListPopup(Context context) {
        super(context);
    }
}
