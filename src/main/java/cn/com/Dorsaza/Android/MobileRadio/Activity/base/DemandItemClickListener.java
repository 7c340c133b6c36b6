/*
 * Opens the tapped demand program and ignores taps on positions the controller has not loaded.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity.base;

import android.view.View;
import android.widget.AdapterView;

import cn.com.Dorsaza.Android.MobileRadio.model.AudioProgram;

class DemandItemClickListener implements AdapterView.OnItemClickListener {

	final DemandListActivity owner;

	DemandItemClickListener(DemandListActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index,
			long id) {
		if (owner.listController.isPositionLoaded(index)) {
			// Each loaded item in the demand list is cast to AudioProgram, so any other type
			// throws here.
			AudioProgram item = (AudioProgram) owner.listController.getItem(index);
			owner.openDemandItem(item);
		}
	}

}
