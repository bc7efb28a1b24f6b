/*
 * Backs a list of hierarchy employees that narrows by name as text is typed. The full list is
 * copied once at construction, while displayedItems starts as the caller's own list and is
 * replaced by each filter result. getCount, getItem and getView all read displayedItems rather
 * than ArrayAdapter's own storage, which stays empty because no objects are passed to super.
 */
package app.employee.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norrorex.on.R;

import common.db.tables.HierarchyEmployeT;

import java.util.ArrayList;
import java.util.List;

public class HierarchySearchAdapter extends ArrayAdapter {
	private final ArrayList<HierarchyEmployeT> allItems;
	private final int layoutResId;
	private ArrayList<HierarchyEmployeT> displayedItems;
	private SearchFilter filter;

	public HierarchySearchAdapter(Context context, int layoutId, List<HierarchyEmployeT> list) {
		super(context, layoutId);
		layoutResId = layoutId;
		// The list must be an ArrayList or this cast throws. It is used directly until the first
		// filter result replaces it.
		displayedItems = (ArrayList<HierarchyEmployeT>) list;
		// This copy is the source for every filter pass, so later changes to the caller's list are
		// never searched.
		allItems = new ArrayList<>(displayedItems);
	}

	@Override
	public HierarchyEmployeT getItem(int position) { return displayedItems.get(position); }

	@Override
	public int getCount() {
		return displayedItems.size();
	}

	@Override
	public View getView(int position, View convertView, @NonNull ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			convertView = inflater.inflate(layoutResId, parent, false);
		}

		HierarchyEmployeT entry = getItem(position);
		TextView nameView = convertView.findViewById(R.id.txt_name);
		nameView.setText("" + entry.getEmpName());
		// The row is tagged with its employee so click handlers can read the selection straight
		// from the view.
		convertView.setTag(entry);

		return convertView;
	}

	@NonNull
	@Override
	public Filter getFilter() {
		if (filter == null) filter = new SearchFilter();
		return filter;
	}

	private class SearchFilter extends Filter {

		@Override
		protected FilterResults performFiltering(CharSequence prefix) {
			FilterResults filterResults = new FilterResults();

			if (prefix != null && prefix.length() != 0) {
				// Case-insensitive substring match, not a prefix match: typing "AR" keeps every
				// name containing "ar" anywhere. Runs on the Filter's worker thread and only reads
				// allItems.
				String prefixString = prefix.toString().toLowerCase();

				final ArrayList<HierarchyEmployeT> source = allItems;
				final int count = source.size();
				final ArrayList<HierarchyEmployeT> retainedItems = new ArrayList<>(count);

				for (int i = 0; i < count; i++) {
					final HierarchyEmployeT entry = source.get(i);
					if (entry.getEmpName().toLowerCase().contains(prefixString)) retainedItems.add(entry);
				}

				filterResults.values = retainedItems;
				filterResults.count = retainedItems.size();
			} else {
				// Null or empty input restores a fresh copy of every item.
				ArrayList<HierarchyEmployeT> arrayList = new ArrayList<>(allItems);
				filterResults.values = arrayList;
				filterResults.count = arrayList.size();
			}

			return filterResults;
		}

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			if (results.values != null) {
				displayedItems = (ArrayList<HierarchyEmployeT>) results.values;
			}

			// An empty result invalidates the data set instead of reporting a change.
			if (results.count > 0) notifyDataSetChanged();
			else notifyDataSetInvalidated();
		}
	}
}
