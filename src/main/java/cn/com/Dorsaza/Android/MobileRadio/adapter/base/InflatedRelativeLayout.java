/*
 * A RelativeLayout whose constructor inflates the given layout resource into itself, so that
 * layout's views become its children.
 */
package cn.com.Dorsaza.Android.MobileRadio.adapter.base;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public class InflatedRelativeLayout extends RelativeLayout {
    public InflatedRelativeLayout(Context context, int layoutId) {
        super(context);
        View.inflate(context, layoutId, this);
    }
}
