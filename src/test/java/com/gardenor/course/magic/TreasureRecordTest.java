/*
 * Checks TreasureRecordPresenter against a backend started afresh for each test, with a Recorder
 * as its CreditDetailView that keeps the last result and counts errors and hidden-loading calls.
 * Each test asks for one page, then pumps the main looper until dissLoading has been called.
 * Success and refusal both end in dissLoading, so the hidden count is what marks the request
 * finished.
 */
package com.gardenor.course.magic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.course.magic.bean.TreasureRecordBean;
import com.gardenor.course.magic.view.CreditDetailView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.classroom.AppState;
import presenter.TreasureRecordPresenter;
import server.Backend;
import server.CourseApi;

/** The treasure (credit) record page's data: TreasureRecordPresenter against the local backend. */
@RunWith(RobolectricTestRunner.class)
public class TreasureRecordTest {
    private Backend backend;
    /**
     * Shared by the presenter's callbacks and await. await stops polling as soon as hidden is
     * nonzero.
     */
    private final Recorder view = new Recorder();

    @Before
    public void setUp() {
        // A fresh backend per test keeps one test's records out of the other. tearDown stops it.
        backend = Backend.start();
        ApiConfig.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void recordsArePagedWithTheTotal() {
        CourseApi api = CourseApi.of(backend);
        for (int i = 1; i <= 12; i++) {
            // The day is zero-padded to two digits, so day 3 gives "03" and day 12 stays "12".
            api.addCredit("u1", "lesson " + i, 10, "2026-12-" + (i < 10 ? "0" + i : "" + i));
        }
        AppState.userId = "u1";
        TreasureRecordPresenter presenter = new TreasureRecordPresenter(view);
        // Page 2 of twelve records that hold ten per page has two, the oldest. Page size ten
        // follows from 2 pages totalling 12, with 2 on the last.
        presenter.loadRecords(2);
        await();
        // Twelve records of 10 each: 12 × 10 = 120.
        assertEquals(120, view.result.totalCredit);
        assertEquals(2, view.result.totalPage);
        // page 2 holds the two oldest records
        assertEquals(2, view.result.list.size());
        // The page lists newest first, so its second row, index 1, is the oldest record, lesson 1.
        assertEquals("lesson 1", view.result.list.get(1).name);
        assertEquals("+10", view.result.list.get(1).credit);
        // desc carries the rule lines that come along with the records.
        assertEquals(2, view.result.desc.size());
        // dissLoading ran exactly once for the one request.
        assertEquals(1, view.hidden);
    }

    @Test
    public void aRefusedRequestShowsTheErrorAndHidesLoading() {
        // With an empty user id the backend refuses the request, so onLoadDataSuccess never runs
        // and result stays null.
        AppState.userId = "";
        new TreasureRecordPresenter(view).loadRecords(1);
        await();
        assertNull(view.result);
        assertEquals(1, view.hidden);
        assertEquals(1, view.errors);
    }

    private void await() {
        // A 10 s deadline keeps a request that never answers from hanging the test; the asserts
        // then fail instead.
        long end = System.currentTimeMillis() + 10000;
        while (view.hidden == 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early and leaves the verdict to the asserts.
                return;
            }
        }
    }

    /**
     * Records only the callbacks the tests assert on. The loading and progress-dialog callbacks
     * are no-ops.
     */
    private static class Recorder implements CreditDetailView {
        TreasureRecordBean result;
        int hidden;
        int errors;

        @Override
        public void onLoadDataSuccess(TreasureRecordBean bean) {
            result = bean;
        }

        @Override
        public void showError(String error) {
            errors++;
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void dissLoading() {
            hidden++;
        }

        @Override
        public void showProgressDialog() {
        }

        @Override
        public void dissProgressDialog() {
        }
    }
}
