/*
 * Supplies forum questions to a spinner or dropdown and filters them by tag text. The adapter
 * draws its rows from items, the list currently shown, while allItems keeps a copy of the full
 * list taken at construction. The filter builds a new list of matches from allItems off the UI
 * thread, and publishResults swaps that list into items and notifies the view. Each row shows the
 * question's tag.
 */
package app.forum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norrorex.on.R;

import forum.roomdb.tables.ForumQuestionT;

import java.util.ArrayList;
import java.util.List;

public class QuestionSpinnerAdapter extends ArrayAdapter {

    public ArrayList<ForumQuestionT> items;
    public final ArrayList<ForumQuestionT> allItems;
    public QuestionSpinnerAdapter.QueryFilter queryFilter;
    public final int layoutResId;

    /**
     * The list must be an ArrayList, or the cast throws ClassCastException. items keeps the
     * caller's own list while allItems is a copy, so later changes to the caller's list reach the
     * display but not the filter's source.
     */
    public QuestionSpinnerAdapter(Context context, int layoutResId, List<ForumQuestionT> questionList) {
        super(context, layoutResId);
        this.layoutResId = layoutResId;
        this.items = (ArrayList<ForumQuestionT>) questionList;
        allItems = new ArrayList<ForumQuestionT>(items);
    }

    /**
     * The base class is given no data, so this method and getCount are what the view uses to read
     * items.
     */
    @Override
    public ForumQuestionT getItem(int i) {
        return items.get(i);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Filter getFilter() {

        // A single filter is created on first use and reused for every later query.
        if (queryFilter == null)
            queryFilter = new QuestionSpinnerAdapter.QueryFilter();

        return queryFilter;
    }

    @Override
    public View getView(int pos, View view, @NonNull ViewGroup parent) {

        // A recycled view is reused as it is. Only a null view is inflated from layoutResId, and
        // that layout must contain txt_name.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(layoutResId, parent, false);
        }

        ForumQuestionT modelClass = getItem(pos);
        TextView nameText = view.findViewById(R.id.txt_name);
        nameText.setText("" + modelClass.getTag());

        // The view tag holds the same tag text that is shown, for callers that read the selection
        // from the view.
        view.setTag("" + modelClass.getTag());
        return view;
    }

    public class QueryFilter extends Filter {

        @Override
        public FilterResults performFiltering(CharSequence constraint) {

            FilterResults results = new FilterResults();
            if (constraint == null || constraint.length() == 0) {
                // No filter implemented we return all the list
                ArrayList<ForumQuestionT> newList = new ArrayList<ForumQuestionT>(allItems);
                results.values = newList;
                results.count = newList.size();
            } else {
                // Matches by substring, so the query "and" matches the tag "Android"; a null tag
                // never matches.
                ArrayList<ForumQuestionT> list = allItems;
                String query = constraint.toString().toLowerCase();
                int count = list.size();
                ArrayList<ForumQuestionT> newList = new ArrayList<ForumQuestionT>(count);
                ForumQuestionT item;
                for (int i = 0; i < count; i++) {
                    item = list.get(i);
                    if (item.getTag() != null && item.getTag().toLowerCase().contains(query))
                        newList.add(item);
                }
                results.values = newList;
                results.count = newList.size();
            }
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {

            // items is replaced with the new list rather than changed in place, so allItems stays
            // whole for the next query.
            if (results.values != null)
                items = (ArrayList<ForumQuestionT>) results.values;

            // An empty result invalidates the data set instead of reporting a change.
            if (results.count > 0) notifyDataSetChanged();
            else notifyDataSetInvalidated();
        }
    }


}
