/*
 * Wraps the FeedbackAnswer array given to its constructor, storing that same reference without
 * copying it.
 */
package net.cyvotia.sportmateclub.vo.posts;

public class FeedbackObject {

    public FeedbackAnswer[] feedbackAnswer;

    public FeedbackObject(FeedbackAnswer[] feedbackAnswer){
        this.feedbackAnswer = feedbackAnswer;
    }
}
