package cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import cn.com.Dorsaza.Android.MobileRadio.adapter.base.ManagedAdapter;

/**
 * A ListView that keeps the ManagedAdapter (the "proto adapter") bound to it.
 */
public class ProtoListView extends ListView {

	private ManagedAdapter protoAdapter;

	public ProtoListView(Context context) {
		super(context);
	}

	public ProtoListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ProtoListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Binds the adapter; it attaches itself to this list.
	 */
	public void setModel(ManagedAdapter adapter) {
		protoAdapter = adapter;
		// adapter must not be null, since attachView is called on it.
		adapter.attachView(this);
	}

	/**
	 * This is null until setModel; callers check for that.
	 */
	public ManagedAdapter getProtoAdapter() {
		return protoAdapter;
	}
}
