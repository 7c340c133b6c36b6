/*
 * Gates a vote retry: it returns true only when the user is logged in and validateChoices accepts
 * the selection, and the second check is skipped if the first fails.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.RetryChecker;

class ActivityVoteValidateCallback implements RetryChecker {
    final ActivityVoteActivity activity;

    ActivityVoteValidateCallback(ActivityVoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean canRetry() {
        return this.activity.contentForm.checkLogin() && this.activity.contentForm.validateChoices();
    }
}
