/*
 * Wraps an inflated course-featured layout and keeps typed references to its twelve required child
 * views and its LinearLayout root, so callers reach them without repeated lookups. inflate builds
 * the view tree from R.layout.fragment_class_featured and hands its root to bind, while bind can
 * also be called directly on a tree inflated elsewhere. bind resolves each child by id in a fixed
 * order. It either returns a binding whose fields are all found views or throws a
 * NullPointerException naming the first id it could not find. Every field is final, and the root
 * is private and reachable only through getRoot.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.CourseDetailCellView;

public final class FragmentClassFeaturedBinding implements HasRootView {
    /**
     * Kept private and typed as LinearLayout; bind casts the passed view to this type, so the
     * layout's top element must be a LinearLayout or bind fails with a ClassCastException.
     */
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final CourseDetailCellView cellChatHistory;
    @NonNull
    public final CourseDetailCellView cellCourseRecord;
    @NonNull
    public final CourseDetailCellView cellDownloadPdf;
    @NonNull
    public final CourseDetailCellView cellEnterClass;
    @NonNull
    public final CourseDetailCellView cellLookEvaluate;
    @NonNull
    public final WebImageView teaPic;
    @NonNull
    public final TextView courseName;
    @NonNull
    public final TextView lessonDate;
    @NonNull
    public final TextView lessonName;
    @NonNull
    public final TextView qqGroupNum;
    @NonNull
    public final TextView teaName;
    @NonNull
    public final TextView teaType;

    /**
     * Private so instances come only from bind, which has already checked that every argument was
     * found in the tree; the arguments are stored as given.
     */
    private FragmentClassFeaturedBinding(@NonNull LinearLayout root,
            @NonNull CourseDetailCellView cellChatHistory,
            @NonNull CourseDetailCellView cellCourseRecord,
            @NonNull CourseDetailCellView cellDownloadPdf,
            @NonNull CourseDetailCellView cellEnterClass,
            @NonNull CourseDetailCellView cellLookEvaluate,
            @NonNull WebImageView teaPic,
            @NonNull TextView courseName,
            @NonNull TextView lessonDate,
            @NonNull TextView lessonName,
            @NonNull TextView qqGroupNum,
            @NonNull TextView teaName,
            @NonNull TextView teaType) {
        this.root = root;
        this.cellChatHistory = cellChatHistory;
        this.cellCourseRecord = cellCourseRecord;
        this.cellDownloadPdf = cellDownloadPdf;
        this.cellEnterClass = cellEnterClass;
        this.cellLookEvaluate = cellLookEvaluate;
        this.teaPic = teaPic;
        this.courseName = courseName;
        this.lessonDate = lessonDate;
        this.lessonName = lessonName;
        this.qqGroupNum = qqGroupNum;
        this.teaName = teaName;
        this.teaType = teaType;
    }

    /**
     * Convenience form with no parent and no attaching, so the inflated root gets no layout params
     * from a container.
     */
    @NonNull
    public static FragmentClassFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater but never lets it attach, then adds the view itself when
     * asked; the inflater still uses parent to build layout params, yet the call always returns
     * the layout's own root rather than the parent. parent must be non-null when attachToParent is
     * true, or addView throws a NullPointerException.
     */
    @NonNull
    public static FragmentClassFeaturedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_class_featured, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds to an already inflated tree by searching rootView's descendants for each required id.
     */
    @NonNull
    public static FragmentClassFeaturedBinding bind(@NonNull View rootView) {
        // id holds the last looked-up id so the error can name the missing view
        int id;
        // Lookups run in field order and stop at the first null, so later ids are never searched;
        // for example, if cell_course_record is absent, id still holds that value when control
        // falls through to the throw below.
        id = R.id.cell_chat_history;
        CourseDetailCellView cellChatHistory = (CourseDetailCellView) ViewFinder.findViewInChildren(rootView, id);
        if (cellChatHistory != null) {
            id = R.id.cell_course_record;
            CourseDetailCellView cellCourseRecord = (CourseDetailCellView) ViewFinder.findViewInChildren(rootView, id);
            if (cellCourseRecord != null) {
                id = R.id.cell_download_pdf;
                CourseDetailCellView cellDownloadPdf = (CourseDetailCellView) ViewFinder.findViewInChildren(rootView, id);
                if (cellDownloadPdf != null) {
                    id = R.id.cell_enter_class;
                    CourseDetailCellView cellEnterClass = (CourseDetailCellView) ViewFinder.findViewInChildren(rootView, id);
                    if (cellEnterClass != null) {
                        id = R.id.cell_look_evaluate;
                        CourseDetailCellView cellLookEvaluate = (CourseDetailCellView) ViewFinder.findViewInChildren(rootView, id);
                        if (cellLookEvaluate != null) {
                            id = R.id.iv_tea_pic;
                            WebImageView teaPic = (WebImageView) ViewFinder.findViewInChildren(rootView, id);
                            if (teaPic != null) {
                                id = R.id.tv_course_name;
                                TextView courseName = (TextView) ViewFinder.findViewInChildren(rootView, id);
                                if (courseName != null) {
                                    id = R.id.tv_lesson_date;
                                    TextView lessonDate = (TextView) ViewFinder.findViewInChildren(rootView, id);
                                    if (lessonDate != null) {
                                        id = R.id.tv_lesson_name;
                                        TextView lessonName = (TextView) ViewFinder.findViewInChildren(rootView, id);
                                        if (lessonName != null) {
                                            id = R.id.tv_qq_group_num;
                                            TextView qqGroupNum = (TextView) ViewFinder.findViewInChildren(rootView, id);
                                            if (qqGroupNum != null) {
                                                id = R.id.tv_tea_name;
                                                TextView teaName = (TextView) ViewFinder.findViewInChildren(rootView, id);
                                                if (teaName != null) {
                                                    id = R.id.tv_tea_type;
                                                    TextView teaType = (TextView) ViewFinder.findViewInChildren(rootView, id);
                                                    if (teaType != null) {
                                                        // Reached only when all twelve lookups returned
                                                        // non-null; the unchecked cast of rootView here is
                                                        // where a root that is not a LinearLayout fails.
                                                        return new FragmentClassFeaturedBinding((LinearLayout) rootView, cellChatHistory, cellCourseRecord, cellDownloadPdf, cellEnterClass, cellLookEvaluate, teaPic, courseName, lessonDate, lessonName, qqGroupNum, teaName, teaType);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its readable package:type/entry form so the
        // message names the view, for example a name ending in id/cell_course_record.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same LinearLayout that bind was given, typed to match the root field rather than
     * a plain View.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
