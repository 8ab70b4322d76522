// Stand-in for the live media SDK (com.gardenor.blitz, not served by any registry): no video data arrives.
package com.gardenor.blitz;

public class EngineNoPictureEvent extends EngineEvent {
}
