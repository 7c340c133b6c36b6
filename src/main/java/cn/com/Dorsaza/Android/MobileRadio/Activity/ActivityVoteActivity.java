package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.os.Bundle;

import cn.com.Dorsaza.Android.MobileRadio.Activity.base.DialogActivity;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.action.ContentFormView;
import cn.com.Dorsaza.Android.MobileRadio.action.RequestDialogController;
import cn.com.Dorsaza.Android.MobileRadio.model.Catalog;
import cn.com.Dorsaza.Android.MobileRadio.remote.ActivitySubmitTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.ChannelProgramsTask;

/**
 * Vote of one event (type 8) identified by EXTRA_ID: its questions and options. Submitting needs
 * a logged-in user and an answer to every question; the choices are posted as the event's info.
 */
public class ActivityVoteActivity extends DialogActivity
{
	private int						activityId;
	private RequestDialogController	loader;
	RequestDialogController			voteDialog;
	ContentFormView					requestController;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		activityId = getIntent().getIntExtra("EXTRA_ID", 0);
		super.createLayout(savedInstanceState, R.layout.activity_activity_vote);
		getController().setTitle(getString(R.string.activity_vote_title));
		requestController = new ContentFormView(this);
		loader = new RequestDialogController(this, 0);
		loader.setResultListener(new ActivityVoteSubmitCallback(this));
		loader.setRetryListener(new ActivityVoteRefreshCallback(this));
		loader.setCancelListener(new ActivityVoteFinishCallback(this));
		startRequest();
	}

	final void startRequest()
	{
		loader.execute(new ChannelProgramsTask(activityId, 0));
	}

	/**
	 * Binds the loaded event and its questions to the form.
	 */
	final void showExitDialog()
	{
		Catalog item = (Catalog) loader.getResponse();
		if (item != null)
			requestController.setContent(item);
	}

	final void initVoteDialog()
	{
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
	final void loadVoteList()
	{
		voteDialog.execute(new ActivitySubmitTask(activityId, requestController.getChoicesString()));
	}

	final void releaseResources()
	{
		requestController.release();
	}

	@Override
	protected void handleBack()
	{
		releaseResources();
		finish();
	}
}
