/*
 * Shows the user's feedback entries in a batch list loaded by FeedbackLoader 500 ms after
 * onCreate. Tapping the input view at the top is handled by FeedbackNewClickListener. Unlike the
 * other user lists, this one gets no custom footer layout, though the footer is still refreshed on
 * resume.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import cn.com.Dorsaza.Android.MobileRadio.Activity.base.DialogActivity;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.action.BatchListAdapter;
import cn.com.Dorsaza.Android.MobileRadio.adapter.HistoryAdapter;

public class UserFeedbackActivity extends DialogActivity {
	private View feedbackInput;
	BatchListAdapter feedbackList;
	HistoryAdapter feedbackAdapter;
	private void initList() {
		// textFeedbackInput is used only as a click target here, so it is kept as a plain View.
		feedbackInput = findViewById(R.id.textFeedbackInput);
		feedbackInput.setOnClickListener(new FeedbackNewClickListener(this));
		feedbackList = new BatchListAdapter(this, R.id.listView);
		getController().setMode(1);
	}
	private void delayLoad() {
		Handler handler = new Handler();
		handler.postDelayed(new FeedbackLoader(this), 500);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.createLayout(savedInstanceState, R.layout.activity_user_feedback);
		initList();
		delayLoad();
	}

	@Override
	public void onResume() {
		// Nothing is refreshed until a model exists, for example before the delayed load has run.
		if (feedbackList != null && feedbackList.getModel() != null) {
			feedbackList.updateFooter();
		}
		super.onResume();
	}
}
