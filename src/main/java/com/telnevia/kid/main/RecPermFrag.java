/*
 * Shows the recording-permission hint screen, inflating its layout only on the first onCreateView
 * and returning the cached view afterwards, and holds request-code and bit-mask constants plus a
 * check on a permission result.
 */
package com.telnevia.kid.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnevia.kid.core.TitleFrag;
import com.gardenor.kid.R;

public class RecPermFrag extends TitleFrag {

    public static final int REQUEST_PERM_FIRST = 0xA8C;
    public static final int REQUEST_PERM_SECOND = 0xA8D;
    public static final int REQUEST_PERM_THIRD = 0xA8E;

    public static final int REQUEST_CODE_MASK = 0xFFFF;
    public static final int SIGN_BIT_MASK = 0x80000000;
    public static final int FLAG_BIT_30 = 0x40000000;

    public static final int REQUEST_PERM_SETTINGS = 0x3E9;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            setLeftTitle("录音权限提示页面");
            rootView = inflater.inflate(R.layout.frg_record_perm, null);
            clearTitle();
        }
        return rootView;
    }

    public static boolean isGranted(int result) {
        // Only exactly 1 counts as granted; 0, a negative or any other value returns false.
        return result == 1;
    }

}
