/*
 * Data tree of review exercises: each Exercise has questions, and each question has options, plus
 * counts and a deduplicated list of audio files. checkIfSupport decides which types count as
 * supported. totalExercise also counts unsupported types, so it can exceed the size of
 * exerciseList.
 */
package com.gardenor.basiclib.bean;

import java.util.ArrayList;

/**
 * 课后复习题：MyCourseDao.getExerciseList 填充，CourseReviewActivity 展示
 */
public class CourseExerciseBean {
    public int code;
    public String remindMsg;
    public int totalExercise; // 全部题数（含不支持的类型）
    public int totalQuestion; // 支持的题里的小题数
    public ArrayList<Exercise> exerciseList; // 支持的题
    public ArrayList<String> audioList; // 要下载的音频（去重）

    /**
     * 复习页能展示的题型：17、21 文字选项，18、22 图片选项
     */
    public static boolean checkIfSupport(int type) {
        // Every other type, including 0, returns false.
        return type == 17 || type == 18 || type == 21 || type == 22;
    }

    /**
     * 一道题：文章和它的小题
     */
    public static class Exercise {
        public int exerciseIndex;
        public int type;
        public String title;
        public String content;
        public String mp3;
        public ArrayList<Questions> questionsList;
    }

    /**
     * 小题
     */
    public static class Questions {
        public int questionIndex;
        public String title;
        public String answer;
        public boolean hasAnswered;
        public ArrayList<Options> optionsList;
    }

    /**
     * 选项
     */
    public static class Options {
        public int currentIndex;
        public String option;
        public String text;
    }
}
