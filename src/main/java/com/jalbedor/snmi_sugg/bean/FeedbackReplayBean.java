/*
 * Holds the list of replies that one feedback subject has received, each reply being its text and
 * creation time. The holder's only state is that list, and no method here fills it.
 */
package com.jalbedor.snmi_sugg.bean;

import java.util.List;

/**
 * Reply of chat/GetReplyBySubjectId: the replies of one subject.
 */
public class FeedbackReplayBean {

    /**
     * Stays null until setDetail is called, so code reading getDetail must handle null as well as
     * an empty list.
     */
    private List<FeedbackReplay> Detail;

    public List<FeedbackReplay> getDetail() {
        return Detail;
    }

    public void setDetail(List<FeedbackReplay> detail) {
        Detail = detail;
    }

    public static class FeedbackReplay {

        private String ReplyContent;
        /**
         * The time is stored as a plain string and is never parsed here.
         */
        private String CreateTime;

        public String getReplyContent() {
            return ReplyContent;
        }

        public void setReplyContent(String replyContent) {
            ReplyContent = replyContent;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }
    }
}
