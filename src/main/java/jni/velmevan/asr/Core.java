/*
 * Holds a native recognizer handle created from a Cfg's handle, and passes that handle with every
 * call to a static native method. The handle is zero after destroy, and a later destroy or
 * finalize then skips Del, so the native object is freed only once. Grammar work goes through
 * SetGram, where an integer type code chooses the action the wrapper methods ask for.
 */
package jni.velmevan.asr;

public class Core
{
	/**
	 * Native handle; zero means not yet created or already freed.
	 */
	private long c_ptr = 0;
	
	public Core(final Cfg cfg) {
		c_ptr = New(cfg.raw());
	}
	
	public long raw() {
		return c_ptr;
	}
	
	public void destroy() {
		// Clears the field before freeing, so a second destroy or a later finalize finds zero and
		// does not call Del again.
		final long ptr = c_ptr;
		c_ptr = 0;
		if (0 != ptr) {
			Del(ptr);
		}
	}
	 
	@Override
	protected void finalize() throws Throwable {
		destroy();
		super.finalize();
	}
	
	public void reset(final Cfg cfg) {
		Reset(c_ptr, cfg.raw());
	}
	
	public boolean loadDic(final String dic) {
		return LoadDic(c_ptr, dic);
	}
	
	/**
	 * gtype codes as the wrappers below use them: 1 adds a JSGF file, 2 adds a language model, 0
	 * selects an existing grammar by name with no file, and -1 deletes it.
	 */
	public boolean setGram(final String gname, final String gfile, final int gtype)
	{
		return SetGram(c_ptr, gname, gfile, gtype);
	}
	
	public boolean addJsgfGram(final String gname, final String gfile) {
		return setGram(gname, gfile, 1);
	}
	public boolean addLmGram(final String gname, final String lm) {
		return setGram(gname, lm, 2);
	}
	public boolean selectGram(final String gname) {
		return setGram(gname, null, 0);
	}
	public boolean delGram(final String gname) {
		return setGram(gname, null, -1);
	}
	
	public boolean start(final String gname) {
		return Start(c_ptr, gname);
	}
	
	public boolean stop() {
		return Stop(c_ptr);
	}
	public boolean inSpeech() {
		return InSpeech(c_ptr);
	}
	/**
	 * Passes size samples of data, starting at pos, to the native decoder; the two flags go
	 * through unchanged.
	 */
	public int proc(short [] data, int pos, int size, boolean no_sch, boolean force_sch) {
		return Proc(c_ptr, data, pos, size, no_sch, force_sch);
	}
	
	public String hyp() {
		return Hyp(c_ptr);
	}
	
	public String lookup(final String word) {
		return Lookup(c_ptr, word);
	}
	
	private static final native long New(long cfg);		// -> ptr
	private static final native void Del(long ptr);		// ptr
	private static final native void Reset(long ptr, long cfg);	// ptr, cfg ptr
	private static final native boolean LoadDic(long ptr, String path);		// ptr, path
	private static final native boolean SetGram(long ptr, String gname, String gfile, int gtype);	//ptr, gname, gfile, gtype
	private static final native boolean Start(long ptr, String gname);		// ptr, gname
	private static final native boolean Stop(long ptr);	// ptr
	private static final native boolean InSpeech(long ptr);		// ptr
	private static final native int Proc(long ptr, short [] data, int pos, int size, boolean no_sch, boolean force_sch);	// ptr, data, pos, size, no_sch, force_sch
	private static final native String Hyp(long ptr);	// ptr
	private static final native String Lookup(long ptr, String word);	// ptr, word
}
