package com.gardenor.bespoke.ui.teacher.recommend;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.hybird.GuideACActivity;

/**
 * <p> 更多推荐老师列表标签页面 </p>
 */
@Route(path = "/teacher/RecommendTeacherTag")
public class RecommendTeacherTagActivity extends GuideACActivity {
}
