/*
 * A list entry carrying an id, name, code, summary, cover and three counters, with a level fixed
 * at construction. It implements ListItem directly rather than extending Entity.
 */
package cn.com.Dorsaza.Android.MobileRadio.model;

import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;

public class Record implements ListItem {

    private int id;
    private String name;
    private String code;
    private String summary;
    private String cover;
    private int count;
    private int rank;
    private int score;
    /**
     * Defaults to 0 through the no-argument constructor; there is no setter, so only a constructor
     * can set it.
     */
    private int level = 0;
    
    public Record() {
    }
    
    /**
     * For example, new Record(2) gives getLevel() 2, while new Record() gives 0.
     */
    public Record(int level) {
        this.level = level;
    }
    
    public String getName() {
        return name;
    }
    
    public void setId(int value) {
        id = value;
    }
    
    public void setName(String value) {
        name = value;
    }
    
    public String getCode() {
        return code;
    }
    
    public void setCount(int value) {
        count = value;
    }
    
    public void setCode(String value) {
        code = value;
    }
    
    /**
     * Clears the four strings; id, count, rank, score and level keep their values.
     */
    @Override
    public void reset() {
        name = null;
        code = null;
        summary = null;
        cover = null;
    }
    
    public void setRank(int value) {
        rank = value;
    }
    
    public void setSummary(String value) {
        summary = value;
    }
    
    public String getSummary() {
        return summary;
    }
    
    public void setCover(String value) {
        cover = value;
    }
    
    public void setScore(int value) {
        score = value;
    }
    
    public String getCover() {
        return cover;
    }
    
    public int getCount() {
        return count;
    }
    
    public int getRank() {
        return rank;
    }
    
    public int getScore() {
        return score;
    }
    
    public int getLevel() {
        return level;
    }
}
