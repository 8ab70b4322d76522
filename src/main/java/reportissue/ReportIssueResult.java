/*
 * Single-field holder for the description text of an issue.
 */
package reportissue;

/**
 * 问题反馈的提示（ReportQuestion/troubleTips）：反馈弹框里问题描述的说明文字
 */
public class ReportIssueResult {
    public String issueDescription;
}
