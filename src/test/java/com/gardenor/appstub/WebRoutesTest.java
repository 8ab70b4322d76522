/*
 * Robolectric tests that three views send their web links to the right screen: the course-detail
 * picture-book cover, a banner in the booking-success header, and a grading-test message. Each
 * test builds its view on a plain FragmentActivity that setUp creates and tearDown destroys, then
 * clicks it. opened() reads the intent the activity then started, checks its target and returns
 * its H5Params. opened() also keeps that intent in next, which the last test uses to launch
 * WebViewActivity itself.
 */
package com.gardenor.appstub;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.bespoke.bean.OCGuideListResp;
import com.gardenor.community.data.InnerMessageBean;
import com.gardenor.community.message.MessageDataHelper;
import com.gardenor.hybird.WebViewActivity;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.course.schedule.view.OCGuideHeaderView;
import com.gardenor.kid.biz.coursedetail.bean.IURPictureBookBean;
import com.gardenor.kid.biz.coursedetail.view.IURdetailPictureBookView;
import com.gardenor.purchase.ui.PBAndCSRecordActivity;
import com.gardenor.purchase.ui.UnitReviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

/** Web pages the running screens open by route land on the screen that holds that route. */
@RunWith(RobolectricTestRunner.class)
public class WebRoutesTest {
    private ActivityController<FragmentActivity> host;
    private FragmentActivity screen;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        screen = host.get();
    }

    @After
    public void tearDown() {
        host.destroy();
    }

    /**
     * Set by opened(). It holds the last started intent for a test that then builds the page it
     * names.
     */
    private Intent next;

    private H5Params opened(Class<?> page) {
        next = shadowOf(screen).getNextStartedActivity();
        assertEquals(page.getName(), next.getComponent().getClassName());
        // H5Params travels as a Serializable extra under key_params, so the cast fails if another
        // type is stored there.
        return (H5Params) next.getSerializableExtra("key_params");
    }

    @Test
    public void theCourseDetailsPictureBookCoverOpensTheRecordingPage() {
        IURdetailPictureBookView view = new IURdetailPictureBookView(screen);
        IURPictureBookBean book = new IURPictureBookBean();
        // With mVideoStatus set to 1, the cover click is expected to open PBAndCSRecordActivity
        // with the jump URL unchanged.
        book.mVideoStatus = 1;
        book.mJumpUrl = "http://127.0.0.1:1/picbook/record";
        view.setData(book);
        view.findViewById(R.id.picture_book_cover).performClick();
        assertEquals(book.mJumpUrl, opened(PBAndCSRecordActivity.class).url);
    }

    @Test
    public void aUnitReviewBannerOnTheBookingSuccessPageOpensUnitReview() {
        OCGuideListResp.OCGuideBannerItem item = new OCGuideListResp.OCGuideBannerItem();
        // With type and business_type both set to 2, the header shows this item as a clickable
        // banner that the test expects to open UnitReviewActivity.
        item.type = 2;
        item.business_type = 2;
        item.url = "http://127.0.0.1:1/unit/review";
        OCGuideHeaderView header = new OCGuideHeaderView(screen);
        screen.setContentView(header);
        header.setItemList(Collections.singletonList(item));
        // Measuring and laying out the header at 360×200 gives it and its children real bounds
        // before the banner is searched for and clicked.
        header.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        header.layout(0, 0, 360, 200);
        banner(header).performClick();
        assertEquals(item.url, opened(UnitReviewActivity.class).url);
    }

    @Test
    public void aGradingTestMessageOpensTheWebGamesPage() {
        InnerMessageBean msg = JSON.parseObject(
                "{\"landing_type\":\"gradingTest\",\"jump_url\":\"http://127.0.0.1:1/grading\"}", InnerMessageBean.class);
        // The message's landing_type selects the route, and the helper starts the screen from the
        // given activity.
        new MessageDataHelper().onClick(msg, screen);
        H5Params params = opened(WebViewActivity.class);
        assertEquals("http://127.0.0.1:1/grading", params.url);
        // The title comes from the route, not from the message, whose JSON has only landing_type
        // and jump_url.
        assertEquals("英语水平测试", params.title);
        // the page takes the orientation the caller put in the params
        ActivityController<WebViewActivity> page = Robolectric.buildActivity(WebViewActivity.class, next).setup();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.get().getRequestedOrientation());
        page.destroy();
    }

    private static View banner(View v) {
        // The banner is the first ImageView in depth-first order that has a click listener, or
        // null if the header has none.
        if (v instanceof ImageView && v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = banner(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
