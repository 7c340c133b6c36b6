package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

/**
 * Click handler that opens the comment view.
 */
class NewsRefreshClickListener implements View.OnClickListener {
        final NewsActivity activity;
        NewsRefreshClickListener(NewsActivity activity){
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.openCommentView();
        }
}
