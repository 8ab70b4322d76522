/*
 * One-method callback that hands over the loaded recommended bean.
 */
package app.home.listener;

import com.gardenor.course.bean.AbsHomeRecommendedBaseBean;

public interface RecommendedLoadListener {

    void onRecommendedLoaded(AbsHomeRecommendedBaseBean courseBean);
}
