/*
 * A PagedItem that adds an offset and a length; reset only runs the inherited reset, so both
 * values stay in place.
 */
package cn.com.Dorsaza.Android.MobileRadio.model;

public class Comment extends PagedItem {
    private int offset;
    private int length;

    public int getLength() {
        return this.length;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public void reset() {
        super.reset();
    }

    public void setLength(int length) {
        this.length = length;
    }
}
