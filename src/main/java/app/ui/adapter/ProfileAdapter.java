/*
 * Shows a list of QuickStart entries, each with a title and a drawable resource image, and
 * forwards clicks to an optional listener. Each bound row tags its view with the entry's type as a
 * string. The listener receives the clicked view and can read the type from that tag. A listener
 * may be set or replaced at any time, because it is looked up again on every click.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import common.model.QuickStart;

import java.util.List;

public class ProfileAdapter extends RecyclerView.Adapter {

    private final List<QuickStart> items;
    /**
     * Stays null until setListener is called, and clicks are ignored while it is null.
     */
    private OnItemClickListener listener;

    private LayoutInflater mLayoutInflater = null;

    public ProfileAdapter(Context context, List<QuickStart> items) {
        this.items = items;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setListener(OnItemClickListener listener){
        this.listener = listener;
    }

    private OnItemClickListener getListener(){
        return this.listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            QuickStartViewHolder viewHolder = (QuickStartViewHolder)holder;
            QuickStart model = items.get(position);
            viewHolder.titleView.setText(model.getTitle() + "");
            // getImgData is used as a drawable resource id, so it must name an existing resource.
            viewHolder.imageView.setImageResource(model.getImgData());
            // The type is stored as a String, made by concatenating with "", so a listener reads
            // it back with getTag() as text.
            viewHolder.itemView.setTag("" + model.getType());
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(getListener() != null){
                        // The position argument is always 0 here, so the clicked entry is
                        // identified by the view's tag.
                        getListener().onItemClick(v, 0);
                    }
                }
            });
        }catch (Exception ex){

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.adaptore_profile_item, parent, false);
        return new QuickStartViewHolder(view);
    }

    public class QuickStartViewHolder extends RecyclerView.ViewHolder {

        /**
         * Hides the base class's itemView and holds the same view, assigned in the constructor.
         */
        public View itemView;
        public ImageView imageView;
        public TextView titleView;

        public QuickStartViewHolder(View itemView) {
            super(itemView);

            this.titleView = (TextView)itemView.findViewById(R.id.txtTitle);
            this.imageView = (ImageView)itemView.findViewById(R.id.img);
            this.itemView = itemView;
        }
    }

    /**
     * Receives the clicked row's view. Its tag holds the entry type as a string.
     */
    public interface OnItemClickListener{
        public void onItemClick(View view, int position);
    }
}
