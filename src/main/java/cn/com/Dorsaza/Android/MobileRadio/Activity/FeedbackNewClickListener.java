/*
 * Click handler that opens UserFeedbackInputActivity. It puts no extras in the intent and does not
 * wait for a result.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.content.Intent;
import android.view.View;

class FeedbackNewClickListener implements android.view.View.OnClickListener {
    final UserFeedbackActivity activity;

    FeedbackNewClickListener(UserFeedbackActivity userfeedbackactivity) {
        activity = userfeedbackactivity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity((new Intent(activity, UserFeedbackInputActivity.class)));
    }
}
