package cn.com.Dorsaza.Android.MobileRadio.adapter;

import android.view.View;

/**
 * Click on the program header's rate area; forwards to the adapter's OnHeaderActionListener and
 * does nothing while none is set.
 */
class HeaderClickListener implements View.OnClickListener {

    final ProgramDetailAdapter owner;

    HeaderClickListener(ProgramDetailAdapter adapter) {
        super();
        owner = adapter;
    }

    @Override
    public void onClick(View v) {
        if (owner.headerListener != null) {
            owner.headerListener.onAction();
        }
    }

}
