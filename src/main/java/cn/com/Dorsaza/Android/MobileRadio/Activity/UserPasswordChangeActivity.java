/*
 * Sends a password change. onCreate builds the layout, initViews binds the current, new and
 * confirm fields and sets the controller mode, and initSubmit creates submitTask. validateForm
 * checks the fields in order. submitPasswordChange sends the current and new passwords, each
 * passed through TextCodec.encode. Neither method is called inside this class, and the confirm
 * field is only compared on the device.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.os.Bundle;
import android.widget.EditText;

import cn.com.Dorsaza.Android.MobileRadio.Activity.base.DialogActivity;
import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.Extension.TextCodec;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.action.RequestDialogController;
import cn.com.Dorsaza.Android.MobileRadio.remote.ChangePasswordTask;

public class UserPasswordChangeActivity extends DialogActivity {
    /**
     * Package-visible; created in initSubmit during onCreate.
     */
    RequestDialogController submitTask;

    private EditText currentPasswordEdit;
    private EditText newPasswordEdit;
    private EditText confirmPasswordEdit;

    /**
     * Must run after createLayout, because findViewById finds these views only once the layout is
     * set.
     */
    private void initViews() {
        this.currentPasswordEdit = this.findViewById(R.id.textUserPasswordChangeCurrent);
        this.newPasswordEdit = this.findViewById(R.id.textUserPasswordChangePassword);
        this.confirmPasswordEdit = this.findViewById(R.id.textUserPasswordChangePasswordConfirm);
        this.getController().setMode(1);
    }

    /**
     * Registers a validator, a button binding and listeners, each holding this activity or a
     * button id, on one controller.
     */
    private void initSubmit() {
        this.submitTask = new RequestDialogController(this, 1, true);
        this.submitTask.setProgressEnabled(true);
        this.submitTask.setRetryChecker(new PasswordChangeValidator(this));
        this.submitTask.bindButton(R.id.buttonUserPasswordChangeSubmit);
        this.submitTask.setRetryListener(new PasswordChangeRefreshListener(this));
        this.submitTask.setResultListener(new PasswordChangeSuccessListener(this));
        this.submitTask.setFinishListener(new PasswordChangeCloseListener(this));
    }

    /**
     * The checks stop at the first failure. The current password only has to be non-empty. For
     * example, a new password "abc12" (5 characters) fails with a toast. "abc123" with a
     * confirmation of "abc124" fails the equality test, which compares exact strings, so case
     * matters.
     */
    final boolean validateForm() {
        boolean ok = false;
        if (this.currentPasswordEdit.getText().length() == 0) {
            Bibimbap.getInstance().getAnimationHelper().animateError(this.currentPasswordEdit);
        } else if (this.newPasswordEdit.getText().length() == 0) {
            Bibimbap.getInstance().getAnimationHelper().animateError(this.newPasswordEdit);
        } else if (this.newPasswordEdit.getText().length() < 6) {
            Bibimbap.getInstance().getToastHelper().showMessage(this.getString(R.string.user_register_password_toshort));
            Bibimbap.getInstance().getAnimationHelper().animateError(this.newPasswordEdit);
        } else if (this.confirmPasswordEdit.getText().length() == 0) {
            Bibimbap.getInstance().getAnimationHelper().animateError(this.confirmPasswordEdit);
        } else if (!this.newPasswordEdit.getText().toString().equals(this.confirmPasswordEdit.getText().toString())) {
            Bibimbap.getInstance().getToastHelper().showMessage(this.getString(R.string.user_register_password_confirm_error));
            Bibimbap.getInstance().getAnimationHelper().animateError(this.confirmPasswordEdit);
        } else {
            ok = true;
        }
        return ok;
    }

    /**
     * Only the current and new passwords are sent, both encoded. The confirmation is not part of
     * the request.
     */
    final void submitPasswordChange() {
        this.submitTask.execute(new ChangePasswordTask(TextCodec.encode(this.currentPasswordEdit.getText().toString()),
                TextCodec.encode(this.newPasswordEdit.getText().toString())));
    }

    /**
     * The layout comes first so that initViews can find the fields, and initSubmit follows so the
     * controller exists before any submit.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.createLayout(savedInstanceState, R.layout.activity_user_password_change);
        this.initViews();
        this.initSubmit();
    }
}
