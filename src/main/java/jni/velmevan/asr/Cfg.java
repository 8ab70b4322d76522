package jni.velmevan.asr;

/**
 * Owns one native decoder config handle; Core is built from raw(). Call destroy when done, the
 * same way as for Core.
 */
public class Cfg
{
	private long c_ptr = 0;
	
	public Cfg() {
		c_ptr = New();
	}
	
	public long raw() {
		return c_ptr;
	}
	
	public void destroy() {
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
	
	public void setString(final String key, final String val) {
		SetString(c_ptr, key, val);
	}
	
	public void setInt(final String key, final int val) {
		SetInt(c_ptr, key, val);
	}
	
	public void setFloat(final String key, final double val) {
		SetFloat(c_ptr, key, val);
	}
	
	public void setBoolean(final String key, final boolean val) {
		SetBoolean(c_ptr, key, val);
	}
	
	public double getFloat(final String key) {
		return GetFloat(c_ptr, key);
	}
	
	private static final native long New();		// -> ptr
	private static final native void Del(long ptr);		// ptr
	private static final native void SetString(long ptr, String key, String val);	// ptr, key, val
	private static final native void SetInt(long ptr, String key, int val);	// ptr, key, val
	private static final native void SetFloat(long ptr, String key, double val);	// ptr, key, val
	private static final native void SetBoolean(long ptr, String key, boolean val);	// ptr, key, val
	private static final native double GetFloat(long ptr, String key);	// ptr, key
}
