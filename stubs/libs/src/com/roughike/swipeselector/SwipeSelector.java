/*
 * Stand-in for com.roughike.swipeselector.SwipeSelector, because the swipe-selector library is not
 * served here. Own code, only the members the app calls: setItems fills a ViewPager (id
 * swipeselector_layout_swipePager, as in the library's layout) with one page per option, showing
 * its title above its description; the user swipes between them.
 */
package com.roughike.swipeselector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class SwipeSelector extends FrameLayout {

    private final ViewPager pager;
    private SwipeItem[] items = new SwipeItem[0];

    public SwipeSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(context.getResources().getIdentifier("swipeselector_layout_swipePager", "id", context.getPackageName()));
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setItems(SwipeItem... items) {
        this.items = items;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return SwipeSelector.this.items.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                SwipeItem item = SwipeSelector.this.items[position];
                LinearLayout page = new LinearLayout(container.getContext());
                page.setOrientation(LinearLayout.VERTICAL);
                page.setGravity(Gravity.CENTER_HORIZONTAL);
                TextView title = new TextView(container.getContext());
                title.setText(item.title);
                TextView description = new TextView(container.getContext());
                description.setText(item.description);
                page.addView(title);
                page.addView(description);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}
