/*
 * Turns a byte count into a number string and a unit string resource. formatSize divides by 1024
 * while the value exceeds 900, up to petabytes, then picks the decimals from the size and flags.
 * The two Context helpers join number and unit through a format resource and wrap the result for
 * right-to-left locales.
 */
package com.gardenor.basiclib.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.BidiFormatter;
import android.text.TextUtils;

import resources.AppResources;

public final class FileSizeFormatter {
    public static final int FLAG_SHORT = 1;
    public static final int FLAG_ROUND = 2;

    public FileSizeFormatter() {
    }

    private static String applyBidi(Context context, String str) {
        // 1 is the right-to-left layout direction; the text is then wrapped so it keeps its order
        // inside RTL text.
        return 1 == TextUtils.getLayoutDirectionFromLocale(context.getResources().getConfiguration().locale) ? BidiFormatter.getInstance(true).unicodeWrap(str) : str;
    }

    public static FormattedSize formatSize(Resources resources, long sizeBytes, int flags) {
        boolean isNeg = sizeBytes < 0L;
        float result = isNeg ? (float)(-sizeBytes) : (float)sizeBytes;
        int suffix = AppResources.AppStringResources.byteShort;
        long mult = 1L;
        int mod = 1;
        // 900 rather than 1024 is the threshold, so 950 bytes is shown as 0.93 in kilobytes.
        if (result > 900.0F) {
            suffix = AppResources.AppStringResources.kilobyteShort;
            mult = 1024L;
            result /= 1024.0F;
        }
        if (result > 900.0F) {
            suffix = AppResources.AppStringResources.megabyteShort;
            mult = 1048576L;
            result /= 1024.0F;
        }
        if (result > 900.0F) {
            suffix = AppResources.AppStringResources.gigabyteShort;
            mult = 1073741824L;
            result /= 1024.0F;
        }
        if (result > 900.0F) {
            suffix = AppResources.AppStringResources.terabyteShort;
            mult = 1099511627776L;
            result /= 1024.0F;
        }
        if (result > 900.0F) {
            suffix = AppResources.AppStringResources.petabyteShort;
            mult = 1125899906842624L;
            result /= 1024.0F;
        }

        String ext = "%.0f";
        // Bytes and values of 100 or more print with no decimals and values under 1 with two. From
        // 1 to 100 they print with two, or with FLAG_SHORT one below 10 and none above. mod tracks
        // the decimals kept for FLAG_ROUND. Example: 1,500,000 bytes gives 1.43 MB, or 1.4 with
        // FLAG_SHORT.
        if ((mult != 1L) && (result < 100.0F)) {
            mod = 100;
            if (result < 1.0F) {
                ext = "%.2f";
            } else if (result < 10.0F) {
                if ((flags & FLAG_SHORT) != 0) {
                    mod = 10;
                    ext = "%.1f";
                } else {
                    ext = "%.2f";
                }
            } else if ((flags & FLAG_SHORT) != 0) {
                mod = 1;
                ext = "%.0f";
            } else {
                ext = "%.2f";
            }
        }

        if (isNeg) {
            result = -result;
        }

        // String.format uses the default locale, so the decimal separator can be a comma.
        String res = String.format(ext, result);
        // With FLAG_ROUND the byte count is rebuilt from the shown digits: 1.43 MB gives
        // round(143.05)=143, then 143*1048576/100 = 1499463; without the flag the field is 0.
        long roundedBytes = (flags & FLAG_ROUND) != 0 ? Math.round((float)mod * result) * mult / (long)mod : 0L;
        return new FormattedSize(res, resources.getString(suffix), roundedBytes);
    }

    /**
     * A null context gives an empty string; flags 0 means two decimals under 100 and no rounded
     * byte count.
     */
    public static String formatFileSize(Context context, long sizeBytes) {
        if (context == null) {
            return "";
        } else {
            FormattedSize formatted = formatSize(context.getResources(), sizeBytes, 0);
            return applyBidi(context, context.getString(AppResources.AppStringResources.fileSizeSuffix, formatted.text, formatted.unit));
        }
    }

    /**
     * Same as formatFileSize but with FLAG_SHORT, so fewer decimals.
     */
    public static String formatFileSizeShort(Context context, long sizeBytes) {
        if (context == null) {
            return "";
        } else {
            FormattedSize formatted = formatSize(context.getResources(), sizeBytes, 1);
            return applyBidi(context, context.getString(AppResources.AppStringResources.fileSizeSuffix, formatted.text, formatted.unit));
        }
    }

    public static class FormattedSize {
        public final String text;
        public final String unit;
        public final long roundedBytes;

        public FormattedSize(String text, String unit, long roundedBytes) {
            this.text = text;
            this.unit = unit;
            this.roundedBytes = roundedBytes;
        }
    }
}
