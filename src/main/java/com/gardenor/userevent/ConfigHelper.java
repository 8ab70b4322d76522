/*
 * Wraps a properties file as a small key-value store: the constructor creates the file if needed
 * and loads it once, getProperty and setProperty work on the in-memory table, and commit rewrites
 * the whole file from that table. If loading fails the table stays null, so reads return empty
 * strings and writes and commit return false.
 */
package com.gardenor.userevent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

class ConfigHelper {

    private InputStream mInputStream;
    private Properties mProperties;
    private String mPath = null;

    public ConfigHelper(String path) {
	File file = null;
	try {
	    file = new File(path);
	    // Creates an empty file when none exists, so a first run loads an empty table instead of
	    // failing to open.
	    file.createNewFile();
	    mInputStream = new FileInputStream(file);
	    mProperties = new Properties();
	    mProperties.load(mInputStream);
	    mInputStream.close();
	    mInputStream = null;
	    // Set only after a full load; commit opens this path again for writing.
	    mPath = path;
	} catch (IOException ex) {
	    ex.printStackTrace();
	    mProperties = null;
	    try {
		if (mInputStream != null) {
		    mInputStream.close();
		}
		mInputStream = null;
	    } catch (IOException e) {
		e.printStackTrace();
	    }
	}
    }

    public String getProperty(String key) {
	if (mProperties == null) {
	    return "";
	}
	String value = mProperties.getProperty(key);
	return value == null ? "" : value;
    }

    public boolean setProperty(String key, String value) {
	if (mProperties == null) {
	    return false;
	}
	mProperties.setProperty(key, value);
	return true;
    }

    public boolean commit() {
	boolean status = false;
	FileOutputStream outputStream = null;
	if (mProperties == null) {
	    return status;
	}
	try {
	    outputStream = new FileOutputStream(new File(mPath));
	    // Rewrites the file with every entry in the table, not only changed ones.
	    mProperties.store(outputStream, "");
	    status = true;
	} catch (IOException ex) {
	    ex.printStackTrace();
	} finally {
	    try {
		if (outputStream != null) {
		    outputStream.close();
		}

	    } catch (IOException ex1) {
		ex1.printStackTrace();
	    }
	    try {
		if (mInputStream != null) {
		    mInputStream.close();

		}
		mInputStream = null;
	    } catch (IOException e1) {
		e1.printStackTrace();
	    }
	}
	return status;
    }

}
