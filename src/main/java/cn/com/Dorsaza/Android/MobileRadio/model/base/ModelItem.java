/*
 * Abstract ListItem base that adds an int id; subclasses must supply reset.
 */
package cn.com.Dorsaza.Android.MobileRadio.model.base;

public abstract class ModelItem extends Entity implements ListItem {
    private int id;

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
