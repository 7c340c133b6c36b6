/*
 * Click handler that expands or collapses the introduction of the ProgramHeaderView it holds, by
 * calling its toggleIntroduction.
 */
package cn.com.Dorsaza.Android.MobileRadio.view.item;

import android.view.View;

class IntroductionClickListener implements View.OnClickListener {
	final ProgramHeaderView header;

	IntroductionClickListener(ProgramHeaderView header) {
		this.header = header;
	}

	@Override
	public void onClick(View v) {
		header.toggleIntroduction();
	}
}
