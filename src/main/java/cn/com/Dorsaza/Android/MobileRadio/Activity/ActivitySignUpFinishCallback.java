/*
 * Closes the sign-up screen when its finish listener fires, by calling finish on the activity
 * passed to the constructor.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.FinishListener;

class ActivitySignUpFinishCallback implements FinishListener {
    final ActivitySignUpActivity activity;

    ActivitySignUpFinishCallback(ActivitySignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        this.activity.finish();
    }
}
