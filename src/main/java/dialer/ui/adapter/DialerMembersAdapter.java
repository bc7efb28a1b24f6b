/*
 * RecyclerView adapter for a list in which each non-null entry is a FbDialerMembersT row and each
 * null entry is a loading spinner. Binding fills in name, number, call count and last update time.
 * It also picks a background colour from the dialed and note flags and from whether the current
 * user appears in dialedUsers. Taps on the row, the icons and a popup menu whose items depend on
 * memberStatus are handed to listeners registered through the setters. A scroll listener added in
 * the constructor calls loadMoreListener near the end of the list and sets isLoading, which the
 * adapter never clears.
 */
package dialer.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.CompletionCallback;
import app.util.DateHelper;
import app.util.AppUtils;
import app.util.UserSession;

import com.norrorex.on.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import elvivio.roomdb.tables.FbDialerMembersT;

/**
 * Adapter class for dialer members
 */
public class DialerMembersAdapter extends RecyclerView.Adapter {

    // Listener for click events
    public OnItemClickListener itemClickListener;
    public final Activity activity;
    public LayoutInflater inflater = null;
    /**
     * Held by reference, so the caller's list and this adapter see the same entries; a null entry
     * stands for the progress row.
     */
    public final ArrayList<Object> items;
    public final RecyclerView recyclerView;
    public final LinearLayoutManager layoutManager;
    /**
     * Called at most once per load cycle, because isLoading blocks later calls until it is reset.
     */
    public CompletionCallback loadMoreListener;
    /**
     * Expected to be Y, N or C to choose menu items; showMemberMenu calls equalsIgnoreCase on it,
     * so it must be non-null.
     */
    public final String memberStatus;

    // Pagination related vars
    public boolean isLoading;
    /**
     * Both are refreshed from layoutManager on every scroll event.
     */
    public int totalItemCount;
    public int lastVisiblePosition;

    // Date helper to handle formatting
    public final DateHelper dateHelper;
    private final SimpleDateFormat dateTime_ddMMMyy = new SimpleDateFormat("EEE, d MMM yy hh:mm aaa");
    private final SimpleDateFormat dbDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    // Adapter class constructor
    public DialerMembersAdapter(Activity activity, ArrayList<Object> items,
                                 RecyclerView recyclerView, LinearLayoutManager layoutManager, String memberStatus) {
        this.activity = activity;
        this.items = items;
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
        this.memberStatus = memberStatus;
        // Obtained once from the activity, so every holder and the spinner share one inflater.
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dateHelper = DateHelper.getInstance(this.activity);
        // Each constructed adapter adds its own scroll listener to recyclerView, and the adapter
        // never removes it.
        attachScrollListener();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes whenever entries shift.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 1 is a member row and 0 is the progress row; onCreateViewHolder relies on the
        // same numbers.
        return (items.get(position) != null) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The holder type follows from getItemViewType, so a MemberViewHolder is bound only to a
        // non-null entry.
        if (holder instanceof MemberViewHolder) {
            MemberViewHolder memberViewHolder = (MemberViewHolder) holder;

            // Any non-null entry must be a FbDialerMembersT; the cast is outside the try, so
            // another type throws here.
            FbDialerMembersT dialerT = (FbDialerMembersT) items.get(position);

            try {
                // INVISIBLE keeps the name's space in the layout, while a missing number below
                // uses GONE and collapses it.
                if (AppUtils.isValidString(dialerT.getName())) {
                    memberViewHolder.nameText.setVisibility(View.VISIBLE);
                    memberViewHolder.nameText.setText(dialerT.getName());
                } else {
                    memberViewHolder.nameText.setVisibility(View.INVISIBLE);
                }


                // Colours are checked in this order. Dialed by the current user with a note gives
                // both_color, and dialed by them without a note gives call_color. Not dialed with
                // a note gives note_color, and anything else gives white. For example, isDialed 1
                // and noteEntered 1 with the current user absent from dialedUsers falls through to
                // white.
                if (dialerT.getIsDialed()== 1 && (dialerT.getDialedUsers() != null && dialerT.getDialedUsers().contains(UserSession.getInstance(activity).getUserId())) && AppUtils.isValidString("" + dialerT.getNoteEntered()) && dialerT.getNoteEntered() == 1) {
                    memberViewHolder.cardLayout.setBackgroundColor( ContextCompat.getColor(activity, R.color.both_color));
                } else if (dialerT.getIsDialed()== 1 && (dialerT.getDialedUsers() != null && dialerT.getDialedUsers().contains(UserSession.getInstance(activity).getUserId())) && AppUtils.isValidString("" + dialerT.getNoteEntered()) && dialerT.getNoteEntered() == 0) {
                    memberViewHolder.cardLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.call_color));
                } else if (dialerT.getIsDialed() == 0 && AppUtils.isValidString("" + dialerT.getNoteEntered()) && dialerT.getNoteEntered() == 1) {
                    memberViewHolder.cardLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.note_color));
                } else {
                    memberViewHolder.cardLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                }

                if (AppUtils.isValidString(dialerT.getNumber())) {
                    memberViewHolder.numberText.setVisibility(View.VISIBLE);
                    memberViewHolder.numberText.setText(dialerT.getNumber());
                } else {
                    memberViewHolder.numberText.setVisibility(View.GONE);
                }

                // The count and time are shown when the row has them and hidden otherwise, so a
                // recycled holder does not keep values from an earlier row.
                if(dialerT.getCount() != 0 && (dialerT.getDialedUsers() != null && dialerT.getDialedUsers().contains(UserSession.getInstance(activity).getUserId()))) {
                    // Shown only for a non-zero count that the current user took part in; a count
                    // of 3 reads No. of times dialed - 3.
                    memberViewHolder.callCountText.setVisibility(View.VISIBLE);
                    memberViewHolder.callCountText.setText("No. of times dialed - " + dialerT.getCount());
                } else {
                    memberViewHolder.callCountText.setVisibility(View.GONE);
                }

                if (dialerT.getLastUpdateTime() != 0) {
                    memberViewHolder.lastUpdateText.setVisibility(View.VISIBLE);
                    // Formatted by DateHelper with its 12-hour date-time pattern; 0 means no time
                    // is known.
                    memberViewHolder.lastUpdateText.setText(dateHelper.formatMillis(dialerT.getLastUpdateTime(), DateHelper.dateTime12hPattern));
                } else {
                    memberViewHolder.lastUpdateText.setVisibility(View.GONE);
                }

            } catch (Exception e) {
            }

            // Tags each clickable view with its member, so code holding only the View can recover
            // it.
            memberViewHolder.itemView.setTag(dialerT);
            // New listeners are set on every bind, and each captures the dialerT bound now, so a
            // recycled holder reports its current item. Position is always passed as 0.
            memberViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(v, 0, dialerT);
                        }
                    } catch (Exception e) {
                    }
                }
            });

            memberViewHolder.menuIcon.setTag(dialerT);
            memberViewHolder.menuIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        showMemberMenu(memberViewHolder.menuIcon, dialerT);
                    } catch (Exception e) {
                    }
                }
            });

            memberViewHolder.callIcon.setTag(dialerT);
            // callIcon and deleteIcon start GONE in MemberViewHolder, so their listeners only take
            // effect if something makes the icons visible.
            memberViewHolder.callIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (callListener != null) {
                            callListener.onCall(v, 0, dialerT);
                        }
                    } catch (Exception e) {
                    }
                }
            });

            memberViewHolder.deleteIcon.setTag(dialerT);
            memberViewHolder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (deleteListener != null) {
                            deleteListener.onDelete(v, 0, dialerT);
                        }
                    } catch (Exception e) {
                    }
                }
            });


        } else {
            ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
            // A fresh spinner view is inflated on each bind and old children are removed first, so
            // a recycled holder never shows two spinners.
            View v = inflater.inflate(R.layout.view_paginationcircle_progress, null);
            progressViewHolder.progressLayout.removeAllViews();
            progressViewHolder.progressLayout.addView(v);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 1 from getItemViewType gets the member layout; anything else gets the loading
        // layout.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.adapter_dialer_details, parent, false);
            return new MemberViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.view_pagination_loading_layout, parent, false);
            return new ProgressViewHolder(view);
        }
    }

    /**
     * Registered from the constructor; onScrolled also runs after layout changes with dx and dy of
     * 0, not only on user drags.
     */
    public final void attachScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = layoutManager.getItemCount();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // Fires when the last visible row is within five of the end. With 40 items, last
                // visible position 35 triggers (40 <= 40) while 34 does not (40 <= 39).
                if (!isLoading && totalItemCount <= (lastVisiblePosition + 5)) {
                    if (loadMoreListener != null) {
                        loadMoreListener.onComplete();
                    }
                    // Set whether or not a listener is registered; until something outside sets
                    // isLoading back to false, no further load request fires.
                    isLoading = true;
                }
            }
        });
    }

    public void setItemClickListener(OnItemClickListener mItemClickListener) {
        this.itemClickListener = mItemClickListener;
    }

    // Listener callback interfaces
    public interface OnItemClickListener {
        void onItemClick(View view, int position, FbDialerMembersT dialerT);
    }

    public interface OnEditListener {
        void onEdit(View view, int position, FbDialerMembersT dialerT);
    }

    public interface OnDeleteListener {
        void onDelete(View view, int position, FbDialerMembersT dialerT);
    }

    public interface OnInviteListener {
        void onInvite(View view, int position, FbDialerMembersT dialerT);
    }

    public interface OnCallListener {
        void onCall(View view, int position, FbDialerMembersT dialerT);
    }

    /**
     * All null until their setters run. Every call site checks for null, so an unset listener
     * turns the action into a no-op.
     */
    public OnCallListener callListener;
    public OnDeleteListener deleteListener;
    public OnEditListener editListener;
    public OnInviteListener inviteListener;

    public void setCallListener(OnCallListener callListener) {
        this.callListener = callListener;
    }

    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setEditListener(OnEditListener l) {
        this.editListener = l;
    }

    public void setInviteListener(OnInviteListener l) {
        this.inviteListener = l;
    }

    /**
     * Builds a fresh popup on each tap. Y shows call and delete, N shows edit, invite and delete,
     * and C shows only call. Any other status keeps the visibility defined in the menu resource.
     */
    public final void showMemberMenu(View anchor, FbDialerMembersT dialerT) {
        PopupMenu popupMenu = new PopupMenu(activity, anchor);
        popupMenu.getMenuInflater().inflate(R.menu.menu_options_dailer, popupMenu.getMenu());

        Menu menu = popupMenu.getMenu();

        MenuItem menuEdit = menu.findItem(R.id.menu_edit);
        MenuItem menuCall = menu.findItem(R.id.menu_call);
        MenuItem menuInvite = menu.findItem(R.id.menu_invite);
        MenuItem menuDelete = menu.findItem(R.id.menu_delete);

        if (memberStatus.equalsIgnoreCase("Y")) {
            menuCall.setVisible(true);
            menuEdit.setVisible(false);
            menuInvite.setVisible(false);
            menuDelete.setVisible(true);
        } else if (memberStatus.equalsIgnoreCase("N")) {
            menuCall.setVisible(false);
            menuEdit.setVisible(true);
            menuInvite.setVisible(true);
            menuDelete.setVisible(true);
        } else if (memberStatus.equalsIgnoreCase("C")) {
            menuCall.setVisible(true);
            menuEdit.setVisible(false);
            menuInvite.setVisible(false);
            menuDelete.setVisible(false);
        }

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu_edit:
                        try {
                            // Edit, invite and delete need a network connection and show a toast
                            // without one; call goes to its listener regardless.
                            if (AppUtils.isNetworkConnected(activity)) {
                                if (editListener != null) {
                                    editListener.onEdit(anchor, 0, dialerT);
                                }
                            } else {
                                AppUtils.showCenterToast(activity, "No internet connection");
                            }
                        } catch (Exception e) {
                        }
                        // Returning true marks the click as handled; ids outside these four return
                        // false.
                        return true;
                    case R.id.menu_invite:
                        try {
                            if (AppUtils.isNetworkConnected(activity)) {
                                if (inviteListener != null) {
                                    inviteListener.onInvite(anchor, 0, dialerT);
                                }
                            } else {
                                AppUtils.showCenterToast(activity, "No internet connection");
                            }
                        } catch (Exception e) {
                        }
                        return true;
                    case R.id.menu_call:
                        try {
                            if (callListener != null) {
                                callListener.onCall(anchor, 0, dialerT);
                            }
                        } catch (Exception e) {
                        }
                        return true;
                    case R.id.menu_delete:
                        try {
                            if (AppUtils.isNetworkConnected(activity)) {
                                if (deleteListener != null) {
                                    deleteListener.onDelete(anchor, 0, dialerT);
                                }
                            } else {
                                AppUtils.showCenterToast(activity, "No internet connection");
                            }

                        } catch (Exception e) {
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });
        popupMenu.show();
    }

    /**
     * Looks up every child view once per holder, so binding only sets values.
     */
    public class MemberViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        public final ImageView menuIcon;
        public final ImageView callIcon,deleteIcon;
        public final TextView nameText, numberText,callCountText, lastUpdateText;
        public final LinearLayout cardLayout;

        public MemberViewHolder(View itemView) {
            super(itemView);

            // The menu icon is forced visible while the call and delete icons start hidden,
            // overriding whatever the layout declares.
            menuIcon = (ImageView) itemView.findViewById(R.id.menu_option);
            menuIcon.setVisibility(View.VISIBLE);
            nameText = (TextView) itemView.findViewById(R.id.txt_member_name);
            numberText = (TextView) itemView.findViewById(R.id.txt_mobile_number);
            callCountText = (TextView) itemView.findViewById(R.id.txt_call_count);
            lastUpdateText = (TextView) itemView.findViewById(R.id.txt_lastupdatetime);
            callIcon = (ImageView) itemView.findViewById(R.id.img_call);
            callIcon.setVisibility(View.GONE);
            deleteIcon = (ImageView) itemView.findViewById(R.id.img_delete);
            deleteIcon.setVisibility(View.GONE);
            cardLayout = (LinearLayout) itemView.findViewById(R.id.card_view);
            this.itemView = itemView;
        }


    }

    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout progressLayout;

        public ProgressViewHolder(View v) {
            super(v);
            // Container that onBindViewHolder empties and refills with the spinner view.
            progressLayout = (LinearLayout) v.findViewById(R.id.lay_progress);
        }
    }

}
