/*
 * Lists chat threads from a paged ChatNtViewModel and routes each tap to the right screen. A
 * thread with no link id opens the conversation. A thread linked to a ticket, task, lead or
 * customer opens that record's details. onCreate reads appType, and onViewCreated builds the
 * views, the adapter and the click listeners. onActivityCreated then gets the view models and
 * starts observing, so loadFrame and chatAdapter exist before any data arrives. The load frame
 * shows loading until the first page decides between the empty state and the content. A separate
 * observer records in contactStatus whether an app entry with a fixed package name is present in
 * the apps list.
 */
package app.chat.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chat.adapter.ChatThreadAdapter;
import app.chat.viewmodel.AppsListViewModel;
import app.chat.viewmodel.ChatGroupViewModel;
import app.chat.viewmodel.ChatInviteViewModel;
import app.chat.viewmodel.ChatNtViewModel;
import app.util.AppUtils;
import app.util.StatusCodes;
import jalvilia.chatui.DirectoryChatActivity;
import jalvilia.roomdb.tables.AppsListT;
import jalvilia.roomdb.tables.ChatNT;

import com.norrorex.login.ProfileViewActivity;
import com.norrorex.on.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.product.views.LoadFrameLayout;

import combination.communication.ExtendedChatActivity;

import customermanagement.ui.CustomerDetailsActivity;

import syvanor.ui.LeadDetailsActivity;

import java.util.List;

import taskmanager.ui.TaskViewDetailsActivity;

import ticketing.ui.TicketDetailsActivity;

public class ChatListFragment extends Fragment {

    public RecyclerView recyclerView;
    public ChatThreadAdapter chatAdapter;
    public LinearLayoutManager layoutManager;
    public ChatNtViewModel chatViewModel;
    public ChatInviteViewModel appsViewModel;
    public FloatingActionButton directoryButton;
    public LoadFrameLayout loadFrame;
    /**
     * appType comes from the arguments and is forwarded to ExtendedChatActivity. contactStatus is
     * written only by the apps-list observer.
     */
    public int contactStatus,appType;
    public AppsListViewModel appListViewModel;

    // contactStatus is 0 when the contact app is installed, 1 otherwise
    public final void observeContactApp(){
        try {
            // This observer is bound to the fragment's view lifecycle, so it is removed when the
            // view is destroyed.
            appListViewModel.getAppByName("com.norrorex.contact").observe(getViewLifecycleOwner(), new Observer<AppsListT>() {

                @Override
                public void onChanged(AppsListT appsListT) {
                    if (appsListT != null)
                        contactStatus = 0;
                    else
                        contactStatus = 1;
                }
            });
        }catch (Exception e){}
    }



    public final void observeChatData(){
        // The recipient ids arrive on their own stream and go to the adapter separately from the
        // thread pages.
        chatViewModel.getNtIds().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(@Nullable List<String> strings) {
                chatAdapter.setRecipientIds(strings);
            }
        });
        chatViewModel.getNtPage().observe(this, new Observer<PagedList<ChatNT>>() {
            @Override
            public void onChanged(@Nullable PagedList<ChatNT> chatNTSPagedList) {
                try {
                    // A page of size 0 shows the empty view, and any larger page shows the
                    // content. A null list throws, which the catch swallows, and the frame then
                    // keeps its previous state.
                    if (chatNTSPagedList.size() <= 0)
                        loadFrame.showEmpty();
                    else
                        loadFrame.showContent();
                    chatAdapter.submitList(chatNTSPagedList);
                    // Every update scrolls back to the first row, even if the user had scrolled
                    // further down.
                    recyclerView.scrollToPosition(0);
                }catch (Exception e){}

            }
        });
    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // All view models here are scoped to this fragment, so they keep their data across
        // configuration changes.
        chatViewModel= ViewModelProviders.of(this).get(ChatNtViewModel.class);
        ChatGroupViewModel groupViewModel=ViewModelProviders.of(this).get(ChatGroupViewModel.class);
        appsViewModel=ViewModelProviders.of(this).get(ChatInviteViewModel.class);
        appListViewModel = ViewModelProviders.of(this).get(AppsListViewModel.class);
        // Without this call, onCreateOptionsMenu would never be invoked for this fragment.
        setHasOptionsMenu(true);
        observeContactApp();
        observeChatData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This throws if the fragment was created without arguments. A bundle that lacks the key
        // gives appType 0.
        appType=getArguments().getInt("appType");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recycler_fab, container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        recyclerView=(RecyclerView)view.findViewById(R.id.recyclerView);
        directoryButton=(FloatingActionButton)view.findViewById(R.id.my_fab);
        // The button starts hidden, so its click listener only matters if the button is made
        // visible.
        directoryButton.setVisibility(View.GONE);
        loadFrame=(LoadFrameLayout)view.findViewById(R.id.loadFrameLayout);
        loadFrame.setBackgroundColor(Color.parseColor("#ffffff"));
        // Loading stays on screen until the first page arrives in observeChatData.
        loadFrame.showLoading();
        // This adds a vertical divider between rows, drawn with the app's line shape.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.recyc_line_shape));
        recyclerView.addItemDecoration(dividerItemDecoration);
        layoutManager=new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        chatAdapter=new ChatThreadAdapter(getActivity(),0);
        recyclerView.setAdapter(chatAdapter);
        onDataReady();
        setupListeners();
    }

    public void onDataReady() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.menu_refresh:
                break;
            case R.id.menu_search:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Both items are inflated and then hidden, so this fragment adds no visible menu entries.
        // The items still exist for onOptionsItemSelected to match.
        inflater.inflate(R.menu.menu_refresh_search_icon, menu);
        MenuItem searcMenuItem=menu.findItem(R.id.menu_search);
        MenuItem refreshMenuItem=menu.findItem(R.id.menu_refresh);
        searcMenuItem.setVisible(false);
        refreshMenuItem.setVisible(false);
    }

    public void setupListeners(){
        directoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent intent=new Intent(getContext(),DirectoryChatActivity.class);
                    startActivity(intent);
            }
        });
        chatAdapter.setClickListener(new ChatThreadAdapter.ThreadClickListener() {
            @Override
            public void onThreadClick(View view, int position) {
                try {
                    // The adapter must put the row's ChatNT in the view tag. A missing tag makes
                    // the cast or the getter throw, and the catch then ignores the tap.
                    ChatNT chatNT = (ChatNT) view.getTag();
                    Intent intent;
                    // An empty or invalid link id means a plain conversation. For example, a
                    // thread with no link id opens ExtendedChatActivity with its toId, toName,
                    // isGrp and this fragment's appType.
                    if(!AppUtils.isValidString(chatNT.getLinkId())) {
                        intent = new Intent(getContext(), ExtendedChatActivity.class);
                        intent.putExtra("toId", chatNT.getToId());
                        intent.putExtra("toName", chatNT.getToName());
                        intent.putExtra("isGrp", chatNT.getIsGrp());
                        intent.putExtra("appType", appType);
                    } else {
                        if (chatNT.getLinkType() == StatusCodes.LINK_TYPE_TICKET) {
                            intent = new Intent(getContext(), TicketDetailsActivity.class);
                            // Concatenating with an empty string turns the link id into a String
                            // extra, whatever its declared type.
                            intent.putExtra("id", ""+chatNT.getLinkId());
                        }
                        else if (chatNT.getLinkType() == StatusCodes.LINK_TYPE_TASK) {
                            intent = new Intent(getContext(), TaskViewDetailsActivity.class);
                            intent.putExtra("tId", ""+chatNT.getLinkId());
                        }
                        else if (chatNT.getLinkType() == StatusCodes.LINK_TYPE_LEAD) {
                            intent = new Intent(getContext(), LeadDetailsActivity.class);
                            intent.putExtra("leadId", ""+chatNT.getLinkId());
                        }
                        else if (chatNT.getLinkType() == StatusCodes.LINK_TYPE_CUSTOMER) {
                            intent = new Intent(getContext(), CustomerDetailsActivity.class);
                            // The customer screen receives the id under the same "leadId" key as
                            // the lead screen.
                            intent.putExtra("leadId", ""+chatNT.getLinkId());
                        }else {
                            // A link id with a type outside the four known ones falls back to
                            // opening the conversation, just like an unlinked thread.
                            intent = new Intent(getContext(), ExtendedChatActivity.class);
                            intent.putExtra("toId", chatNT.getToId());
                            intent.putExtra("toName", chatNT.getToName());
                            intent.putExtra("isGrp", chatNT.getIsGrp());
                            intent.putExtra("appType", appType);
                        }
                    }

                    startActivity(intent);
                }catch (Exception e){}
            }
        });
        chatAdapter.setPictureClickListener(new ChatThreadAdapter.PictureClickListener() {
            @Override
            public void onPictureClick(View view, int position) {
                try{
                    ChatNT chatNT = (ChatNT) view.getTag();
                    Intent intent;
                    // An unlinked thread opens the recipient's profile. A linked thread of one of
                    // the four known types does nothing, and any other link type still opens the
                    // profile.
                    if(!AppUtils.isValidString(chatNT.getLinkId())) {
                        intent = new Intent(getContext(), ProfileViewActivity.class);
                        intent.putExtra("id", chatNT.getToId());
                        // FLAG_ACTIVITY_NEW_TASK starts the profile screen as the root of a new
                        // task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    } else {
                        if (chatNT.getLinkType() == StatusCodes.LINK_TYPE_TICKET || chatNT.getLinkType() == StatusCodes.LINK_TYPE_TASK
                                || chatNT.getLinkType() == StatusCodes.LINK_TYPE_LEAD || chatNT.getLinkType() == StatusCodes.LINK_TYPE_CUSTOMER) {
                            return;
                        }
                        intent = new Intent(getContext(), ProfileViewActivity.class);
                        intent.putExtra("id", chatNT.getToId());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    startActivity(intent);
                }catch (Exception e){}
            }
        });
    }
}
