/*
 * Turns native engine callbacks into typed Java events and delivers them, along with tasks, on the
 * thread that built the wrapper. OnEvent maps an event's name to a class in this package, moves
 * native ownership to a new typed object and posts it, while OnTask posts the task as it is.
 * handleMessage then passes both on to the SVEngineEventHandler.
 */
package com.gardenor.sv;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.util.HashMap;

public class SVEngineEventListenerWrapper extends SVEngineEventListener implements Handler.Callback {
	private HashMap<String,Constructor> constructors = new HashMap<String,Constructor>();
	private SVEngineEventHandler eventHandler;
	private Handler msgHandler;
	public SVEngineEventListenerWrapper(SVEngineEventHandler eventHandler) {
		this.eventHandler = eventHandler;
		// Handler(Callback) binds to the creating thread's Looper, so the wrapper must be built on
		// a Looper thread, and every message is handled there.
		msgHandler = new Handler(this);
	}
	@Override
	public void OnEvent(SVEngineEvent event) {
		try {
			// An event whose name is SVPublishStatusEvent resolves to class
			// com.gardenor.sv.SVPublishStatusEvent and its protected (long, boolean) constructor.
			String cname = "com.gardenor.sv." + event.EventName();
			Log.i("Event","Event name is " + cname);
			Constructor constructor = constructors.get(cname);
			if (null == constructor) {
				constructor = java.lang.Class.forName(cname).getDeclaredConstructor(new Class[] {
						long.class, boolean.class });				
				constructors.put(cname, constructor);
			}

			// The typed event takes over ownership of the native object
			Object typeEvent = constructor
					.newInstance(new Object[] { SVEngineEvent.getCPtr(event),
							true });
			Message msg = new Message();
			msg.what = 0;
			msg.obj = typeEvent;
			// This flag is cleared only after the typed object exists, so the base wrapper won't
			// also free the native event; if anything above throws, the base wrapper keeps
			// ownership.
			event.swigCMemOwn = false;
			msgHandler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public void OnTask(SVEngineTask task) {
		try {
			Message msg = new Message();
			msg.what = 1;
			msg.obj = task;
			msgHandler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
        
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (eventHandler != null) {
			if (msg.what == 0) {
				SVEngineEvent event = (SVEngineEvent)msg.obj;
				eventHandler.onSVEngineEvent(event);
			} else if(msg.what==1) {
				SVEngineTask task=(SVEngineTask)msg.obj;
				// A task whose identify differs from the engine's is dropped without running.
				if(task.getIdentify()==SvInterface.Identify()) {
					task.Run();
				}
			}
		}
		return true;
	}

}
