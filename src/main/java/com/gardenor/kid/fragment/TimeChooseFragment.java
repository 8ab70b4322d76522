/*
 * Declares a fragment that adds nothing to its base class.
 */
package com.gardenor.kid.fragment;

import com.gardenor.basiclib.baseui.oldui.AbsNoTitleBaseFragment;

public class TimeChooseFragment extends AbsNoTitleBaseFragment {


}
