/*
 * Ties a checkbox to the edit field kept in its RowTag: the field is enabled while the box is
 * checked and takes focus when it becomes checked.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.widget.CompoundButton;
import android.widget.EditText;

/**
 * when check status of one checkbox
 * toggle the edit status of one edit text
 */
class EditToggleListener implements CompoundButton.OnCheckedChangeListener {

    final ContentFormView panel;
    private final CompoundButton button;

    EditToggleListener(ContentFormView panel, CompoundButton button) {
        this.panel = panel;
        this.button = button;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The tag is read from the button given at construction, not from buttonView, and it must
        // be a RowTag or the cast throws.
        RowTag rowTag = (RowTag) button.getTag();
        // Rows whose view is missing or is not an EditText are left untouched.
        if (rowTag.getView() != null && rowTag.getView() instanceof EditText) {
            EditText edit = (EditText) rowTag.getView();
            edit.setEnabled(isChecked);
            if (isChecked) {
                edit.requestFocus();
            }
        }
    }

}
