/*
 * Dismiss listener that BaseDialog installs on itself, marking the dialog ready for another show.
 */
package cn.com.Dorsaza.Android.MobileRadio.dialog.base;

import android.content.DialogInterface;

class DismissResetListener implements DialogInterface.OnDismissListener {

    final BaseDialog dialog;

    DismissResetListener(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface arg0) {
        // Writes the package field directly, whichever path closed the dialog.
        dialog.ready = true;
    }
}
