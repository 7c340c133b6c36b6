/*
 * List row for a record with a type icon, a title, a delete button and a selection checkbox. In
 * selection mode the checkbox shows and row taps toggle it. Otherwise the row layout can take a
 * touch listener from setFlingTouch that reaches the delete button through the layout's tag.
 * Horizontal drags are kept from the parent list.
 */
package cn.com.Dorsaza.Android.MobileRadio.view.item;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.adapter.base.InflatedLinearLayout;

public class RecordListItem extends InflatedLinearLayout {

	private TextView title;
	private ImageView icon;
	private Button deleteButton;
	private RelativeLayout layout;
	CheckBox check;

	public RecordListItem(final Context context) {
		super(context, R.layout.list_item_record);

		this.findViews();
	}

	private void findViews() {
		this.title = (TextView) this.findViewById(R.id.textListItemRecordTitle);
		this.icon = (ImageView) this.findViewById(R.id.imageListItemRecordIcon);
		this.layout = (RelativeLayout) this.findViewById(R.id.layoutListItemRecord);
		this.deleteButton = (Button) this.findViewById(R.id.buttonListItemRecordDelete);
		this.check = (CheckBox) this.findViewById(R.id.checkListItemRecord);
	}

	/**
	 * Position of the latest ACTION_DOWN, reset to 0 on ACTION_UP.
	 */
	private float downX, downY;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_UP) {
			downX = downY = 0;
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			// Distances are measured from the down point. For example, a move of 30 pixels
			// sideways and 10 down gives xDistance 30 and yDistance 10, so the parent is told not
			// to intercept.
			float xDistance = Math.abs(ev.getX() - downX);
			float yDistance = Math.abs(ev.getY() - downY);
			
			// keep horizontal swipes from being taken over by the parent list
			if (yDistance < xDistance) {
				this.getParent().requestDisallowInterceptTouchEvent(true);
			}
		}

		// The event is always passed on, so child views and listeners still see it.
		return super.dispatchTouchEvent(ev);
	}

	public void setCheck(boolean check) {
		this.check.setChecked(check);
	}

	public void setCheckTouch(CompoundButton.OnCheckedChangeListener listener) {
		// Removing the layout's touch listener means the listener from setFlingTouch no longer
		// acts in checkbox mode.
		this.layout.setOnTouchListener(null);
		this.check.setOnCheckedChangeListener(listener);
	}

	public void setFlingTouch(View.OnTouchListener listener) {
		// The delete button is put in the layout's tag, so a touch listener that gets the layout
		// as its view can reach it.
		this.layout.setTag(deleteButton);
		this.layout.setOnTouchListener(listener);
	}

	public void setIcon(int type) {
		int resource;
		// Types 3, 4, 7 and 8 have their own icons; any other value, such as 5, falls back to the
		// activity icon.
		switch (type) {
		case 3:
			resource = R.drawable.list_item_icon_audio;
			break;
		case 4:
			resource = R.drawable.list_item_icon_video;
			break;
		case 7:
			resource = R.drawable.list_item_icon_signup;
			break;
		case 8:
			resource = R.drawable.list_item_icon_vote;
			break;
		default:
			resource = R.drawable.list_item_icon_activity;
			break;
		}
		this.icon.setImageResource(resource);
	}

	/**
	 * The icon and the checkbox share one spot, so exactly one is visible. A fresh toggle listener
	 * is attached only to a selectable row, so a tap outside selection leaves the hidden box alone.
	 */
	public void setSelector(boolean selectable) {
		this.icon.setVisibility((selectable) ? View.GONE : View.VISIBLE);
		this.check.setVisibility((selectable) ? View.VISIBLE : View.GONE);
		
		this.layout.setOnClickListener(selectable ? new RecordCheckToggleListener(this) : null);
	}

	public void setTitle(final String title) {
		this.title.setText(title);
	}

}
