/*
 * Shows paged task labels as rows with a title and up to three action icons: call, chat and GPS
 * view. A mode value passed at construction decides which icons are made visible, and it is the
 * same for every row. Row taps go to the click listener. The call icon dials the label's number
 * after a CALL_PHONE permission check, and the chat and GPS icons open activities for the label's
 * first user. Every handler looks its label up by the holder's current adapter position and
 * silently drops any failure.
 */
package app.ui.adapters;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import jalvilia.chatui.ChatRoomActivity;

import com.norrorex.on.R;

import event.ui.EventWebActivity;

import app.util.DateHelper;
import app.util.StatusCodes;
import app.util.AppUtils;
import app.util.UserSession;

import taskmanager.roomdb.tables.TaskLabelT;

public class LabelListAdapter extends PagedListAdapter<TaskLabelT, RecyclerView.ViewHolder> {
    public final Context context;
    public LabelClickListener clickListener;
    public final UserSession sessionManager;
    /**
     * Mode value compared with StatusCodes constants in onBindViewHolder. It is separate from the
     * viewType argument of onCreateViewHolder, which is always the default here.
     */
    public final int viewType;


    public static final DiffUtil.ItemCallback<TaskLabelT> diffCallback = new DiffUtil.ItemCallback<TaskLabelT>() {
        @Override
        public boolean areItemsTheSame(TaskLabelT oldItem, TaskLabelT newItem) {
            // Labels count as the same when their ids match. A null id on the old item makes this
            // comparison throw.
            return oldItem.getLabelId().equals(newItem.getLabelId());
        }

        @Override
        public boolean areContentsTheSame(TaskLabelT oldItem, TaskLabelT newItem) {
            return oldItem.equals(newItem);
        }
    };


    public LabelListAdapter(Context context, int viewType) {
        super(diffCallback);
        this.context = context;
        this.viewType = viewType;
        DateHelper.getInstance(context);
        // The session supplies the owner id used when building the GPS view address.
        sessionManager = UserSession.getInstance(context);
    }

    public void setClickListener(LabelClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            TaskLabelT taskLabelT = getItem(position);
            // A null placeholder from the paged list leaves the holder untouched until the real
            // item arrives and is bound.
            if (taskLabelT == null) return;

            // onCreateViewHolder only creates LabelViewHolder, so this check passes for every
            // holder this adapter makes.
            if (holder instanceof LabelViewHolder) {
                LabelViewHolder labelViewHolder = (LabelViewHolder) holder;
                labelViewHolder.getTitleView().setText(taskLabelT.getTitle());
                // The count and created date are always hidden in this adapter.
                labelViewHolder.getCountView().setVisibility(View.GONE);
                labelViewHolder.getCreatedDateView().setVisibility(View.GONE);
                labelViewHolder.getRootView().setTag("" + position);
                labelViewHolder.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // The position is read at tap time so the right label is found after
                            // the list shifts. During removal, NO_POSITION makes getItem fail and
                            // the catch drops the tap.
                            int pos = holder.getAdapterPosition();
                            TaskLabelT label = getItem(pos);
                            if (clickListener != null) clickListener.onLabelClick(view, 0, label);
                        } catch (Exception e) {
                        }
                    }
                });

                // The four listed codes show all three icons, and CODE_54_C shows call and chat
                // but hides GPS. Any other mode sets nothing, so the icons keep the layout's
                // default visibility. Because the mode is fixed per adapter, every row takes the
                // same branch.
                if (viewType == StatusCodes.CODE_53_B || viewType == StatusCodes.CODE_5_a || viewType == StatusCodes.CODE_24_b || viewType == StatusCodes.CODE_52_A) {
                    labelViewHolder.getCallIcon().setVisibility(View.VISIBLE);
                    labelViewHolder.getChatIcon().setVisibility(View.VISIBLE);
                    labelViewHolder.getGpsIcon().setVisibility(View.VISIBLE);
                } else if (viewType == StatusCodes.CODE_54_C) {
                    labelViewHolder.getGpsIcon().setVisibility(View.GONE);
                    labelViewHolder.getCallIcon().setVisibility(View.VISIBLE);
                    labelViewHolder.getChatIcon().setVisibility(View.VISIBLE);
                }

                labelViewHolder.getCallIcon().setTag("" + position);
                labelViewHolder.getCallIcon().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            int pos = holder.getAdapterPosition();
                            TaskLabelT label = getItem(pos);
                            String number = label.getNumber();
                            // When the number is missing or invalid, the tap does nothing and
                            // shows no message.
                            if (AppUtils.isValidString(number)) {
                                Intent callIntent = new Intent(Intent.ACTION_CALL);
                                callIntent.setData(Uri.parse("tel:" + number));
                                // ACTION_CALL without the CALL_PHONE permission throws a
                                // SecurityException, so the permission is checked first. The code
                                // only checks it and does not request it, leaving the user a
                                // toast.
                                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    AppUtils.showCenterToast(context, "Enable Call Permission.");
                                    return;
                                }
                                context.startActivity(callIntent);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
                labelViewHolder.getChatIcon().setTag("" + position);
                labelViewHolder.getChatIcon().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            int pos = holder.getAdapterPosition();
                            TaskLabelT label = getItem(pos);
                            Intent intent = new Intent(context, ChatRoomActivity.class);
                            // The label's first user id is the chat partner. An empty users list
                            // throws, and the catch drops the tap. isGrp is put as an int extra.
                            intent.putExtra("toId", "" + label.getUsers().get(0));
                            intent.putExtra("toName", "" + label.getTitle());
                            intent.putExtra("isGrp", 0);
                            context.startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                });

                labelViewHolder.getGpsIcon().setTag("" + position);
                labelViewHolder.getGpsIcon().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            int pos = holder.getAdapterPosition();
                            TaskLabelT label = getItem(pos);
                            Intent intent = new Intent(context, EventWebActivity.class);
                            intent.putExtra("title", "Gps View");
                            // The page address carries the session's owner id and the label's
                            // first user id as query values. An empty users list throws here and
                            // the tap is dropped.
                            intent.putExtra("url", "https://login.app.example/mapi/app/common/register_html/gps/snaptoroads.php?accId=" + sessionManager.getOwnerId() + "&uId=" + label.getUsers().get(0));
                            context.startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder uses the same layout, whatever viewType is passed.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_label_view, parent, false);
        return new LabelViewHolder(view);
    }

    public class LabelViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView countView;
        public final TextView createdDateView;
        public final View rootView;
        public final ImageView callIcon;
        public final ImageView chatIcon;
        public final ImageView gpsIcon;

        public LabelViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            titleView = itemView.findViewById(R.id.txt_title);
            countView = itemView.findViewById(R.id.txt_count);
            createdDateView = itemView.findViewById(R.id.txt_created_date);
            callIcon = itemView.findViewById(R.id.img_call);
            chatIcon = itemView.findViewById(R.id.img_chat);
            // All three action icons are looked up once here and wired on every bind.
            gpsIcon = itemView.findViewById(R.id.img_gps_view);
        }

        public TextView getTitleView() {
            return titleView;
        }

        public TextView getCountView() {
            return countView;
        }

        public TextView getCreatedDateView() {
            return createdDateView;
        }

        public View getRootView() {
            return rootView;
        }

        public ImageView getCallIcon() {
            return callIcon;
        }

        public ImageView getChatIcon() {
            return chatIcon;
        }


        public ImageView getGpsIcon() {
            return gpsIcon;
        }

    }

    public interface LabelClickListener {
        /**
         * From this adapter, key is always 0 and the event comes from a tap on the whole row.
         */
        void onLabelClick(View view, int key, TaskLabelT label);
    }

}
