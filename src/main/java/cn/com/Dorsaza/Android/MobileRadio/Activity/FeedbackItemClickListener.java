/*
 * Handles a click on a feedback row. It looks up the record at the clicked position in
 * feedbackAdapter and opens UserFeedbackDetailActivity with the record's id as EXTRA_ID.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.com.Dorsaza.Android.MobileRadio.model.ActivityItem;

class FeedbackItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final FeedbackLoader loader;

    FeedbackItemClickListener(FeedbackLoader feedbackloader) {
        loader = feedbackloader;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int position, long l) {
        ActivityItem item = (ActivityItem)loader.activity.feedbackAdapter.getRecord(position);
        // A position with no record is ignored, so no detail screen opens.
        if (item != null)
        {
            loader.activity.startActivity((new Intent(loader.activity, UserFeedbackDetailActivity.class)).putExtra("EXTRA_ID", item.getId()));
        }
    }
}
