/*
 * Shows a paged list of chat groups or rooms and opens a chosen one. The isRoom flag picks which
 * list is shown: onCreate reads it from the arguments, onViewCreated passes it to the adapter, and
 * onActivityCreated passes it to the view-model query. Because the framework calls onViewCreated
 * before onActivityCreated, groupAdapter already exists when the first page arrives. Tapping a row
 * opens ChatRoomActivity and closes the host activity. Tapping the new-item text opens
 * NewEditGroupActivity to create a group.
 */
package app.chat.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chat.adapter.GroupListAdapter;
import app.chat.viewmodel.ChatGroupViewModel;
import app.util.UserSession;
import jalvilia.chatui.ChatRoomActivity;
import jalvilia.chatui.NewEditGroupActivity;
import jalvilia.roomdb.tables.ChatGroupT;

import com.norrorex.on.R;

import download.util.Logger;

public class NewChatGroupFragment  extends Fragment {
    public RecyclerView recyclerView;
    public GroupListAdapter groupAdapter;
    public ChatGroupViewModel groupViewModel;
    /**
     * The value 1 survives only when getArguments() is null and the read in onCreate throws. A
     * bundle without the key yields 0 from getInt instead.
     */
    public int isRoom=1;
    public TextView newItemText;
    public UserSession appConfig;

    public final void observeGroups(){

        // The observer is bound to this fragment's view lifecycle, so it is removed when the view
        // is destroyed and each new view has a single observer.
        groupViewModel.getGroupsPage(isRoom).observe(getViewLifecycleOwner(), new Observer<PagedList<ChatGroupT>>() {
            @Override
            public void onChanged(@Nullable PagedList<ChatGroupT> chatGroupTS) {
                try {
                    // A failure while handing the page to the adapter is logged rather than
                    // thrown, so one bad update does not crash the screen.
                    groupAdapter.submitList(chatGroupTS);
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
        });
    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment, so it survives configuration changes along
        // with its paged data.
        groupViewModel= ViewModelProviders.of(this).get(ChatGroupViewModel.class);
        observeGroups();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
            // For arguments holding isRoom=0, the fragment lists non-room groups. If the arguments
            // are null, the exception is ignored and isRoom stays 1.
            isRoom=getArguments().getInt("isRoom");
        }catch(Exception e){}
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recycle_view_new_item, container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        appConfig=UserSession.getInstance(getContext());
        recyclerView=(RecyclerView)view.findViewById(R.id.recyclerView);
        newItemText=(TextView)view.findViewById(R.id.txt_new_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        groupAdapter=new GroupListAdapter(getContext(),isRoom);
        recyclerView.setAdapter(groupAdapter);
        recyclerView.setNestedScrollingEnabled(false);

        // For this owner account, the new-item entry is shown only to the listed users
        if(appConfig.getOwnerId().equalsIgnoreCase("8957")){
            if(appConfig.getUserId().equalsIgnoreCase("572452")||appConfig.getUserId().equalsIgnoreCase("572454")){
                newItemText.setVisibility(View.VISIBLE);
            }else{
                newItemText.setVisibility(View.GONE);
            }
        }
        newItemText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(), NewEditGroupActivity.class);
                // Group id "0", an empty name and isNew=true tell the editor to create a group
                // rather than edit one.
                intent.putExtra("groupId","0");
                intent.putExtra("groupName","");
                intent.putExtra("isRoom",isRoom);
                intent.putExtra("isNew",true);
                startActivity(intent);
            }
        });

        groupAdapter.setItemClickListener(new GroupListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    // The adapter must store the row's ChatGroupT as the view tag, since position
                    // is not used. A missing or wrong tag throws, and the catch turns the tap into
                    // a no-op.
                    ChatGroupT group= (ChatGroupT)view.getTag();
                    Intent intent=new Intent(getContext(), ChatRoomActivity.class);
                    intent.putExtra("toId",group.getGroupId());
                    intent.putExtra("toName",group.getGroupName());
                    intent.putExtra("isGrp",group.getIsRoomChat());
                    startActivity(intent);
                    // Finishing the host means that pressing back from the chat room does not
                    // return to this list.
                    getActivity().finish();
                }catch (Exception e){}

            }
        });
    }
}
