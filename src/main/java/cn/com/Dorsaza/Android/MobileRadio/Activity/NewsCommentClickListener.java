/*
 * Clicking the comment control opens the news comment view through the activity.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

class NewsCommentClickListener implements View.OnClickListener {
        final NewsActivity activity;
        NewsCommentClickListener(NewsActivity activity){
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.openCommentView();
        }
}
