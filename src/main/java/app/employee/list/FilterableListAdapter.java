/*
 * Shows a list of strings, one text field per row, and narrows it with a case-insensitive
 * substring filter. getItem and getCount read items, which the filter replaces with a new result
 * list when results are published. originalItems stays as the source for every search, so each
 * query starts from the full list. Filtering runs through Filter, which computes results off the
 * UI thread and publishes them on it.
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

import java.util.ArrayList;
import java.util.List;

public class FilterableListAdapter extends ArrayAdapter
{
	private final int layoutResId;
	private List<String> items;
	/**
	 * Starts as the same list object as items, not a copy, so searches read the caller's list as
	 * it stands when the filter runs.
	 */
	private final List<String> originalItems;
	private StringListFilter filter;
	 
	public FilterableListAdapter(Context context, int layoutResId, List<String> values) {
	super(context, layoutResId);
	this.layoutResId = layoutResId;
	this.items = values;
	this.originalItems = values;
	
	}
	
	@Override
	public String getItem(int position) {
	return items.get(position);
	}
	 
	@Override
	public int getCount() {
	return items.size();
	}
	 
	@NonNull
	@Override
	public Filter getFilter() {
		// Created once on first request and reused for all later searches.
		if (filter == null) {
			filter = new StringListFilter();
		}
		return filter;
	}
	 
	@Override
	public View getView(int position, View convertView, @NonNull ViewGroup parent) {
	if (convertView == null) {
	LayoutInflater inflater = LayoutInflater.from(parent.getContext());
	convertView = inflater.inflate(layoutResId, parent, false);
	}
	 
	String name = getItem(position);
	
			
	TextView txtName = (TextView)convertView.findViewById(R.id.txt_name);					
	txtName.setText(name+"");
	 
	// The tag holds the row's text so click handlers can read it straight from the view.
	convertView.setTag(name+"");
	return convertView;
	}
	 
	private class StringListFilter extends Filter {
	@Override
	protected FilterResults performFiltering(CharSequence prefix) {
	    FilterResults results = new FilterResults();
	 
	    // A null or empty query restores the full list as a fresh copy.
	    if (prefix == null || prefix.length() == 0) {
	        List<String> list = new ArrayList<String>(FilterableListAdapter.this.originalItems);
	        results.values = list;
	        results.count = list.size();
	    } else {
	
	        // Matches anywhere in the string, not only at the start: "man" keeps both "Manager"
	        // and "Line Manager".
	        String prefixString = prefix.toString().toLowerCase();
	        List<String> list = FilterableListAdapter.this.originalItems;
	        
	        int count = list.size();
	        List<String> nlist = new ArrayList<String>(count);
	        String filterableString ;
	 
	        for (int i = 0; i < count; i++) {
	            
	        	filterableString = list.get(i);
	            if (filterableString.toLowerCase().contains(prefixString)) {
	                nlist.add(filterableString);
	            }
	        }
	        results.values = nlist;
	        results.count = nlist.size();
	    }
	    return results;
	}
	 
	@SuppressWarnings("unchecked")
	@Override
	protected void publishResults(CharSequence constraint, FilterResults results) {
		
		if (results.values != null) {
			items = (ArrayList<String>) results.values;
		}
		// With no matches the list is invalidated rather than changed, so attached views treat the
		// data as unavailable.
		if (results.count > 0) {
			notifyDataSetChanged();
		} else {
			notifyDataSetInvalidated();
		}
	}
	}
}
