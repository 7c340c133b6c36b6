/*
 * Routes broadcast intents to a single DownloadListener. An intent is handled only when its
 * EXTRA_ID equals the listener's download id, and its EXTRA_STATE then picks which callback runs.
 */
package cn.com.Dorsaza.Android.MobileRadio.BroadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DownloadReceiver extends BroadcastReceiver {
	private DownloadListener callback;
	
	public DownloadReceiver(DownloadListener listener){
		this.callback = listener;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		//注册广播容易出错的地方就是参数的对应
        if(intent.getIntExtra("EXTRA_ID", -1) == callback.getDownloadId()){
	        // States 0 to 3 pass EXTRA_CONTENT (default -1), 6 passes EXTRA_ERROR, -4 passes
	        // EXTRA_PROGRESS, and 5 passes duration and progress; any other state is ignored.
	        switch(intent.getIntExtra("EXTRA_STATE", -1)){
		        case 0:
		        	callback.sendMediaOperation(intent.getIntExtra("EXTRA_CONTENT", -1));
		        	break;
		        
		        case 1:
			        callback.onStarted(intent.getIntExtra("EXTRA_CONTENT", -1));
			        break;
			        
		        case 2:
		        	callback.onPaused(intent.getIntExtra("EXTRA_CONTENT", -1));
		        	break;
			    
		        case 3:
		        	callback.onCompleted(intent.getIntExtra("EXTRA_CONTENT", -1));
		        	break;
		        	
		    	case 6:
		    		callback.onError(intent.getIntExtra("EXTRA_ERROR", 0));
		    		break;
		        	
			    case -4:
			        callback.onProgress(intent.getIntExtra("EXTRA_PROGRESS", 0));
			        break;
			        
			    case 5:
			    	callback.onDurationChanged(intent.getIntExtra("EXTRA_DURATION", 0), intent.getIntExtra("EXTRA_PROGRESS", 0));
			    	break;
	        }
        }
	}
}
