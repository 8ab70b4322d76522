/*
 * Holds the mutable state of a class in progress: course info, the PDF and its download progress,
 * speaking flags and the ids of speaking students, entry type and end flag. reset() returns the
 * per-session fields to their starting values.
 */
package com.telnevia.kid.bean.classbean;

import com.telnevia.kid.bean.CourseBeans;
import com.gardenor.basiclib.pdfcore.PdfDocument;

import java.io.File;
import java.util.ArrayList;

/**
 * 存储正在上课的数据
 */
public class ClassMsg {
    public CourseBeans.CourseBean mInfo = null;
    public PdfDocument mPDF;
    public int mDownPro;
    public String mPdfNum;
    public int mH5Idx = -1;
    public boolean mStuSpeaking;
    public boolean mTeaSpeaking;
    public ArrayList<Long> mSpeakingStu = new ArrayList<Long>();
    public int mEnterType;// 上课入口类型
    public boolean mIsFull = true;// 是否满编，默认为满编
    public boolean needSetPdf = false;
    public File mFile;
    public boolean mTeacherInClass;
    public String mDownUrl;
    public String mTaskID;
    public boolean mClassIsEnd = false;// 是否已下课
    public int mType = 0;

    /**
     * 重置一些数据
     */
    public void reset() {
        // Only these fields are cleared. mInfo, mPDF, mFile, mDownUrl, mTaskID, mEnterType,
        // mIsFull and mType keep their values across reset.
        mDownPro = 0;
        mStuSpeaking = false;
        mTeaSpeaking = false;
        mTeacherInClass = false;
        needSetPdf = false;
        mClassIsEnd = false;
        mPdfNum = null;
        mH5Idx = -1;
        mSpeakingStu.clear();
    }

}
