/*
 * Click handler for one record that starts an activity from the form's activity, choosing how to
 * build the intent from the record's rank.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.com.Dorsaza.Android.MobileRadio.model.IntentHelper;
import cn.com.Dorsaza.Android.MobileRadio.model.Record;

class ActionClickListener implements View.OnClickListener {

    final ContentFormView panel;
    private final Record item;

    ActionClickListener(ContentFormView panel, Record item) {
        this.panel = panel;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Rank 11 skips IntentHelper and starts an ACTION_VIEW intent directly; every other rank
        // builds its intent from the record's rank and count.
        if (item.getRank() == 11) {
            panel.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("")));
        } else {
            Intent intent = IntentHelper.createIntent(panel.activity, item.getRank(), item.getCount(), "");
            // A null intent from IntentHelper makes the click do nothing.
            if (intent != null) {
                panel.activity.startActivity(intent);
            }
        }
    }

}
