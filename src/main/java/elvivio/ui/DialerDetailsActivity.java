/*
 * Lists the numbers of one dialer, read from the locally stored dialer row whose id came as the
 * "dId" extra, titled with the "dName" extra, in DialerMembersAdapter (its menu by the "normalDialer"
 * flag). Tapping a number opens DialerNoteActivity1 for it, with the dialer's id, name and flag; the
 * menu's Call dials the number.
 */
package elvivio.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.util.AppUtils;
import dialer.db.viewmodel.DialerViewModel;
import dialer.ui.adapter.DialerMembersAdapter;

import elvivio.roomdb.tables.FbDialerMembersT;

public class DialerDetailsActivity extends AppCompatActivity {

    public String dialerId, dialerName, normalDialer;
    public final ArrayList<Object> members = new ArrayList<>();
    public DialerMembersAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            dialerId = extras.getString("dId");
            dialerName = extras.getString("dName");
            normalDialer = extras.getString("normalDialer");
        }
        setTitle("" + dialerName);

        RecyclerView recyclerView = new RecyclerView(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DialerMembersAdapter(this, members, recyclerView, layoutManager, "" + normalDialer);
        adapter.setItemClickListener((view, position, member) -> openNotes(member));
        adapter.setCallListener((view, position, member) -> call(member));
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);

        DialerViewModel viewModel = ViewModelProviders.of(this).get(DialerViewModel.class);
        viewModel.getDialerById(dialerId).observe(this, dialer -> {
            members.clear();
            if (dialer != null && dialer.getDialerList() != null)
                members.addAll(dialer.getDialerList());
            adapter.notifyDataSetChanged();
        });
    }

    public final void openNotes(FbDialerMembersT member) {
        Intent intent = new Intent(this, DialerNoteActivity1.class);
        intent.putExtra("did", dialerId);
        intent.putExtra("dname", dialerName);
        intent.putExtra("name", member.getName());
        intent.putExtra("number", member.getNumber());
        intent.putExtra("NormalDialer", normalDialer);
        startActivity(intent);
    }

    /** Dials the member's number, as the call lists do; ACTION_CALL needs CALL_PHONE. */
    public final void call(FbDialerMembersT member) {
        if (!AppUtils.isValidString(member.getNumber())) {
            AppUtils.showCenterToast(this, "Mobile Number doesn't exist.");
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != 0) {
            AppUtils.showCenterToast(this, "Enable Call Permission.");
        } else {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + member.getNumber().trim())));
        }
    }
}
