/*
 * Lists recorded videos with their date and up to three play buttons. The total button is always
 * shown, and its tag holds the total URL, or the fallback URL when the total URL is not valid. The
 * summary and doctor buttons appear only when their URLs are valid. Total and summary clicks reach
 * the listener with type 0, and the URL travels in the button tag. The doctor button only shows a
 * toast.
 */
package app.conference.list2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import java.util.List;

import app.util.AppUtils;

import videoconference.roomdb.tables.VideoRecordedFile;

public class RecordedFileAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, so the caller must notify the adapter after changing it.
     */
    public final List<VideoRecordedFile> files;
    public final Context context;
    public final LayoutInflater inflater;
    public RecordedFileClickListener listener;


    public RecordedFileAdapter(Context context, List<VideoRecordedFile> files) {
        this.files = files;
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VideoRecordedFile video = files.get(position);
        RecordedFileViewHolder vh = (RecordedFileViewHolder) holder;
        // Concatenating with "" makes a null date display as the text null.
        vh.dateTimeText.setText("" + video.getDateTime());

        if (AppUtils.isValidString(video.getTotalURL())) {
            // Appending "" means the tag is never null. For example, an invalid total URL with a
            // null fallback yields the tag "null".
            vh.totalButton.setTag(video.getTotalURL() + "");
        } else {
            vh.totalButton.setTag(video.getBbURL() + "");
        }

        if (AppUtils.isValidString(video.getSumaryUrl())) {
            // The tag is only set on the branch where the button becomes visible.
            vh.summaryButton.setTag("" + video.getSumaryUrl());
            vh.summaryButton.setVisibility(View.VISIBLE);
        } else {
            vh.summaryButton.setVisibility(View.GONE);
        }

        if (AppUtils.isValidString(video.getdSumaryUrl())) {
            vh.doctorButton.setTag("" + video.getdSumaryUrl());
            vh.doctorButton.setVisibility(View.VISIBLE);
        } else {
            vh.doctorButton.setVisibility(View.GONE);
        }

        // The root view carries the whole item, though no click handler is attached to it here.
        vh.root.setTag(video);
        vh.doctorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button never calls the listener. It only shows a centered message.
                AppUtils.showCenterToast(context, "View right of VMER videos is available only with Medical team");
            }
        });
        vh.summaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Both play buttons pass type 0, so the listener can tell them apart only by
                    // the view or its tag.
                    listener.onItemClick(v, 0);
                }
            }
        });
        vh.totalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, 0);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.adapter_video_conference_recorded_file_item, viewGroup, false);
        return new RecordedFileViewHolder(view);
    }

    public interface RecordedFileClickListener {
        public void onItemClick(View v, int type);
    }

    public void setListener(RecordedFileClickListener listener) {
        this.listener = listener;
    }

    public class RecordedFileViewHolder extends RecyclerView.ViewHolder {

        public final TextView dateTimeText;
        public final Button totalButton;
        public final Button summaryButton;
        public final Button doctorButton;
        public final View root;

        public RecordedFileViewHolder(View view) {
            super(view);
            this.root = view;
            this.dateTimeText = view.findViewById(R.id.txt_date_time);
            this.totalButton = view.findViewById(R.id.btn_video_total_play);
            this.summaryButton = view.findViewById(R.id.btn_video_summary_play);
            this.doctorButton = view.findViewById(R.id.btn_video_doctor_play);

        }
    }
}
