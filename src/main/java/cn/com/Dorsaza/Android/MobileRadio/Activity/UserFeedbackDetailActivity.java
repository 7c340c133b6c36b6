/*
 * Shows one feedback entry and its reply. The id comes from the launching intent, a
 * RequestDialogController runs FeedbackDetailTask for it with progress and dialogs enabled, and
 * FeedbackDetailLoadListener and FeedbackDetailDoneListener handle the result and the cancel.
 * showDetail fills the views, and the reply block appears only when a reply exists.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.Dorsaza.Android.MobileRadio.Activity.base.DialogActivity;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.action.RequestDialogController;
import cn.com.Dorsaza.Android.MobileRadio.model.ActivityItem;
import cn.com.Dorsaza.Android.MobileRadio.remote.FeedbackDetailTask;

public class UserFeedbackDetailActivity extends DialogActivity {
    private TextView bodyText;
    private TextView sendDateText;
    private TextView replyText;
    private TextView replyDateText;
    private LinearLayout replyLayout;
    private LinearLayout contentLayout;
    private int feedbackId;
    RequestDialogController detailHelper;
    /**
     * Makes the content area visible first, then fills in the body and send time. Both times use
     * the same list_item_comment_time format string.
     */
    final void showDetail(ActivityItem detail) {
        contentLayout.setVisibility(View.VISIBLE);
        bodyText.setText(detail.getBody());
        sendDateText.setText(String.format(getString(R.string.list_item_comment_time), detail.getSendTime()));
        // An empty reply leaves the reply section in the state the layout gave it; getReply() must
        // not be null here.
        if (detail.getReply().length()>0) {
            replyLayout.setVisibility(View.VISIBLE);
            replyText.setText(detail.getReply());
            replyDateText.setText(String.format(getString(R.string.list_item_comment_time), detail.getReplyTime()));
        }

    }
    /**
     * The controller is set up before the views are looked up, and loadDetail, which runs after
     * this method, depends on detailHelper being set.
     */
    private void initViews() {
        detailHelper = new RequestDialogController(this, 0);
        detailHelper.setProgressEnabled(true);
        detailHelper.setDialogsEnabled(true);
        detailHelper.setResultListener(new FeedbackDetailLoadListener(this));
        detailHelper.setCancelListener(new FeedbackDetailDoneListener(this));
        this.bodyText = findViewById(R.id.textFeedbackDetailBody);
        this.sendDateText = findViewById(R.id.textFeedbackDetailSendDate);
        this.replyText = findViewById(R.id.textFeedbackDetailReply);
        this.replyDateText = findViewById(R.id.textFeedbackDetailReplyDate);
        this.replyLayout = findViewById(R.id.layoutFeedbackDetailReplay);
        this.contentLayout = findViewById(R.id.layoutFeedbackDetailContent);
        getController().setMode(1);
    }
    private void loadDetail() {
        detailHelper.execute(new FeedbackDetailTask(feedbackId));
    }
    /**
     * 0 is the default for a missing EXTRA_ID, so a launch without an id finishes the activity.
     */
    private void readFeedbackId() {
        feedbackId = getIntent().getIntExtra("EXTRA_ID", 0);
        if (feedbackId == 0)
            finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before the layout is created, so the id is known before initViews and loadDetail.
        readFeedbackId();
        super.createLayout(savedInstanceState,R.layout.activity_user_feedback_detail);
        initViews();
         loadDetail();
    }
}
