package cn.com.Dorsaza.Android.MobileRadio.model;

import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;

/**
 * The single item a ModelEvent carries beside its list: a theme with a title and a header image.
 */
public interface ThemeData extends ListItem {
    String getTitle();

    /**
     * The header image is given as a URL string.
     */
    String getImageUrl();
}
