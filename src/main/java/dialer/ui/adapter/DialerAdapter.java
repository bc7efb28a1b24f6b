/*
 * Lists dialer records from a paged data source and gives each row shortcut icons, a checkbox and
 * a popup menu, each wired to its own callback. PagedListAdapter supplies rows with getItem, and
 * DIFF_CALLBACK decides which rows changed when a new page list is submitted. Two integers set at
 * construction control the rows: listMode picks which icons and menu entries appear, and
 * selectionMode turns checkboxes on. Every tap reads the row's current adapter position and
 * looks the record up again before calling the registered listener. Menu
 * actions first check the network connection.
 */
package dialer.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.util.AppUtils;

import elvivio.roomdb.tables.FbDialerT;

public class DialerAdapter extends PagedListAdapter<FbDialerT, RecyclerView.ViewHolder> {
    public final Activity activity;
    /**
     * Display format for the row timestamp: weekday, day, month, two-digit year and 12-hour time
     * with an am/pm marker.
     */
    public final DateFormat timeFormat;
    /**
     * Parse format for the stored timestamp string. Both format instances are shared by every
     * bind, and binding runs on the UI thread.
     */
    public final SimpleDateFormat dateFormat;
    public OnItemClickListener itemClickListener;
    public OnItemLongClickListener noteClickListener;
    /**
     * Mode 1 shows action icons for non-built-in dialers. Modes 2 and 3 only change which popup
     * menu entries show, and every mode other than 1 hides the icons.
     */
    public int listMode = 1;
    /**
     * 1 shows a checkbox on every row except the two built-in dialers. Any other value hides all
     * checkboxes.
     */
    public int selectionMode = 0;
    public OnDeleteClickListener deleteClickListener;
    public OnAudioClickListener audioClickListener;
    public OnBroadcastClickListener broadcastClickListener;
    public OnVideoClickListener videoClickListener;
    public OnSmsClickListener chatClickListener;
    public OnCheckChangeListener checkedListener;
    public OnCallClickListener editClickListener;
    public OnInviteClickListener inviteClickListener;

    /**
     * Starts with no rows. Data appears only after a PagedList is submitted, and DIFF_CALLBACK
     * then turns list changes into row updates.
     */
    public DialerAdapter(Activity activity, int mode, int mode_selection) {
        super(DIFF_CALLBACK);
        this.activity = activity;
        this.listMode = mode;
        this.selectionMode = mode_selection;
        timeFormat = new SimpleDateFormat("EEE, d MMM yy hh:mm aaa");
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setVideoClickListener(OnVideoClickListener videoClickListener) {
        this.videoClickListener = videoClickListener;
    }

    public void setChatClickListener(OnSmsClickListener chatClickListener) {
        this.chatClickListener = chatClickListener;
    }

    public void setEditClickListener(OnCallClickListener editClickListener) {
        this.editClickListener = editClickListener;
    }

    public void setInviteClickListener(OnInviteClickListener inviteClickListener) {
        this.inviteClickListener = inviteClickListener;
    }

    public void setAudioClickListener(OnAudioClickListener audioClickListener) {
        this.audioClickListener = audioClickListener;
    }

    public void setBroadcastClickListener(OnBroadcastClickListener broadcastClickListener) {
        this.broadcastClickListener = broadcastClickListener;
    }

    public void setDeleteClickListener(OnDeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    public void setCheckedListener(OnCheckChangeListener listener) {
        this.checkedListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // There is a single row type, so viewType is ignored and every holder uses the same dialer
        // list layout.
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.adapetr_dialer_list, parent, false);
        return new DialerViewHolder(view);
    }

    public void setNoteClickListener(OnItemLongClickListener noteClickListener) {
        this.noteClickListener = noteClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        try {
            // With paging placeholders getItem can return null for a row not yet loaded. Such a
            // row is not bound here.
            final FbDialerT item = getItem(position);
            if (item != null) {
                final DialerViewHolder dialerHolder = (DialerViewHolder) holder;
                // An invalid name clears the TextView text.
                if (AppUtils.isValidString(item.getDialerName())) {
                    dialerHolder.getNameView().setText(item.getDialerName());
                } else {
                    dialerHolder.getNameView().setText("");
                }
                // Action icons, like the checkbox below, are hidden for the two built-in dialers
                // by their names, matched case-insensitively.
                if (listMode == 1) {
                    // The two built-in dialers get no action icons
                    if ("Lead Management Dialer".equalsIgnoreCase(item.getDialerName()) || "Customer Management Dialer".equalsIgnoreCase(item.getDialerName())) {
                        dialerHolder.getImageLayout().setVisibility(View.GONE);
                    } else {
                        dialerHolder.getImageLayout().setVisibility(View.VISIBLE);


                    }
                    // The total, dialed and pending count views are hidden in every mode.
                    dialerHolder.getTotalNumberView().setVisibility(View.GONE);
                    dialerHolder.getDialedNumberView().setVisibility(View.GONE);
                    dialerHolder.getPendingView().setVisibility(View.GONE);

                } else {
                    dialerHolder.getImageLayout().setVisibility(View.GONE);
                    dialerHolder.getTotalNumberView().setVisibility(View.GONE);
                    dialerHolder.getDialedNumberView().setVisibility(View.GONE);
                    dialerHolder.getPendingView().setVisibility(View.GONE);


                }
                // The note icon is always hidden here, but it is still tinted and given a click
                // listener below.
                dialerHolder.getNoteImage().setVisibility(View.GONE);
                if (selectionMode == 1) {
                    if ("Lead Management Dialer".equalsIgnoreCase(item.getDialerName()) || "Customer Management Dialer".equalsIgnoreCase(item.getDialerName())) {
                        dialerHolder.getTaskCheckBox().setVisibility(View.GONE);
                    } else {
                        dialerHolder.getTaskCheckBox().setVisibility(View.VISIBLE);
                    }


                } else {
                    dialerHolder.getTaskCheckBox().setVisibility(View.GONE);
                }
                try {
                    // Example: a stored hour of 13 under HH parses to 1 PM, which timeFormat shows
                    // as 01 followed by the PM marker. A string that does not match dateFormat
                    // throws and is caught below.
                    if (AppUtils.isValidString(item.getTimeStamp())) {
                        dialerHolder.getTimestampView().setVisibility(View.VISIBLE);
                        Date date = dateFormat.parse(item.getTimeStamp());
                        dialerHolder.getTimestampView().setText("" + timeFormat.format(date));
                    } else {
                        dialerHolder.getTimestampView().setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    dialerHolder.getTimestampView().setVisibility(View.INVISIBLE);
                }
                dialerHolder.getNoteImage().setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary));
                // Each clickable view keeps its bind-time position as a string tag. The click handlers
                // look the record up again through getItem at the holder's current adapter position.
                dialerHolder.getRootView().setTag("" + position);
                dialerHolder.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A failed lookup throws inside the try, so the click is
                            // dropped without reaching the listener. The position argument passed
                            // on is always 0.
                            FbDialerT item = (FbDialerT) getItemForItemClick(dialerHolder.getAdapterPosition());
                            if (getItemClickListener() != null) {
                                getItemClickListener().onItemClick(v, 0, item);
                            }
                        } catch (Exception e) {
                        }
                    }
                });

                dialerHolder.getNoteImage().setTag("" + position);
                dialerHolder.getNoteImage().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Taps on the note icon go to noteClickListener, which has the
                            // OnItemLongClickListener type but is called through onNoteClick.
                            FbDialerT item = (FbDialerT) getItemForNoteClick(dialerHolder.getAdapterPosition());

                            if (getNoteClickListener() != null) {
                                getNoteClickListener().onNoteClick(v, 0, item);
                            }
                        } catch (Exception e) {

                        }
                    }
                });
                dialerHolder.getAudioImage().setTag("" + position);
                dialerHolder.getAudioImage().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            FbDialerT item = (FbDialerT) getItemForAudioClick(dialerHolder.getAdapterPosition());

                            if (getAudioClickListener() != null) {
                                getAudioClickListener().onAudioClick(v, 0, item);
                            }
                        } catch (Exception e) {

                        }
                    }
                });

                dialerHolder.getBroadcastImage().setTag("" + position);
                dialerHolder.getBroadcastImage().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            FbDialerT item = (FbDialerT) getItemForBroadcastClick(dialerHolder.getAdapterPosition());

                            if (getBroadcastClickListener() != null) {
                                getBroadcastClickListener().onBroadcastClick(v, 0, item);
                            }
                        } catch (Exception e) {

                        }
                    }
                });

                dialerHolder.getVideoImage().setTag("" + position);
                dialerHolder.getVideoImage().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            FbDialerT item = (FbDialerT) getItemForVideoClick(dialerHolder.getAdapterPosition());

                            if (getVideoClickListener() != null) {
                                getVideoClickListener().onVideoClick(v, 0, item);
                            }
                        } catch (Exception e) {

                        }
                    }
                });
                dialerHolder.getChatImage().setTag("" + position);
                dialerHolder.getChatImage().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            FbDialerT item = (FbDialerT) getItemForChatClick(dialerHolder.getAdapterPosition());

                            if (getChatClickListener() != null) {
                                getChatClickListener().onChatClick(v, 0, item);
                            }
                        } catch (Exception e) {

                        }
                    }
                });
                dialerHolder.getMenuImage().setTag("" + position);
                dialerHolder.getMenuImage().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            FbDialerT item = (FbDialerT) getItemForInviteClick(dialerHolder.getAdapterPosition());
                            // The menu icon opens the popup anchored on itself, built for this
                            // row's record.
                            showDialerMenu(dialerHolder.getMenuImage(), item);
                        } catch (Exception e) {

                        }
                    }
                });

                dialerHolder.getTaskCheckBox().setTag("" + position);
                // Detach the old listener so restoring the state does not fire it
                dialerHolder.getTaskCheckBox().setOnCheckedChangeListener(null);
                // Not focusable, so the checkbox does not pull focus away from the row.
                dialerHolder.getTaskCheckBox().setFocusable(false);
                // The checked state lives on the record itself. Rebinding a recycled holder
                // therefore shows each row's own selection.
                dialerHolder.getTaskCheckBox().setChecked(getItem(position).isSelected());
                dialerHolder.getTaskCheckBox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        try{
                            CheckBox checkBox = (CheckBox) buttonView;

                            // Both branches do the same work: copy the new state onto the record,
                            // then report it with the current record to checkedListener.
                            if (isChecked) {
                                FbDialerT item = (FbDialerT) getItemForCheckedOn(dialerHolder.getAdapterPosition());
                                item.setSelected(checkBox.isChecked());
                                getCheckedListener().onItemChecked(buttonView, isChecked, item);
                            } else {

                                FbDialerT item = (FbDialerT) getItemForCheckedOff(dialerHolder.getAdapterPosition());
                                item.setSelected(checkBox.isChecked());
                                getCheckedListener().onItemChecked(buttonView, isChecked, item);

                            }
                        }catch (Exception e){

                        }
                    }
                });
            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds the row popup from menu_tabs_option and shows only the entries allowed for the
     * current listMode and dialer. Each chosen action runs only while a network connection is
     * present.
     */
    public final void showPopupMenu(final View view, final FbDialerT dialer) {

        PopupMenu popup = new PopupMenu(activity, view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_tabs_option, popup.getMenu());
        Menu menu = popup.getMenu();
        final MenuItem edit = menu.findItem(R.id.menu_edit);
        final MenuItem invite = menu.findItem(R.id.menu_invite);
        MenuItem delete = menu.findItem(R.id.menu_delete);
        // Mode 1: built-in dialers get delete only, and others get edit, invite and delete. Mode 2
        // shows all three, and mode 3 shows delete only. Any other mode leaves the visibility set
        // by the menu resource.
        switch (listMode) {
            case 1:
                // Unlike the row binding, this checks the name is valid before comparing, so a
                // record with an invalid name falls to the full menu.
                if (AppUtils.isValidString(dialer.getDialerName()) && (dialer.getDialerName().equalsIgnoreCase("Lead Management Dialer") || dialer.getDialerName().equalsIgnoreCase("Customer Management Dialer"))) {
                    delete.setVisible(true);
                    invite.setVisible(false);
                    edit.setVisible(false);
                } else {

                    invite.setVisible(true);
                    edit.setVisible(true);
                    delete.setVisible(true);

                }
                break;
            case 2:
                invite.setVisible(true);
                edit.setVisible(true);
                delete.setVisible(true);
                break;
            case 3:
                delete.setVisible(true);
                invite.setVisible(false);
                edit.setVisible(false);
                break;

        }
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                             public boolean onMenuItemClick(MenuItem item) {
                                                 switch (item.getItemId()) {

                                                     case R.id.menu_edit:
                                                         try {
                                                             // Without a connection the listener is not called
                                                             // and a centred toast is shown instead.
                                                             if (AppUtils.isNetworkConnected(getActivity())) {
                                                                 if (getEditClickListener() != null) {
                                                                     getEditClickListener().onEditClick(view, 0, dialer);
                                                                 }
                                                             } else {
                                                                 AppUtils.showCenterToast(getActivity(), "No internet connection");

                                                             }
                                                         } catch (Exception e) {

                                                         }

                                                         // Returning true marks the selection as handled.
                                                         // Unknown ids return false so the menu can handle
                                                         // them itself.
                                                         return true;
                                                     case R.id.menu_invite:
                                                         try {

                                                             if (AppUtils.isNetworkConnected(getActivity())) {
                                                                 if (getInviteClickListener() != null) {
                                                                     getInviteClickListener().onInviteClick(view, 0, dialer);
                                                                 }
                                                             } else {
                                                                 AppUtils.showCenterToast(getActivity(), "No internet connection");

                                                             }
                                                         } catch (Exception e) {

                                                         }
                                                         return true;

                                                     case R.id.menu_delete:
                                                         try {
                                                             if (AppUtils.isNetworkConnected(getActivity())) {
                                                                 if (getDeleteClickListener() != null) {
                                                                     getDeleteClickListener().onDeleteClick(view, 0, dialer);
                                                                 }
                                                             } else {
                                                                 AppUtils.showCenterToast(getActivity(), "No internet connection");
                                                             }
                                                         } catch (Exception e) {

                                                         }
                                                         return true;

                                                     default:
                                                         return false;
                                                 }
                                             }
                                         }
        );
        popup.show();

    }

    private Activity getActivity() {
        return activity;
    }

    private OnCallClickListener getEditClickListener() {
        return editClickListener;
    }

    private OnInviteClickListener getInviteClickListener() {
        return inviteClickListener;
    }

    private OnDeleteClickListener getDeleteClickListener() {
        return deleteClickListener;
    }

    /**
     * These per-action lookups all return getItem(position), so each click reads the record
     * currently at the holder's adapter position.
     */
    private FbDialerT getItemForItemClick(int position) {
        return getItem(position);
    }

    private OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    private FbDialerT getItemForNoteClick(int position) {
        return getItem(position);
    }

    private OnItemLongClickListener getNoteClickListener() {
        return noteClickListener;
    }

    private FbDialerT getItemForAudioClick(int position) {
        return getItem(position);
    }

    private OnAudioClickListener getAudioClickListener() {
        return audioClickListener;
    }

    private FbDialerT getItemForBroadcastClick(int position) {
        return getItem(position);
    }

    private OnBroadcastClickListener getBroadcastClickListener() {
        return broadcastClickListener;
    }

    private FbDialerT getItemForVideoClick(int position) {
        return getItem(position);
    }

    private OnVideoClickListener getVideoClickListener() {
        return videoClickListener;
    }

    private FbDialerT getItemForChatClick(int position) {
        return getItem(position);
    }

    private OnSmsClickListener getChatClickListener() {
        return chatClickListener;
    }

    private FbDialerT getItemForInviteClick(int position) {
        return getItem(position);
    }

    /**
     * Used by the menu icon's click handler. It only forwards to showPopupMenu.
     */
    private void showDialerMenu(View view, FbDialerT item) {
        showPopupMenu(view, item);
    }

    private FbDialerT getItemForCheckedOn(int position) {
        return getItem(position);
    }

    private OnCheckChangeListener getCheckedListener() {
        return checkedListener;
    }

    private FbDialerT getItemForCheckedOff(int position) {
        return getItem(position);
    }

    /**
     * Every callback below receives 0 as its position and the looked-up record as its data.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int pos, FbDialerT listData);
    }

    public interface OnItemLongClickListener {
        public void onNoteClick(View v, int pos, FbDialerT listData);
    }

    public interface OnCheckChangeListener {
        public void onItemChecked(View view, boolean isChecked, FbDialerT item);
    }

    public interface OnDeleteClickListener {
        public void onDeleteClick(View v, int pos, FbDialerT listData);
    }

    public interface OnAudioClickListener {
        public void onAudioClick(View v, int pos, FbDialerT listData);
    }

    public interface OnBroadcastClickListener {
        public void onBroadcastClick(View v, int pos, FbDialerT listData);
    }

    public interface OnVideoClickListener {
        public void onVideoClick(View v, int pos, FbDialerT listData);
    }

    public interface OnSmsClickListener {
        public void onChatClick(View v, int pos, FbDialerT listData);
    }

    /**
     * Receives the edit menu choice through onEditClick.
     */
    public interface OnCallClickListener {
        public void onEditClick(View v, int pos, FbDialerT listData);
    }

    /**
     * Receives the invite menu choice through onInviteClick.
     */
    public interface OnInviteClickListener {
        public void onInviteClick(View v, int pos, FbDialerT listData);
    }

    /**
     * Two records are the same row when their dialer ids are equal. The row is redrawn when the
     * records are not equal by equals.
     */
    public static final DiffUtil.ItemCallback<FbDialerT> DIFF_CALLBACK = new DiffUtil.ItemCallback<FbDialerT>() {

        @Override
        public boolean areItemsTheSame(FbDialerT oldItem, FbDialerT newItem) {
            // The dialer id must not be null, because equals is called on the old item's id.
            return oldItem.getDialerId().equals(newItem.getDialerId());
        }

        @Override
        public boolean areContentsTheSame(FbDialerT oldItem,
                                          FbDialerT newItem) {
            return oldItem.equals(newItem);
        }
    };

    /**
     * Looks up every row view once. The menu icon is made visible here for all rows and is not
     * changed by binding.
     */
    public class DialerViewHolder extends RecyclerView.ViewHolder {

        public final LinearLayout imageLayout;
        public final TextView nameView;
        public final CheckBox taskCheckBox;
        public final TextView timestampView;
        public final TextView dialedNumberView;
        public final ImageView noteImage;
        public final View rootView;
        public final TextView totalNumberView;
        public final TextView pendingView;
        public final ImageView audioImage;
        public final ImageView videoImage;
        public final ImageView chatImage;
        public final ImageView broadcastImage;
        public final ImageView menuImage;

        public DialerViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.name);
            timestampView = view.findViewById(R.id.timestamp);
            totalNumberView = view.findViewById(R.id.txt_totalnumber);
            dialedNumberView = view.findViewById(R.id.txt_dialednumber);
            pendingView = view.findViewById(R.id.txt_pending);
            noteImage = view.findViewById(R.id.img_note);
            taskCheckBox = view.findViewById(R.id.chk_task);
            menuImage = view.findViewById(R.id.menu_option);
            menuImage.setVisibility(View.VISIBLE);
            imageLayout = view.findViewById(R.id.img_lay);
            audioImage = view.findViewById(R.id.img_create_audio);
            videoImage = view.findViewById(R.id.img_create_video);
            chatImage = view.findViewById(R.id.img_create_chat);
            // The audio, video, chat and broadcast icons sit inside imageLayout. Hiding that
            // layout in binding hides all four together.
            broadcastImage = view.findViewById(R.id.img_create_broadcast);
            this.rootView = view;
        }


        public TextView getNameView() {
            return nameView;
        }

        public LinearLayout getImageLayout() {
            return imageLayout;
        }

        public ImageView getAudioImage() {
            return audioImage;
        }

        public ImageView getBroadcastImage() {
            return broadcastImage;
        }

        public ImageView getVideoImage() {
            return videoImage;
        }

        public TextView getTotalNumberView() {
            return totalNumberView;
        }

        public ImageView getChatImage() {
            return chatImage;
        }

        public ImageView getMenuImage() {
            return menuImage;
        }

        public TextView getDialedNumberView() {
            return dialedNumberView;
        }

        public TextView getPendingView() {
            return pendingView;
        }

        public ImageView getNoteImage() {
            return noteImage;
        }

        public CheckBox getTaskCheckBox() {
            return taskCheckBox;
        }

        public TextView getTimestampView() {
            return timestampView;
        }

        public View getRootView() {
            return rootView;
        }
    }
}
