/*
 * Handles taps in a search result list: loaded positions open as audio or video programs or as
 * news comments, and other item types or unloaded positions are ignored.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity.base;

import android.view.View;
import android.widget.AdapterView;

import cn.com.Dorsaza.Android.MobileRadio.model.AudioProgram;
import cn.com.Dorsaza.Android.MobileRadio.model.Comment;
import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;

class ItemClickListener implements AdapterView.OnItemClickListener {

	final BaseListActivity owner;

	ItemClickListener(BaseListActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index,
			long id) {
		if (owner.listController.isPositionLoaded(index)) {
			ListItem item = owner.listController.getItem(index);

			// AudioProgram is tested first; openAudioItem then picks type 3 or 4 from isVideo.
			if (item instanceof AudioProgram) {
				owner.openAudioItem((AudioProgram) item);
			} else if (item instanceof Comment) {
				owner.openNewsItem((Comment) item);
			}
		}
	}
}
