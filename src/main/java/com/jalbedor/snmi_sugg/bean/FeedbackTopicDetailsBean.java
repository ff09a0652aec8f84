/*
 * Holds the subjects this device has filed, each with its id, text and creation time. The outer
 * holder keeps only that list. A subject's id is the value that ties it to its replies, and every
 * field is a string that this code neither checks nor parses.
 */
package com.jalbedor.snmi_sugg.bean;

import java.util.List;

/**
 * Reply of chat/GetSubjectByToken: the subjects this device has filed ("my feedback").
 */
public class FeedbackTopicDetailsBean {

    /**
     * Stays null until setDetail is called, which is not the same as an empty list.
     */
    private List<FeedbackTopic> Detail;

    public List<FeedbackTopic> getDetail() {
        return Detail;
    }

    public void setDetail(List<FeedbackTopic> detail) {
        Detail = detail;
    }

    public static class FeedbackTopic {

        /**
         * Kept as a string, so ids are compared as text and never as numbers.
         */
        private String SubjectId;
        private String SubjectContent;
        private String CreateTime;

        public String getSubjectId() {
            return SubjectId;
        }

        public void setSubjectId(String subjectId) {
            SubjectId = subjectId;
        }

        public String getSubjectContent() {
            return SubjectContent;
        }

        public void setSubjectContent(String subjectContent) {
            SubjectContent = subjectContent;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }
    }
}
