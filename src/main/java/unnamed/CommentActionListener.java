/*
 * Opens a quick-action popup anchored to the tapped comment view, offering a tweet entry for the
 * comment plus symbols and help entries. The popup is stored in the commentary adapter before any
 * items are added, and each item is built with a reference to that same popup.
 */
package unnamed;

import android.view.View;

import net.cyvotia.sportmateclub.adapters.CommentaryListAdapter;
import net.cyvotia.sportmateclub.pages.popups.QABuilder;
import net.cyvotia.sportmateclub.pages.popups.QuickAction;
import net.cyvotia.sportmateclub.vo.CommentObject;

public class CommentActionListener implements View.OnClickListener {
    final CommentaryListAdapter adapter;
    private final CommentObject comment;

    public CommentActionListener(final CommentaryListAdapter commentaryListAdapter,
                                 final CommentObject comment) {
        this.adapter = commentaryListAdapter;
        this.comment = comment;
    }

    @Override
    public void onClick(final View v) {
        // A new popup is created on every tap and replaces the one the adapter held, so every
        // getter call below reads this new instance.
        CommentaryListAdapter.setQuickAction(this.adapter, new QuickAction(v));
        CommentaryListAdapter.getQuickAction(this.adapter).addActionItem(
                QABuilder.createTweetItem(this.adapter.getContext(), "Tweet", this.comment,
                        CommentaryListAdapter.getQuickAction(this.adapter), null));
        CommentaryListAdapter.getQuickAction(this.adapter).addActionItem(
                QABuilder.createSymbolsItem(this.adapter.getContext(), "",
                        CommentaryListAdapter.getQuickAction(this.adapter), null));
        CommentaryListAdapter.getQuickAction(this.adapter).addActionItem(
                QABuilder.createHelpItem(this.adapter.getContext(), "",
                        CommentaryListAdapter.getQuickAction(this.adapter), null));
        // Style 1 is used here, while the fixture menu uses style 3.
        CommentaryListAdapter.getQuickAction(this.adapter).setAnimStyle(1);
        CommentaryListAdapter.getQuickAction(this.adapter).show();
    }
}
