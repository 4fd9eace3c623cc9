package com.beldador.phone.been;

/**
 * A repair option: its name, what it is for, the warranty text and the price as display text.
 */
public class ChoseProjectBeen {

    private String name;
    private String content;
    private String date;
    private String meney_number;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMeney_number() {
        return meney_number;
    }

    public void setMeney_number(String meney_number) {
        this.meney_number = meney_number;
    }
}
