/*
 * Lists designation names as RecyclerView rows, each with a checkbox unless mode is 1. Every bind
 * takes the checkbox state from SelectionCache.roles and then attaches fresh listeners. User
 * changes to a checkbox go to checkedListener, and row clicks go to itemClickListener. Both the
 * row and its checkbox carry the designation string as their tag, which is how the receivers tell
 * rows apart.
 */
package app.employee.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import app.util.SelectionCache;
import download.util.Logger;

public class HierarchyAdapter extends RecyclerView.Adapter<HierarchyAdapter.DesignationHolder>
{
	/**
	 * The caller's list, held by reference; getItemCount and binding read it directly.
	 */
	private final ArrayList<String> designations;	
	private OnItemClickListener itemClickListener;
	private OnItemCheckListener checkedListener;
	/**
	 * Mode 1 hides the checkbox on every row; any other value shows it.
	 */
	private int mode = 0;
	
	public HierarchyAdapter(Activity activity, ArrayList<String> groupsT, int modeId) {
		this.designations = groupsT;
		this.mode = modeId;
	}

	public class DesignationHolder extends RecyclerView.ViewHolder {
		private final TextView nameView;
		private final View itemView;
		private final CheckBox checkBox;
		
		DesignationHolder(View itemView) {
			super(itemView);

			nameView = (TextView) itemView.findViewById(R.id.txt_name);
            SimpleDraweeView imageView = (SimpleDraweeView)itemView.findViewById(R.id.image);
			checkBox = (CheckBox) itemView.findViewById(R.id.chkbox_single);

			this.itemView = itemView;
		}
	}

	@Override
	public void onBindViewHolder(DesignationHolder holder, int position)
	{			
		String evaluation = this.designations.get(position);
		holder.nameView.setText(evaluation+"");
        // Visibility is set on every bind, so recycled holders always match the current mode.
        if(mode == 1)
	        holder.checkBox.setVisibility(View.GONE);
        else
	        holder.checkBox.setVisibility(View.VISIBLE);

		// The listeners get the designation from these tags, as both callbacks receive a view
		// rather than the string.
		holder.itemView.setTag(evaluation);
		holder.checkBox.setTag(evaluation);

		// Logs the full role selection on each bind.
		Logger.logMessage("2.getDesignationsList - "+SelectionCache.getRoles());
		// The state is recomputed from SelectionCache.roles on every bind, so a recycled holder
		// drops its old value. A null roles list means unchecked. The listener from this holder's
		// previous bind is detached first so setting the state here does not fire it.
		holder.checkBox.setOnCheckedChangeListener(null);
		holder.checkBox.setChecked(SelectionCache.roles !=null && SelectionCache.roles.contains(evaluation) ? true:false);

			attachListeners(holder);
	}

	@Override
	public HierarchyAdapter.DesignationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.desg_adapter__drill, parent, false);

		return new DesignationHolder(itemView);
	}

	public void setCheckedListener(OnItemCheckListener mItemClickListener){
			this.checkedListener = mItemClickListener;
	}
	
	public interface OnItemCheckListener{
		void onChecked(View view, boolean isChecked);
	}
	
	public interface OnItemClickListener {
	     public void onItemClick(View view , int position);
	 }
	
	public void setItemClickListener(OnItemClickListener mItemClickListener){
        this.itemClickListener = mItemClickListener;
    }

	@Override
	public int getItemCount() {
		return this.designations.size();
	}
	
	/**
	 * Replaces both listeners on each bind; neither keeps the bound position.
	 */
	private void attachListeners(DesignationHolder holder) {
		holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				try{
					if(checkedListener !=null){
						// Passes the checkbox, whose tag is the designation, so the receiver can
						// update its selection.
						checkedListener.onChecked(buttonView, isChecked);
					}
				}catch(Exception error){}
				
			}
		});
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(itemClickListener !=null){
					// The position is always 0; the clicked designation is in the view's tag.
					itemClickListener.onItemClick(v, 0);
				}
				
			}
		});
	}

}
