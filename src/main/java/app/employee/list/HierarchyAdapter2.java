/*
 * Feeds a RecyclerView with employee rows, plus a loading row for each null entry in the shared
 * list, and asks for more data as the user nears the end. The constructor registers a scroll
 * listener that calls the load-more callback once the last visible item is within ten of the
 * total, then sets a loading flag. The caller must call resetLoading after handling that request,
 * or no further requests fire. getItemViewType returns 1 for employees and 0 for nulls, and
 * onCreateViewHolder and onBindViewHolder branch on it to build and fill the matching holder.
 */
package app.employee.list;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.product.views.RecyclerViewFastScroller;

import app.callbacks.CompletionCallback;
import app.config.AppConfig;
import app.util.AppUtils;
import app.util.UserSession;

import common.db.tables.HierarchyEmployeT;

import java.util.ArrayList;

/*
 * A generic adapter class to show list of employees
 */
public class HierarchyAdapter2 extends RecyclerView.Adapter implements RecyclerViewFastScroller.SectionTitleProvider  {
	
	public LayoutInflater inflater= null;
	/**
	 * Held by reference rather than copied, so the caller changes it and notifies the adapter;
	 * null entries stand for the loading footer.
	 */
	public final ArrayList<HierarchyEmployeT> employees;
	public CompletionCallback loadMoreListener;
	public int lastVisiblePosition;
	public int totalCount;
	/**
	 * Set when a load-more request fires and cleared only by resetLoading, so one request is made
	 * per page.
	 */
	public boolean loading;
	public final LinearLayoutManager layoutManager;
	public final RecyclerView recyclerView;
	public OnItemClickListener listener;
	public final UserSession session;

	public HierarchyAdapter2(Activity cont, ArrayList<HierarchyEmployeT> emp, RecyclerView recyclerView, LinearLayoutManager layoutManager) {
		this.inflater = (LayoutInflater)cont.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.employees = emp;
		this.recyclerView=recyclerView;
		this.layoutManager=layoutManager;

		session = UserSession.getInstance(cont);
		setupScrollListener();
	}

	@Override
	public String getSectionTitle(int position) {
		// Stays "-" when the entry or its name is null or the name is empty, because the exception
		// is swallowed.
		String firstChar="-";
		try {
			firstChar = Character.toString(employees.get(position).getEmpName().charAt(0));
		}catch (Exception e){

		}
		return firstChar;
	}



	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}




	@Override
	public int getItemCount() {
		return employees.size();
	}

	@Override
	public int getItemViewType(int position) {
		// Type 1 is an employee row and type 0 is the progress footer; onCreateViewHolder relies
		// on these exact values.
		return (employees.get(position) != null) ? 1 : 0;
	}


	public final void setupScrollListener() {
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// Example: with 50 items, the callback fires once the last visible position
				// reaches 40, since 50 <= 40 + 10.
				totalCount = layoutManager.getItemCount();
				lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
				// request the next page when close to the end of the list
				if (!loading && totalCount <= (lastVisiblePosition + 10)) {
					if (loadMoreListener != null) {
						loadMoreListener.onComplete();
					}
					// Set even when no listener is registered, so scrolling makes no requests
					// until resetLoading is called.
					loading = true;
				}
			}
		});
	}




	/**
	 * Runs on every bind, replacing the listener left on a recycled row view.
	 */
	public final void bindClickListener(final UserViewHolder userHolder) {

		userHolder.getRootView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null) {
					listener.onItemClick(view, 0);
				}
			}
		});
	}

	/**
	 * Call after the requested page has been added to re-arm the scroll trigger.
	 */
	public void resetLoading() {
		loading = false;
	}

	public void setLoadMoreListener(CompletionCallback loadMoreListener) {
		this.loadMoreListener = loadMoreListener;
	}

	public interface OnItemClickListener {
		void onItemClick(View view, int pos);
	}

	/**
	 * Looks up the row's child views once per inflated view, so binding only sets values.
	 */
	public class UserViewHolder extends RecyclerView.ViewHolder {

		public final TextView nameText;
		public final TextView designationText;
		public final ImageView imageView;
		public final View rootView;
		public  final CheckBox  checkBox;

		public UserViewHolder(View view) {
			super(view);
			rootView = view;
			nameText = (TextView) rootView.findViewById(R.id.txt_name);
			designationText = (TextView) rootView.findViewById(R.id.txt_design);
			imageView = (ImageView) rootView.findViewById(R.id.image);
			checkBox=(CheckBox) rootView.findViewById(R.id.checkbox);
		}

		public TextView getDesignationText() {
			return designationText;
		}

		public CheckBox getCheckBox() {
			return checkBox;
		}

		public TextView getNameText() {
			return nameText;
		}
		public View getRootView() {return rootView;}
		public ImageView getImageView() {
			return imageView;
		}
	}

	@Override
	public  void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
		if (viewHolder instanceof HierarchyAdapter2.UserViewHolder) {
			HierarchyAdapter2.UserViewHolder userHolder = (HierarchyAdapter2.UserViewHolder) viewHolder;
			final HierarchyEmployeT employee = employees.get(position);
			if(!AppUtils.isValidString(employee.getDesignation())){
				userHolder.getDesignationText().setText("---");
			}
			else{
				// For owner id "12049" with a department set, only the designation is shown;
				// otherwise a positive count is prefixed, e.g. count 3 and "Manager" give "3,
				// Manager", while count 0 gives "Manager".
				if(session.getOwnerId().equalsIgnoreCase("12049") && AppUtils.isValidString(session.getDepartment())) {
					userHolder.getDesignationText().setText("" + employee.getDesignation());
				}
				else {
					String empCount = employee.getEmpCount() <= 0 ? "" : employee.getEmpCount() + ", ";
					userHolder.getDesignationText().setText(empCount + employee.getDesignation());
				}

			}

			// Hidden on every bind, so recycled rows never show the checkbox.
			userHolder.getCheckBox().setVisibility(View.GONE);

			userHolder.getNameText().setText(employee.getEmpName() + "");
			// Click handlers can read the bound employee back from the view's tag.
			userHolder.getRootView().setTag(employee);
			try {

				AppConfig config = AppConfig.getInstance();

				// Builds the image path from the base URL, the owner id and the employee id, e.g.
				// owner 7 and employee 42 give base + "7_42.png"; errors are ignored so the row
				// still binds.
				Uri pathUri = Uri.parse(config.imageBaseUrl + session.getOwnerId() + "_" + employee.getEmpId() + ".png");

				userHolder.getImageView().setImageURI(pathUri);
			} catch (Exception er) {

			}
			bindClickListener(userHolder);
		} else {
			HierarchyAdapter2.ProgressViewHolder progressHolder = (HierarchyAdapter2.ProgressViewHolder) viewHolder;
			View view = inflater.inflate(R.layout.view_paginationcircle_progress, null);
			// Emptied first so a recycled footer holds a single spinner.
			progressHolder.getProgressLayout().removeAllViews();
			progressHolder.getProgressLayout().addView(view);
		}
	}



	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		RecyclerView.ViewHolder viewHolder;
		// Receives the value from getItemViewType; anything other than 1 builds the footer.
		if ((viewType == 1)) {
			View view = inflater.inflate(R.layout.adapter_user_view, parent, false);
			viewHolder = new HierarchyAdapter2.UserViewHolder(view);
		} else {
			View view = inflater.inflate(R.layout.view_pagination_loading_layout, parent, false);
			viewHolder = new HierarchyAdapter2.ProgressViewHolder(view);
		}
		return viewHolder;
	}

	/**
	 * Footer holder whose container is filled with the spinner view when it is bound.
	 */
	public class ProgressViewHolder extends RecyclerView.ViewHolder {

		public final LinearLayout progressLayout;
		public ProgressViewHolder(View view) {
			super(view);
			progressLayout=(LinearLayout) view.findViewById(R.id. lay_progress);

		}


		public LinearLayout getProgressLayout() {
			return progressLayout;
		}
	}


}
