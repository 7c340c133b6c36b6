/*
 * On click, fills the program's share popup with its current type, id, title, subtitle and
 * thumbnail, then shows it. It is installed only after bind creates the popup.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final ProgramView programView;

    ShareClickListener(ProgramView programView) {
        this.programView = programView;
    }

    @Override
    public void onClick(View v) {
        this.programView.sharePopup.setShareContent(this.programView.type, this.programView.id, this.programView.title, this.programView.subtitle, this.programView.getThumbBitmap());
        this.programView.sharePopup.show();
    }
}
