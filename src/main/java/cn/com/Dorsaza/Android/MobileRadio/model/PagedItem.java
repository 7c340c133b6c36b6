package cn.com.Dorsaza.Android.MobileRadio.model;

import java.util.List;

/**
 * A page of content (news, activity): the title is the group name, the date its code, the content
 * parts its items and the comment count its count.
 */
public class PagedItem extends ItemGroup {
    private int id;
    private int views;
    private String image;

    public int getId() {
        return id;
    }

    public void setId(int value) {
        id = value;
    }

    public String getTitle() {
        return getName();
    }

    public void setTitle(String value) {
        setName(value);
    }

    public void setDate(String value) {
        setCode(value);
    }

    /**
     * getTime reads the code that setDate stored, so the date string comes back as the time.
     */
    public String getTime() {
        return getCode();
    }

    public void setContents(List list) {
        setItems(list);
    }

    public void setComments(int value) {
        setCount(value);
    }

    public int getViews() {
        return views;
    }

    public void setViews(int value) {
        views = value;
    }

    public String getImage() {
        return image;
    }

    /**
     * The thumbnail is kept in image and is read back through getImage.
     */
    public void setThumbnail(String value) {
        image = value;
    }

    @Override
    public void reset() {
        // Only image is cleared here, so id and views keep their values after reset.
        super.reset();
        image = null;
    }
}
