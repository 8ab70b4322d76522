// Stand-in for Yalantis uCrop's com.yalantis.ucrop.model.ExifInfo (not served by the registry here): an
// image's EXIF orientation.
package com.yalantis.ucrop.model;

public class ExifInfo {
    private int mExifOrientation;
    private int mExifDegrees;
    private int mExifTranslation;

    public ExifInfo(int exifOrientation, int exifDegrees, int exifTranslation) {
        mExifOrientation = exifOrientation;
        mExifDegrees = exifDegrees;
        mExifTranslation = exifTranslation;
    }

    public int getExifOrientation() {
        return mExifOrientation;
    }

    public int getExifDegrees() {
        return mExifDegrees;
    }

    public int getExifTranslation() {
        return mExifTranslation;
    }
}
