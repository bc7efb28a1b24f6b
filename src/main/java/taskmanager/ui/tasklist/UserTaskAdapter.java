/*
 * Shows users in a list with each one's total and overdue task counts, a profile picture, and a
 * selection checkbox. Items are plain Objects: a null entry becomes a pagination progress row, and
 * any other entry is read as a UserTaskT. Callers attach listener interfaces. Row, total and
 * overdue taps pass the tapped view, whose tag holds the user, and always give position 0.
 * Checkbox changes update the user's selected flag before the check listener is told.
 */
package taskmanager.ui.tasklist;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.facebook.drawee.view.SimpleDraweeView;

import common.model.UserTaskT;

import java.util.ArrayList;

import app.config.AppConfig;
import app.util.UserSession;

/**
 * <h1>UserTaskAdapter</h1>
 * <p>
 * <p>User task adapter in user wise task screen</p>
 */
public class UserTaskAdapter extends RecyclerView.Adapter {

    /**
     * The same list the caller passed in, not a copy, so callers change it and then notify the
     * adapter.
     */
    public final Context context;
    public final ArrayList<Object> items;
    /**
     * This listener has no setter method; callers assign it directly. While it is null, row taps
     * are ignored.
     */
    public OnRowClickListener rowClickListener;
    public OnTotalClickListener totalClickListener;
    public OnOverdueClickListener overdueClickListener;
    public OnUserCheckedListener userCheckListener;

    public LayoutInflater inflater = null;

    public UserTaskAdapter(Context context, ArrayList<Object> items, RecyclerView recyclerView,
                           final LinearLayoutManager layoutManager) {
        this.context = context;
        this.items = items;
        // One inflater from the context is shared by both holder types and by the progress view
        // added on each bind.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setUserCheckListener(OnUserCheckedListener listener) {
        this.userCheckListener = listener;
    }

    public void setOverdueClickListener(OnOverdueClickListener listener) {
        this.overdueClickListener = listener;
    }

    public void setTotalClickListener(OnTotalClickListener listener) {
        this.totalClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it moves with the item when the list shifts.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries are view type 0 (progress row) and all other entries are type 1 (user row);
        // onCreateViewHolder relies on this mapping.
        return items.get(position) != null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UserViewHolder) {
            UserViewHolder h = (UserViewHolder) holder;
            final UserTaskT user = (UserTaskT) items.get(position);

            try {
                //setting data to the corresponding fields
                h.getUsername().setText(user.getUserName() );
                h.getDesignation().setText( user.getDesignation() );
                // The newline puts the label above the count, for example " Total Task \n5".
                h.getTotalView().setText(" Total Task \n" + user.getTaskSize());
                h.getOverdueView().setText(" Overdue Task \n" + user.getOverdueSize());

                try {

                    //Set image for the user
                    Uri uri = Uri.parse(AppConfig.getInstance().imageBaseUrl + UserSession.getInstance(context).getOwnerId() + "_" + user.getUserId() + ".png");
                    h.getImage().setImageURI(uri);
                } catch (Exception e) {
                }

                //Setting onclick listeners
                h.rootView.setTag(user);
                h.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //Listener for the user click
                        if (rowClickListener != null)
                            rowClickListener.onClick2(view, 0);
                    }
                });

                // Each tappable view holds the user as its tag, because listeners get position 0
                // and must read the user from the view.
                h.getTotalView().setTag(user);
                h.getTotalView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //Listener for the total task click
                        if (totalClickListener != null)
                            totalClickListener.onClick4(view, 0);
                    }
                });

                h.getOverdueView().setTag(user);
                h.getOverdueView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //Listener for the overdue task click
                        if (overdueClickListener != null)
                            overdueClickListener.onClick3(view, 0);
                    }
                });

                h.getCheckBox().setTag(user);
                //clear the listener to avoid the data issue
                h.getCheckBox().setOnCheckedChangeListener(null);
                //preventing initial check boz focus
                h.getCheckBox().setFocusable(false);
                // The old listener was removed first, so setting the recycled box to this user's
                // state cannot fire the previous user's listener and change the wrong selection.
                h.getCheckBox().setChecked(user.isSelected());
                h.getCheckBox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        //Listener for the checkbox check and uncheck
                        try {
                            CheckBox cb = (CheckBox) compoundButton;
                            UserTaskT user = null;

                            // Both branches set the tagged user's selected flag to the box's new
                            // state before the listener is told.
                            if (b) {
                                user = (UserTaskT) compoundButton.getTag();
                                user.setSelected(cb.isChecked());
                            } else {
                                user = (UserTaskT) compoundButton.getTag();
                                user.setSelected(cb.isChecked());
                            }

                            // If no check listener has been set, the resulting exception is
                            // caught, and only the flag change takes effect.
                            userCheckListener.onUserChecked(compoundButton, b, user);
                        } catch (Exception e) {
                        }
                    }
                });
            } catch (Exception e) {

            }

        } else {
            ProgressViewHolder h = (ProgressViewHolder) holder;
            // A new progress view is inflated on each bind. Removing the old children first keeps
            // exactly one spinner in the layout.
            View progressView = inflater.inflate(R.layout.view_paginationcircle_progress, null);
            h.getProgressLayout().removeAllViews();
            h.getProgressLayout().addView(progressView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        // Type 1 inflates a user row, and every other type gets the pagination loading layout.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.userwsieadapter, parent, false);
            vh = new UserViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.view_pagination_loading_layout, parent, false);
            vh = new ProgressViewHolder(view);
        }

        return vh;
    }



    /**
     * Holds a user row's views; rootView is the whole row and takes the row-level tap.
     */
    public class UserViewHolder extends RecyclerView.ViewHolder {
        public final TextView username;
        public final TextView designation;
        public final SimpleDraweeView image;
        public View rootView;
        public final TextView totalView;
        public final CheckBox checkBox;
        public final TextView overdueView;
        public UserViewHolder(View view) {
            super(view);
            rootView = view;
            image = view.findViewById(R.id.image);
            username = view.findViewById(R.id.txt_username);
            designation = view.findViewById(R.id.txt_desg);
            checkBox = view.findViewById(R.id.user_check);
            totalView = view.findViewById(R.id.total_view);
            overdueView = view.findViewById(R.id.overdue_view);
        }

        public TextView getUsername() {
            return username;
        }

        public TextView getDesignation() {
            return designation;
        }

        public TextView getTotalView() {
            return totalView;
        }

        public TextView getOverdueView() {
            return overdueView;
        }
        public SimpleDraweeView getImage() {
            return image;
        }

        public CheckBox getCheckBox() {
            return checkBox;
        }
    }

    /**
     * Holds the container into which onBindViewHolder puts the progress indicator.
     */
    public  class ProgressViewHolder extends RecyclerView.ViewHolder {
        public final  LinearLayout progressLayout;

        public ProgressViewHolder(View view) {
            super(view);
            progressLayout = view.findViewById(R.id.lay_progress);

        }

        public  LinearLayout getProgressLayout() {
            return progressLayout;
        }
    }

    //Interfaces for the click listeners
    public interface OnRowClickListener {
        void onClick2(View view, int position);
    }

    public interface OnTotalClickListener {
        void onClick4(View view, int position);
    }

    public interface OnOverdueClickListener {
        void onClick3(View view, int position);
    }

    /**
     * Gets the checkbox, its new state, and the user whose selected flag has already been updated.
     */
    public interface OnUserCheckedListener {
        void onUserChecked(View view, boolean checked, UserTaskT user);
    }
}
