/*
 * Registers the consultant screen under its router path. All behaviour comes from GuideACActivity.
 */
package com.gardenor.account.myconsultant;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.hybird.GuideACActivity;

@Route(path = "/account/MyConsultant")
public class MyConsultantActivity extends GuideACActivity {
}
