// Stand-in for the live media SDK (com.gardenor.blitz, not served by any registry): base of the events the engine reports.
package com.gardenor.blitz;

public class EngineEvent {
}
