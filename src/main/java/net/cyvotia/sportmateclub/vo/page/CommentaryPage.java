/*
 * Pairs a list of comments with one fixture. Both start as non-null values, an empty array and a
 * new FxOdds, so a fresh page can be read without null checks until a setter stores null.
 */
package net.cyvotia.sportmateclub.vo.page;

import net.cyvotia.sportmateclub.vo.CommentObject;
import net.cyvotia.sportmateclub.vo.FxOdds;

public class CommentaryPage {
    public CommentObject[] commentObject = new CommentObject[]{};
    public FxOdds fixture = new FxOdds();

    public FxOdds getFixture() {
        return fixture;
    }

    public void setFixture(FxOdds fixture) {
        this.fixture = fixture;
    }

    public CommentObject[] getCommentObject() {
        return commentObject;
    }

    public void setCommentObject(CommentObject[] commentObject) {
        this.commentObject = commentObject;
    }
}
