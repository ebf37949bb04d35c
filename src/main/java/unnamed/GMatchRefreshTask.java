/*
 * Timer task that refetches the header of one match, identified by the match id on the schedule
 * task's service. It publishes the header as a REQ_GMATCH_HEAD DataState, fired before and after
 * the fetch. When a header arrives whose status is outside a fixed set of codes, it cancels the
 * service's timer, which ends the periodic refresh.
 */
package unnamed;

import java.util.TimerTask;

import net.cyvotia.sportmateclub.connection.SMJSCnxn;
import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.services.GMatchService;
import net.cyvotia.sportmateclub.vo.GFixturesObject;
import net.cyvotia.sportmateclub.vo.data.DataState;

/**
 * Task to perform period refreshes
 */
class GMatchRefreshTask extends TimerTask {
	
	final GMatchScheduleTask task;
	
	GMatchRefreshTask(GMatchScheduleTask scheduleTask) {
		this.task = scheduleTask;
	}
	
    public void run() {
    	DataState state = new DataState();
    	state.requestType = DataState.REQ_GMATCH_HEAD;
    	state.currentState = DataState.STATE_IN_PROGRESS;
    	DataStateCtr.getInstance().fireDataStateChange(state);
    	try {
    		//fetch the header of the current match
    		String subUrl = ""
                    +"?"+"match"
                    +"=";
    		subUrl += GMatchService.getMatchId(task.service);
            state.requestObject = (GFixturesObject) 
            	SMJSCnxn.createConnection(
            			"http://cd.sportdata.example/services",
            			"/"+"fxHead.php"+subUrl,
            			GFixturesObject.class,
    		        	"GMATCH_VIEW");
    		state.currentState = DataState.STATE_COMPLETED;
    	} catch (Exception e) { 
    		state.currentState = DataState.STATE_FAILED;
    	}
    	DataStateCtr.getInstance().fireDataStateChange(state);
    	if(state.requestObject != null) {
        	GFixturesObject dp = (GFixturesObject)state.requestObject;
        	//stop timer if match ended
        	Integer rs = Integer.valueOf(dp.status);
        	if(rs.intValue() != 1 && rs.intValue() != 2 && rs.intValue() != 9 && rs.intValue() != 7) {
        		GMatchService.getTimer(task.service).cancel();
        	}
    	}
    }
}
