/*
 * A RecyclerView adapter that lists hierarchy employees with their chat-delivery figures. Figures
 * are looked up by employee id in a map passed to setChatDeliveryReports. A row shows the total,
 * delivered, read and undelivered counts, plus a status icon picked from the report's self code. A
 * null list entry is drawn as a loading-spinner row. A scroll listener added in the constructor
 * fires the load-more callback once when the user nears the end, and it fires again only after
 * resetLoading clears the loading flag. Fast-scroller titles are the first letter of each name.
 */
package app.employee.list;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ItemTag;

import app.callbacks.CompletionCallback;
import app.config.AppConfig;
import app.util.AppUtils;
import app.util.UserSession;

import jalvilia.roomdb.tables.ChatDeliveryDrillReportT;

import com.norrorex.on.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.product.views.RecyclerViewFastScroller;

import common.db.tables.HierarchyEmployeT;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class ChatDeliveryReportAdapter extends RecyclerView.Adapter implements RecyclerViewFastScroller.SectionTitleProvider {

	private final ArrayList<HierarchyEmployeT> employees;

	private ItemClickListener itemClickListener;

	private ActionClickListener actionListener;

	/**
	 * Called from the scroll listener. When it is null no page is requested, but loading is still
	 * set.
	 */
	CompletionCallback loadMoreListener;

	/**
	 * Guards against requesting several pages while one is still pending. It is cleared only by
	 * resetLoading.
	 */
	private boolean loading;

	private int previousItemCount;

	private int lastVisibleItem;

	private final LinearLayoutManager layoutManager;

	private final RecyclerView recyclerView;

	LayoutInflater	inflater			= null;
	UserSession session 				= null;

	/**
	 * Keyed by employee id and stays null until setChatDeliveryReports is called. A lookup on the
	 * null map throws inside the try in onBindViewHolder, which leaves the report views unchanged.
	 */
	private HashMap<String, ChatDeliveryDrillReportT> chatDeliveryReports;

	public ChatDeliveryReportAdapter(Activity context, ArrayList<HierarchyEmployeT> employees, RecyclerView recyclerView, LinearLayoutManager layoutManager) {

		this.employees = employees;

		this.recyclerView = recyclerView;

		this.layoutManager = layoutManager;

		session = UserSession.getInstance(context);

		// This inflater builds the spinner view added to progress rows in onBindViewHolder.
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		new Random();
		setupScrollListener();
	}

	@Override
	public String getSectionTitle(int position) {

		String imageName = "-";

		try {
			// Returns "-" when the name is null or empty or the position is invalid. A name
			// starting with "M" gives "M".
			imageName = Character.toString(employees.get(position).getEmpName().charAt(0));
		} catch(Exception e) {
		}
		return imageName;
	}

	public void setItemClickListener(ItemClickListener clickListener) {
		this.itemClickListener = clickListener;

	}

	public void setActionListener(ActionClickListener actionListener) {
		this.actionListener = actionListener;

	}

	@Override
	public int getItemCount() {
		return employees.size();
	}

	@Override
	public int getItemViewType(int position) {

		// A null entry marks the loading row: type 0 becomes a ProgressViewHolder and type 1 a
		// ChatDeliveryViewHolder.
		HierarchyEmployeT employee = employees.get(position);
		if (employee == null) {
			return 0;
		}

		return 1;
	}

	/**
	 * Replaces the whole map. Bound rows change only when the caller notifies the adapter.
	 */
	public void setChatDeliveryReports(HashMap<String, ChatDeliveryDrillReportT> reports) {
		chatDeliveryReports = reports;
	}

	public class ChatDeliveryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		private final TextView nameView;
		private final TextView designationView;
		private final ImageView selfImage;
		private final TextView undeliveryView;
		private final TextView readView;
		private final TextView deliveryView;
		private final TextView totalUsersView;
		private final SimpleDraweeView imageView;
		private final View itemView;
		public ChatDeliveryViewHolder(View vi) {
			super(vi);

			this.itemView = vi;
			this.selfImage = vi.findViewById(R.id.img_self);
			this.undeliveryView = vi.findViewById(R.id.txt_undelivery);
            this.deliveryView = vi.findViewById(R.id.txt_delivery);
            this.readView = vi.findViewById(R.id.txt_read);
			this.totalUsersView = vi.findViewById(R.id.txt_total);

			nameView = vi.findViewById(R.id.txt_name);
			designationView = vi.findViewById(R.id.txt_design);

			this.imageView = vi.findViewById(R.id.image);

			// Row taps go to itemClickListener. The row's ItemTag is on the view passed in.
			vi.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			if (itemClickListener != null)
				itemClickListener.onItemClick(v, 0);
		}
	}

	void setupScrollListener() {
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

				super.onScrolled(recyclerView, dx, dy);

				previousItemCount = layoutManager.getItemCount();
				// With 30 items, last visible position 20 satisfies 30 <= 30 and triggers a
				// request, while position 19 gives 30 <= 29 and does not.
				lastVisibleItem = layoutManager.findLastVisibleItemPosition();
				// Ask for the next page once the last visible item is within 10 of the end
				if (!loading && previousItemCount <= (lastVisibleItem + 10)) {

					if (loadMoreListener != null) {

						loadMoreListener.onComplete();
					}
					// Set even when no listener is registered, which blocks further requests until
					// resetLoading.
					loading = true;
				}
			}
		});
	}

	// Replace the contents of a view (invoked by the layout manager)
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder hold, int position) {

		if (hold instanceof ChatDeliveryViewHolder) {

			ChatDeliveryViewHolder holder = (ChatDeliveryViewHolder) hold;

			HierarchyEmployeT employee = employees.get(position);

			// The id in this tag is the report-map key and is stored on the row view below.
			ItemTag empTag = new ItemTag(employee.getEmpId(), employee.getEmpName(), employee.getEmpCount(), employee.getEmpType());

			if (employee.getEmpCount() > 0) {
				String groupCount = "" + employee.getEmpCount();
			}

			// A null or invalid designation shows "---".
			if(AppUtils.isValidString(employee.getDesignation())) {
				holder.designationView.setText("" + employee.getDesignation());
			} else
				holder.designationView.setText("---");

			try {
				ChatDeliveryDrillReportT notificationReport = chatDeliveryReports.get(empTag.getId());

				if(notificationReport != null) {

					 int self = notificationReport.getSelf();
					// Undelivered is what remains of the total after delivered and completed. A
					// total of 20 with 12 delivered and 5 completed gives 3.
					int undelivery = notificationReport.getTotalUsers() - (notificationReport.getDelivered()+notificationReport.getCompleted());

					 holder.totalUsersView.setText(""+notificationReport.getTotalUsers());
					 holder.deliveryView.setText(""+notificationReport.getDelivered());
					 holder.readView.setText(""+notificationReport.getCompleted());
					 holder.undeliveryView.setText(""+undelivery);

					 // Made visible first, because a recycled row may have hidden it. Codes 5, 2
					 // and 0 each select a drawable, and any other code hides the icon again.
					 holder.selfImage.setVisibility(View.VISIBLE);
					 if(self == 5) {
						 holder.selfImage.setImageResource(R.drawable.db_completedmark);
					 } else if(self == 2) {
						 holder.selfImage.setImageResource(R.drawable.db_pendingmark);
					 } else if(self == 0) {
						 holder.selfImage.setImageResource(R.drawable.db_timestamp1);
					 }else {
						 holder.selfImage.setVisibility(View.INVISIBLE);
					 }
				} else {

					// The icon is hidden here, so a recycled row does not show the icon of
					// another employee.
					holder.selfImage.setVisibility(View.INVISIBLE);
					holder.deliveryView.setText("---");
					holder.readView.setText("---");
					holder.undeliveryView.setText("---");
					holder.totalUsersView.setText("---");

				}

			} catch(Exception e) {
			}
			// String concatenation shows "null" for a null name.
			holder.nameView.setText("" + employee.getEmpName());

			holder.itemView.setTag(empTag);

			try {
				// Built from imageBaseUrl, ownerId, "_", empId and ".png". For example, owner 7
				// and employee 42 end in "7_42.png".
				final Uri uri = Uri.parse(AppConfig.getInstance().imageBaseUrl + session.getOwnerId() + "_" + employee.getEmpId() + ".png");

				holder.imageView.setImageURI(uri);
			} catch(Exception e) {

			}
			// The employee id on the avatar lets the action listener identify the employee from
			// the tapped view.
			holder.imageView.setTag("" + employee.getEmpId());
			// The listener is set again on every bind because holders move between positions.
			bindClickListener(holder);

		} else {
			// Only two holder types come from onCreateViewHolder, so this cast matches the
			// null-entry rows.
			ProgressViewHolder progressHolder = (ProgressViewHolder) hold;
			View itemView = inflater.inflate(R.layout.view_paginationcircle_progress, null);
			// Removing old children keeps a single spinner in a reused progress row.
			progressHolder.progressLayout.removeAllViews();
			progressHolder.progressLayout.addView(itemView);

		}
	}

	// Create new views (invoked by the layout manager)
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// create a new view

		LayoutInflater inflater = LayoutInflater.from(parent.getContext());

		// Type 1 comes from getItemViewType for non-null employees, and anything else gets the
		// loading layout.
		if (viewType == 1) {

			View itemView = inflater.inflate(R.layout.adapter_chat_delivery_report_item, parent, false);

			ChatDeliveryViewHolder holder = new ChatDeliveryViewHolder(itemView);
			return holder;

		} else {

			View v = inflater.inflate(R.layout.view_pagination_loading_layout, parent, false);

			ProgressViewHolder progressHolder = new ProgressViewHolder(v);
			return progressHolder;
		}
	}

	private class ProgressViewHolder extends RecyclerView.ViewHolder {
		private final LinearLayout progressLayout;

		public ProgressViewHolder(View vi) {
			super(vi);

			progressLayout = vi.findViewById(R.id.lay_progress);

		}
	}

	public interface ItemClickListener {
		void onItemClick(View v, int pos);
	}

	public interface ActionClickListener {
		void onActionClick(View v, int pos);
	}

	private void bindClickListener(ChatDeliveryViewHolder holder) {

		holder.imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				try {
					if (actionListener != null) {
						// Passes the constant 2 along with the tapped image view, whose tag holds
						// the employee id.
						actionListener.onActionClick(v, 2);
					}
				} catch(Exception e) {
				}
			}
		});
	}

	/**
	 * The caller should call this once a requested page has loaded, so the next near-end scroll
	 * can request another.
	 */
	public void resetLoading() {

		loading = false;
	}

	public void setLoadMoreListener(CompletionCallback callback) {

		loadMoreListener = callback;
	}
}
