/*
 * One click handler serves all seven rows of the share popup; each target row maps to a share
 * index from 0 to 5 and starts sharing, while any other view closes the popup.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.view.View;

import cn.com.Dorsaza.Android.MobileRadio.R;

class ShareItemClickListener implements View.OnClickListener {

    final SharePopup popup;

    ShareItemClickListener(SharePopup p) {
        this.popup = p;
    }

    @Override
    public void onClick(View v) {

        int share;
        // Each of the six target rows gets a fixed index. SharePopup.shareTo sends 2 and 3 through
        // the WeChatShare client and the rest to ProgramShareActivity.
        switch (v.getId()) {
            case R.id.layoutProgramShareTSina:
                share = 0;
                break;
            case R.id.layoutProgramShareTQQ:
                share = 1;
                break;
            case R.id.layoutProgramShareWeixin:
                share = 2;
                break;
            case R.id.layoutProgramSharePengyouquan:
                share = 3;
                break;
            case R.id.layoutProgramShareDouban:
                share = 4;
                break;
            case R.id.layoutProgramShareKaixin:
                share = 5;
                break;
            // Any other id, including the cancel row, only closes the popup.
            default:
                popup.sharePopup.dismiss();
                return;
        }

        if(popup.shareTargetListener != null) {
            popup.shareTargetListener.onShareTarget(share);
        }

        // The listener sees the index first; then the popup closes, the share is submitted through
        // the request dialog, and the content goes to the chosen target.
        popup.sharePopup.dismiss();
        popup.showShareDialog();
        popup.shareTo(share);
    }

}
