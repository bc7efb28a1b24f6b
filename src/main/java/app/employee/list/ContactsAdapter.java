/*
 * Shows a paged list of group contacts in a RecyclerView, where each non-null entry of the
 * caller's list is a GroupContactsT row and each null entry is a loading row. The constructor
 * hooks a scroll listener that asks loadMoreListener for the next page as the end of the list
 * nears. It then blocks further requests until onLoadFinished is called. The caller owns the list:
 * it appends contacts or a null placeholder and notifies the adapter itself. Row clicks reach the
 * item click listener, with the bound contact stored in the view's tag.
 */
package app.employee.list;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import common.db.tables.GroupContactsT;

import java.util.ArrayList;

import app.callbacks.CompletionCallback;
import app.config.AppConfig;
import app.util.AppUtils;
import app.util.UserSession;

public class ContactsAdapter extends RecyclerView.Adapter
{
	/**
	 * The caller's list, held by reference, so changes the caller makes appear after it notifies
	 * the adapter; null entries mark loading rows.
	 */
	private final ArrayList<Object> items;
	private final RecyclerView recyclerView;
	private final LinearLayoutManager layoutManager;
	private ContactsItemClickListener itemClickListener;
	/**
	 * Taken from the activity in the constructor and used only to inflate the spinner into loading
	 * rows.
	 */
	LayoutInflater inflater = null;

	public CompletionCallback loadMoreListener;
	/**
	 * Refreshed from the layout manager on every scroll event to decide whether to request the
	 * next page.
	 */
	int totalItemCount, lastVisibleItem;
	/**
	 * Set once a page request is sent and cleared by onLoadFinished; while it is true, scrolling
	 * sends no further requests.
	 */
	private boolean loading;
	
	public ContactsAdapter(AppCompatActivity activity, ArrayList<Object> groupsT, RecyclerView recyclerView, LinearLayoutManager layoutManager) 
	{
		this.items = groupsT;
		this.recyclerView = recyclerView;
		this.layoutManager = layoutManager;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		addScrollListener();
	}

	public void setItemClickListener(ContactsItemClickListener mItemClickListener)
	{
			this.itemClickListener = mItemClickListener;
	}
	
	public interface ContactsItemClickListener{
		 public void onItemClick(View view , int position);
	 }
	
	@Override
	public int getItemCount() {
		return this.items.size();
	}
	
	@Override
	public int getItemViewType(int position) {
		
		// Type 1 is a contact row and type 0 a loading row; onCreateViewHolder picks the layout
		// from this value.
		return items.get(position) != null ? 1 : 0;
	}

	/**
	 * adding Scroll Listener to RecyclerVIew
	 */
	public final void addScrollListener(){

		// Each call registers one more listener; the constructor already makes one call.
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);

				totalItemCount = layoutManager.getItemCount();
				lastVisibleItem = layoutManager.findLastVisibleItemPosition();
				// Requests more when ten or fewer items lie past the last visible one, e.g. with
				// 50 items and item 40 visible, 50 <= 50 triggers. loading is set even with no
				// listener, so onLoadFinished must follow each request or paging stops.
				if (!loading && totalItemCount <= (lastVisibleItem + 10)){
					if (loadMoreListener != null){
						loadMoreListener.onComplete();
					}
					loading = true;
				}
			}
		});
	}

	public void onLoadFinished(){loading=false;}

	public void setLoadMoreListener(CompletionCallback loadMoreListener) {this.loadMoreListener = loadMoreListener;}

	/* End Scroll Listeners */

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position)
	{
		if(holder instanceof ContactHolder){
			// Non-null entries must be GroupContactsT, or this cast throws ClassCastException.
			final GroupContactsT contact = (GroupContactsT) items.get(position);

			((ContactHolder) holder).designView.setText(contact.getMobileNumber() + "");
			((ContactHolder) holder).designView.setVisibility(View.VISIBLE);

            // Falls back to the mobile number when the contact has no name that
            // AppUtils.isValidString accepts.
            if (AppUtils.isValidString(contact.getContactName()))
                ((ContactHolder) holder).nameView.setText(contact.getContactName() + "");
            else
                ((ContactHolder) holder).nameView.setText(contact.getMobileNumber() + "");

            // The admin label shows only for the exact string "1"; any other value hides it.
            if (AppUtils.isValidString(contact.getIsAdmin()) && contact.getIsAdmin().equals("1"))
                ((ContactHolder) holder).adminView.setVisibility(View.VISIBLE);
            else
                ((ContactHolder) holder).adminView.setVisibility(View.GONE);

			((ContactHolder) holder).itemView.setTag(contact);

            ((ContactHolder) holder).imageView.setImageResource(R.drawable.nopic);

            // The placeholder set above stays if this throws; the URI joins the image base URL,
            // the owner id, an underscore and the contact id, e.g. owner 7 and contact 42 give
            // base + "7_42.png".
            try {
                Uri uri = Uri.parse(AppConfig.getInstance().imageBaseUrl+UserSession.instance.getOwnerId()+"_"+contact.getContactId()+".png");
                ((ContactHolder) holder).imageView.setImageURI(uri);
            } catch (Exception error) {
            }

			((ContactHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if(itemClickListener !=null){
						// Always passes 0 as the position; the contact is reachable through the
						// view's tag set above.
						itemClickListener.onItemClick(v, 0);
					}

				}
			});
		}else {
			// Inflated fresh on every bind; clearing the old children first keeps exactly one
			// spinner in the layout.
			View itemView = inflater.inflate(R.layout.view_paginationcircle_progress, null);
			((ProgressHolder)holder).progressLayout.removeAllViews();
			((ProgressHolder)holder).progressLayout.addView(itemView);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View itemView = null;

		RecyclerView.ViewHolder vh;
		final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// Type 1 from getItemViewType gets the contact row layout; any other value gets the
		// pagination loading layout.
		if(viewType==1) {
			itemView = inflater.inflate(R.layout.view_group_contacts_listrow, parent, false);
			vh = new ContactHolder(itemView);
		}else {
			itemView = inflater.inflate(R.layout.view_pagination_loading_layout, parent, false);
			vh = new ProgressHolder(itemView);
		}
		return vh;
	}

	public class ProgressHolder extends RecyclerView.ViewHolder {
		private final LinearLayout progressLayout;

		ProgressHolder(View itemView) {
			super(itemView);
			progressLayout = (LinearLayout) itemView.findViewById(R.id.lay_progress);
		}
	}

	public class ContactHolder extends RecyclerView.ViewHolder {
		private final TextView nameView;
		private final TextView designView;
		private final TextView adminView;
		private final View itemView;
        private final ImageView imageView;

		ContactHolder(View view) {
			super(view);
			this.itemView = view;

			nameView = (TextView) view.findViewById(R.id.txt_name);
			designView = (TextView) view.findViewById(R.id.txt_design);
			adminView = (TextView) view.findViewById(R.id.txt_admin);
            imageView = (ImageView) view.findViewById(R.id.image);
		}
	}
}
