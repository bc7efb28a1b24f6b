/*
 * Displays a lead's contacts from mItems in a RecyclerView, with null entries shown as a loading
 * row and other entries as LeadContactInfoT rows carrying a name, a number and visible call and
 * delete icons. Row, call and delete taps each read the row's number back from the tapped view's
 * tag and pass it to the matching listener when one is set. The scroll listener registered by the
 * constructor fires loadMoreListener when the last visible row is within five of the end and then
 * sets loading; nothing in this class sets it back to false, so the caller clears the public field
 * to re-arm the trigger.
 */
package followup.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import syvanor.roomdb.tables.LeadContactInfoT;

import java.util.ArrayList;

import app.callbacks.CompletionCallback;

import app.util.AppUtils;

public class LeadContactsAdapter extends RecyclerView.Adapter {

    /**
     * Created once in the constructor and used both to create holders and to inflate the progress
     * indicator.
     */
    public LayoutInflater inflater=null;

    public final LinearLayoutManager mLayoutManager;
    /**
     * A null entry marks the loading row; every other entry must be a LeadContactInfoT, as
     * onBindViewHolder casts it.
     */
    public  final ArrayList<Object> mItems;
    public final RecyclerView mRecyclerView;

    public int lastVisiblePosition;
    public int totalCount;
    /**
     * True from the moment the load-more callback fires until the caller sets it back to false.
     */
    public boolean loading;

    /**
     * Assigned directly, as the class has no setter for it; it is read at scroll time.
     */
    public CompletionCallback loadMoreListener;


    /** init listeners **/
    public OnContactRowClickListener rowClickListener;
    public OnCallClickListener callClickListener;
    public OnDeleteClickListener deleteClickListener;


    /**=========================================================================================**/
    /**=========================================================================================**/
    /***                                 init object Listeners                                ****/
    /**=========================================================================================**/
    /**=========================================================================================**/

    public interface OnContactRowClickListener {
        /**
         * The adapter passes the row's number text as book_keep_id and 0 as position.
         */
        void onRowClick(View view, int position, String book_keep_id);
    }
    public interface OnCallClickListener {
        void onCallClick(View view, int position, String book_keep_id);
    }
    public interface OnDeleteClickListener {
        void onDeleteClick(View viwe, int position, String book_keep_id);
    }


    public void setCallClickListener(OnCallClickListener callClickListener) {
        this.callClickListener = callClickListener;
    }

    public void setRowClickListener(OnContactRowClickListener rowClickListener) {
        this.rowClickListener = rowClickListener;
    }

    public void setDeleteClickListener(OnDeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }


    /**=========================================================================================**/
    /**=========================================================================================**/
    /***                               constructor                                            ****/
    /**=========================================================================================**/
    /**=========================================================================================**/

    public LeadContactsAdapter(Activity mActivity, ArrayList<Object> mItems, RecyclerView mRecyclerView,
                               LinearLayoutManager mLayoutManager){

        // The activity is used only to get the inflater and is not kept.
        this.mItems=mItems;
        this.mRecyclerView = mRecyclerView;
        this.mLayoutManager = mLayoutManager;
        inflater=(LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        addLoadMoreListener();
    }

    /**=========================================================================================**/
    /**=========================================================================================**/
    /***                               over ride methods                                      ****/
    /**=========================================================================================**/
    /**=========================================================================================**/

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it follows the row's place in the list, not its
        // contact.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry gives type 0, the progress row; anything else gives type 1.
        return mItems.get(position) != null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof LeadContactViewHolder){
            LeadContactViewHolder mHolder=(LeadContactViewHolder) holder;
            // The cast sits outside the try, so an entry of another type throws out of
            // onBindViewHolder.
            LeadContactInfoT mObj = (LeadContactInfoT) mItems.get(position);
            try {
                // An invalid name or number clears the corresponding TextView.
                if (AppUtils.isValidString(mObj.getName())) {
                    mHolder.nameView.setText(mObj.getName());
                } else {
                    mHolder.nameView.setText("");
                }

                if (AppUtils.isValidString(mObj.getNumber())) {
                    mHolder.numberView.setText(mObj.getNumber());
                } else {
                    mHolder.numberView.setText("");
                }


                // The tags use concatenation, so a null number becomes the text "null": that row
                // shows an empty number but passes "null" to the listeners.
                mHolder.itemView.setTag(""+mObj.getNumber());
                mHolder.callView.setTag(""+mObj.getNumber());
                mHolder.deleteView.setTag(""+mObj.getNumber());

                // Listeners are rebuilt on each bind and read the tag at click time, so a recycled
                // holder reports its current number.
                mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try{
                            // A tag of " 98765 " reaches the listener as "98765"; any exception,
                            // such as a missing tag, is swallowed and the tap does nothing.
                            String number=""+view.getTag().toString().trim();
                            if (rowClickListener !=null){
                                rowClickListener.onRowClick(view,0,number);
                            }

                        }catch (Exception e){

                        }
                    }
                });

                mHolder.callView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try{
                            String number=""+view.getTag().toString().trim();
                            if (callClickListener !=null){
                                callClickListener.onCallClick(view,0,number);
                            }

                        }catch (Exception e){

                        }
                    }
                });


                mHolder.deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try{
                            String number=""+view.getTag().toString().trim();
                            if (deleteClickListener !=null){
                                deleteClickListener.onDeleteClick(view,0,number);
                            }

                        }catch (Exception e){

                        }
                    }
                });


            }catch (Exception e){

            }

        }else {
            LeadPaginationViewHolder mHolder = (LeadPaginationViewHolder) holder;
            // A fresh indicator is inflated on every bind; removing all views first keeps a
            // recycled progress row at one indicator.
            View mView = inflater.inflate(R.layout.view_paginationcircle_progress, null);
            mHolder.progressLayout.removeAllViews();
            mHolder.progressLayout.addView(mView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        View view;
        // viewType comes from getItemViewType: 1 for a contact, anything else for the progress
        // row.
        if (viewType == 1) {
            view = inflater.inflate(R.layout.adaptore_contacts_row, parent, false);
            vh = new LeadContactViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.view_pagination_loading_layout, parent, false);
            vh = new LeadPaginationViewHolder(view);
        }
        return vh;
    }


    /** add loadMore listener **/
    public final void addLoadMoreListener() {

        mRecyclerView
                .addOnScrollListener(
                        new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);
                                totalCount = mLayoutManager.getItemCount();
                                lastVisiblePosition = mLayoutManager.findLastVisibleItemPosition();
                                // With 20 items and the last visible row at 15, 20 <= 20 fires the
                                // callback; at 14, 20 > 19 and nothing happens.
                                if (!loading
                                        && totalCount <= (lastVisiblePosition + 5)) {
                                    if (loadMoreListener != null) {
                                        loadMoreListener.onComplete();
                                    }
                                    // Set even without a callback, so the trigger stays off until
                                    // loading is cleared.
                                    loading = true;
                                }
                            }
                        });
    }



    /**=========================================================================================**/
    /**=========================================================================================**/
    /***                               View holders                                           ****/
    /**=========================================================================================**/
    /**=========================================================================================**/
    public class LeadContactViewHolder extends RecyclerView.ViewHolder{
        public final TextView nameView;
        public final TextView numberView;
        public final ImageView callView;
        public final ImageView deleteView;

        /**
         * Same view as the superclass's itemView field, which this field hides.
         */
        public final View itemView;

        public LeadContactViewHolder(View view){
            super(view);
            this.itemView=view;
            nameView = (TextView)view.findViewById(R.id.txt_title);
            numberView=(TextView) view.findViewById(R.id.txt_phone);
            callView=(ImageView) view.findViewById(R.id.call);
            deleteView=(ImageView) view.findViewById(R.id.delete);
            // The row layout is shared with ContactsAdapter, which leaves the delete icon as the
            // layout sets it; here it is always shown.
            deleteView.setVisibility(View.VISIBLE);

        }

    }
    public class LeadPaginationViewHolder extends  RecyclerView.ViewHolder{

        public final LinearLayout progressLayout;
        public LeadPaginationViewHolder(View itemView){
            super(itemView);
            // Container that the bound progress indicator is placed into.
            progressLayout= (LinearLayout) itemView.findViewById(R.id.lay_progress);
        }
    }
}
