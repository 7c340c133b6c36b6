/*
 * Cancel callback for sign-up. It releases the activity's resources first and then finishes the
 * activity.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

class SignUpDoneListener implements cn.com.Dorsaza.Android.MobileRadio.action.CancelListener {
    final ActivitySignUpActivity activity;

    SignUpDoneListener(ActivitySignUpActivity activitysignupactivity) {
        activity = activitysignupactivity;
    }

    @Override
    public void onCancel() {
        activity.releaseResources();
        activity.finish();
    }
}
