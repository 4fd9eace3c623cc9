/*
 * Holds a message's id and content text; id has a setter but no getter, so only content is read
 * back.
 */
package com.beldador.phone.been;

/**
 * A message shown by MessageActivity.
 */
public class MessageBeen {

    private String id;
    private String content;

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
