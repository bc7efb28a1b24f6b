/*
 * Lists shared documents from a list the caller owns, which the adapter holds by reference. Each
 * row shows the file name and either a fixed pdf icon for file type 4 or a preview of the file URL
 * loaded through Fresco. The download icon forwards clicks to the listener with type 0, and the
 * item is carried as the view tag.
 */
package app.conference.list2;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.facebook.drawee.view.SimpleDraweeView;

import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.drawee.backends.pipeline.Fresco;

import download.util.Logger;

import java.util.List;

import videoconference.roomdb.tables.VCDocumentItem;

public class DocumentAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, so items the caller adds or removes show up only after the caller
     * notifies the adapter.
     */
    public final List<VCDocumentItem> documents;
    public final LayoutInflater inflater;
    public DocumentClickListener listener;


    public DocumentAdapter(Context context, List<VCDocumentItem> items) {
        this.documents = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VCDocumentItem vcUserT = documents.get(position);
        DocumentViewHolder vh = (DocumentViewHolder) holder;
        // Concatenating with "" makes a null file name display as the text null.
        vh.titleText.setText("" + vcUserT.getFileName());
        // Type 4 shows the static pdf icon and skips the image load. Every other type loads a
        // preview.
        if (vcUserT.getFileType() == 4) {
            vh.cameraPic.setVisibility(View.GONE);
            vh.pdfImage.setVisibility(View.VISIBLE);
        } else {
            vh.cameraPic.setVisibility(View.VISIBLE);
            vh.pdfImage.setVisibility(View.GONE);
            // The preview is decoded downsized toward 550 by 350, which limits memory per row.
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(vcUserT.getFileUrl()))
                    .setResizeOptions(new ResizeOptions(550, 350))
                    .build();
            // Passing the old controller lets Fresco reuse it for the recycled view when the
            // request allows.
            DraweeController ctrl = Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest)
                    .setOldController(vh.cameraPic.getController())
                    .build();

            vh.cameraPic.setController(ctrl);
        }

        vh.downloadImage.setTag(vcUserT);
        // A fresh handler is attached on every bind. Exceptions thrown by the listener are logged
        // and not rethrown.
        vh.downloadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (listener != null) {
                        listener.onItemClick(v, 0);
                    }
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
        });

        // The root view also carries the item, though no click handler is attached to it here.
        vh.root.setTag(vcUserT);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.adapter_vc_document_item, viewGroup, false);
        return new DocumentViewHolder(view);
    }

    public interface DocumentClickListener {
        public void onItemClick(View v, int type);
    }

    public void setListener(DocumentClickListener listener) {
        this.listener = listener;
    }

    public class DocumentViewHolder extends RecyclerView.ViewHolder {

        public final ImageView downloadImage;
        public final ImageView pdfImage;
        public final TextView titleText;
        public final View root;
        public final SimpleDraweeView cameraPic;

        public DocumentViewHolder(View view) {
            super(view);
            this.root = view;
            this.downloadImage = view.findViewById(R.id.img_download);
            this.pdfImage = view.findViewById(R.id.img_pdf);
            this.titleText = view.findViewById(R.id.txt_title);
            this.cameraPic = view.findViewById(R.id.img_cam_pic);
        }
    }
}
