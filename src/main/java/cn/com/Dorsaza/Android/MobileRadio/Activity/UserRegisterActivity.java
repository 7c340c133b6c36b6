/*
 * Registers a new user. onCreate builds the layout, initDictionaryTask sets the controller mode
 * and creates loadTask, and requestDictionary sends a RegistrationOptionsTask. showPickers builds
 * the emcee, live and question pickers. bindForm looks up the form, wires the three picker rows
 * and creates submitTask. submitRegister reads the emcee and live pickers and submitTask, so
 * showPickers and bindForm must both run before it. The password and answer are encoded with
 * TextCodec, while the question is sent as the text shown in its field.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.com.Dorsaza.Android.MobileRadio.Activity.base.DialogActivity;
import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.Extension.TextCodec;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.action.RequestDialogController;
import cn.com.Dorsaza.Android.MobileRadio.dialog.ChannelDialog;
import cn.com.Dorsaza.Android.MobileRadio.remote.RegisterUserTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.RegistrationOptionsTask;

import java.util.List;

public class UserRegisterActivity extends DialogActivity {

    /**
     * Created in initDictionaryTask, which has to run before requestDictionary.
     */
    private RequestDialogController loadTask;
    RequestDialogController submitTask;
    private EditText nameEdit;
    private EditText passwordEdit;
    private EditText confirmPasswordEdit;
    private EditText realNameEdit;
    private EditText telephoneEdit;
    EditText emceeEdit;
    EditText liveEdit;
    EditText questionEdit;
    private EditText answerEdit;
    private View emceeView;
    private View liveView;
    private View questionView;

    /**
     * All three pickers stay null until showPickers runs.
     */
    ChannelDialog emceePicker;
    ChannelDialog livePicker;
    ChannelDialog questionPicker;

    /**
     * Emcee and live use the lists passed in, and the question choices come from a resource array.
     * Each picker gets a binder that holds this activity. Calling this again replaces the pickers
     * and their selections.
     */
    final void showPickers(List emcees, List listAreas) {
        this.emceePicker = new ChannelDialog(this, this.getString(R.string.user_register_popup_title_emcee), emcees);
        this.emceePicker.setChannelListener(new RegisterEmceeBinder(this));
        this.livePicker = new ChannelDialog(this, this.getString(R.string.user_register_popup_title_live), listAreas);
        this.livePicker.setChannelListener(new RegisterLiveBinder(this));
        this.questionPicker = new ChannelDialog(this, this.getString(R.string.user_register_popup_title_question),
                this.getResources().getStringArray(R.array.password_questions));
        this.questionPicker.setChannelListener(new RegisterQuestionBinder(this));
    }

    /**
     * The controller mode is set before loadTask is created. onCreate calls this after the layout
     * and before requestDictionary.
     */
    private void initDictionaryTask() {
        this.getController().setMode(1);
        this.loadTask = new RequestDialogController(this, 0);
        this.loadTask.setProgressEnabled(true);
        this.loadTask.setResultListener(new RegisterResultListener(this));
        this.loadTask.setRetryListener(new RegisterRefreshListener(this));
        this.loadTask.setCancelListener(new UserRegisterFinishCallback(this));
    }

    /**
     * Reads no response. The form views and submitTask stay null until this runs, so
     * submitRegister cannot run before it.
     */
    final void bindForm() {
        this.nameEdit = this.findViewById(R.id.textUserRegisterName);
        this.passwordEdit = this.findViewById(R.id.textUserRegisterPassword);
        this.confirmPasswordEdit = this.findViewById(R.id.textUserRegisterPasswordConfirm);
        this.realNameEdit = this.findViewById(R.id.textUserRegisterRealName);
        this.telephoneEdit = this.findViewById(R.id.textUserRegisterTelephone);
        this.emceeEdit = this.findViewById(R.id.textUserRegisterEmcee);
        this.liveEdit = this.findViewById(R.id.textUserRegisterLive);
        this.questionEdit = this.findViewById(R.id.textUserRegisterPasswordQuestion);
        this.answerEdit = this.findViewById(R.id.textUserRegisterPasswordAnswer);
        this.emceeView = this.findViewById(R.id.viewUserRegisterEmcee);
        this.liveView = this.findViewById(R.id.viewUserRegisterLive);
        this.questionView = this.findViewById(R.id.viewUserRegisterPasswordQuestion);
        this.emceeView.setOnClickListener(new UserRegisterEmceeClickListener(this));
        this.liveView.setOnClickListener(new UserRegisterLiveClickListener(this));
        this.questionView.setOnClickListener(new UserRegisterQuestionClickListener(this));
        this.submitTask = new RequestDialogController(this, 1, true);
        this.submitTask.setProgressEnabled(true);
        this.submitTask.setRetryChecker(new UserRegisterValidateCallback(this));
        this.submitTask.bindButton(R.id.buttonUserRegisterSubmit);
        this.submitTask.setRetryListener(new UserRegisterRefreshCallback(this));
        this.submitTask.setResultListener(new UserRegisterSuccessCallback(this));
        this.submitTask.setFinishListener(new RegisterCloseListener(this));
    }

    final void requestDictionary() {
        this.loadTask.execute(new RegistrationOptionsTask());
    }

    /**
     * The argument order must match the RegisterUserTask constructor. Only the password and answer
     * are encoded. The question is sent as its edit text, not as a picker id, and the confirmation
     * is not sent.
     */
    final void submitRegister() {
        this.submitTask.execute(new RegisterUserTask(this.nameEdit.getText().toString(),
                TextCodec.encode(this.passwordEdit.getText().toString()),
                this.realNameEdit.getText().toString(),
                this.questionEdit.getText().toString(),
                TextCodec.encode(this.answerEdit.getText().toString()),
                this.telephoneEdit.getText().toString(),
                this.emceePicker.getSelectedId(),
                this.livePicker.getSelectedId()));
    }

    /**
     * The checks stop at the first failing field. The name and real name must be 1 to 16
     * characters, the password at least 6 and equal to the confirmation, the telephone 11 to 16
     * and the answer 1 to 40. For example, a 10-character telephone fails as too short, 11 and 16
     * pass, and 17 fails as too long. Empty emcee, live and question fields fail without a toast.
     */
    final boolean validateForm() {
        boolean ok = false;
        if (this.nameEdit.getText().length() == 0) {
            Bibimbap.getInstance().getAnimationHelper().animateError(this.nameEdit);
        } else if (this.nameEdit.getText().length() > 16) {
            Bibimbap.getInstance().getToastHelper().showMessage(this.getString(R.string.user_register_name_tolong));
            Bibimbap.getInstance().getAnimationHelper().animateError(this.nameEdit);
        } else if (this.passwordEdit.getText().length() == 0) {
            Bibimbap.getInstance().getAnimationHelper().animateError(this.passwordEdit);
        } else if (this.passwordEdit.getText().length() < 6) {
            Bibimbap.getInstance().getToastHelper().showMessage(this.getString(R.string.user_register_password_toshort));
            Bibimbap.getInstance().getAnimationHelper().animateError(this.passwordEdit);
        } else if (this.confirmPasswordEdit.getText().length() == 0) {
            Bibimbap.getInstance().getAnimationHelper().animateError(this.confirmPasswordEdit);
        } else if (!this.passwordEdit.getText().toString().equals(this.confirmPasswordEdit.getText().toString())) {
            Bibimbap.getInstance().getToastHelper().showMessage(this.getString(R.string.user_register_password_confirm_error));
            Bibimbap.getInstance().getAnimationHelper().animateError(this.confirmPasswordEdit);
        } else if (this.realNameEdit.getText().length() == 0) {
            Bibimbap.getInstance().getAnimationHelper().animateError(this.realNameEdit);
        } else if (this.realNameEdit.getText().length() > 16) {
            Bibimbap.getInstance().getToastHelper().showMessage(this.getString(R.string.user_register_realname_tolong));
            Bibimbap.getInstance().getAnimationHelper().animateError(this.realNameEdit);
        } else if (this.telephoneEdit.getText().length() == 0) {
            Bibimbap.getInstance().getAnimationHelper().animateError(this.telephoneEdit);
        } else if (this.telephoneEdit.getText().length() < 11) {
            Bibimbap.getInstance().getToastHelper().showMessage(this.getString(R.string.user_register_telephone_toshort));
            Bibimbap.getInstance().getAnimationHelper().animateError(this.telephoneEdit);
        } else if (this.telephoneEdit.getText().length() > 16) {
            Bibimbap.getInstance().getToastHelper().showMessage(this.getString(R.string.user_register_telephone_tolong));
            Bibimbap.getInstance().getAnimationHelper().animateError(this.telephoneEdit);
        } else if (this.emceeEdit.getText().length() == 0) {
            Bibimbap.getInstance().getAnimationHelper().animateError(this.emceeEdit);
        } else if (this.liveEdit.getText().length() == 0) {
            Bibimbap.getInstance().getAnimationHelper().animateError(this.liveEdit);
        } else if (this.questionEdit.getText().length() == 0) {
            Bibimbap.getInstance().getAnimationHelper().animateError(this.questionEdit);
        } else if (this.answerEdit.getText().length() == 0) {
            Bibimbap.getInstance().getAnimationHelper().animateError(this.answerEdit);
        } else if (this.answerEdit.getText().length() > 40) {
            Bibimbap.getInstance().getToastHelper().showMessage(this.getString(R.string.user_register_answer_tolong));
            Bibimbap.getInstance().getAnimationHelper().animateError(this.answerEdit);
        } else {
            ok = true;
        }
        return ok;
    }

    /**
     * Only the options request starts here. bindForm and showPickers are not called inside this
     * class.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.createLayout(savedInstanceState, R.layout.activity_user_register);
        this.initDictionaryTask();
        this.requestDictionary();
    }
}
