/*
 * Holds one push message, made of a type, a title, a content, an id and a creation timestamp, and
 * renders it in toString as a JSON-style object string. Fields are written only through setters;
 * the class has no getters.
 */
package com.example.a14409.overtimerecord.model;

public class PushMessage {
    private String msgType;
    private String title;
    private String content;
    private String msgId;

    public void setCreatedAtStamp(long createdAtStamp) {
        this.createdAtStamp = createdAtStamp;
    }

    /**
     * Printed unquoted, as a JSON number, unlike the four string fields.
     */
    private long createdAtStamp;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    @Override
    public String toString() {
        // Values are inserted as-is, without escaping, so quotes and backslashes must be kept out
        // of them for the text to parse as JSON. A null title prints as "megTitle":"null". The
        // title is written under the key megTitle and the content under msgContent.
        return "{\"msgType\":\"" + msgType + "\", \"megTitle\":\"" + title
                + "\", \"msgContent\":\"" + content + "\", \"msgId\":\"" + msgId
                + "\", \"createdAtStamp\":" + createdAtStamp +"}";
    }
}
