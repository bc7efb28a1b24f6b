/*
 * Displays phone contacts in a RecyclerView with a loading row and asks for more rows as the user
 * nears the bottom. Each null entry in mItems becomes a progress row (view type 0) and every other
 * entry is bound as a PhoneContactsT contact row (view type 1). The scroll listener registered by
 * the constructor calls loadMoreListener once the last visible row is within five of the end, then
 * stays quiet until resetLoading is called. Tapping a row opens PelneVexDetailsActivity with the
 * contact's employee id as "leadId", and tapping the call icon hands that id to actionListener.
 */
package followup.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import common.db.tables.PhoneContactsT;

import pelnevex.ui.PelneVexDetailsActivity;

import app.callbacks.CompletionCallback;

import java.util.ArrayList;

public class ContactsAdapter extends RecyclerView.Adapter {



    /**
     * Built from the activity in the constructor and used only to inflate the progress indicator
     * while binding; onCreateViewHolder declares its own inflater from the parent's context.
     */
    public LayoutInflater inflater=null;

    public final LinearLayoutManager mLayoutManager;
    /**
     * A null entry marks the loading row; every other entry must be a PhoneContactsT, as
     * onBindViewHolder casts it.
     */
    public  final ArrayList<Object> mItems;
    public final RecyclerView mRecyclerView;

    public int lastVisiblePosition;
    public int totalCount;
    /**
     * True from the moment the load-more callback fires until resetLoading clears it; while true,
     * scrolling never fires the callback again.
     */
    public boolean loading;
    public final Activity mActivity;

    public CompletionCallback loadMoreListener;


    /** inIt object listeners **/
    public OnItemClickListener    clickListener;
    public OnItemActionListener    actionListener;


    /** action listener **/
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }
    public interface OnItemActionListener
    {
        void onItemAction(View view, int position,String action);
    }

    /** set actionlistener **/
    public void setActionListener(OnItemActionListener mActionListener) {
        this.actionListener = mActionListener;
    }


    public ContactsAdapter(Activity mActivity, ArrayList<Object> mItems, RecyclerView mRecyclerView,
                         LinearLayoutManager mLayoutManager){
        this.mActivity=mActivity;
        this.mItems=mItems;
        this.mRecyclerView = mRecyclerView;
        this.mLayoutManager = mLayoutManager;
        inflater=(LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        addLoadMoreListener();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For items [contact, contact, null], positions 0 and 1 give type 1 and position 2 gives
        // type 0, the progress row.
        return mItems.get(position) != null ? 1 : 0;
    }
    /** add loadmore listener **/
    public final void addLoadMoreListener() {

        mRecyclerView
                .addOnScrollListener(
                        new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);
                                totalCount = mLayoutManager.getItemCount();
                                lastVisiblePosition = mLayoutManager.findLastVisibleItemPosition();
                                // With 40 items and the last visible row at 35, 40 <= 40 fires the
                                // callback; with the last visible row at 34, 40 > 39 and nothing
                                // happens.
                                if (!loading
                                        && totalCount <= (lastVisiblePosition + 5)) {
                                    if (loadMoreListener != null) {
                                        loadMoreListener.onComplete();
                                    }
                                    // Set even when no callback is registered, so the trigger
                                    // stays off until resetLoading runs.
                                    loading = true;
                                }
                            }
                        });
    }
    /** finished load more **/
    public void resetLoading() {
        // Re-arms the scroll trigger so the next approach to the end fires the callback again.
        loading = false;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof   ContactViewHolder) {
            ContactViewHolder contactHolder=(ContactViewHolder) holder;
            PhoneContactsT mObj = (PhoneContactsT) mItems.get(position);

            // String concatenation turns a null name into the text "null"; a null number is shown
            // as "---" instead.
            contactHolder.titleView.setText("" + mObj.getEmpName());

            if(mObj.getContactNumber()!=null)
                contactHolder.phoneView.setText("" + mObj.getContactNumber());
            else
                contactHolder.phoneView.setText("---");

            // Both tags hold the employee id as text so the click handlers read it from the tapped
            // view rather than from a captured object.
            contactHolder.itemView.setTag("" + mObj.getEmpId());

            contactHolder.callView.setTag(""+mObj.getEmpId());

            // Set on every bind, which replaces the holder's own click listener set in its
            // constructor, so row taps go here rather than to clickListener.
            contactHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        String lead_id = "" + view.getTag().toString().trim();
                        Intent in = new Intent(mActivity, PelneVexDetailsActivity.class);
                        in.putExtra("leadId", "" + lead_id);
                        mActivity.startActivity(in);
                    } catch (Exception e) {}
                }
            });

            contactHolder.callView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        String lead_id = "" + view.getTag().toString().trim();
                        if (actionListener != null) {
                            // The position argument is always 0; the employee id travels in the
                            // action string.
                            actionListener.onItemAction(view, 0, lead_id);
                        }
                    } catch (Exception e) {}
                }
            });

        } else {
            PaginationViewHolder progressHolder = (PaginationViewHolder) holder;
            View progressIndicator = inflater.inflate(R.layout.view_paginationcircle_progress, null);
            // Clearing first keeps a recycled progress row at one indicator, since a fresh one is
            // inflated on every bind.
            progressHolder.progressLayout.removeAllViews();
            progressHolder.progressLayout.addView(progressIndicator);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder vh;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        if (viewType == 1) {
            view = inflater.inflate(R.layout.adaptore_contacts_row, parent, false);
            vh = new ContactViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.view_pagination_loading_layout, parent, false);
            vh = new PaginationViewHolder(view);
        }
        return vh;

    }
    /**
     * Holds the row views; its click forwarding to clickListener is only in effect until
     * onBindViewHolder sets the row's own listener.
     */
    public class ContactViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView titleView;
        public final TextView phoneView;
        public final ImageView callView;
        public final View itemView;

        public ContactViewHolder(View view){
            super(view);
            this.itemView=view;
            titleView = (TextView)view.findViewById(R.id.txt_title);
            phoneView=(TextView)view.findViewById(R.id.txt_phone);
            callView=(ImageView) view.findViewById(R.id.call);

            CardView cardView=(CardView) view.findViewById(R.id.card_view);


            view.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.onItemClick(v, 0);
            }
        }
    }
    public class PaginationViewHolder extends  RecyclerView.ViewHolder{

        public final LinearLayout progressLayout;
        public PaginationViewHolder(View itemView){
            super(itemView);
            progressLayout= (LinearLayout) itemView.findViewById(R.id.lay_progress);
        }
    }

    /**
     * The field is read at scroll time, so setting the callback after construction still takes
     * effect.
     */
    public void setLoadMoreListener(CompletionCallback callback) {
        this.loadMoreListener = callback;
    }
}
