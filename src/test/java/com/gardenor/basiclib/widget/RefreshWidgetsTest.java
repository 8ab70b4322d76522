/*
 * Puts a RecyclerViewFinal inside a PtrClassicFrameLayout the way a list screen does and drives
 * both widgets. autoRefresh must call the refresh listener synchronously, refreshComplete must
 * bring the frame back to PTR_STATUS_INIT and fire the UI reset listener, and laying out and
 * scrolling the short list must ask for the next page once. After that first request, the
 * load-more listener turns load-more off.
 */
package com.gardenor.basiclib.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Pull-to-refresh and load-more widgets as a list screen uses them. */
@RunWith(RobolectricTestRunner.class)
public class RefreshWidgetsTest {

    static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<String> items = new ArrayList<>();
        @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup p, int t) {
            TextView tv = new TextView(p.getContext());
            // Each row is full width and 200 px tall, so a header, one row and the footer fit
            // within the 800 px list.
            tv.setLayoutParams(new RecyclerView.LayoutParams(-1, 200));
            return new RecyclerView.ViewHolder(tv) { };
        }
        @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int i) { ((TextView) h.itemView).setText(items.get(i)); }
        @Override public int getItemCount() { return items.size(); }
    }

    @Test
    public void refreshStartsAndCompletesAndLoadMoreAsksForNextPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PtrClassicFrameLayout ptr = new PtrClassicFrameLayout(activity);
        final RecyclerViewFinal list = new RecyclerViewFinal(activity);
        ptr.addView(list, new FrameLayout.LayoutParams(-1, -1));
        activity.setContentView(ptr, new ViewGroup.LayoutParams(480, 800));

        final Rows rows = new Rows();
        final int[] pages = {0};
        // The refresh handler stands for loading page 1: it resets the page counter and replaces
        // the rows with one item.
        ptr.setOnRefreshListener(frame -> { pages[0] = 1; rows.items.clear(); rows.items.add("row 0"); rows.notifyDataSetChanged(); });
        final boolean[] reset = {false};
        ptr.setmOnUIResetListener(() -> reset[0] = true);
        list.setLayoutManager(new LinearLayoutManager(activity));
        TextView header = new TextView(activity);
        header.setText("header");
        list.addHeaderView(header);
        list.setAdapter(rows);
        list.setHasLoadMore(true);
        // The handler counts the request, reports completion, and then turns load-more off, which
        // is what keeps the second scroll from asking again.
        list.setOnLoadMoreListener(() -> { pages[0]++; list.onLoadMoreComplete(); list.setHasLoadMore(false); });

        ptr.autoRefresh();
        // These checks follow autoRefresh directly, so the refresh state and the page 1 load must
        // both be set synchronously.
        assertTrue(ptr.isRefreshing());
        assertEquals(1, pages[0]);
        ptr.refreshComplete();
        // Completing the refresh returns the frame to its initial status and calls the reset
        // listener registered above.
        assertEquals(PtrFrameLayout.PTR_STATUS_INIT, ptr.getRefreshStatus());
        assertTrue(reset[0]);

        // header + 1 row + load-more line all fit: laying out reaches the end and asks for page 2 once
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.scrollBy(0, 10);
        // The adapter the list reports wraps rows, counting the header, the one row and the
        // load-more line, which gives 3.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(2, pages[0]);
        list.scrollBy(0, 10);
        // load-more was turned off inside the listener, so scrolling again leaves the page count
        // at 2.
        assertEquals(2, pages[0]);
    }
}
