/*
 * A CountDownTimer that does nothing on each tick. When the countdown ends it calls
 * GMatchPage.toggleTimer for its page.
 */
package unnamed;

import android.os.CountDownTimer;

import net.cyvotia.sportmateclub.pages.GMatchPage;

public class MatchCountdownTimer extends CountDownTimer
{
	final GMatchPage page;
	
	public MatchCountdownTimer(GMatchPage page, long millisInFuture, long countDownInterval)
	{
		super(millisInFuture, countDownInterval);
		
		this.page = page;
	}

	@Override
	public void onTick(long millisUntilFinished)
	{
		
	}

	@Override
	public void onFinish()
	{
		// CountDownTimer calls onFinish once, after millisInFuture has elapsed.
		GMatchPage.toggleTimer(page);
	}

}
