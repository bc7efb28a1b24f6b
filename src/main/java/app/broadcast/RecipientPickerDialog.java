/*
 * Shows a list of sender names. When one is tapped, its name is copied into a caller-supplied
 * view, saved through PrefsHelper under PrefKeys.senderNameKey, and the dialog closes. Callers
 * create it with newInstance and must call init before showing it, because onCreateView reads
 * senders and context directly.
 */
package app.broadcast;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.norrorex.on.R;

import app.campaign.adapter.SenderNamesAdapter;
import app.util.PrefKeys;
import app.util.Preferences;

import common.db.tables.CommonSenderNamesT;

import java.util.ArrayList;

/**
 * Lists sender IDs; the chosen one is written into the target view and saved to preferences.
 */
public class RecipientPickerDialog extends DialogFragment {
    public ArrayList<Object> senders;
    public SenderNamesAdapter senderAdapter;
    public ListView senderListView;
    public TextView noDataView;
    public View targetView;

    public Context context;

    /**
     * Must run before the dialog is shown; without it (e.g. the dialog restored after a rotation)
     * senders is null and onCreateView closes the dialog.
     */
    public void init(Context context, ArrayList<Object> senders, View targetView) {
        this.senders = senders;
        this.context = context;
        this.targetView = targetView;
    }

    public static final RecipientPickerDialog newInstance() {
        RecipientPickerDialog f = new RecipientPickerDialog();
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (senders == null) {
            dismissAllowingStateLoss();
            return null;
        }
        View v = inflater.inflate(R.layout.common_fragment_poll_templates, null, false);
        ((TextView) v.findViewById(R.id.title)).setText("Select Sender ID");

        senderListView = (ListView) v.findViewById(R.id.poll_template_list);
        noDataView = (TextView) v.findViewById(R.id.txt_nodata);

        senderAdapter = new SenderNamesAdapter(context, senders, false);


        // An empty list hides the ListView and shows the no-data text instead.
        if (senders.size() > 0) {
            senderListView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);

        } else {
            senderListView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }

        senderListView.setAdapter(senderAdapter);
        senderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View clickView, int position, long id) {
                try {
                    // Each row view must carry its CommonSenderNamesT as its tag. Any other tag,
                    // or a null one, makes the cast or the name read throw; the exception is
                    // caught, so the dialog stays open.
                    CommonSenderNamesT sender = (CommonSenderNamesT) clickView.getTag();

                    // EditText is a subclass of TextView, so this first branch handles both kinds
                    // of view.
                    if (targetView instanceof TextView) {
                        ((TextView) targetView).setText("" + sender.getSenderName());

                    } else if (targetView instanceof EditText) {
                        ((EditText) targetView).setText("" + sender.getSenderName());
                    }

                    Preferences.getInstance(getContext()).putString(PrefKeys.senderNameKey, "" + sender.getSenderName());

                    dismiss();
                } catch (Exception e) {}
            }
        });

        ((View) v.findViewById(R.id.btn_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The no-title feature has to be requested before the dialog's content is set, which is
        // why it is done here.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return v;
    }
}
