/*
 * Shows groups as RecyclerView rows with name, member count, picture and an optional checkbox, and
 * supplies section letters to a fast scroller. A group whose id is "new" acts as an "add group"
 * row that opens the group creation screen. Each bind restores the checkbox from
 * SelectionCache.photoUris and then calls attachListeners. The attached listeners read the group
 * from view tags set during that bind. Checkbox changes go to checkedListener, row clicks go to
 * the item click listener, and picture clicks open the group's info screen.
 */
package app.employee.list;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.hierarchy.CampaignGroupInfoActivity;
import com.norrorex.hierarchy.NewGroupActivity;
import com.norrorex.on.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.product.views.RecyclerViewFastScroller;

import common.db.tables.GroupsT;

import java.util.ArrayList;

import app.config.AppConfig;
import app.util.SelectionCache;

public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.GroupHolder>
 implements RecyclerViewFastScroller.SectionTitleProvider
{
	private final ArrayList<GroupsT> groups;
	private OnItemClickListener mItemClickListener;
	private OnItemCheckListener checkedListener;
	private final Activity activity;
	/**
	 * Passed on as the isRoom extra when the "new" row opens the creation screen.
	 */
	private String roomFlag = "0";
	/**
	 * When false, checkboxes stay hidden on every row; the "new" row hides its checkbox either
	 * way.
	 */
	private boolean checkboxVisible = true;

	public GroupAdapter(Activity activity, ArrayList<GroupsT> groupsT, String roomFlag) {
		this.activity = activity;
		this.groups = groupsT;
		this.roomFlag = roomFlag;
	}

	@Override
	public String getSectionTitle(int position) {
		// The fast scroller shows the first character of the group name, e.g. "Sales" gives "S".
		return java.lang.Character.toString(groups.get(position).getGroupName().charAt(0));
	}

	public class GroupHolder extends RecyclerView.ViewHolder {
		private final TextView nameView;
		private final TextView designView;
		private final SimpleDraweeView imageView;
		private final View itemView;
		private final CheckBox checkBox;

		GroupHolder(View view) {
			super(view);
			this.itemView = view;

			nameView = (TextView) view.findViewById(R.id.txt_name);
			designView = (TextView) view.findViewById(R.id.txt_design);
			imageView = (SimpleDraweeView) view.findViewById(R.id.image);
			checkBox = (CheckBox)view.findViewById(R.id.checkbox);

			LinearLayout linearLayout = (LinearLayout)view.findViewById(R.id.layout);
		}
	}

	@Override
	public void onBindViewHolder(GroupHolder holder, int position)
	{
		final GroupsT group = this.groups.get(position);

		holder.designView.setVisibility(View.VISIBLE);

		holder.designView.setText(group.getContactsCount()+" members");

		holder.nameView.setText(group.getGroupName()+"");
		// A res: URI for the bundled placeholder, shown until the remote picture set below
		// replaces it.
		Uri imageUri = new Uri.Builder()
				.scheme("res")
				.path(String.valueOf(R.drawable.nopic_brodcast))
				.build();

		holder.imageView.setImageURI(imageUri);

		try {
			// The remote picture is named by group id, e.g. id 12 gives the base URL + "12.png";
			// if building it throws, the placeholder stays.
			Uri uri = Uri.parse(AppConfig.getInstance().imageBaseUrl+group.getGroupId()+".png");
			holder.imageView.setImageURI(uri);
		} catch (Exception error) {
		}

		// Hidden first so the branch below decides visibility afresh for recycled holders.
		holder.checkBox.setVisibility(View.GONE);

        // The sentinel row swaps the picture for an add icon and hides the member count and
        // checkbox.
        if (group.getGroupId().equals("new")) {

            holder.designView.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setImageResource(R.drawable.ic_add_new_group);
            holder.checkBox.setVisibility(View.GONE);
		}else{
			if(checkboxVisible)
				holder.checkBox.setVisibility(View.VISIBLE);
		}
		// Listeners are attached after setChecked below, so restoring the saved state does not
		// call checkedListener.

		holder.itemView.setTag(group);
		// The click handlers read the group back from these tags, so they must be set before
		// attachListeners runs.
		holder.imageView.setTag(group);
		holder.checkBox.setTag(group.getGroupId()+"");
		holder.checkBox.setOnCheckedChangeListener(null);
		// Checked only when photoUris holds this group's id; a null list means unchecked.
		holder.checkBox.setChecked(SelectionCache.photoUris !=null && SelectionCache.photoUris.contains(group.getGroupId()) ? true:false);
		attachListeners(holder);
	}

	@Override
	public GroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.adapter_group_view, parent, false);

		return new GroupHolder(itemView);
	}

	public void setCheckboxVisible(boolean visible){
		this.checkboxVisible = visible;
	}

	public void setCheckedListener(OnItemCheckListener mItemClickListener){
			this.checkedListener = mItemClickListener;
	}
	
	public interface OnItemCheckListener{
		 public void onChecked(View view , boolean isChecked);
	 }
	
	public interface OnItemClickListener {
	     public void onItemClick(View view , int position);
	 }
	
	public void setItemClickListener(OnItemClickListener mItemClickListener){
        this.mItemClickListener = mItemClickListener;
    }
	@Override
	public int getItemCount() {
		return this.groups.size();
	}

	/**
	 * Replaces all three listeners on each bind; none keeps the bound position, so they work only
	 * through the tags.
	 */
	private void attachListeners(GroupHolder holder) {
		holder.itemView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try{
					GroupsT tag = (GroupsT)v.getTag();

					// The creation screen opens with groupId "0", an empty name and isNew true to
					// mark a new group.
					if(tag.getGroupId().equalsIgnoreCase("new")){
						Intent intent = new Intent(activity,
								NewGroupActivity.class);
						intent.putExtra("groupId", "0");
						intent.putExtra("groupName", "");
						intent.putExtra("isRoom", roomFlag);

						intent.putExtra("isNew", true);
						activity.startActivity(intent);
					}else{
						if(mItemClickListener !=null){
							// The position is always 0; the group itself is in the view's tag.
							mItemClickListener.onItemClick(v, 0);
						}
					}
				}catch(Exception error){}

			}
		});
		holder.imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try{
					GroupsT tag = (GroupsT)v.getTag();

					if(tag.getGroupId().equalsIgnoreCase("new")){
						// the "new group" entry has no info screen
					}else{
						// Opens the info screen with the group's id, name and its own room flag,
						// not the adapter's roomFlag.
						Intent intent = new Intent(activity,
								CampaignGroupInfoActivity.class);
						intent.putExtra("id",tag.getGroupId());
						intent.putExtra("groupName", tag.getGroupName());
						intent.putExtra("isRoom", tag.getIsRoomChat());

						activity.startActivity(intent);
					}
				}catch(Exception error){}

			}
		});
		holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				try{
					if(checkedListener !=null){
						// Passes the checkbox itself, whose tag holds the group id as text, so the
						// listener can tell which group changed.
						checkedListener.onChecked(buttonView, isChecked);
					}
				}catch(Exception error){}
				
			}
		});
	}

}
