/*
 * Binds the header_view_study_plan layout, exposing four tab sub-bindings, three icons, two texts
 * and a RelativeLayout under a LinearLayout root. Either inflate overload builds the tree and
 * calls bind. bind walks ten ids in a fixed order, stopping at the first missing one. For each tab
 * id it hands the found view to StudyPlanTabBinding.bind and stores that nested binding rather
 * than the raw view. The constructor receives results in the same order bind resolves them, so all
 * fields are set once and never change.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import app.res.R2;

public final class HeaderViewStudyPlanBinding implements HasRootView {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds a StudyPlanTabBinding built from the view at first_tab, not the view itself; the same
     * is true of secondTab, thirdTab and fourthTab.
     */
    @NonNull
    public final StudyPlanTabBinding firstTab;

    @NonNull
    public final StudyPlanTabBinding fourthTab;

    @NonNull
    public final ImageView ivCourseList;

    @NonNull
    public final ImageView ivCurrentWeek;

    @NonNull
    public final ImageView ivSettings;

    /**
     * Bound from plan_goal; like every field here, the message on failure uses the id's name.
     */
    @NonNull
    public final TextView planGoal;

    @NonNull
    public final RelativeLayout rlCurrentWeekGoal;

    @NonNull
    public final StudyPlanTabBinding secondTab;

    @NonNull
    public final StudyPlanTabBinding thirdTab;

    @NonNull
    public final TextView tvCurrentWeekGoal;

    /**
     * Parameters follow the order in which bind checks their ids, not the numeric order of the
     * tabs.
     */
    private HeaderViewStudyPlanBinding(@NonNull LinearLayout rootView, @NonNull StudyPlanTabBinding firstTab,
            @NonNull StudyPlanTabBinding fourthTab, @NonNull ImageView ivCourseList,
            @NonNull ImageView ivCurrentWeek, @NonNull ImageView ivSettings, @NonNull TextView planGoal,
            @NonNull RelativeLayout rlCurrentWeekGoal, @NonNull StudyPlanTabBinding secondTab,
            @NonNull StudyPlanTabBinding thirdTab, @NonNull TextView tvCurrentWeekGoal) {
        this.rootView = rootView;
        this.firstTab = firstTab;
        this.fourthTab = fourthTab;
        this.ivCourseList = ivCourseList;
        this.ivCurrentWeek = ivCurrentWeek;
        this.ivSettings = ivSettings;
        this.planGoal = planGoal;
        this.rlCurrentWeekGoal = rlCurrentWeekGoal;
        this.secondTab = secondTab;
        this.thirdTab = thirdTab;
        this.tvCurrentWeekGoal = tvCurrentWeekGoal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderViewStudyPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderViewStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false, parent only provides layout params; attaching is done by the addView
        // below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R2.layout.header_view_study_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderViewStudyPlanBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; on the first missing one, leaves the block
        // with its id so the error can name it.
        int id;
        // Lookups run alphabetically by id name: first_tab, fourth_tab, iv_course_list,
        // iv_current_week, iv_settings, plan_goal, rl_current_week_goal, second_tab, third_tab,
        // tv_current_week_goal. So if both second_tab and fourth_tab are absent, the error names
        // fourth_tab.
        missingId: {
            View firstTab;
            id = R2.id.first_tab;
            // Tab views are kept as plain View with no cast, because their type is checked by
            // StudyPlanTabBinding.bind, not here.
            firstTab = ViewFinder.findViewInChildren(rootView, id);
            if (firstTab != null) {
                // Any exception thrown by the nested bind propagates directly. In that case the
                // missing-id message at the end of this method is never built for it.
                StudyPlanTabBinding binding_firstTab = StudyPlanTabBinding.bind(firstTab);
                final StudyPlanTabBinding firstTab1 = binding_firstTab;
                View fourthTab;
                id = R2.id.fourth_tab;
                // fourth_tab is checked right after first_tab because of the alphabetical order,
                // before any icon.
                fourthTab = ViewFinder.findViewInChildren(rootView, id);
                if (fourthTab != null) {
                    StudyPlanTabBinding binding_fourthTab = StudyPlanTabBinding.bind(fourthTab);
                    final StudyPlanTabBinding fourthTab1 = binding_fourthTab;
                    ImageView ivCourseList;
                    id = R2.id.iv_course_list;
                    // From here each found view is cast to its widget class, so a wrong type fails
                    // with ClassCastException rather than as a missing id.
                    ivCourseList = (ImageView) ViewFinder.findViewInChildren(rootView, id);
                    if (ivCourseList != null) {
                        final ImageView ivCourseList1 = ivCourseList;
                        ImageView ivCurrentWeek;
                        id = R2.id.iv_current_week;
                        ivCurrentWeek = (ImageView) ViewFinder.findViewInChildren(rootView, id);
                        if (ivCurrentWeek != null) {
                            final ImageView ivCurrentWeek1 = ivCurrentWeek;
                            ImageView ivSettings;
                            id = R2.id.iv_settings;
                            ivSettings = (ImageView) ViewFinder.findViewInChildren(rootView, id);
                            if (ivSettings != null) {
                                final ImageView ivSettings1 = ivSettings;
                                TextView planGoal;
                                id = R2.id.plan_goal;
                                planGoal = (TextView) ViewFinder.findViewInChildren(rootView, id);
                                if (planGoal != null) {
                                    final TextView planGoal1 = planGoal;
                                    RelativeLayout rlCurrentWeekGoal;
                                    id = R2.id.rl_current_week_goal;
                                    rlCurrentWeekGoal = (RelativeLayout) ViewFinder.findViewInChildren(rootView, id);
                                    if (rlCurrentWeekGoal != null) {
                                        final RelativeLayout rlCurrentWeekGoal1 = rlCurrentWeekGoal;
                                        View secondTab;
                                        id = R2.id.second_tab;
                                        // The second and third tabs are resolved only after
                                        // rl_current_week_goal, so a missing icon or text above
                                        // stops bind before they are looked up.
                                        secondTab = ViewFinder.findViewInChildren(rootView, id);
                                        if (secondTab != null) {
                                            StudyPlanTabBinding binding_secondTab = StudyPlanTabBinding.bind(secondTab);
                                            final StudyPlanTabBinding secondTab1 = binding_secondTab;
                                            View thirdTab;
                                            id = R2.id.third_tab;
                                            thirdTab = ViewFinder.findViewInChildren(rootView, id);
                                            if (thirdTab != null) {
                                                StudyPlanTabBinding binding_thirdTab = StudyPlanTabBinding.bind(thirdTab);
                                                final StudyPlanTabBinding thirdTab1 = binding_thirdTab;
                                                TextView tvCurrentWeekGoal;
                                                id = R2.id.tv_current_week_goal;
                                                tvCurrentWeekGoal = (TextView) ViewFinder.findViewInChildren(rootView, id);
                                                if (tvCurrentWeekGoal != null) {
                                                    final TextView tvCurrentWeekGoal1 = tvCurrentWeekGoal;
                                                    // Reached only when all ten lookups and all four
                                                    // nested binds succeed; the root must be a
                                                    // LinearLayout or the cast throws.
                                                    return new HeaderViewStudyPlanBinding((LinearLayout) rootView, firstTab1, fourthTab1, ivCourseList1, ivCurrentWeek1, ivSettings1, planGoal1, rlCurrentWeekGoal1, secondTab1, thirdTab1, tvCurrentWeekGoal1);
                                                } else {
                                                    break missingId;
                                                }
                                            } else {
                                                break missingId;
                                            }
                                        } else {
                                            break missingId;
                                        }
                                    } else {
                                        break missingId;
                                    }
                                } else {
                                    break missingId;
                                }
                            } else {
                                break missingId;
                            }
                        } else {
                            break missingId;
                        }
                    } else {
                        break missingId;
                    }
                } else {
                    break missingId;
                }
            } else {
                break missingId;
            }
        }
        // id holds the last id assigned before the failing check; for example, a missing
        // iv_settings yields its full package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
