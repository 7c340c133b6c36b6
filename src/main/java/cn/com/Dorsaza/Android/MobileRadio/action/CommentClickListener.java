/*
 * Click handler for a program's comments layout; each click asks the ProgramView it holds to open
 * the comments screen.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.view.View;

class CommentClickListener implements View.OnClickListener {
    final ProgramView programView;

    CommentClickListener(ProgramView programView) {
        this.programView = programView;
    }

    @Override
    public void onClick(View v) {
        this.programView.openComments();
    }
}
