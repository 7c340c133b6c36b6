package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.content.Intent;
import android.os.Bundle;

import cn.com.Dorsaza.Android.MobileRadio.Activity.base.DialogActivity;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.action.ContentFormView;
import cn.com.Dorsaza.Android.MobileRadio.action.RequestDialogController;
import cn.com.Dorsaza.Android.MobileRadio.model.Catalog;
import cn.com.Dorsaza.Android.MobileRadio.remote.ActivityInfoTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.ChannelProgramsTask;

/**
 * Sign-up form of one event (type 7) identified by EXTRA_ID. Submitting needs a logged-in user
 * and a valid form; the filled fields are posted as the event's info.
 */
public class ActivitySignUpActivity extends DialogActivity
{
	private int						activityId;
	private RequestDialogController	loader;
	RequestDialogController			signUpDialog;
	ContentFormView					requestController;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		activityId = getIntent().getIntExtra("EXTRA_ID", 0);
		super.createLayout(savedInstanceState, R.layout.activity_activity_signup);
		getController().setTitle(getString(R.string.activity_signup_title));
		requestController = new ContentFormView(this);
		loader = new RequestDialogController(this, 0);
		loader.setResultListener(new SignUpSuccessListener(this));
		loader.setRetryListener(new SignUpRefreshListener(this));
		loader.setCancelListener(new SignUpDoneListener(this));
		startRequest();
	}

	final void startRequest()
	{
		loader.execute(new ChannelProgramsTask(activityId, 0));
	}

	/**
	 * Binds the loaded event and its sign-up fields to the form.
	 */
	final void showExitDialog()
	{
		Catalog item = (Catalog) loader.getResponse();
		if (item != null)
			requestController.setContent(item);
	}

	final void initSignUpDialog()
	{
		signUpDialog = new RequestDialogController(this, 1, true);
		signUpDialog.setRetryChecker(new ActivitySignUpValidateCallback(this));
		signUpDialog.setRetryListener(new ActivitySignUpRefreshCallback(this));
		signUpDialog.setResultListener(new ActivitySignUpSuccessCallback(this));
		signUpDialog.setFinishListener(new ActivitySignUpFinishCallback(this));
		signUpDialog.bindButton(R.id.buttonActivitySubmit);
	}

	/**
	 * Posts the filled fields.
	 */
	final void loadSignUpList()
	{
		signUpDialog.execute(new ActivityInfoTask(activityId, requestController.getValuesJson()));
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

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// After a login the form is loaded again, so the user's stored details fill it.
		if (requestCode == 901 && resultCode == RESULT_OK)
			startRequest();
	}
}
