/*
 * Static file helpers: making parent folders, writing and reading whole text files, and closing
 * without throwing. Errors are printed and turned into a false or null result.
 */
package org.velmevan.asr;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class Util {
    /**
     * Parents are only created when the file does not exist yet, and the result of mkdirs is
     * ignored.
     */
    public static File createParentDir(String filePath) { // 建立多层目录路径
    	File f = new File(filePath);
    	if (!f.exists()) {
    		File p = f.getParentFile();
    		if (p != null && !p.exists())
    			p.mkdirs();
    	}

    	return f;
    }
	
    public static boolean writeText(String txt, String fn) {
    	FileOutputStream f = null;
    	boolean res = true;
    	try {
    		// Overwrites any existing file. A null txt leaves an empty file, and getBytes uses the
    		// platform default charset.
    		f = new FileOutputStream(createParentDir(fn));
    		if (txt != null) {
    			f.write(txt.getBytes());
    		}
    	} catch (Exception ex) {
    		ex.printStackTrace();
    		res = false;
        }

		if (f != null) {
		    try { f.close(); } catch (Exception ex) { ex.printStackTrace(); }
		}    
    	return res;    	
    }
    
    /**
     * A missing file gives null. A single read call takes at most maxLen bytes, which is 2048 when
     * maxLen is 0 or below.
     */
    public static String readText(String fn, int maxLen) {
    	String res = null;
    	if (maxLen <= 0) maxLen = 2048;
    	int len = 0;
    	FileInputStream f = null;
    	try { 
    		File fs = new File(fn);
    		f = fs.exists() ? new FileInputStream(fs) : null;
    		if (f != null) {
    			byte[] buf = new byte[maxLen];
    			len = f.read(buf);
    			res = new String(buf, 0, len);
    		}
    		
    	} catch (Exception ex) {
    		ex.printStackTrace();
        }
    	
		if (f != null) {
		    try { f.close(); } catch (Exception ex) { ex.printStackTrace(); }
		}    	
    	return res;
    }

    public static boolean closeSafe(Closeable obj)
    {
    	boolean res = true;
    	if (obj != null) {
    		try { obj.close(); } catch (Exception ex) { res = false; }
    	}
    	
    	return res;
    }
}
