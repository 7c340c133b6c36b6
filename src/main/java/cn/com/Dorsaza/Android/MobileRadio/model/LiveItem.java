package cn.com.Dorsaza.Android.MobileRadio.model;

import java.util.List;

public class LiveItem extends MediaItem {
    private int index;
    private String imageUrl;
    private List items;
    /**
     * Backs getSubtitle3 and setSubtitle3, separate from the inherited subtitle.
     */
    private String subtitle2;
    private String title3;

    public String getTitle3() {
        return this.title3;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTitle3(String title3) {
        this.title3 = title3;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public String getSubtitle3() {
        return this.subtitle2;
    }

    public void setSubtitle3(String subtitle) {
        this.subtitle2 = subtitle;
    }

    /**
     * Clears the parent text first, then its own strings. It then resets and empties items in
     * place, which also empties the list given to setItems. Index keeps its value.
     */
    @Override
    public void reset() {
        super.reset();
        this.title3 = null;
        this.subtitle2 = null;
        this.imageUrl = null;
        resetAll(this.items);
        this.items = null;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public int getIndex() {
        return this.index;
    }

    public List getItems() {
        return this.items;
    }
}
