/*
 * Search screen with a text field and four result tabs (all, audio, video, news), each a
 * BaseListActivity child. onCreate builds the layout, wires the input and clear button to listener
 * objects, adds the tabs in order, and requests keyboard focus after 500 ms. validateInput checks
 * the length of the query. onTabShown and onTabHidden act on the current tab's list, and tabs can
 * read the query through getQueryText.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import cn.com.Dorsaza.Android.MobileRadio.Activity.base.BaseActivityGroup;
import cn.com.Dorsaza.Android.MobileRadio.Activity.base.BaseListActivity;
import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.Extension.ActivityHelper;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.action.TabHelper;

public class SearchActivity extends BaseActivityGroup {

    /**
     * Tags name the tabs. TAB_RADIO is the tag given to the SearchVideoActivity tab.
     */
    private TabHelper tabHost;
    private final String TAB_ALL = "TAB_ALL";
    private final String TAB_AUDIO = "TAB_AUDIO";
    private final String TAB_RADIO = "TAB_RADIO";
    private final String TAB_NEWS = "TAB_NEWS";

    EditText searchInput;
    ImageView clearButton;

    /**
     * The clear button starts invisible until the text watcher acts on input.
     */
    private void bindViews() {
        ((Button) findViewById(R.id.buttonNavigationCancel))
                .setOnClickListener(new SearchCloseClickListener(this));
        clearButton = (ImageView) findViewById(R.id.imageNavigationSearchClear);
        clearButton.setOnClickListener(new SearchClearClickListener(this));
        clearButton.setVisibility(View.INVISIBLE);
        searchInput = (EditText) findViewById(R.id.textNavigationSearch);
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchInput.setOnFocusChangeListener(new SearchFocusChangeListener(this));
    }

    /**
     * The delay lets the layout and tabs finish before the focus runnable runs.
     */
    private void postShowKeyboard() {
        new Handler().postDelayed(new SearchFocusRunnable(this), 500);
    }

    /**
     * An empty query and a one-character query each shake the field and show a message, and return
     * false. For example, "a" fails and "ab" passes. Only valid input hides the keyboard.
     */
    final boolean validateInput() {
        if (searchInput.getText().length() == 0) {
            Bibimbap.getInstance().getAnimationHelper().shake(searchInput);
            Bibimbap.getInstance().getToastHelper().showMessage(getString(R.string.search_input_toshort));
            return false;
        } else if (searchInput.getText().length() < 2) {
            Bibimbap.getInstance().getAnimationHelper().shake(searchInput);
            Bibimbap.getInstance().getToastHelper().showMessage(getString(R.string.search_input_tolong));
            return false;
        }

        ActivityHelper.hideKeyboard(searchInput);
        return true;
    }

    /**
     * The cast holds because each tab added in setupTabs is a BaseListActivity subclass.
     */
    final void onTabShown() {
        ((BaseListActivity) tabHost.getActivity()).clearAndReload();
    }

    final void onTabHidden() {
        ((BaseListActivity) tabHost.getActivity()).refreshList();
    }

    /**
     * The order of addTextTab calls sets the tab indexes: 0 all, 1 audio, 2 video, 3 news.
     */
    private void setupTabs() {
        tabHost = new TabHelper(this, R.layout.live_tab_button);
        tabHost.setDividerDrawable(R.drawable.no_2x1);
        tabHost.addTextTab(TAB_ALL, new Intent().setClass(this,
                SearchAllActivity.class), getString(R.string.search_tab_all));
        tabHost.addTextTab(TAB_AUDIO, new Intent().setClass(this,
                SearchAudioActivity.class), getString(R.string.search_tab_audio));
        tabHost.addTextTab(TAB_RADIO, new Intent().setClass(this,
                SearchVideoActivity.class), getString(R.string.search_tab_video));
        tabHost.addTextTab(TAB_NEWS, new Intent().setClass(this,
                SearchNewsActivity.class), getString(R.string.search_tab_news));
        tabHost.focusTabHost();
    }

    public String getQueryText() {
        return searchInput.getText().toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.createLayout(savedInstanceState, R.layout.activity_search);
        bindViews();
        setupTabs();
        postShowKeyboard();
    }

    /**
     * Back closes the screen. Every other key returns false without calling super, so the base
     * class never sees it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = false;

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            consumed = true;
        }

        return consumed;
    }
}
