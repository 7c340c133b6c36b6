/*
 * Wires up the login screen. It pre-fills the name when a profile is already logged in, opens
 * registration, and opens password recovery with the typed name. Login runs through a
 * RequestDialogController in submit mode that prefers server error text. A Login click passes
 * validateInput as the retry checker, then the retry listener hides the keyboard and calls
 * submitLogin, which executes a LoginTask with the encoded password. On the result, the profile
 * holder's login decides between notifying the LoginSuccessListener and clearing the password, or
 * showing a failure toast. Views are looked up once in the constructor, so the Activity's layout
 * must already be set.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.Dorsaza.Android.MobileRadio.Activity.UserPasswordForgetActivity;
import cn.com.Dorsaza.Android.MobileRadio.Activity.UserRegisterActivity;
import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.Extension.ActivityHelper;
import cn.com.Dorsaza.Android.MobileRadio.Extension.TextCodec;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.model.UserInfo;
import cn.com.Dorsaza.Android.MobileRadio.remote.LoginTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.TaskEvent;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;

public class LoginForm {
    /**
     * Optional; when null, a successful login only clears the password field.
     */
    LoginSuccessListener loginListener;

    private RelativeLayout passwordLayout;
    RelativeLayout nameLayout;
    EditText passwordInput;
    private TextView forgotPasswordView;
    private RequestDialogController requestHelper;
    private Button registerButton;
    Activity activity;
    EditText nameInput;

    /**
     * The activity must already show a layout holding all the ids read in initViews, because every
     * listener is attached right away.
     */
    public LoginForm(Activity activity){
        this.activity = activity;

        initViews();
    }

    private void initViews(){
        nameInput = (EditText) activity.findViewById(R.id.textUserLoginName);
        passwordInput = (EditText) activity.findViewById(R.id.textUserLoginPassword);
        nameLayout = (RelativeLayout) activity.findViewById(R.id.layoutUserLoginName);
        passwordLayout = (RelativeLayout) activity.findViewById(R.id.layoutUserLoginPassword);
        // Only the name is restored; the password field always starts empty.
        if (Bibimbap.getInstance().getProfileHolder().isLoggedIn()) {
            nameInput.setText(Bibimbap.getInstance().getProfileHolder().getUser().getName());
        }

        // 注册按钮
        registerButton = (Button) activity.findViewById(R.id.buttonUserRegister);
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(activity, UserRegisterActivity.class);
                activity.startActivity(intent);
            }
        });

        // 忘记密码按钮
        forgotPasswordView = (TextView) activity.findViewById(R.id.textUserLoginPasswordForget);
        forgotPasswordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name blocks navigation: the name row shakes and the hint appears. Once
                // a name is typed, the hint is cleared before leaving.
                if (nameInput.getText().length() == 0) {
                    Bibimbap.getInstance().getAnimationHelper().shake(nameLayout);
                    nameInput.setHint(R.string.user_register_name_hint);
                } else {
                    nameInput.setHint("");

                    ActivityHelper.hideKeyboard(nameInput);

                    Intent intent = new Intent();
                    intent.setClass(activity, UserPasswordForgetActivity.class);
                    // The recovery screen receives the name exactly as typed, under the extra key
                    // EXTRA_NAME.
                    intent.putExtra("EXTRA_NAME", nameInput.getText().toString());
                    activity.startActivity(intent);
                }
            }
        });

        // Mode 1 selects the submit label for generated messages, and true lets a non-empty server
        // message replace the dialog text.
        requestHelper = new RequestDialogController(activity, 1, true);
        requestHelper.setProgressEnabled(true);
        // Gates only the Login button; the retry dialog's Retry button calls the retry listener
        // directly, without this check.
        requestHelper.setRetryChecker(new RetryChecker() {
            @Override
            public boolean canRetry() {
                return validateInput();
            }
        });
        requestHelper.setResultListener(new ResultListener() {
            @Override
            public void onResult(StateEvent event) {
                // Assumes every result event is a TaskEvent carrying a UserInfo.
                if (Bibimbap.getInstance().getProfileHolder().login((UserInfo) ((TaskEvent)event).getTask())) {
                    if (loginListener!= null) {
                        loginListener.onLoggedIn();
                    }
                    // The password is cleared only on success, so a failed attempt leaves it for
                    // correction.
                    passwordInput.setText("");
                } else {
                    Bibimbap.getInstance().getToastHelper().showMessage(activity.getString(R.string.user_login_fault));
                }
            }
        });
        // Shared by the Login button and the retry dialog, so each retry starts a fresh LoginTask
        // instead of re-running the old one.
        requestHelper.setRetryListener(new RetryListener() {
            @Override
            public void onRetry() {
                ActivityHelper.hideKeyboard(passwordInput);
                submitLogin();
            }
        });
        requestHelper.bindButton(R.id.buttonUserLogon);
    }

    /**
     * Checks the name before the password, so only one row shakes per call. For example, with both
     * fields empty, only the name row shakes and false is returned.
     */
    final boolean validateInput() {
        if (nameInput.getText().length() == 0) {
            Bibimbap.getInstance().getAnimationHelper().shake(nameLayout);
        } else if (passwordInput.getText().length() == 0) {
            Bibimbap.getInstance().getAnimationHelper().shake(passwordLayout);
        } else {
            return true;
        }
        return false;
    }

    /**
     * The name is sent as typed, and only the password goes through TextCodec.encode. While a
     * request is still busy, the controller ignores this call.
     */
    final void submitLogin() {
        requestHelper.execute(new LoginTask(nameInput.getText().toString(), TextCodec.encode(passwordInput.getText().toString())));
    }

    public void setLoginListener(LoginSuccessListener listener) {
        this.loginListener = listener;
    }
}
