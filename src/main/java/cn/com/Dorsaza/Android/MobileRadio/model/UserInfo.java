/*
 * Plain account model filled field by field through setters and read back through getters. Nothing
 * here validates or derives values, so whatever the caller sets is returned unchanged. The choice
 * fields are stored as plain ints, and reset clears only part of the state, so reusing an instance
 * for another user needs the remaining fields set again.
 */
package cn.com.Dorsaza.Android.MobileRadio.model;

import cn.com.Dorsaza.Android.MobileRadio.model.base.Entity;
import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;

/**
 * A user account: name, password and profile fields as the data service's user element gives them.
 * Emcee, live, profession, education and income hold the ids of the chosen options.
 */
public class UserInfo extends Entity implements ListItem {

    private int id;
    private String name;
    private String realName;
    /**
     * setPassword stores the string without change, getPassword returns it as stored, and reset
     * sets it back to null.
     */
    private String password;
    private String telephone;
    /**
     * These five int fields start at 0 until their setters run, and reset leaves them as they are,
     * so this class alone cannot tell a 0 apart from a choice that was never set.
     */
    private int emcee;
    private int live;
    /**
     * Stored as a string exactly as set, so leading zeros or letters survive.
     */
    private String idCard;
    private int education;
    private int income;
    private int profession;
    private String hobby;
    private String email;
    private String avatar;
    /**
     * A plain flag with no logic attached; setLocked(true) changes nothing else in the object.
     */
    private boolean locked;
    private String passwordQuestion;
    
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
    
    public void setRealName(String value) {
        realName = value;
    }
    
    public String getPassword() {
        return password;
    }
    public void setPassword(String value) {
        password = value;
    }
    
    public String getTelephone() {
        return telephone;
    }
    public void setTelephone(String value) {
        telephone = value;
    }
    
    public String getIdCard() {
        return idCard;
    }
    public void setIdCard(String value) {
        idCard = value;
    }
    
    public String getHobby() {
        return hobby;
    }
    public void setHobby(String value) {
        hobby = value;
    }
    
    public String getEmail() {
        return email;
    }
    public void setEmail(String value) {
        email = value;
    }
    
    public String getAvatar() {
        return avatar;
    }
    public void setAvatar(String value) {
        avatar = value;
    }
    
    public int getEmcee() {
        return emcee;
    }
    public void setEmcee(int value) {
        emcee = value;
    }
    
    public boolean isLocked() {
        return locked;
    }
    public void setLocked(boolean value) {
        locked = value;
    }

    public String getPasswordQuestion() {
        return passwordQuestion;
    }
    public void setPasswordQuestion(String value) {
        passwordQuestion = value;
    }
    
    public int getLive() {
        return live;
    }
    public void setLive(int value) {
        live = value;
    }
    
    public int getEducation() {
        return education;
    }
    public void setEducation(int value) {
        education = value;
    }
    
    public int getIncome() {
        return income;
    }
    public void setIncome(int value) {
        income = value;
    }
    
    public int getProfession() {
        return profession;
    }
    public void setProfession(int value) {
        profession = value;
    }
    
    /**
     * Clears the string fields except passwordQuestion; the id, the int fields, locked and
     * passwordQuestion keep their values.
     */
    @Override
    public void reset() {
        name = null;
        realName = null;
        password = null;
        idCard = null;
        telephone = null;
        hobby = null;
        avatar = null;
        email = null;
    }
}
