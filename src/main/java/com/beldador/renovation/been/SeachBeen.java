package com.beldador.renovation.been;

/**
 * A search term of SearchActivity's hot and recent lists.
 */
public class SeachBeen {

    private String seachName;

    public String getSeachName() {
        return seachName;
    }

    public void setSeachName(String seachName) {
        this.seachName = seachName;
    }
}
