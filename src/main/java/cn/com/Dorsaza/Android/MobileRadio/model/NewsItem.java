/*
 * Data holder for one news entry: an id, a title, a source, an image URL and a date string, set
 * and read through plain accessors.
 */
package cn.com.Dorsaza.Android.MobileRadio.model;

import cn.com.Dorsaza.Android.MobileRadio.model.base.Entity;
import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;

public class NewsItem extends Entity implements ListItem {

    private int id;
    private String title;
    private String source;
    private String imageUrl;
    private String date;
    
    public int getId() {
        return id;
    }
    public void setId(int value) {
        id = value;
    }
    
    public String getTitle() {
        return title;
    }
    public void setTitle(String value) {
        title = value;
    }
    
    public String getSource() {
        return source;
    }
    public void setSource(String value) {
        source = value;
    }
    
    public String getImageUrl() {
        return imageUrl;
    }
    public void setImageUrl(String value) {
        imageUrl = value;
    }
    
    public String getDate() {
        return date;
    }
    public void setDate(String value) {
        date = value;
    }
    
    /**
     * Clears the four strings and keeps the id, so a recycled instance still reports its previous
     * id until setId is called.
     */
    @Override
    public void reset() {
        title = null;
        source = null;
        imageUrl = null;
        date = null;
    }
}
