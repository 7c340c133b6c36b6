/*
 * Plain data holder for a content record with name, code, summary, cover, author and source
 * strings plus an id, a score and a rank; it is filled through setters and read back through the
 * matching getters, and reset prepares it for reuse.
 */
package cn.com.Dorsaza.Android.MobileRadio.model;

import cn.com.Dorsaza.Android.MobileRadio.model.base.Entity;
import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;

public class Detail extends Entity implements ListItem {

    private int id;
    private String name;
    private String code;
    private String summary;
    private String cover;
    private String author;
    private String source;
    private int score;
    private int rank;
    
    public int getId() {
        return id;
    }
    public void setId(int value) {
        id = value;
    }
    
    public String getName() {
        return name;
    }
    public void setName(String value) {
        name = value;
    }
    
    public String getCode() {
        return code;
    }
    public void setCode(String value) {
        code = value;
    }
    
    public String getSummary() {
        return summary;
    }
    public void setSummary(String value) {
        summary = value;
    }
    
    public String getCover() {
        return cover;
    }
    public void setCover(String value) {
        cover = value;
    }
    
    public String getAuthor() {
        return author;
    }
    public void setAuthor(String value) {
        author = value;
    }
    
    public String getSource() {
        return source;
    }
    public void setSource(String value) {
        source = value;
    }
    
    public int getScore() {
        return score;
    }
    public void setScore(int value) {
        score = value;
    }
    
    public int getRank() {
        return rank;
    }
    public void setRank(int value) {
        rank = value;
    }
    
    /**
     * Clears only the six strings; id, score and rank keep their values, so a caller reusing an
     * instance must set those numbers again or they carry over from the previous record.
     */
    @Override
    public void reset() {
        name = null;
        code = null;
        summary = null;
        cover = null;
        author = null;
        source = null;
    }
}
