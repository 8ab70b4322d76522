/*
 * Describes one bookable date. checkIfWeeked derives the weekend flag from the week label, giving
 * TRUE (1) only for 六 or 日, and FALSE (0) for anything else, including null.
 */
package com.gardenor.kid.bean.bespoke;

import android.text.TextUtils;

public class BespokeDateBean {
	
	public static final int TRUE=1;
	public static final int FALSE=0;
	/** 日期 ***/
	public String date;
	/** 完整日期 ***/
	public String completeDate;
	/** 周 ***/
	public String week;
	/** 1 今日  0  其它 ***/
	public int isToday;
	/** 1 周六、日  0  其它 ***/
	public int isWeeked;
	
	public int checkIfWeeked(){
		if(TextUtils.equals("六", week) || TextUtils.equals("日", week)){
			return TRUE;
		}else{
			return FALSE;
		}
	}
}
