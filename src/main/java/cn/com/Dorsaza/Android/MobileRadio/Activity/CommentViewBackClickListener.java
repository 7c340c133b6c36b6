/*
 * Handles the back control on the comment screen. When isParent is set the screen just finishes;
 * otherwise a new screen is started from an intent that IntentHelper builds out of targetType and
 * targetId.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

import cn.com.Dorsaza.Android.MobileRadio.model.IntentHelper;

class CommentViewBackClickListener implements View.OnClickListener {
    final CommentViewActivity activity;

    CommentViewBackClickListener(CommentViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.isParent) {
            this.activity.finish();
        } else {
            this.activity.startActivity(IntentHelper.createIntent(this.activity, this.activity.targetType, this.activity.targetId, null));
        }
    }
}
