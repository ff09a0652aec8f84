/*
 * Holds the topic id and channel id that a new feedback subject is filed under, nested in a Detail
 * holder. Nothing here reads or fills them.
 */
package com.jalbedor.snmi_sugg.bean;

/**
 * Reply of chat/GetTopicByPkgName: the topic and channel a new subject is filed under.
 */
public class FeedbackTopicBean {

    /**
     * Stays null until setDetail is called, so getDetail().getTopicId() fails with a
     * NullPointerException on an unset bean.
     */
    private Topic Detail;

    public Topic getDetail() {
        return Detail;
    }

    public void setDetail(Topic detail) {
        Detail = detail;
    }

    public static class Topic {

        private String TopicId;
        private String ChannelId;

        public String getTopicId() {
            return TopicId;
        }

        public void setTopicId(String topicId) {
            TopicId = topicId;
        }

        public String getChannelId() {
            return ChannelId;
        }

        public void setChannelId(String channelId) {
            ChannelId = channelId;
        }
    }
}
