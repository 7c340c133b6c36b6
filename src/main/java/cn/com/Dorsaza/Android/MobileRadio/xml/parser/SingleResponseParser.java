/*
 * Holds one parsed item; a parse counts as successful only when a subclass has set a non-null
 * item.
 */
package cn.com.Dorsaza.Android.MobileRadio.xml.parser;

import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;

public class SingleResponseParser extends BaseResponseParser {
    private ListItem item;

    protected void setItem(ListItem item) {
        this.item = item;
    }

    @Override
    public boolean isSuccess() {
        return item != null;
    }

    public ListItem getItem() {
        return item;
    }
}
