/*
 * Bundles a feedback entry as four strings: content, contact, app name and app version name. They
 * are set together through the constructor, can be changed one at a time through setters, and are
 * printed by toString.
 */
package com.jalbedor.baselibrary.bean;

public class FeedBackRequest {

    private String FeedbackContent;
    private String FeedbackContact;
    private String FeedbackAppName;
    private String FeedbackAppVName;

    /**
     * All four parameters are Strings, so passing them in the wrong order compiles and silently
     * stores each value in the wrong field. The order is content, contact, app name, version name.
     */
    public FeedBackRequest(String feedbackContent, String feedbackContact, String feedbackAppName, String feedbackAppVName) {
        FeedbackContent = feedbackContent;
        FeedbackContact = feedbackContact;
        FeedbackAppName = feedbackAppName;
        FeedbackAppVName = feedbackAppVName;
    }

    public String getFeedbackAppName() {
        return FeedbackAppName;
    }

    public String getFeedbackAppVName() {
        return FeedbackAppVName;
    }

    public String getFeedbackContact() {
        return FeedbackContact;
    }

    public String getFeedbackContent() {
        return FeedbackContent;
    }

    public void setFeedbackAppName(String feedbackAppName) {
        FeedbackAppName = feedbackAppName;
    }

    public void setFeedbackAppVName(String feedbackAppVName) {
        FeedbackAppVName = feedbackAppVName;
    }

    public void setFeedbackContact(String feedbackContact) {
        FeedbackContact = feedbackContact;
    }

    public void setFeedbackContent(String feedbackContent) {
        FeedbackContent = feedbackContent;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so an unset field prints as 'null' rather than
        // being left out.
        return "FeedBackRequest{" +
                "FeedbackContent='" + FeedbackContent + '\'' +
                ", FeedbackContact='" + FeedbackContact + '\'' +
                ", FeedbackAppName='" + FeedbackAppName + '\'' +
                ", FeedbackAppVName='" + FeedbackAppVName + '\'' +
                '}';
    }
}
