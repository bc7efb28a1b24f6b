/*
 * Feeds a RecyclerView from a list of employees. Each non-null entry becomes a row with name,
 * designation, a selection checkbox and call, note and chat buttons. Each null entry becomes a
 * pagination spinner row. The list is the caller's own and is read directly, so getItemCount,
 * getItemViewType and onBindViewHolder always see its current contents. A scroll listener
 * registered in the constructor requests the next page through the load-more callback, then stays
 * silent until finishLoading is called. The caller must therefore call finishLoading after each
 * page is handled. Row taps and checkbox changes leave through the two listener interfaces.
 */
package dialer.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jalvilia.chatui.ChatRoomActivity;

import com.norrorex.on.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.product.views.RecyclerViewFastScroller;

import app.callbacks.CompletionCallback;
import app.util.DateHelper;
import app.util.AppUtils;
import app.model.ItemTag;

import common.db.tables.HierarchyEmployeT;

import java.util.ArrayList;

import elvivio.ui.DialerNoteActivity1;

public class HierarchyAdapter extends RecyclerView.Adapter implements RecyclerViewFastScroller.SectionTitleProvider {
    /**
     * Held by reference rather than copied; a null entry marks the position of the loading row.
     */
    private final ArrayList<HierarchyEmployeT> employees;
    private final Activity activity;
    /**
     * Used only to inflate the spinner in the loading branch of onBindViewHolder;
     * onCreateViewHolder inflates with its own inflater taken from the parent.
     */
    LayoutInflater inflater = null;
    /**
     * A value of 1 shows the row checkboxes and any other value hides them; it takes effect only
     * on rows bound after the change.
     */
    int checkMode = 0;
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    /**
     * Refreshed from the layout manager on every scroll event and read only inside the scroll
     * listener.
     */
    private int totalCount;
    private OnItemCheckedListener onItemCheckedListener;
    private OnItemClickListener onItemClickListener;
    private int lastVisiblePosition;
    /**
     * Set when a page is requested and cleared only by finishLoading; while it is true, scrolling
     * requests nothing.
     */
    private boolean loading;
    private CompletionCallback loadMoreListener;

    public HierarchyAdapter(Activity context, ArrayList<HierarchyEmployeT> users, RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        this.activity = context;
        this.employees = users;
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
        // The returned helper is not kept; the call is made only for its effect on the shared
        // instance.
        DateHelper.getInstance(context);
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each adapter adds its own listener, so building a second adapter on the same
        // RecyclerView registers a second page trigger.
        attachScrollListener();
    }

    @Override
    public String getSectionTitle(int position) {
        // Any exception from the lookup is swallowed, so a null entry, an empty name or an
        // out-of-range position all yield "-". A name starting with 'K' yields "K".
        String toReturn = "-";
        try {
            toReturn = Character.toString(employees.get(position).getEmpName().charAt(0));
        } catch (Exception ex) {
        }
        return toReturn;
    }

    public void setOnItemCheckedListener(OnItemCheckedListener listener) {
        this.onItemCheckedListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return employees.size();
    }

    @Override
    public int getItemViewType(int position) {
        HierarchyEmployeT isItem = employees.get(position);
        // Type 1 is an employee row and 0 the loading row; onCreateViewHolder picks its layout
        // from these same values, so the two must stay in step.
        return isItem != null ? 1 : 0;
    }

    public void setCheckMode(int checkMode) {
        this.checkMode = checkMode;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof EmployeeViewHolder) {
            EmployeeViewHolder User = (EmployeeViewHolder) holder;
            final HierarchyEmployeT user = employees.get(position);
            // One tag object is shared by the root, note and chat views so click handlers can
            // recover the employee without the position.
            ItemTag itemTag = new ItemTag(user.getEmpId(), user.getEmpName(), user.getEmpCount(), user.getEmpType());
            if (AppUtils.isValidString(user.getDesignation())) {
                String sTag = "";
                // A positive count is prefixed: count 3 with designation "Manager" shows "3,
                // Manager", and count 0 shows just "Manager". A missing designation shows "---"
                // whatever the count.
                if (user.getEmpCount() > 0) {
                    sTag = user.getEmpCount() + ", ";
                }
                User.getDesignationView().setText(sTag + user.getDesignation());
            } else {
                User.getDesignationView().setText("---");
            }

            // Rows are recycled, so both branches must set the visibility explicitly.
            if (checkMode == 1) {
                User.getCheckBox().setVisibility(View.VISIBLE);
            } else {
                User.getCheckBox().setVisibility(View.GONE);
            }
            // Appending "" turns a null name into the text "null" rather than passing null.
            User.getNameView().setText(user.getEmpName() + "");
            User.getRootView().setTag(itemTag);
            // The call handler reads the number back from this tag, so a null number is stored as
            // the string "null".
            User.getCallButton().setTag(user.getContactNumber() + "");
            User.getNoteButton().setTag(itemTag);
            User.getChatButton().setTag(itemTag);

            User.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The position passed is always 0, so a listener has to read the employee
                        // from the view's ItemTag.
                        onItemClickListener.onItemClick(v, 0);
                    }
                }
            });

            User.getNoteButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Any failure to start the note screen is swallowed and the tap does
                        // nothing.
                        Intent intent = new Intent(activity, DialerNoteActivity1.class);
                        intent.putExtra("name", user.getEmpName());
                        intent.putExtra("number", user.getContactNumber());
                        activity.startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            });

            User.getCallButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Read from the view tag, which holds the number from this view's most
                        // recent bind.
                        final String num = v.getTag().toString();
                        if (AppUtils.isValidString(num)) {
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            callIntent.setData(Uri.parse("tel:" + num));
                            // Without CALL_PHONE the handler only shows a toast; it does not
                            // request the permission.
                            if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                AppUtils.showCenterToast(activity, "Enable Call Permission.");
                                return;
                            }
                            activity.startActivity(callIntent);
                        }
                    } catch (Exception e) {
                    }
                }
            });

            User.getChatButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent chatRoom = new Intent(activity, ChatRoomActivity.class);
                        chatRoom.putExtra("toId", user.getEmpId());
                        chatRoom.putExtra("toName", user.getEmpName());
                        // An isGrp value of 0 opens a one-to-one chat with this employee.
                        chatRoom.putExtra("isGrp", 0);
                        activity.startActivity(chatRoom);
                    } catch (Exception e) {
                    }
                }
            });

            User.getCheckBox().setTag(user);
            // The old listener is detached before setChecked. Otherwise restoring a recycled row's
            // state would fire the previous row's callback. The new listener is attached only
            // afterwards.
            User.getCheckBox().setOnCheckedChangeListener(null);
            User.getCheckBox().setFocusable(false);
            User.getCheckBox().setChecked(employees.get(position).isSelected());
            User.getCheckBox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    try {
                        CheckBox cb = (CheckBox) compoundButton;
                        if (b) {
                            // The selection flag is set before the listener is called; with no
                            // listener set, that call throws and the catch swallows it, leaving
                            // the flag already updated.
                            user.setSelected(cb.isChecked());
                            onItemCheckedListener.onItemChecked(compoundButton, b, user);
                        } else {
                            user.setSelected(cb.isChecked());
                            onItemCheckedListener.onItemChecked(compoundButton, b, user);
                        }
                    } catch (Exception e) {
                    }

                }
            });

        } else {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            // A fresh spinner is inflated on every bind.
            View vi = inflater.inflate(R.layout.view_paginationcircle_progress, null);

            // The container is cleared first so a recycled loading row never holds two spinners.
            loadingViewHolder.getProgressLayout().removeAllViews();
            loadingViewHolder.getProgressLayout().addView(vi);

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v;
        RecyclerView.ViewHolder viewHolder = null;
        // Any type other than 1 gets the loading layout.
        if (viewType == 1) {
            v = inflater.inflate(R.layout.adapter_hierarchy_notes, parent, false);
            viewHolder = new EmployeeViewHolder(v);
        } else {
            v = inflater.inflate(R.layout.view_pagination_loading_layout, parent, false);
            viewHolder = new LoadingViewHolder(v);
        }
        return viewHolder;

    }

    private void attachScrollListener() {

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With 50 items and last visible position 40, 50 <= 50 triggers a request; at
                // position 39, 50 <= 49 does not.
                totalCount = layoutManager.getItemCount();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // Ask for the next page once the last visible item is within 10 of the end
                if (!loading
                        && totalCount <= ((lastVisiblePosition) + 10)) {
                    if (loadMoreListener != null) loadMoreListener.onComplete();
                    // The flag is set even when no load-more listener is registered, so nothing
                    // further is requested until finishLoading.
                    loading = true;
                }
            }


        });
    }

    /**
     * Re-arms the scroll trigger; until it is called, no further page requests are made.
     */
    public void finishLoading() {
        loading = false;
    }

    /**
     * The callback's onComplete serves as the signal to load the next page.
     */
    public void setLoadMoreListener(CompletionCallback loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }


    public interface OnItemCheckedListener {
        /**
         * isChecked is the checkbox's new state, and user is the employee bound to that row.
         */
        void onItemChecked(View view, boolean isChecked, HierarchyEmployeT user);
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout progressLayout;

        public LoadingViewHolder(View view) {
            super(view);
            // The container is emptied and refilled with a spinner each time the row is bound.
            progressLayout = view.findViewById(R.id.lay_progress);
        }

        public LinearLayout getProgressLayout() {
            return this.progressLayout;
        }
    }

    public class EmployeeViewHolder extends RecyclerView.ViewHolder {
        private final View rootView;
        private final TextView nameView;
        private final TextView designationView;
        private final ImageView callButton;
        private final ImageView noteButton;
        private final ImageView chatButton;
        private final CheckBox checkBox;

        public EmployeeViewHolder(View view) {
            super(view);
            rootView = view;
            nameView = view.findViewById(R.id.txt_name);
            designationView = view.findViewById(R.id.txt_design);
            callButton = view.findViewById(R.id.img_call);
            noteButton = view.findViewById(R.id.img_note);
            chatButton = view.findViewById(R.id.img_chat);
            SimpleDraweeView photoView = view.findViewById(R.id.img);
            checkBox = view.findViewById(R.id.chk_user);
        }

        public View getRootView() {
            return rootView;
        }

        public TextView getNameView() {
            return nameView;
        }

        public TextView getDesignationView() {
            return designationView;
        }

        public CheckBox getCheckBox() {
            return checkBox;
        }

        public ImageView getCallButton() {
            return callButton;
        }

        public ImageView getNoteButton() {
            return noteButton;
        }

        public ImageView getChatButton() {
            return chatButton;
        }
    }
}
