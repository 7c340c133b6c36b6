/*
 * One entry of a program schedule: a time range string, a title, a host and an index, built on
 * BaseItem, whose order serves as the id. Setting a well-formed time range also parses its two
 * ends into start and end values through TextCodec.parseTime.
 */
package cn.com.Dorsaza.Android.MobileRadio.model;

import cn.com.Dorsaza.Android.MobileRadio.Extension.TextCodec;

public class ProgramSchedule extends BaseItem {

    private String timeRange;
    private String title;
    private String host;
    private int index;
    private int startTime;
    private int endTime;
    
    public String getTimeRange() {
        return timeRange;
    }
    public void setIndex(int value) {
        index = value;
    }
    // expects "HH:mm-HH:mm"; start and end are kept unchanged when the range is malformed
    public void setTimeRange(String value) {
        timeRange = value;
        if (value != null && value.length() > 0) {
            // For example, "08:00-09:30" splits into "08:00" and "09:30"; a value with no dash
            // gives one segment and leaves both times unchanged.
            String[] timeSegments = value.split("-");
            if (timeSegments.length >= 2) {
                startTime = parseMinutes(timeSegments[0]);
                endTime = parseMinutes(timeSegments[1]);
            }
        }
    }
    
    public int getStartTime() {
        return startTime;
    }
    
    private int parseMinutes(String time) {
        return TextCodec.parseTime(time, "HH:mm");
    }
    
    public void setTitle(String value) {
        title = value;
    }
    
    /**
     * Start time, end time and index are not cleared, so they carry over until the next
     * setTimeRange or setIndex.
     */
    @Override
    public void reset() {
        super.reset();

        timeRange = null;
        title = null;
    }
    
    public void setHost(String value) {
        host = value;
    }
    
    public int getEndTime() {
        return endTime;
    }
    
    public int getIndex() {
        return index;
    }

    public void setId(int value) {
        setOrder(value);
    }

    public int getId() {
        return getOrder();
    }
}
