/*
 * Shows the same paged hierarchy employee list as HierarchyDrillAdapter, but in editor form, with
 * add, delete, call and avatar buttons on each row instead of checkboxes. Row taps go to
 * OnEditorItemClickListener, and button taps go to OnEditorActionListener with an action code in
 * the position argument. Null entries in the backing list render a loading footer. A scroll
 * listener fires the pagination callback once near the end, and resetLoading re-arms it.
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

import com.norrorex.on.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.product.views.RecyclerViewFastScroller;

import common.db.tables.HierarchyEmployeT;

import app.model.ItemTag;

import java.util.ArrayList;

import app.callbacks.CompletionCallback;
import app.config.AppConfig;
import app.util.AppUtils;
import app.util.UserSession;

public class HierarchyEditorAdapter extends RecyclerView.Adapter implements RecyclerViewFastScroller.SectionTitleProvider {

	/**
	 * Shared with the caller by reference; a null element is the loading footer.
	 */
	private final ArrayList<HierarchyEmployeT> employees;
	private final LinearLayoutManager layoutManager;
	private final RecyclerView recyclerView;
	private LayoutInflater inflater = null;
	private UserSession session = null;
	private int lastVisiblePosition, totalCount;
	/**
	 * Latches after a pagination request and is cleared only by resetLoading.
	 */
	private boolean loading;

	public interface OnEditorItemClickListener {
		void onItemClick(View view, int pos);
	}

	public interface OnEditorActionListener {
		void onAction(View view, int pos);
		/**
		 * The pos argument carries an action code from setupItemListeners, not a list position:
		 * onAction gets 0 for call, 2 for avatar and 3 for add, and onSecondaryAction gets 3 for
		 * delete.
		 */
		void onSecondaryAction(View view, int pos);
	}

	@Override
	public String getSectionTitle(int position) {
		String sectionName = "-";
		try {
			// Uses the first letter of the name for the fast scroller; a null row, null name or
			// empty name gives "-".
			sectionName = Character.toString(employees.get(position).getEmpName().charAt(0));
		} catch (Exception e) { }

		return sectionName;
	}

	private OnEditorItemClickListener itemClickListener;
	private OnEditorActionListener actionListener;
	private CompletionCallback paginationListener;

	public HierarchyEditorAdapter(Activity activity, ArrayList<HierarchyEmployeT> list, RecyclerView r, LinearLayoutManager l) {
		employees = list;
		recyclerView = r;
		layoutManager = l;
		session = UserSession.getInstance(activity);
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		setupScrollListener();
	}

	public void setItemClickListener(OnEditorItemClickListener listener) { itemClickListener = listener; }

	public void setActionListener(OnEditorActionListener listener) { actionListener = listener; }

	@Override
	public int getItemCount() {
		return employees.size();
	}

	@Override
	public int getItemViewType(int position) {
		// A null entry becomes view type 0, the loading footer; employees are type 1.
		return (employees.get(position) != null) ? 1 : 0;
	}

	/**
	 * add view holders
	 */
	public class EditorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		private final View rootView;
		private final TextView nameView, designationView;
		private final SimpleDraweeView avatarView;
		private final ImageView deleteView, addView, callView;

		public EditorViewHolder(View layoutView) {
			super(layoutView);
			rootView = layoutView;
			nameView = rootView.findViewById(R.id.txt_name);
			designationView = rootView.findViewById(R.id.txt_design);
			avatarView = rootView.findViewById(R.id.image);
			deleteView = rootView.findViewById(R.id.img_delete);
			addView = rootView.findViewById(R.id.img_add);
			callView = rootView.findViewById(R.id.img_call);
			rootView.setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			// Position is always 0, so the tapped employee must be read from the ItemTag on
			// rootView.
			if (itemClickListener != null) itemClickListener.onItemClick(view, 0);
		}
	}
	
	public class ProgressViewHolder extends RecyclerView.ViewHolder {
		private final LinearLayout progressLayout;

		public ProgressViewHolder(View v) {
			super(v);
			progressLayout = v.findViewById(R.id.lay_progress);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof EditorViewHolder) {
			EditorViewHolder cellViewHolder = (EditorViewHolder) holder;
			HierarchyEmployeT entry = employees.get(position);

			ItemTag tag = new ItemTag(entry.getEmpId(), entry.getEmpName(), entry.getEmpCount(), entry.getEmpType());

			if (AppUtils.isValidString(entry.getDesignation())) {
				String count = (entry.getEmpCount() <= 0) ? "" : entry.getEmpCount() + ", ";
				// Example: count 2, designation "Lead" and number 555 shows "2, Lead, 555".
				// Without a designation the whole line, number included, is "---".
				cellViewHolder.designationView.setText(count + entry.getDesignation() + ", " + entry.getContactNumber());
			} else {
				cellViewHolder.designationView.setText("---");
			}

			cellViewHolder.nameView.setText("" + entry.getEmpName());
			cellViewHolder.rootView.setTag(tag);

			try {
				// Same avatar path as the drill list: base URL, owner id, underscore, employee id,
				// .png; errors are swallowed.
				Uri uri = Uri.parse(AppConfig.getInstance().imageBaseUrl + session.getOwnerId() + "_" + entry.getEmpId() + ".png");
				cellViewHolder.avatarView.setImageURI(uri);
			} catch (Exception e) { }

			// Add and delete carry the full employee entry, while call and avatar carry only the
			// employee id as text, so a handler must expect the tag type that matches its action
			// code.
			cellViewHolder.addView.setTag(entry);
			cellViewHolder.deleteView.setTag(entry);

			cellViewHolder.callView.setTag("" + entry.getEmpId());
			cellViewHolder.avatarView.setTag("" + entry.getEmpId());

			setupItemListeners(cellViewHolder);
		} else {
			ProgressViewHolder loadingHolder = (ProgressViewHolder) holder;
			// Replaces any earlier spinner so the footer shows exactly one.
			View v = inflater.inflate(R.layout.view_paginationcircle_progress, null);
			loadingHolder.progressLayout.removeAllViews();
			loadingHolder.progressLayout.addView(v);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		RecyclerView.ViewHolder viewHolder;
		LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
		// Type 1 inflates the editor row; any other type inflates the loading footer.
		if (viewType == 1) {
			View view = inflater.inflate(R.layout.adapter_user_h_drill_editor, viewGroup, false);
			viewHolder = new EditorViewHolder(view);
		} else {
			View v = inflater.inflate(R.layout.view_pagination_loading_layout, viewGroup, false);
			viewHolder = new ProgressViewHolder(v);
		}

		return viewHolder;
	}

	private void setupScrollListener() {
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);

				totalCount = layoutManager.getItemCount();
				lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
				// Same look-ahead of 10 items as the drill list: 30 items with index 20 visible
				// triggers a request.
				boolean endHasBeenReached = totalCount <= (lastVisiblePosition + 10);

				if (!loading && endHasBeenReached) {
					if (paginationListener != null) paginationListener.onComplete();
					loading = true;
				}
			}
		});
	}

	private void setupItemListeners(EditorViewHolder cellViewHolder) {
		// An avatar tap reports code 2 with the id-tagged view; listener exceptions are swallowed.
		cellViewHolder.avatarView.setOnClickListener((view) -> {
			try {
				if (actionListener != null) actionListener.onAction(view, 2);
			} catch (Exception e) { }
		});

		// Add and delete are not wrapped in try, so an exception from the listener propagates to
		// click dispatch.
		cellViewHolder.addView.setOnClickListener((view) -> {
			if (actionListener != null) actionListener.onAction(view, 3);
		});

		cellViewHolder.deleteView.setOnClickListener((view) -> {
			if (actionListener != null) actionListener.onSecondaryAction(view, 3);
		});

		// The call icon hands its id tag to onAction with code 0; no dialing happens in this
		// adapter.
		cellViewHolder.callView.setOnClickListener((view) -> {
			try {
				if (actionListener != null) actionListener.onAction(view, 0);
			} catch (Exception e) { }
		});
	}

	/**
	 * Call after each page finishes loading to re-arm pagination.
	 */
	public void resetLoading() { loading = false; }

	public void	setPaginationListener(CompletionCallback listener) { paginationListener = listener; }
}
