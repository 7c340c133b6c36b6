/*
 * Collects feedback text and optional contact details and sends them with FeedbackTask through a
 * RequestDialogController bound to the submit button. A FeedbackInputValidator is set as the retry
 * checker, and the retry, result and finish events go to listeners built on this activity.
 * validateInput enforces the length limits, and submitFeedback sends both fields as plain strings.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.os.Bundle;
import android.widget.EditText;

import cn.com.Dorsaza.Android.MobileRadio.Activity.base.DialogActivity;
import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.action.RequestDialogController;
import cn.com.Dorsaza.Android.MobileRadio.remote.FeedbackTask;

public class UserFeedbackInputActivity extends DialogActivity {
    EditText contentInput;
    private EditText contactInput;
    RequestDialogController submitHelper;
    private void initViews() {
        contentInput = findViewById(R.id.textUserFeedbackContent);
        contactInput = findViewById(R.id.textUserFeedbackContact);
        getController().setMode(1);
    }
    /**
     * The controller must exist before onCreate returns, because it binds to
     * buttonUserFeedbackSubmit in the layout that createLayout has already inflated.
     */
    private void initSubmit() {
        submitHelper = new RequestDialogController(this, 1, true);
        submitHelper.setDialogsEnabled(true);
        submitHelper.setRetryChecker(new FeedbackInputValidator(this));
        submitHelper.bindButton(R.id.buttonUserFeedbackSubmit);
        submitHelper.setRetryListener(new FeedbackInputRefreshListener(this));
        submitHelper.setResultListener(new FeedbackSendListener(this));
        submitHelper.setFinishListener(new FeedbackCloseListener(this));
    }
    /**
     * Checks in a fixed order and reports only the first failure. Empty content shakes the field
     * with no toast. Content over 200 characters, for example 201, shows a toast and shakes the
     * field. Contact over 128 characters does the same for the contact field. An empty contact is
     * accepted.
     */
    final boolean validateInput() {
        boolean verified = false;
        if (this.contentInput.getText().length() == 0) {
            Bibimbap.getInstance().getAnimationHelper().shake(contentInput);
        } else if (this.contentInput.getText().length() > 200) {
            Bibimbap.getInstance().getToastHelper().showMessage(getString(R.string.user_feedback_content_tolong));
            Bibimbap.getInstance().getAnimationHelper().shake(contentInput);
        } else if (this.contactInput.getText().length() > 128) {
            Bibimbap.getInstance().getToastHelper().showMessage(getString(R.string.user_feedback_contact_tolong));
            Bibimbap.getInstance().getAnimationHelper().shake(contactInput);
        } else {
            verified = true;
        }
        return verified;
    }
    /**
     * Sends the current text of both fields; validateInput is not called here.
     */
    final void submitFeedback() {
        this.submitHelper.execute(new FeedbackTask(this.contentInput.getText().toString(), this.contactInput.getText().toString()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.createLayout(savedInstanceState,R.layout.activity_user_feedback_input);
        initViews();
        initSubmit();
    }
}
