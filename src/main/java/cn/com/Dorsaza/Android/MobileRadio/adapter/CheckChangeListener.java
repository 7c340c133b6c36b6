/*
 * Checkbox handler bound to each row while DownloadAdapter is in edit mode; it copies the checked
 * state into the manage panel under the id it was built with.
 */
package cn.com.Dorsaza.Android.MobileRadio.adapter;

import android.widget.CompoundButton;

class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Holds the row id that bindView reads from cursor column 0, not a list position.
     */
    private final int position;
    final DownloadAdapter owner;

    CheckChangeListener(DownloadAdapter adapter, int index) {
        super();
        owner = adapter;
        position = index;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            owner.managePanel.select(position);
        } else {
            owner.managePanel.deselect(position);
        }
    }
}
