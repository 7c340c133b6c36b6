/*
 * List row for one download: title, information text, percentage text, a circular progress bar, a
 * state image, a type icon, a check box for edit mode and a delete button for swipe handling.
 * setStatus uses applyState to choose which widgets are visible from an edit flag and a numeric
 * status, then makes taps on the row toggle the check box through CheckToggleListener.
 * dispatchTouchEvent records where each touch went down, and on moves that are more horizontal
 * than vertical it asks the parent not to intercept, so the drag can reach a swipe listener
 * installed by setFlingTouch.
 */
package cn.com.Dorsaza.Android.MobileRadio.view.item;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.CircleProgressBar;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.adapter.base.InflatedLinearLayout;

public class DownloadItemView extends InflatedLinearLayout {
	private TextView title;
	private TextView information;
	private TextView percent;
	private ImageView icon;
	private ImageView state;
	private Button deleteButton;
	private RelativeLayout layout;
	/**
	 * Package-private so that CheckToggleListener can flip it directly.
	 */
	CheckBox checkBox;
	private CircleProgressBar progressBar;
	private ImageView arrow;
	private ImageView play;
	/**
	 * Position of the last ACTION_DOWN, reset to 0 on ACTION_UP and read on ACTION_MOVE to judge
	 * the direction of the drag.
	 */
	private float touchX = 0, touchY = 0;

	public DownloadItemView(Context context) {
		super(context, R.layout.list_item_download);
		findViews();
	}

	private void findViews() {
		title = (TextView) findViewById(R.id.textListItemDownloadTitle);
		information = (TextView) findViewById(R.id.textListItemDownloadInformation);
		percent = (TextView) findViewById(R.id.textListItemDownloadPercent);
		icon = (ImageView) findViewById(R.id.imageListItemDownloadIcon);
		state = (ImageView) findViewById(R.id.imageListItemDownloadState);
		layout = (RelativeLayout) findViewById(R.id.layoutListItemDownload);
		deleteButton = (Button) findViewById(R.id.buttonListItemDownloadDelete);
		checkBox = (CheckBox) findViewById(R.id.checkListItemDownload);
		progressBar = (CircleProgressBar) findViewById(R.id.circleListItemDownloadPercent);
		arrow = (ImageView) findViewById(R.id.imageListItemDownloadArraw);
		play = (ImageView) findViewById(R.id.imageListItemDownloadPlay);
	}

	// a null argument leaves the corresponding property unchanged
	private void applyState(Integer infoVisible, Integer imageVisible, Integer imageId, Integer percentVisible,
			Integer iconVisible, Integer circleVisible, Integer percentage) {
		if (infoVisible != null) {
			information.setVisibility(infoVisible);
		}
		if (imageVisible != null) {
			state.setVisibility(imageVisible);
		}
		if (imageId != null) {
			state.setImageResource(imageId);
		}
		if (percentVisible != null) {
			percent.setVisibility(percentVisible);
		}
		if (iconVisible != null) {
			icon.setVisibility(iconVisible);
		}
		if (circleVisible != null) {
			progressBar.setVisibility(circleVisible);
		}
		if (percentage != null) {
			progressBar.setMainProgress(percentage);
		}

	}

	/**
	 * In edit mode the check box is shown and the state image, percent text, icon and circle are
	 * hidden, while the information text is left as it is. Otherwise status chooses the layout: 1
	 * shows the percent text with the circle, 3 shows only the type icon, and any value outside 0
	 * to 3 shows the error image with progress reset to 0.
	 */
	public void setStatus(boolean edit, int status) {

		checkBox.setVisibility(edit ? VISIBLE : GONE);

		if (edit) {
			applyState(null, GONE, null, GONE, GONE, GONE, null);
		} else {
			switch (status) {
			case 0:
				// Status 0 shows the wait image with the circle and resets progress to 0. Status 2
				// shows the pause image but keeps the current progress, because its percentage
				// argument is null.
				applyState(VISIBLE, VISIBLE, R.drawable.list_item_download_state_wait, GONE, GONE, VISIBLE, 0);
				break;
			case 1:
				applyState(VISIBLE, GONE, null, VISIBLE, GONE, VISIBLE, null);
				break;
			case 2:
				applyState(VISIBLE, VISIBLE, R.drawable.list_item_download_state_pause, GONE, GONE, VISIBLE, null);
				break;
			case 3:
				applyState(GONE, GONE, null, GONE, VISIBLE, GONE, null);
				break;
			default:
				applyState(VISIBLE, VISIBLE, R.drawable.list_item_download_state_error, GONE, GONE, VISIBLE, 0);
				break;
			}
		}

		// A new listener is set on every call and replaces the previous one, so a row that an
		// adapter reuses keeps exactly one click listener.
		layout.setOnClickListener(new CheckToggleListener(this));
	}

	// keeps mostly horizontal drags from being intercepted by the parent
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			touchX = ev.getX();
			touchY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_UP) {
			touchX = 0;
			touchY = 0;
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			// Example: a move of 30 px in x and 10 px in y from the down point counts as
			// horizontal, so the parent is told not to intercept the rest of this gesture.
			if (Math.abs(ev.getY() - touchY) < Math.abs(ev.getX() - touchX)) {
				this.getParent().requestDisallowInterceptTouchEvent(true);
			}
		}
		// The event still goes through normal dispatch, whichever branch ran.
		return super.dispatchTouchEvent(ev);
	}

	public void setCheck(boolean check) {
		checkBox.setChecked(check);
	}

	public void setCheckTouch(CompoundButton.OnCheckedChangeListener listener) {
		// Clears any swipe touch listener set by setFlingTouch, so in check mode the row reacts
		// only to clicks and check changes.
		layout.setOnTouchListener(null);
		checkBox.setOnCheckedChangeListener(listener);
	}

	public void setFlingTouch(OnTouchListener listener) {
		// Storing the delete button as the layout's tag lets the swipe listener reach it from the
		// touched view.
		layout.setTag(deleteButton);
		layout.setOnTouchListener(listener);
	}

	public void setIcon(int type) {
		// Type 3 selects the audio icon; every other type, unknown values included, keeps the
		// video icon.
		int id = R.drawable.list_item_icon_video;
		switch (type) {
		case 3:
			id = R.drawable.list_item_icon_audio;
			break;
		}
		icon.setImageResource(id);
	}

	public void setInformation(String value) {
		information.setText(value);
	}

	public void setPercent(int value) {
		// Example: 45 becomes the text "45%", and the circle's main progress is set to 45.
		percent.setText(String.format("%1$d%%", value));
		progressBar.setMainProgress(value);
	}

	public void setPlay(boolean isPlay) {
		// The arrow and the play image exclude each other, so exactly one of them is visible.
		arrow.setVisibility(isPlay ? GONE : VISIBLE);
		play.setVisibility(isPlay ? VISIBLE : GONE);
	}

	public void setTitle(String value) {
		title.setText(value);
	}

}
