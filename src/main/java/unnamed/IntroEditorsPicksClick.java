/*
 * Click listener that opens the editors' picks page, with the start intro page as the launching
 * context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import net.cyvotia.sportmateclub.pages.IntroEditorsPicksPage;
import net.cyvotia.sportmateclub.pages.StartIntroPage;

public class IntroEditorsPicksClick implements View.OnClickListener {
    final StartIntroPage startPage;

    public IntroEditorsPicksClick(StartIntroPage startPage) {
        this.startPage = startPage;
    }

    public void onClick(View v) {
        // An explicit intent with no extras, so the target page learns nothing from the click.
        Intent intent = new Intent(startPage, IntroEditorsPicksPage.class);
        startPage.startActivity(intent);
    }
}
