/*
 * On each Timer tick, running on the Timer's own thread, this resets the owner's step to 0 and
 * then triggers its advance.
 */
package unnamed;

import java.util.TimerTask;

import net.cyvotia.sportmateclub.handlers.QVRefreshProcess;

public class QVRefreshTimerTask extends TimerTask{
	final QVRefreshProcess owner;
	
	public QVRefreshTimerTask(QVRefreshProcess owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
		QVRefreshProcess.setStep(owner,0);
		QVRefreshProcess.triggerAdvance(owner);
	}

}
