/*
 * Lists phone number strings in a RecyclerView, one row per number, each with a delete button. The
 * adapter only reports delete taps to the listener set by the host. It never changes the list
 * itself, which it keeps by reference from the caller.
 */
package app.employee.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import java.util.ArrayList;

public class PhoneNumberAdapter extends RecyclerView.Adapter<PhoneNumberAdapter.NumberViewHolder> {
    private final ArrayList<String> numbers;
    private OnDeleteClickListener deleteListener;

    public PhoneNumberAdapter(Activity activity, ArrayList<String> homeItems) {
        this.numbers = homeItems;
    }

    public void setDeleteListener(OnDeleteClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public void onBindViewHolder(final NumberViewHolder holder, final int position) {
        final String number = numbers.get(position);
        holder.numberText.setText("" + number);
        // The button carries its number as text, so the delete listener, which always receives
        // position 0, reads the number from the view's tag.
        holder.deleteButton.setTag("" + number);
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deleteListener != null) {
                    deleteListener.onDelete(view, 0);
                }
            }
        });
    }

    @Override
    public NumberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflater_individual_number,
                parent, false);
        NumberViewHolder viewHolder = new NumberViewHolder(view);
        return viewHolder;
    }


    @Override
    public int getItemCount() {
        return numbers.size();
    }


    class NumberViewHolder extends RecyclerView.ViewHolder {
        protected TextView numberText;
        protected ImageView deleteButton;

        public NumberViewHolder(View itemView) {
            super(itemView);


            // The number is shown in the layout's title view.
            numberText = (TextView) itemView.findViewById(R.id.title);
            deleteButton = (ImageView) itemView.findViewById(R.id.delete);

        }
    }

    public interface OnDeleteClickListener {
        void onDelete(View view, int pos);
    }
}
