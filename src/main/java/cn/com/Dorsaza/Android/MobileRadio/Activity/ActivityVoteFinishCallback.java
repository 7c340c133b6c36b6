package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.CancelListener;

/**
 * Resources are released before finish so they are freed even if the closing screen lingers.
 */
class ActivityVoteFinishCallback implements CancelListener {
    final ActivityVoteActivity activity;

    ActivityVoteFinishCallback(ActivityVoteActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onCancel() {
        this.activity.releaseResources();
        this.activity.finish();
    }
}
