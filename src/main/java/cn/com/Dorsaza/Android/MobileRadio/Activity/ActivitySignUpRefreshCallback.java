package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.RetryListener;

/**
 * A retry reloads the sign-up list.
 */
class ActivitySignUpRefreshCallback implements RetryListener {
    final ActivitySignUpActivity activity;

    ActivitySignUpRefreshCallback(ActivitySignUpActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onRetry() {
        this.activity.loadSignUpList();
    }
}
