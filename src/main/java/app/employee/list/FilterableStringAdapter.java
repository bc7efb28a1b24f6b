/*
 * Shows a list of strings, one text field per row, and narrows it with a case-insensitive
 * substring filter. The constructor keeps the caller's list as items and takes a snapshot copy as
 * originalItems, the source of every search. Each published filter result replaces items, and
 * getItem and getCount follow it. Filter computes results off the UI thread and publishes them on
 * it.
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

public class FilterableStringAdapter extends ArrayAdapter
{
	private final int layoutResId;
	private ArrayList<String> items;
	private final ArrayList<String> originalItems;
	private ListFilter filter;	
	 
	public FilterableStringAdapter(Context context, int layoutResId, List<String> values) {
	super(context, layoutResId);
	this.layoutResId = layoutResId;
	// The caller must pass an ArrayList; this cast throws for any other List.
	this.items = (ArrayList<String>)values;
	// A copy of the starting strings, so later changes to the caller's list never reach searches,
	// and reach the display only until the first filter replaces items.
	this.originalItems = new ArrayList<String>(items);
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
			filter = new ListFilter();
		}
		return filter;
	}
	 
	@Override
	public View getView(int position, View convertView, @NonNull ViewGroup parent) {
	if (convertView == null) {
	LayoutInflater inflater = LayoutInflater.from(parent.getContext());
	convertView = inflater.inflate(layoutResId, parent, false);
	}
	 
	final String name = getItem(position);
	
			
	TextView txtName = (TextView)convertView.findViewById(R.id.txt_name);					
	txtName.setText(name+"");
	 
	// The tag holds the row's string so click handlers can read it from the view.
	convertView.setTag(name);
	return convertView;
	}
	 
	private class ListFilter extends Filter {
	@Override
	protected FilterResults performFiltering(CharSequence prefix) {
	FilterResults results = new FilterResults();
	 
	// A null or empty query restores every original string as a new list.
	if (prefix == null || prefix.length() == 0) {
	    ArrayList<String> list = new ArrayList<String>(FilterableStringAdapter.this.originalItems);
	    results.values = list;
	    results.count = list.size();
	} else {
	
	    // Case-insensitive match anywhere in the string, e.g. "ops" keeps "DevOps".
	    String prefixString = prefix.toString().toLowerCase();
	    ArrayList<String> list = FilterableStringAdapter.this.originalItems;
	    int count = list.size();
	    ArrayList<String> nlist = new ArrayList<String>(count);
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
		// Zero matches invalidate the list instead of reporting a change.
		if (results.count > 0) {
			notifyDataSetChanged();
		} else {
			notifyDataSetInvalidated();
		}
	}
	}
}
