package cn.com.Dorsaza.Android.MobileRadio.model;

import java.util.List;

/**
 * An activity page that adds program (question) and channel (info) lists.
 */
public class Catalog extends PagedItem {

    private String title;
    private String subtitle;
    private String region;
    private List channels;
    private List programs;
    
    public List getPrograms() {
        return programs;
    }
    public void setTitle(String value) {
        title = value;
    }
    public void setPrograms(List list) {
        programs = list;
    }
    
    public List getChannels() {
        return channels;
    }
    public void setSubtitle(String value) {
        subtitle = value;
    }
    public void setChannels(List list) {
        channels = list;
    }
    
    /**
     * The parent reset runs first and the program items are reset next. The channel items are only
     * dropped, not reset.
     */
    @Override
    public void reset() {
        super.reset();
        
        resetAll(programs);
        
        title = null;
        subtitle = null;
        region = null;
        programs = null;
        channels = null;
    }
    
    public void setRegion(String value) {
        region = value;
    }
}
