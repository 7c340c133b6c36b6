/*
 * Wraps an activity's navigation views: the title, the return button, the cover button and one
 * action button whose icon and click target depend on an integer mode and on app state. refresh
 * works out the action button again from the mode, the service manager's playing state and the
 * profile's login state. setMode only stores the mode, so a refresh must follow before the change
 * shows. The return and cover buttons forward to listeners the caller sets.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.R;

/**
 * 导航栏
 */
public class NavigationBar {
    private ImageButton actionButton;
    Activity activity;
    private Button returnButton;
    ReturnListener returnListener;
    View coverView;
    private ImageButton coverButton;
    /**
     * Starts at 3, the one mode in which both the play and login buttons can appear.
     */
    private int mode;
    private TextView titleView;

    public NavigationBar(Activity activity) {
        this.mode = 3;
        this.activity = activity;
        initViews();
    }

    private void initViews() {
        this.coverButton = (ImageButton) this.activity.findViewById(R.id.buttonNavigationCover);
        this.coverView = this.activity.findViewById(R.id.viewNavigationCover);
        // The cover view is optional in a layout and starts hidden; the cover touch listener shows
        // it only while the button is pressed.
        if (this.coverView != null) {
            this.coverView.setVisibility(View.GONE);
        }
        this.titleView = (TextView) this.activity.findViewById(R.id.textNavigationTitle);
        this.actionButton = (ImageButton) this.activity.findViewById(R.id.buttonNavigationButton);
        this.returnButton = (Button) this.activity.findViewById(R.id.buttonNavigationReturn);
        if (this.returnButton != null) {
            this.returnButton.setOnClickListener(new NavigationReturnListener(this));
        }
    }

    /**
     * Checks run in order, so play wins over login. In mode 3 a playing service shows play even
     * when logged out, and a stopped one shows login if logged out. Mode 4 shows search. Any other
     * combination, such as mode 2 while logged in, hides the button.
     */
    private void updateActionButton() {
        if ((this.mode ==1 || this.mode ==3) && Bibimbap.getInstance().getServiceManager().isPlaying()) {
            showPlayButton(Bibimbap.getInstance().getServiceManager().getPlayerIntent());
        } else if ((this.mode == 2 || this.mode == 3) && !Bibimbap.getInstance().getProfileHolder().isLoggedIn()) {
            showLoginButton();
        } else if (this.mode == 4) {
            showSearchButton();
        } else {
            hideActionButton();
        }
    }

    /**
     * Skips layouts without an action button; the show and hide methods below assume it exists.
     */
    public void refresh() {
        if (this.actionButton != null) {
            updateActionButton();
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void showPlayButton(Intent intent) {
        this.actionButton.setVisibility(View.VISIBLE);
        this.actionButton.setImageResource(R.drawable.navigation_button_play_selector);
        this.actionButton.setOnClickListener(new NavigationIntentListener(this, intent));
    }

    public void setCoverClickListener(View.OnClickListener listener) {
        if (this.coverButton != null) {
            // The touch listener does not consume events, so the click listener set next still
            // fires.
            this.coverButton.setOnTouchListener(new CoverTouchListener(this));
            this.coverButton.setOnClickListener(listener);
        }
    }

    public void setReturnListener(ReturnListener listener) {
        this.returnListener = listener;
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    public void showLoginButton() {
        this.actionButton.setVisibility(View.VISIBLE);
        this.actionButton.setImageResource(R.drawable.navigation_button_login_selector);
        this.actionButton.setOnClickListener(new LoginClickListener(this));
    }

    public void showSearchButton() {
        this.actionButton.setVisibility(View.VISIBLE);
        this.actionButton.setImageResource(R.drawable.navigation_button_search_selector);
        this.actionButton.setOnClickListener(new SearchClickListener(this));
    }

    public void hideActionButton() {
        this.actionButton.setVisibility(View.GONE);
        this.actionButton.setOnClickListener(null);
    }
}
