package cn.com.Dorsaza.Android.MobileRadio.model;

import java.util.List;

/**
 * An activity page that adds its question list and its info list (key and value pairs, shown as
 * input fields).
 */
public class Catalog extends PagedItem {

    private String title;
    private String subtitle;
    private String region;
    private List infos;
    private List questions;
    
    public List getQuestions() {
        return questions;
    }
    public void setTitle(String value) {
        title = value;
    }
    public void setQuestions(List list) {
        questions = list;
    }
    
    public List getInfos() {
        return infos;
    }
    public void setSubtitle(String value) {
        subtitle = value;
    }
    public void setInfos(List list) {
        infos = list;
    }
    
    /**
     * The parent reset runs first and the question items are reset next. The info items are only
     * dropped, not reset.
     */
    @Override
    public void reset() {
        super.reset();
        
        resetAll(questions);
        
        title = null;
        subtitle = null;
        region = null;
        questions = null;
        infos = null;
    }
    
    public void setRegion(String value) {
        region = value;
    }
}
