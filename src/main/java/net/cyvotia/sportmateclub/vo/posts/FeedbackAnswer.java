/*
 * Pairs an int question key with its answer text; both are set only through the constructor.
 */
package net.cyvotia.sportmateclub.vo.posts;

public class FeedbackAnswer {

    public int question;
    public String answer;

    public FeedbackAnswer(int question, String answer){
        this.question   = question;
        this.answer     = answer;
    }
}
