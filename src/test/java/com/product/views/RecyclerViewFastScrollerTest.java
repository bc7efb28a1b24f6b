package com.product.views;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Dragging the scroller to a height picks the row at the same share of the list and shows its section. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecyclerViewFastScrollerTest {

    static class LetterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
            implements RecyclerViewFastScroller.SectionTitleProvider {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 10;
        }

        @Override
        public String getSectionTitle(int position) {
            return String.valueOf((char) ('A' + position));
        }
    }

    @Test
    public void touchHeightSelectsRowAndShowsItsSection() {
        Application app = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        list.setAdapter(new LetterAdapter());
        RecyclerViewFastScroller scroller = new RecyclerViewFastScroller(app);
        scroller.setViewsToUse(R.layout.recycler_view_fast_scroller__fast_scroller, R.id.fastscroller_bubble, R.id.fastscroller_handle);
        scroller.setRecyclerView(list);
        scroller.viewHeight = 100;

        scroller.scrollListTo(55f);
        assertEquals("F", scroller.bubble.getText().toString());
        // Past either end the first or last row is taken.
        scroller.scrollListTo(400f);
        assertEquals("J", scroller.bubble.getText().toString());
        assertEquals(0, scroller.positionForTouch(-20f));
    }
}
