/*
 * Fans engine events out to registered handlers through one shared instance; SVActivity registers
 * itself here and the center is passed to SvInterface.Init as the event sink.
 */
package com.gardenor.sv;

import java.util.ArrayList;

public class SVEngineEventCenter implements SVEngineEventHandler {
	private static SVEngineEventCenter instance = new SVEngineEventCenter();

	private ArrayList<SVEngineEventHandler> handlers = new ArrayList<SVEngineEventHandler>();

	private SVEngineEventCenter() {
	}

	@Override
	public void onSVEngineEvent(SVEngineEvent event) {
		// Iterating over a copy lets a handler unregister itself during dispatch.
		for (SVEngineEventHandler handler : new ArrayList<SVEngineEventHandler>(handlers)) {
			handler.onSVEngineEvent(event);
		}
	}

	public void registerHandler(SVEngineEventHandler handler) {
		// A handler already in the list is not added twice.
		if (!handlers.contains(handler)) {
			handlers.add(handler);
		}
	}

	public void unRegisterHandler(SVEngineEventHandler handler) {
		handlers.remove(handler);
	}
	
	public static SVEngineEventCenter getInstance() {
		return instance;
	}
}
