/*
 * Resets a forgotten password in two requests. onCreate reads the user name from the EXTRA_NAME
 * intent extra and builds the layout. initViews then shows the name and creates loadTask, and
 * requestQuestion sends the name. showQuestion reads the loadTask response as a UserInfo, shows
 * its password question and creates submitTask. submitReset reads that same response again to get
 * the user id, and sends it with the encoded answer and new password. submitReset needs
 * showQuestion to have run first, because it uses the views and the controller that showQuestion
 * sets.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.Dorsaza.Android.MobileRadio.Activity.base.DialogActivity;
import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.Extension.TextCodec;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.action.RequestDialogController;
import cn.com.Dorsaza.Android.MobileRadio.model.UserInfo;
import cn.com.Dorsaza.Android.MobileRadio.remote.RequestPasswordTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.ResetPasswordTask;

public class UserPasswordForgetActivity extends DialogActivity {
    /**
     * Null or empty makes onCreate stop right after the layout, so none of the request fields are
     * created.
     */
    private String userName;

    /**
     * Its response stays in use after loading, because showQuestion and submitReset both read it.
     */
    private RequestDialogController loadTask;
    RequestDialogController submitTask;

    private TextView nameText;
    private TextView questionText;
    private EditText answerEdit;
    private EditText passwordEdit;
    private EditText confirmPasswordEdit;

    private void initViews() {
        this.nameText = this.findViewById(R.id.textUserPasswordForgetName);
        this.nameText.setText(this.userName);
        this.getController().setMode(1);
        this.loadTask = new RequestDialogController(this, 0, true);
        this.loadTask.setProgressEnabled(true);
        this.loadTask.setResultListener(new PasswordForgetResultListener(this));
        this.loadTask.setRetryListener(new PasswordForgetRefreshListener(this));
        this.loadTask.setCancelListener(new PasswordForgetCancelListener(this));
    }

    /**
     * The question, answer and password fields are looked up only here, so they stay null until
     * the load has a response. The response must be a UserInfo.
     */
    final void showQuestion() {
        UserInfo account = (UserInfo) this.loadTask.getResponse();
        this.questionText = this.findViewById(R.id.textUserPasswordForgetQuestion);
        this.questionText.setText(account.getPasswordQuestion());
        this.answerEdit = this.findViewById(R.id.textUserPasswordForgetAnswer);
        this.passwordEdit = this.findViewById(R.id.textUserPasswordForgetPassword);
        this.confirmPasswordEdit = this.findViewById(R.id.textUserPasswordForgetPasswordConfirm);
        this.submitTask = new RequestDialogController(this, 1, true);
        this.submitTask.setProgressEnabled(true);
        this.submitTask.setRetryChecker(new PasswordForgetValidator(this));
        this.submitTask.bindButton(R.id.buttonUserPasswordForgetSubmit);
        this.submitTask.setRetryListener(new PasswordForgetResetListener(this));
        this.submitTask.setResultListener(new PasswordForgetSuccessListener(this));
        this.submitTask.setFinishListener(new PasswordForgetCloseListener(this));
    }

    /**
     * The new-password checks run before the answer check, so an empty answer is marked only once
     * both passwords are valid and match. For example, "secret" with confirmation "Secret" fails
     * on the mismatch. The answer has no length cap here.
     */
    final boolean validateForm() {
        boolean ok = false;
        if (this.passwordEdit.getText().length() == 0) {
            Bibimbap.getInstance().getAnimationHelper().animateError(this.passwordEdit);
        } else if (this.passwordEdit.getText().length() < 6) {
            Bibimbap.getInstance().getToastHelper().showMessage(this.getString(R.string.user_register_password_toshort));
            Bibimbap.getInstance().getAnimationHelper().animateError(this.passwordEdit);
        } else if (this.confirmPasswordEdit.getText().length() == 0) {
            Bibimbap.getInstance().getAnimationHelper().animateError(this.confirmPasswordEdit);
        } else if (!this.passwordEdit.getText().toString().equals(this.confirmPasswordEdit.getText().toString())) {
            Bibimbap.getInstance().getToastHelper().showMessage(this.getString(R.string.user_register_password_confirm_error));
            Bibimbap.getInstance().getAnimationHelper().animateError(this.confirmPasswordEdit);
        } else if (this.answerEdit.getText().length() == 0) {
            Bibimbap.getInstance().getAnimationHelper().animateError(this.answerEdit);
        } else {
            ok = true;
        }

        return ok;
    }

    /**
     * Sends the name exactly as read from the intent. loadTask must already exist from initViews.
     */
    final void requestQuestion() {
        this.loadTask.execute(new RequestPasswordTask(this.userName));
    }

    /**
     * The user id comes from the stored load response rather than from the form. The answer and
     * new password are encoded, and the confirmation is not sent.
     */
    final void submitReset() {
        int userId = ((UserInfo) this.loadTask.getResponse()).getId();
        this.submitTask.execute(new ResetPasswordTask(userId, TextCodec.encode(this.answerEdit.getText().toString()),
                TextCodec.encode(this.passwordEdit.getText().toString())));
    }
    /**
     * getStringExtra returns null when the extra is absent, so both null and empty names are
     * treated as missing.
     */
    private void readExtras() {
        this.userName = this.getIntent().getStringExtra("EXTRA_NAME");
        // Without a user name there is nothing to recover
        if (this.userName == null || this.userName.length() == 0) {
            this.finish();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // finish() does not stop onCreate, so it returns after the layout when there is no name.
        this.readExtras();
        super.createLayout(savedInstanceState, R.layout.activity_user_password_forget);
        if (this.userName == null || this.userName.length() == 0) {
            return;
        }
        // initViews must run first, because it creates loadTask, which requestQuestion executes.
        this.initViews();
        this.requestQuestion();
    }
}
