package com.gardenor.basiclib.core.constants;

/**
 * Constants shared by the class entry beans.
 */
public final class AppConstants {
    /**
     * No avatar url of its own: the classroom shows its default picture.
     */
    public static final String DEFAULT_STU_AVATAR = "";

    private AppConstants() {
    }
}
