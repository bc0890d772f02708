/*
 * Pairs a dialog button's label with its click listener until UpdateDialogFactory adds both to the
 * builder.
 */
package com.app.lib.update.support;

import android.content.DialogInterface;

/**
 * `AlertDialog` button information.
 */
class DialogButton {
    CharSequence label;

    DialogInterface.OnClickListener listener;

    DialogButton(CharSequence label, DialogInterface.OnClickListener listener) {
        this.label = label;
        this.listener = listener;
    }
}
