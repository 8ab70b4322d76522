/*
 * Declares an empty final class with no members.
 */
package com.gardenor.course.testcourse.view.v2;

public final class ViewV2Constants {
}
