/*
 * A LinearLayout whose constructor inflates the given layout resource into itself, so that
 * layout's views become its children.
 */
package cn.com.Dorsaza.Android.MobileRadio.adapter.base;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class InflatedLinearLayout extends LinearLayout {
    public InflatedLinearLayout(Context context, int layoutId) {
        super(context);
        View.inflate(context, layoutId, this);
    }
}
