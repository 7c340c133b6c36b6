/*
 * Lets the user edit a stored profile, using two load requests and one submit request. onCreate
 * builds the layout, creates userInfoTask and dictionaryTask in initRequests, and starts the
 * profile request. The other package-visible steps are not called inside this class. The listener
 * objects built with this activity hold a reference to it. showPickers must create the five
 * pickers before bindViews runs, because bindViews fills the form from the userInfoTask response
 * and reads each picker's selected name. validateForm decides whether the form may be sent, and
 * submitUserInfo sends the text fields together with the picker ids.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.com.Dorsaza.Android.MobileRadio.Activity.base.DialogActivity;
import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.action.RequestDialogController;
import cn.com.Dorsaza.Android.MobileRadio.model.UserInfo;
import cn.com.Dorsaza.Android.MobileRadio.dialog.ChannelDialog;
import cn.com.Dorsaza.Android.MobileRadio.remote.RequestModifyTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.ProfileRegisterTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.RegistrationOptionsTask;

import java.util.List;

public class UserModifyActivity extends DialogActivity {
    /**
     * Holds the profile request. bindViews casts its response to UserInfo, so this request must
     * produce a UserInfo before bindViews runs.
     */
    private RequestDialogController userInfoTask;
    /**
     * Loads the option lists. It is wired like userInfoTask, with progress, retry and cancel, but
     * uses its own listener objects.
     */
    private RequestDialogController dictionaryTask;
    /**
     * Stays null until bindViews creates it, so submitUserInfo can only run after bindViews.
     */
    RequestDialogController submitTask;

    private EditText telephoneEdit;
    private EditText idCardEdit;
    /**
     * These edit fields and the pickers are package-visible, while the other views are private, so
     * other classes in this package can reach them.
     */
    EditText emceeEdit;
    EditText liveEdit;
    EditText professionEdit;
    EditText educationEdit;
    EditText incomeEdit;
    private EditText hobbyEdit;
    private EditText emailEdit;
    private View emceeView;
    private View liveView;
    private View professionView;
    private View educationView;
    private View incomeView;

    /**
     * All five pickers stay null until showPickers runs. bindViews and submitUserInfo call methods
     * on each of them.
     */
    ChannelDialog emceePicker;
    ChannelDialog livePicker;
    ChannelDialog professionPicker;
    ChannelDialog educationPicker;
    ChannelDialog incomePicker;

    /**
     * Emcee and live take the lists passed in, as raw Lists, while profession, education and
     * income take string arrays from resources. Each picker gets a binder that holds this
     * activity. Calling this again replaces all five pickers and drops their selections.
     */
    final void showPickers(List emcees, List listAreas) {
        emceePicker = new ChannelDialog(this, this.getString(R.string.user_register_popup_title_emcee), emcees);
        emceePicker.setChannelListener(new ModifyEmceeBinder(this));
        livePicker = new ChannelDialog(this, this.getString(R.string.user_register_popup_title_live), listAreas);
        livePicker.setChannelListener(new ModifyLiveBinder(this));
        professionPicker = new ChannelDialog(this, this.getString(R.string.user_modify_popup_title_profession),
                this.getResources().getStringArray(R.array.professions));
        professionPicker.setChannelListener(new ModifyProfessionBinder(this));
        educationPicker = new ChannelDialog(this, this.getString(R.string.user_modify_popup_title_education),
                this.getResources().getStringArray(R.array.educations));
        educationPicker.setChannelListener(new ModifyEducationBinder(this));
        incomePicker = new ChannelDialog(this, this.getString(R.string.user_modify_popup_title_income),
                this.getResources().getStringArray(R.array.incomes));
        incomePicker.setChannelListener(new ModifyIncomeBinder(this));
    }

    /**
     * The controller mode is set before the two load controllers are created. onCreate calls this
     * after the layout exists and before requestUserInfo, which needs userInfoTask.
     */
    private void initRequests() {
        this.getController().setMode(1);
        this.initUserInfoTask();
        this.initDictionaryTask();
    }


    private void initUserInfoTask() {
        this.userInfoTask = new RequestDialogController(this, 0);
        this.userInfoTask.setProgressEnabled(true);
        this.userInfoTask.setResultListener(new ModifyResultListener(this));
        this.userInfoTask.setRetryListener(new ModifyUserInfoReloadListener(this));
        this.userInfoTask.setCancelListener(new ModifyCancelListener(this));
    }


    private void initDictionaryTask() {
        this.dictionaryTask = new RequestDialogController(this, 0);
        this.dictionaryTask.setProgressEnabled(true);
        this.dictionaryTask.setResultListener(new ModifyUpdateListener(this));
        this.dictionaryTask.setRetryListener(new ModifyUserInfoRetryListener(this));
        this.dictionaryTask.setCancelListener(new ModifyReloadCancelListener(this));
    }

    /**
     * Each call runs a fresh RequestModifyTask through the same controller. onCreate is the only
     * caller inside this class.
     */
    final void requestUserInfo() {
        this.userInfoTask.execute(new RequestModifyTask());
    }

    /**
     * Needs dictionaryTask from initRequests. Each call sends a new RegistrationOptionsTask.
     */
    final void requestDictionary() {
        this.dictionaryTask.execute(new RegistrationOptionsTask());
    }

    /**
     * Preconditions: userInfoTask already holds a UserInfo response, and showPickers has built the
     * pickers. The views are looked up here, so they stay null before this runs.
     */
    final void bindViews() {
        this.telephoneEdit = this.findViewById(R.id.textUserModifyTelephone);
        this.idCardEdit = this.findViewById(R.id.textUserModifyIDCard);
        this.emceeEdit = this.findViewById(R.id.textUserModifyEmcee);
        this.liveEdit = this.findViewById(R.id.textUserModifyLive);
        this.professionEdit = this.findViewById(R.id.textUserModifyProfession);
        this.educationEdit = this.findViewById(R.id.textUserModifyEducation);
        this.incomeEdit = this.findViewById(R.id.textUserModifyIncome);
        this.hobbyEdit = this.findViewById(R.id.textUserModifyHobby);
        this.emailEdit = this.findViewById(R.id.textUserModifyEmail);
        this.emceeView = this.findViewById(R.id.viewUserModifyEmcee);
        this.liveView = this.findViewById(R.id.viewUserModifyLive);
        this.professionView = this.findViewById(R.id.viewUserModifyProfession);
        this.educationView = this.findViewById(R.id.viewUserModifyEducation);
        this.incomeView = this.findViewById(R.id.viewUserModifyIncome);
        // Each UserInfo getter carries one profile field, mapped by the setText and
        // setSelectedId calls below; keep both sides in step when changing the model.
        UserInfo account = (UserInfo) this.userInfoTask.getResponse();
        this.telephoneEdit.setText(account.getTelephone());
        // getIdCard must not be null here, because its length is read to decide whether the field
        // can be edited.
        this.idCardEdit.setText(account.getIdCard());
        // The ID card number can only be entered while none is stored yet
        this.idCardEdit.setEnabled(account.getIdCard().length() == 0);
        this.hobbyEdit.setText(account.getHobby());
        this.emailEdit.setText(account.getEmail());
        // Each picker is first given the stored id, and its selected name is then copied into the
        // matching edit field. The field shows the name, while submitUserInfo later sends the
        // picker's id.
        this.emceePicker.setSelectedId(account.getEmcee());
        this.emceeEdit.setText(this.emceePicker.getSelectedName());
        this.livePicker.setSelectedId(account.getLive());
        this.liveEdit.setText(this.livePicker.getSelectedName());
        this.professionPicker.setSelectedId(account.getProfession());
        this.professionEdit.setText(this.professionPicker.getSelectedName());
        this.educationPicker.setSelectedId(account.getEducation());
        this.educationEdit.setText(this.educationPicker.getSelectedName());
        this.incomePicker.setSelectedId(account.getIncome());
        this.incomeEdit.setText(this.incomePicker.getSelectedName());
        // Each row view gets a click listener that holds this activity. The edit fields themselves
        // get none.
        this.emceeView.setOnClickListener(new ModifyEmceeClickListener(this));
        this.liveView.setOnClickListener(new ModifyLiveClickListener(this));
        this.professionView.setOnClickListener(new ModifyProfessionClickListener(this));
        this.educationView.setOnClickListener(new ModifyEducationClickListener(this));
        this.incomeView.setOnClickListener(new ModifyIncomeClickListener(this));
        // Submission is wired only once the form is filled. The validator passed to
        // setRetryChecker and the button bound by id both go through this controller.
        this.submitTask = new RequestDialogController(this, 1, true);
        this.submitTask.setProgressEnabled(true);
        this.submitTask.setRetryChecker(new ModifyValidator(this));
        this.submitTask.bindButton(R.id.buttonUserModifySubmit);
        this.submitTask.setRetryListener(new ModifyRefreshListener(this));
        this.submitTask.setResultListener(new ModifySuccessListener(this));
        this.submitTask.setFinishListener(new ModifyCloseListener(this));
    }

    /**
     * The argument order must match the ProfileRegisterTask constructor: ID card, telephone, the
     * five picker ids, hobby and email. Text is sent as typed, with no TextCodec encoding.
     */
    final void submitUserInfo() {
        this.submitTask.execute(new ProfileRegisterTask(
                this.idCardEdit.getText().toString(),
                this.telephoneEdit.getText().toString(),
                this.emceePicker.getSelectedId(),
                this.livePicker.getSelectedId(),
                this.professionPicker.getSelectedId(),
                this.educationPicker.getSelectedId(),
                this.incomePicker.getSelectedId(),
                this.hobbyEdit.getText().toString(),
                this.emailEdit.getText().toString()));
    }

    /**
     * The checks run in order and stop at the first failure, so at most one field is marked per
     * call. For example, a telephone of 10 characters fails with a toast. An 11-character
     * telephone with a 16-character ID card fails on the card, while an empty, 15- or 18-character
     * card passes. An empty emcee or live field fails without a toast. Profession, education and
     * income are not checked, and telephone has no upper bound here.
     */
    final boolean validateForm() {
        boolean ok = false;
        if (this.telephoneEdit.getText().length() == 0) {
            Bibimbap.getInstance().getAnimationHelper().animateError(this.telephoneEdit);
        } else if (this.telephoneEdit.getText().length() < 11) {
            Bibimbap.getInstance().getToastHelper().showMessage(this.getString(R.string.user_register_telephone_toshort));
            Bibimbap.getInstance().getAnimationHelper().animateError(this.telephoneEdit);
        } else if (this.idCardEdit.getText().length() > 0 && this.idCardEdit.getText().length() != 15 && this.idCardEdit.getText().length() != 18) {
            // An ID card number, if given, must have 15 or 18 characters
            Bibimbap.getInstance().getToastHelper().showMessage(this.getString(R.string.user_modify_idcard_error));
            Bibimbap.getInstance().getAnimationHelper().animateError(this.idCardEdit);
        } else if (this.emceeEdit.getText().length() == 0) {
            Bibimbap.getInstance().getAnimationHelper().animateError(this.emceeEdit);
        } else if (this.liveEdit.getText().length() == 0) {
            Bibimbap.getInstance().getAnimationHelper().animateError(this.liveEdit);
        } else if (this.hobbyEdit.getText().length() > 32) {
            Bibimbap.getInstance().getToastHelper().showMessage(this.getString(R.string.user_modify_hobby_tolong));
            Bibimbap.getInstance().getAnimationHelper().animateError(this.hobbyEdit);
        } else if (this.emailEdit.getText().length() > 64) {
            Bibimbap.getInstance().getToastHelper().showMessage(this.getString(R.string.user_modify_email_tolong));
            Bibimbap.getInstance().getAnimationHelper().animateError(this.emailEdit);
        } else {
            ok = true;
        }

        return ok;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must exist before initRequests and the later findViewById calls.
        super.createLayout(savedInstanceState, R.layout.activity_user_modify);
        this.initRequests();
        // Only the profile request starts here. requestDictionary is not called anywhere in this
        // class.
        this.requestUserInfo();
    }
}
