/*
 * Shows a paged, fast-scrollable list of hierarchy employees in a RecyclerView. A null entry in
 * the backing list stands for a loading row. Binding builds an ItemTag for each employee and
 * attaches it to the row, avatar, filter icon and both checkboxes, so the click and check
 * callbacks can hand that tag back through the three listener interfaces. A scroll listener
 * registered in the constructor calls the pagination callback once when the user nears the end,
 * then stays quiet until resetLoading is called. Checkbox states are re-read from the shared
 * SelectionCache collections on every bind.
 */
package app.employee.list;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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
import app.util.SelectionCache;
import app.util.AppUtils;
import app.util.UserSession;

public class HierarchyDrillAdapter extends RecyclerView.Adapter implements RecyclerViewFastScroller.SectionTitleProvider {

	/**
	 * Held by reference, not copied: the caller changes this same list, including any trailing
	 * null placeholder, and then notifies the adapter.
	 */
	private final ArrayList<HierarchyEmployeT> employees;
	private final LinearLayoutManager layoutManager;
	private final RecyclerView recyclerView;
	private final Activity activity;
	private LayoutInflater inflater = null;
	private UserSession session = null;
	/**
	 * Item count and last visible index are refreshed on every scroll event and read only inside
	 * the scroll listener.
	 */
	private int lastVisiblePosition, totalCount;
	/**
	 * Stays true from the moment a page request fires until resetLoading, so scrolling near the
	 * end does not fire the pagination callback again on each scroll event.
	 */
	private boolean loading;

	public interface OnRowClickListener {
		void onRowClick(View view, int pos);
	}

	public interface OnCheckChangeListener {
		/**
		 * itemType is 1 for the single checkbox and for avatar taps, and 2 for the multi-select
		 * checkbox. The view carries its row's ItemTag.
		 */
		void onCheckChanged(View view, boolean checked, int itemType);
	}

	public interface OnViewClickListener {
		void onViewClick(View view);
	}

	@Override
	public String getSectionTitle(int position) {
		// Uses the first character of the employee name for the fast-scroller bubble. Any failure,
		// such as a null placeholder row, a null name or an empty name, falls back to "-".
		String sectionName = "-";
		try {
			sectionName = Character.toString(employees.get(position).getEmpName().charAt(0));
		} catch (Exception e) { }

		return sectionName;
	}

	private OnRowClickListener itemClickListener;
	private OnCheckChangeListener checkListener;
	private OnViewClickListener viewClickListener;
	private CompletionCallback paginationListener;

	public HierarchyDrillAdapter(Activity activity, ArrayList<HierarchyEmployeT> list, RecyclerView r, LinearLayoutManager l) {
		this.activity = activity;
		employees = list;
		recyclerView = r;
		layoutManager = l;
		session = UserSession.getInstance(activity);
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		setupScrollListener();
	}

	public void setCheckListener(OnCheckChangeListener listener) { checkListener = listener; }

	public void setItemClickListener(OnRowClickListener listener) { itemClickListener = listener; }

	public void setViewClickListener(OnViewClickListener listener) { this.viewClickListener = listener; }

	@Override
	public int getItemCount() {
		return employees.size();
	}

	@Override
	public int getItemViewType(int position) {
		// A null entry is the loading footer (type 0) and any real employee is type 1, matching
		// the branch in onCreateViewHolder.
		return (employees.get(position) != null) ? 1 : 0;
	}

	/**
	 * add view holders
	 */
	public class EmployeeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		private final View rootView;
		private final TextView nameView, designationView;
		private final SimpleDraweeView avatarView;
		private final ImageView filterView, callView;
		private final CheckBox checkBox, singleCheckBox;

		public EmployeeViewHolder(View layoutView) {
			super(layoutView);
			rootView = layoutView;
			nameView = rootView.findViewById(R.id.txt_name);
			designationView = rootView.findViewById(R.id.txt_design);
			avatarView = rootView.findViewById(R.id.image);
			filterView = rootView.findViewById(R.id.img_filter);
			callView = rootView.findViewById(R.id.img_call);
			checkBox = rootView.findViewById(R.id.checkbox);
			singleCheckBox = rootView.findViewById(R.id.chkbox_single);
			// Row taps always report position 0, so the listener must identify the employee
			// through the ItemTag set on rootView during binding.
			rootView.setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			if (itemClickListener != null) itemClickListener.onRowClick(view, 0);
		}
	}
	
	/**
	 * Footer holder for null entries; its container is refilled with a spinner each time it is
	 * bound.
	 */
	public class ProgressViewHolder extends RecyclerView.ViewHolder {
		private final LinearLayout progressLayout;

		public ProgressViewHolder(View v) {
			super(v);
			progressLayout = v.findViewById(R.id.lay_progress);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof EmployeeViewHolder) {
			EmployeeViewHolder cellViewHolder = (EmployeeViewHolder) holder;
			// Reached only for non-null entries, because null positions get a ProgressViewHolder.
			HierarchyEmployeT entry = employees.get(position);

			ItemTag tag = new ItemTag(entry.getEmpId(), entry.getEmpName(), entry.getEmpCount(), entry.getEmpType());

			if (AppUtils.isValidString(entry.getDesignation())) {
				// Example: a count of 5 with designation "Manager" shows "5, Manager"; a count of
				// 0 or less shows just "Manager".
				String count = (entry.getEmpCount() <= 0) ? "" : entry.getEmpCount() + ", ";
				cellViewHolder.designationView.setText(count + entry.getDesignation());
			} else {
				cellViewHolder.designationView.setText("---");
			}

			// The empty-string concatenation turns a null name into the text null instead of
			// throwing.
			cellViewHolder.nameView.setText("" + entry.getEmpName());
			// The same ItemTag goes on the row and both checkboxes, so every callback can recover
			// the employee without looking up a position.
			cellViewHolder.rootView.setTag(tag);
			cellViewHolder.singleCheckBox.setTag(tag);
			cellViewHolder.checkBox.setTag(tag);

			try {
				// The avatar path is imageBaseUrl, then the owner id, an underscore, the employee
				// id and .png. A parse or load error is swallowed, and a recycled view then keeps
				// its previous image.
				Uri uri = Uri.parse(AppConfig.getInstance().imageBaseUrl + session.getOwnerId() + "_" + entry.getEmpId() + ".png");
				cellViewHolder.avatarView.setImageURI(uri);
			} catch (Exception e) { }

			// The call icon carries the contact number as text, which its click handler reads
			// back. The avatar and filter icon share the row's ItemTag.
			cellViewHolder.callView.setTag("" + entry.getContactNumber());
			cellViewHolder.avatarView.setTag(tag);
			cellViewHolder.filterView.setTag(tag);

			// Checkbox listeners are detached while the checkboxes are set and attached afterwards,
			// so the setChecked calls below never reach checkListener.
			cellViewHolder.checkBox.setOnCheckedChangeListener(null);
			cellViewHolder.singleCheckBox.setOnCheckedChangeListener(null);

			// Checked states come from the shared SelectionCache collections, keyed by employee id; a
			// null collection means nothing is checked.
			Boolean checked = SelectionCache.designations != null && SelectionCache.designations.contains(entry.getEmpId());
			cellViewHolder.checkBox.setChecked(checked);
			cellViewHolder.singleCheckBox.setChecked(SelectionCache.photoNumbers != null && SelectionCache.photoNumbers.contains(entry.getEmpId()));
			setupItemListeners(cellViewHolder);
		} else {
			ProgressViewHolder loadingHolder = (ProgressViewHolder) holder;
			// A fresh spinner view is inflated on every bind, and removeAllViews keeps the
			// container from stacking several of them.
			View v = inflater.inflate(R.layout.view_paginationcircle_progress, null);
			loadingHolder.progressLayout.removeAllViews();
			loadingHolder.progressLayout.addView(v);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		RecyclerView.ViewHolder viewHolder;
		LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
		// viewType 1 gets the employee row layout; every other value gets the loading footer.
		if (viewType == 1) {
			View view = inflater.inflate(R.layout.adapter_user_h_drill, viewGroup, false);
			viewHolder = new EmployeeViewHolder(view);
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
				// Fires when the last visible index is within 10 of the end. Example: 50 items
				// with index 40 visible gives 50 <= 50, so the next page is requested.
				boolean endHasBeenReached = totalCount <= (lastVisiblePosition + 10);

				if (!loading && endHasBeenReached) {
					if (paginationListener != null) paginationListener.onComplete();
					// The flag latches even when no pagination listener is set, and it blocks
					// further requests until resetLoading.
					loading = true;
				}
			}
		});
	}
	
	private void setupItemListeners(EmployeeViewHolder cellViewHolder) {
		// The single checkbox reports itemType 1; exceptions thrown by the listener are swallowed.
		cellViewHolder.singleCheckBox.setOnCheckedChangeListener((compoundButton, checked) -> {
			try {
				if (checkListener != null) checkListener.onCheckChanged(compoundButton, checked, 1);
			} catch (Exception e) { }
		});

		cellViewHolder.callView.setOnClickListener((view) -> {
			try {
				// Dials directly with ACTION_CALL, which needs the CALL_PHONE runtime permission.
				// Without it the user only sees a toast, and no permission request is made here.
				String phoneNumber = view.getTag().toString();
				if (AppUtils.isValidString(phoneNumber)) {
					Intent intent = new Intent(Intent.ACTION_CALL);
					intent.setData(Uri.parse("tel:" + phoneNumber));

					if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
						AppUtils.showCenterToast(activity,"Enable Call Permission.");
						return;
					}

					activity.startActivity(intent);
				}
			} catch (Exception e) { }
		});

		// The multi-select checkbox reports itemType 2.
		cellViewHolder.checkBox.setOnCheckedChangeListener((compoundButton, checked) -> {
			try {
				if (checkListener != null) checkListener.onCheckChanged(compoundButton, checked, 2);
			} catch (Exception e) { }
		});

		cellViewHolder.filterView.setOnClickListener((view) -> {
			try {
				if (viewClickListener != null) viewClickListener.onViewClick(view);
			} catch (Exception e) { }
		});

		// An avatar tap reports as a checked single selection (itemType 1, checked true), the same
		// shape as ticking the single checkbox.
		cellViewHolder.avatarView.setOnClickListener((view) -> {
			try {
				if (checkListener != null) checkListener.onCheckChanged(view, true, 1);
			} catch (Exception e) { }
		});
	}

	/**
	 * The owner must call this once a page has been handled; otherwise no further pagination
	 * callbacks fire.
	 */
	public void resetLoading() {
		loading = false;
	}

	public void	setPaginationListener(CompletionCallback listener) { paginationListener = listener; }
}
