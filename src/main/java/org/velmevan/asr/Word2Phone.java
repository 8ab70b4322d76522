/*
 * Maps a word to its phone string through the native core, and returns the word unchanged when no
 * core is set.
 */
package org.velmevan.asr;

import jni.velmevan.asr.Core;

public class Word2Phone {
	private final Core core;
	
	public Word2Phone(Core l) { core = l; }
	
	public String findPhone(String word) {
		return core != null ? core.lookup(word) : word; 
	}
}
