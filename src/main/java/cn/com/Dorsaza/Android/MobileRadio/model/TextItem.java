/*
 * Pairs an integer code with a display text as a list item; the two-argument constructor fills
 * both at once.
 */
package cn.com.Dorsaza.Android.MobileRadio.model;

import cn.com.Dorsaza.Android.MobileRadio.model.base.Entity;
import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;

public class TextItem extends Entity implements ListItem {
    
    private int code;
    private String text;
    
    public TextItem() {
    }
    
    public TextItem(int code, String text) {
        this.code = code;
        this.text = text;
    }
    
    public int getCode() {
        return code;
    }
    
    public void setText(String value) {
        text = value;
    }
    public void setCode(int value) {
        code = value;
    }
    
    public String getText() {
        return text;
    }
    /**
     * Only the text is cleared; the code stays set.
     */
    @Override
    public void reset() {
        text = null;
    }
}
