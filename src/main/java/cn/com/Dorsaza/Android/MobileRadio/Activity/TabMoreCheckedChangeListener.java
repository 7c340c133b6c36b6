package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.widget.CompoundButton;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;

class TabMoreCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final TabMoreActivity activity;

    TabMoreCheckedChangeListener(TabMoreActivity activity) {
        this.activity = activity;
    }

    /**
     * The push preference is saved first, then the service manager starts or stops to match it.
     */
    @Override public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        Bibimbap.getInstance().getPreferences().setPushEnabled(isChecked);
        if (isChecked) {
            Bibimbap.getInstance().getServiceManager().start();
        }
        else {
            Bibimbap.getInstance().getServiceManager().stop();
        }
    }
}
