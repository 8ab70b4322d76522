/*
 * Holds one evaluation label, carrying only its display name.
 */
package com.gardenor.coursedetail.bean;

import java.io.Serializable;

/**
 * 评价标签
 */
public class EvaluationLabelBean implements Serializable {

    public String label_name;
}
