package app.campaign2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norrorex.on.R;

/**
 * Shows a conference document (an image) full screen with a layer the user can draw on by
 * finger, for pointing things out while presenting. Closing the dialog drops the drawing.
 */
public class ImageDrawingFragment extends DialogFragment {
    public String docType;
    public String docId;
    public String docFile;

    public void setSource(String docType, String docId, String docFile) {
        this.docType = docType;
        this.docId = docId;
        this.docFile = docFile;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_image_drawing, container, false);
        SimpleDraweeView image = v.findViewById(R.id.img_main);
        if (docFile != null) {
            image.setImageURI(Uri.parse(docFile));
        }
        FrameLayout canvasLayout = v.findViewById(R.id.lay_canvas);
        canvasLayout.addView(new DrawingView(getContext()), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView closeView = v.findViewById(R.id.txt_close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return v;
    }

    /** Transparent layer that keeps every stroke drawn on it. */
    public static class DrawingView extends View {
        private final Path path = new Path();
        private final Paint paint = new Paint();

        public DrawingView(Context context) {
            super(context);
            paint.setColor(Color.RED);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(6f);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    path.moveTo(x, y);
                    break;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_UP:
                    path.lineTo(x, y);
                    break;
                default:
                    return false;
            }
            invalidate();
            return true;
        }
    }
}
