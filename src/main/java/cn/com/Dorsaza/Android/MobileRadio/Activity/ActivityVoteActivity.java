package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.os.Bundle;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.action.RequestDialogController;
import cn.com.Dorsaza.Android.MobileRadio.remote.ActivitySubmitTask;

/**
 * Vote of one event (type 8) identified by EXTRA_ID: its questions and options. Submitting needs
 * a logged-in user and an answer to every question; the choices are posted as the event's info.
 */
public class ActivityVoteActivity extends ActivityActivity
{
	RequestDialogController			voteDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		createForm(savedInstanceState, R.layout.activity_activity_vote, R.string.activity_vote_title);
		loader.setResultListener(new ActivityVoteLoadCallback(this));
		loader.setRetryListener(new ActivityVoteRefreshCallback(this));
		loader.setCancelListener(new ActivityVoteFinishCallback(this));
		startRequest();
	}

	final void initVoteDialog()
	{
		// voteDialog is null until ActivityVoteLoadCallback calls this after a load, so submitVote
		// must not run earlier.
		voteDialog = new RequestDialogController(this, 1, true);
		voteDialog.setRetryChecker(new ActivityVoteValidateCallback(this));
		voteDialog.setRetryListener(new ActivityVoteRefreshListener(this));
		voteDialog.setResultListener(new ActivityVoteSuccessMessageCallback(this));
		voteDialog.setFinishListener(new ActivityVoteDismissCallback(this));
		voteDialog.bindButton(R.id.buttonActivitySubmit);
	}

	/**
	 * Posts the chosen options.
	 */
	final void submitVote()
	{
		// The choices are read from the form at submit time.
		voteDialog.execute(new ActivitySubmitTask(activityId, contentForm.getChoicesString()));
	}
}
