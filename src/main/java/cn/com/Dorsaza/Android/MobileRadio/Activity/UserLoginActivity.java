/*
 * Shows the login screen and passes its LoginForm results to LoginResultListener.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.os.Bundle;

import cn.com.Dorsaza.Android.MobileRadio.Activity.base.DialogActivity;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.action.LoginForm;

public class UserLoginActivity extends DialogActivity {
    private LoginForm loginHelper;
    private void initLoginForm() {
        getController().setMode(1);
        // The form is created only after createLayout has inflated the layout it works on.
        loginHelper = new LoginForm(this);
        this.loginHelper.setLoginListener(new LoginResultListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.createLayout(savedInstanceState, R.layout.activity_user_login);
        initLoginForm();
    }
}
