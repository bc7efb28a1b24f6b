/*
 * Lists the numbers of one dialer, read from the locally stored dialer row whose id came as the
 * "dId" extra, titled with the "dName" extra. Tapping a number opens DialerNoteActivity1 for it,
 * with the dialer's id, name and "normalDialer" flag.
 */
package elvivio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import java.util.ArrayList;
import java.util.List;

import dialer.db.viewmodel.DialerViewModel;

import elvivio.roomdb.tables.FbDialerMembersT;

public class DialerDetailsActivity extends AppCompatActivity {

    public String dialerId, dialerName, normalDialer;
    public final List<FbDialerMembersT> members = new ArrayList<>();
    public ArrayAdapter<FbDialerMembersT> adapter;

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

        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<FbDialerMembersT>(this, android.R.layout.simple_list_item_2, android.R.id.text1, members) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                FbDialerMembersT member = getItem(position);
                ((TextView) row.findViewById(android.R.id.text1)).setText("" + member.getName());
                ((TextView) row.findViewById(android.R.id.text2)).setText("" + member.getNumber());
                return row;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> openNotes(members.get(position)));
        setContentView(listView);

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
}
