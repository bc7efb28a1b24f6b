/*
 * Shows a list of HierarchyEmployeT rows in a RecyclerView, where a null entry in the list becomes
 * a loading row. The constructor keeps the caller's list by reference and attaches a scroll
 * listener. That listener asks loadMoreListener for more data when the user nears the end, then
 * stays quiet until resetLoading() is called. Each employee row gets its name, designation, photo
 * URL and invite controls from the session owner id and two status maps set through setStatusMaps.
 * Click handlers always pass position 0; the row's HierarchyEmployeT reaches the listener as the
 * clicked view's tag.
 */
package chat.adapter;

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

import app.callbacks.CompletionCallback;
import app.config.AppConfig;
import app.util.AppUtils;
import app.util.UserSession;
import common.db.tables.HierarchyEmployeT;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Also gives the fast scroller a section title: the first letter of each name.
 */
public class EmployeeListAdapter extends RecyclerView.Adapter implements RecyclerViewFastScroller.SectionTitleProvider {

    /**
     * Held by reference, not copied: the caller adds and removes entries, including the null
     * loading marker, and must notify the adapter of each change.
     */
    private final ArrayList<HierarchyEmployeT> employees;

    /**
     * Called once per load-more trigger from the scroll listener, with isLoading already true.
     */
    private CompletionCallback loadMoreListener;


    RecyclerView recyclerView;
    private LayoutInflater inflater = null;
    /**
     * Overwritten on every scroll event and only read inside onScrolled.
     */
    private int lastVisiblePosition;
    private int totalItemCount;
    /**
     * Only resetLoading() clears this flag; nothing in this class clears it after a load.
     */
    private boolean isLoading;//此外需要有变量记录是否正在加载 防止重复请求数据
    /**
     * Must be the layout manager attached to recyclerView, because item counts and the last
     * visible position are read from it rather than from the list.
     */
    private LinearLayoutManager layoutManager;
    private CallClickListener callClickListener;
    private ImageClickListener imageClickListener;
    private AcceptClickListener acceptClickListener;
    private RejectClickListener rejectClickListener;
    private InviteClickListener inviteClickListener;
    private ItemClickListener itemClickListener;
    private PendingClickListener pendingClickListener;
    private VideoClickListener videoClickListener;
    /**
     * Both maps are keyed by employee id. The values 1, 2 and 3 pick the invite controls in
     * onBindViewHolder. They start empty, so every lookup returns null until setStatusMaps
     * replaces them.
     */
    private HashMap<String, String> primaryStatusMap;
    private HashMap<String, String> secondaryStatusMap;


    UserSession sessionHelper;

    /**
     * Read for the owner id that switches the invite controls on or off. sessionHelper supplies
     * the department and the owner id used in the photo URL.
     */
    final UserSession userSession;

    /**
     * recyclerView and layoutManager must be non-null, because attachScrollListener runs here and
     * its listener reads layoutManager on each scroll.
     */
    public EmployeeListAdapter(final Activity inActivity, final ArrayList<HierarchyEmployeT> inEmployees,
                               RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        employees = inEmployees;
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
        userSession = UserSession.getInstance(inActivity);
        primaryStatusMap = new HashMap<>();
        secondaryStatusMap = new HashMap<>();

        sessionHelper = UserSession.getInstance(inActivity);
        // Used only to inflate the loading spinner in onBindViewHolder; onCreateViewHolder uses
        // the parent's inflater instead.
        inflater = (LayoutInflater) inActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // addOnScrollListener adds rather than replaces, so a second adapter built for the same
        // RecyclerView adds a second trigger.
        attachScrollListener();


    }

    /**
     * Returns the first character of the employee name, e.g. Alice gives A. A null entry (the
     * loading row), a null name or an empty name throws inside the try, and the title stays -.
     */
    @Override
    public String getSectionTitle(int position) {
        String name = "-";
        try {
            name = Character.toString(employees.get(position).getEmpName().charAt(0));
        } catch (Exception ex) {
        }
        return name;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setCallClickListener(CallClickListener callClickListener) {
        this.callClickListener = callClickListener;
    }

    public void setImageClickListener(ImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    public void setVideoClickListener(VideoClickListener videoClickListener) {
        this.videoClickListener = videoClickListener;
    }

    public void setLoadMoreListener(CompletionCallback loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setAcceptClickListener(AcceptClickListener acceptClickListener) {
        this.acceptClickListener = acceptClickListener;
    }

    public void setInviteClickListener(InviteClickListener inviteClickListener) {
        this.inviteClickListener = inviteClickListener;
    }

    public void setPendingClickListener(PendingClickListener pendingClickListener) {
        this.pendingClickListener = pendingClickListener;
    }

    public void setRejectClickListener(RejectClickListener rejectClickListener) {
        this.rejectClickListener = rejectClickListener;
    }

    @Override
    public int getItemCount() {
        // Includes the loading marker, since a null entry also takes up a position.
        return employees.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is an employee row and type 0 a loading row; onCreateViewHolder branches on these
        // two values.
        return employees.get(position) != null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof UserViewHolder) {
            UserViewHolder holder = (UserViewHolder) viewHolder;

            HierarchyEmployeT item = employees.get(position);
            String countLabel = "", designLabel = "";

            // A designation that fails isValidString is shown as ---; otherwise the designation
            // text is shown as it is.
            if (AppUtils.isValidString(item.getDesignation())) {
                if (sessionHelper.getOwnerId().equalsIgnoreCase("12049") && AppUtils.isValidString(sessionHelper.getDepartment())) {
                    UserViewHolder.getDesignationText(holder).setText(designLabel + item.getDesignation() + "");
                } else {
                    if(item.getEmpCount()>0) {
                        countLabel = item.getEmpCount() + ", ";
                    }
                    UserViewHolder.getDesignationText(holder).setText(designLabel + item.getDesignation() + "");
                }

            } else {
                UserViewHolder.getDesignationText(holder).setText(designLabel + "---");
            }

            // Invite controls appear only when the owner id equals 12049. The checks run in order,
            // so a primary status of 1, 2 or 3 wins over any secondary status. An employee found
            // in neither map gets the invite button.
            if (userSession.getOwnerId().equals("12049")) {
                // Primary status 1: only the pending button is shown.
                if (AppUtils.isValidString(primaryStatusMap.get(item.getEmpId())) && primaryStatusMap.get(item.getEmpId()).equals("1")) {
                    //Pending Invitation
                    UserViewHolder.getInvitationLayout(holder).setVisibility(View.GONE);
                    UserViewHolder.getInviteButton(holder).setVisibility(View.GONE);
                    UserViewHolder.getPendingButton(holder).setVisibility(View.VISIBLE);
                } else if (AppUtils.isValidString(primaryStatusMap.get(item.getEmpId())) && primaryStatusMap.get(item.getEmpId()).equals("2")) {
                    // Status 2, here or in the secondary map below, hides the invitation layout
                    // and the invite and pending buttons.
                    UserViewHolder.getInvitationLayout(holder).setVisibility(View.GONE);
                    UserViewHolder.getInviteButton(holder).setVisibility(View.GONE);
                    UserViewHolder.getPendingButton(holder).setVisibility(View.GONE);
                } else if (AppUtils.isValidString(primaryStatusMap.get(item.getEmpId())) && primaryStatusMap.get(item.getEmpId()).equals("3")) {
                    // Status 3: the invitation layout is shown with only the reject button visible
                    // inside it.
                    UserViewHolder.getInvitationLayout(holder).setVisibility(View.VISIBLE);
                    UserViewHolder.getInviteButton(holder).setVisibility(View.GONE);
                    UserViewHolder.getAcceptButton(holder).setVisibility(View.GONE);
                    UserViewHolder.getPendingButton(holder).setVisibility(View.GONE);
                    UserViewHolder.getRejectButton(holder).setVisibility(View.VISIBLE);
                }else if (AppUtils.isValidString(secondaryStatusMap.get(item.getEmpId())) && secondaryStatusMap.get(item.getEmpId()).equals("1")) {
                    // Reached only when the primary map holds no 1, 2 or 3 for this id: accept and
                    // reject are both shown.
                    UserViewHolder.getInvitationLayout(holder).setVisibility(View.VISIBLE);
                    UserViewHolder.getAcceptButton(holder).setVisibility(View.VISIBLE);
                    UserViewHolder.getRejectButton(holder).setVisibility(View.VISIBLE);
                    UserViewHolder.getInviteButton(holder).setVisibility(View.GONE);
                    UserViewHolder.getPendingButton(holder).setVisibility(View.GONE);
                } else if (AppUtils.isValidString(secondaryStatusMap.get(item.getEmpId())) && secondaryStatusMap.get(item.getEmpId()).equals("2")) {
                    UserViewHolder.getInvitationLayout(holder).setVisibility(View.GONE);
                    UserViewHolder.getInviteButton(holder).setVisibility(View.GONE);
                    UserViewHolder.getPendingButton(holder).setVisibility(View.GONE);
                } else if (AppUtils.isValidString(secondaryStatusMap.get(item.getEmpId())) && secondaryStatusMap.get(item.getEmpId()).equals("3")) {
                    UserViewHolder.getInvitationLayout(holder).setVisibility(View.VISIBLE);
                    UserViewHolder.getInviteButton(holder).setVisibility(View.GONE);
                    UserViewHolder.getAcceptButton(holder).setVisibility(View.GONE);
                    UserViewHolder.getPendingButton(holder).setVisibility(View.GONE);
                    UserViewHolder.getRejectButton(holder).setVisibility(View.VISIBLE);
                } else {
                    //Invite Button
                    UserViewHolder.getInvitationLayout(holder).setVisibility(View.GONE);
                    // No recognised status in either map, e.g. both lookups return null: only the
                    // invite button is shown.
                    UserViewHolder.getInviteButton(holder).setVisibility(View.VISIBLE);
                    UserViewHolder.getPendingButton(holder).setVisibility(View.GONE);
                }

            } else {
                //Owner id not 12049
                UserViewHolder.getInvitationLayout(holder).setVisibility(View.GONE);
                UserViewHolder.getInviteButton(holder).setVisibility(View.GONE);
                UserViewHolder.getPendingButton(holder).setVisibility(View.GONE);
            }
            UserViewHolder.getNameText(holder).setText("" + item.getEmpName());


            // Every clickable view carries the bound item as its tag. Listeners find the employee
            // this way, since bindClickListeners always passes position 0.
            UserViewHolder.getRootView(holder).setTag(item);
            UserViewHolder.getPhoto(holder).setTag(item);
            UserViewHolder.getInviteButton(holder).setTag(item);
            UserViewHolder.getPendingButton(holder).setTag(item);
            UserViewHolder.getAcceptButton(holder).setTag(item);
            UserViewHolder.getRejectButton(holder).setTag(item);
            UserViewHolder.getCallButton(holder).setTag(item);
            UserViewHolder.getVideoButton(holder).setTag(item);

            try {
                // The URL joins the configured base URL, the owner id, an underscore and the
                // employee id, e.g. base + 7_42.png for owner 7 and employee 42. Any exception is
                // swallowed, so the click listeners are still bound.
                Uri uriImg = Uri.parse(AppConfig.getInstance().imageBaseUrl + sessionHelper.getOwnerId() + "_" + item.getEmpId() + ".png");
                UserViewHolder.getPhoto(holder).setImageURI(uriImg);

            } catch (Exception ex) {
            }

            // New listener objects are attached on every bind. Each reads its listener field only
            // when clicked, so a setter called later still takes effect.
            bindClickListeners(holder);

        } else {
            // Only a null entry reaches here. removeAllViews runs first so that a recycled loading
            // row does not stack two spinners.
            ProgressViewHolder holder = (ProgressViewHolder) viewHolder;
            View mView = inflater.inflate(R.layout.view_paginationcircle_progress, null);
            ProgressViewHolder.getProgressLayout(holder).removeAllViews();
            ProgressViewHolder.getProgressLayout(holder).addView(mView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == 1) {
            View v = inflater.inflate(R.layout.directory_adapter_user_view, parent, false);
            vh = new UserViewHolder(v);
            return vh;
        } else {
            View v = inflater.inflate(R.layout.view_pagination_loading_layout, parent, false);
            vh = new ProgressViewHolder(v);
            return vh;
        }
    }

    /**
     * Bind on scroll listener to recyclerview
     */
    public final void attachScrollListener() {
        // Fires when the last visible position is within 10 of the count, e.g. 50 items with
        // position 40 visible gives 50 <= 50. isLoading is set to true before the callback runs,
        // so a resetLoading() made inside the callback is kept. Otherwise nothing more fires until
        // resetLoading() is called.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = layoutManager.getItemCount();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // findLastVisibleItemPosition returns -1 when nothing is visible, so an empty list
                // gives 0 <= 9 and still triggers.
                if (!isLoading && totalItemCount <= (lastVisiblePosition + 10)) {
                    isLoading = true;
                    if (loadMoreListener != null) {
                        loadMoreListener.onComplete();
                    }
                }
            }
        });
    }

    /**
     * Each handler checks its listener field when clicked, so a listener that is not set makes the
     * click do nothing. The photo, call and video handlers also swallow any exception from their
     * listener. The item, invite, pending, accept and reject handlers let it propagate.
     */
    public final void bindClickListeners(UserViewHolder holder) {
        UserViewHolder.getRootView(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, 0);
                }
            }
        });

        UserViewHolder.getPhoto(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (imageClickListener != null) {
                        imageClickListener.onItemClick(v, 0);
                    }
                } catch (Exception ex) {
                }
            }

        });

        UserViewHolder.getInviteButton(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inviteClickListener != null) {
                    inviteClickListener.onItemClick(v, 0);
                }
            }

        });

        UserViewHolder.getPendingButton(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pendingClickListener != null) {
                    pendingClickListener.onItemClick(v, 0);
                }
            }

        });

        UserViewHolder.getAcceptButton(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (acceptClickListener != null) {
                    acceptClickListener.onItemClick(v, 0);
                }

            }

        });

        UserViewHolder.getRejectButton(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rejectClickListener != null) {
                    rejectClickListener.onItemClick(v, 0);
                }

            }

        });

        UserViewHolder.getCallButton(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (callClickListener != null) {
                        callClickListener.onItemClick(v, 0);
                    }
                } catch (Exception ex) {
                }
            }

        });

        UserViewHolder.getVideoButton(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (videoClickListener != null) {
                        videoClickListener.onItemClick(v, 0);
                    }
                } catch (Exception ex) {
                }
            }

        });
    }

    /**
     * Both maps are stored by reference and must be non-null while the owner id is 12049, since
     * onBindViewHolder reads them without a null check. Nothing here refreshes rows, so the caller
     * has to notify the adapter afterwards.
     */
    public void setStatusMaps(HashMap<String, String> mapPrimaryListStatus, HashMap<String, String> mapSecondaryListStatus) {
        this.primaryStatusMap = mapPrimaryListStatus;
        this.secondaryStatusMap = mapSecondaryListStatus;
    }

    /**
     * Re-arms the scroll trigger. It must be called after each load, or the adapter never asks for
     * more data again.
     */
    public void resetLoading() {
        this.isLoading = false;
    }

    /**
     * All eight listener interfaces share this shape. pos is always 0 from this adapter, so the
     * receiver takes the employee from v.getTag().
     */
    public interface ItemClickListener {
        void onItemClick(View v, int pos);
    }

    public interface CallClickListener {
        void onItemClick(View v, int pos);
    }

    public interface VideoClickListener {
        void onItemClick(View v, int pos);
    }

    public interface ImageClickListener {
        void onItemClick(View v, int pos);
    }

    public interface AcceptClickListener {
        void onItemClick(View v, int pos);
    }

    public interface RejectClickListener {
        void onItemClick(View v, int pos);
    }

    public interface InviteClickListener {
        void onItemClick(View v, int pos);
    }

    public interface PendingClickListener {
        void onItemClick(View v, int pos);
    }

    /**
     * Looks up each child view once at creation; the static getters give the adapter access to
     * them.
     */
    private class UserViewHolder extends RecyclerView.ViewHolder {

        private final View rootView;
        private final SimpleDraweeView photo;
        private final TextView nameText;
        private final ImageView callButton;
        private final ImageView videoButton;
        private final TextView designationText;
        private final TextView inviteButton;
        private final TextView pendingButton;
        private final TextView acceptButton;
        private final TextView rejectButton;
        private final LinearLayout invitationLayout;

        UserViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            nameText = itemView.findViewById(R.id.txt_name);
            designationText = itemView.findViewById(R.id.txt_design);
            photo = itemView.findViewById(R.id.image);
            callButton = itemView.findViewById(R.id.img_call);
            videoButton = itemView.findViewById(R.id.img_video);
            // onBindViewHolder never changes these two, so the call button stays visible and the
            // video button hidden for every row.
            callButton.setVisibility(View.VISIBLE);
            videoButton.setVisibility(View.GONE);
            acceptButton = itemView.findViewById(R.id.txt_accept);
            inviteButton = itemView.findViewById(R.id.txt_invite);
            pendingButton = itemView.findViewById(R.id.txt_pending);
            rejectButton = itemView.findViewById(R.id.txt_reject);
            invitationLayout = itemView.findViewById(R.id.invitation_layout);

        }

        public static TextView getRejectButton(UserViewHolder holder) {
            return holder.rejectButton;
        }

        public static TextView getNameText(UserViewHolder holder) {
            return holder.nameText;
        }

        public static View getRootView(UserViewHolder holder) {
            return holder.rootView;
        }

        public static SimpleDraweeView getPhoto(UserViewHolder holder) {
            return holder.photo;
        }

        public static ImageView getCallButton(UserViewHolder holder) {
            return holder.callButton;
        }

        public static ImageView getVideoButton(UserViewHolder holder) {
            return holder.videoButton;
        }

        public static TextView getDesignationText(UserViewHolder holder) {
            return holder.designationText;
        }

        public static LinearLayout getInvitationLayout(UserViewHolder holder) {
            return holder.invitationLayout;
        }

        public static TextView getInviteButton(UserViewHolder holder) {
            return holder.inviteButton;
        }

        public static TextView getPendingButton(UserViewHolder holder) {
            return holder.pendingButton;
        }

        public static TextView getAcceptButton(UserViewHolder holder) {
            return holder.acceptButton;
        }
    }

    /**
     * Its layout gets a freshly inflated spinner on each bind rather than at creation.
     */
    private class ProgressViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout progressLayout;

        ProgressViewHolder(View v) {
            super(v);
            progressLayout = v.findViewById(R.id.lay_progress);
        }

        public static LinearLayout getProgressLayout(ProgressViewHolder holder) {
            return holder.progressLayout;
        }
    }


}
