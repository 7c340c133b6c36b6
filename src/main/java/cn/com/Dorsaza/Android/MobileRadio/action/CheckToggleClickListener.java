/*
 * Makes the picture beside a form option act like a tap on the option itself. A radio button is
 * only ever set to checked, since a radio choice is not cleared by tapping it again, while a check
 * box flips; other button types are left alone.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

/**
 * 点击选项图片时切换选项的选中状态
 * 
 */
class CheckToggleClickListener implements View.OnClickListener {
    final ContentFormView owner;
    private final CompoundButton option;

    CheckToggleClickListener(ContentFormView form, CompoundButton option) {
        this.owner = form;
        this.option = option;
    }

    @Override
    public void onClick(View v) {
        if (this.option instanceof RadioButton) {
            this.option.setChecked(true);
        } else if (this.option instanceof CheckBox) {
            this.option.setChecked(!this.option.isChecked());
        }
    }
}
