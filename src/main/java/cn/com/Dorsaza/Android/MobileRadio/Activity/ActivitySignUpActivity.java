package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.content.Intent;
import android.os.Bundle;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.action.RequestDialogController;
import cn.com.Dorsaza.Android.MobileRadio.remote.SubmitSignupTask;

/**
 * Sign-up form of one event (type 7) identified by EXTRA_ID. Submitting needs a logged-in user
 * and a valid form; the filled fields are posted as the event's info.
 */
public class ActivitySignUpActivity extends ActivityActivity
{
	RequestDialogController			signUpDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		createForm(savedInstanceState, R.layout.activity_activity_signup, R.string.activity_signup_title);
		loader.setResultListener(new SignUpSuccessListener(this));
		loader.setRetryListener(new SignUpRefreshListener(this));
		loader.setCancelListener(new SignUpDoneListener(this));
		startRequest();
	}

	final void initSignUpDialog()
	{
		// signUpDialog is null until this runs, so submitSignUp must not be called before it. Each
		// call replaces the previous controller.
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
	final void submitSignUp()
	{
		// The values are read from the form when the request starts; later edits are not sent.
		signUpDialog.execute(new SubmitSignupTask(activityId, contentForm.getValuesJson()));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only a successful return for request 901 reloads. Any other result leaves the loaded
		// form unchanged.
		super.onActivityResult(requestCode, resultCode, data);
		// After a login the form is loaded again, so the user's stored details fill it.
		if (requestCode == 901 && resultCode == RESULT_OK)
			startRequest();
	}
}
