/*
 * Mutable record of a followed person, with id, name, picture URL and fan count, each set through
 * its own setter. MyFollowListAdapter reads name and pic.
 */
package com.beldador.been;

/**
 * A followed person, kept in memory in MyFollowActivity.list.
 */
public class MyFollowBeen {

    /**
     * id and fans_number start at 0 until set.
     */
    private int id;
    private String name;
    private String pic;
    private int fans_number;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getFans_number() {
        return fans_number;
    }

    public void setFans_number(int fans_number) {
        this.fans_number = fans_number;
    }
}
