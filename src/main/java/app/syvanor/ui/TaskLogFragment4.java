/*
 * Shows the people tied to one task as a sectioned list: its creator, "to" members, "cc" members
 * and the contacts of a lead report. setTaskArgs must be called before onActivityCreated, which
 * gets the MemberViewModel and starts observing the member page for taskId and appType.
 * onViewCreated builds the adapter and shows a loading state; each observed update refills the
 * four shared lists, rebuilds the sections and switches loadFrame to its content. Call buttons
 * keep a phone number in their tag and start a call only when CALL_PHONE is granted, which
 * onViewCreated asks for up front.
 */
package app.syvanor.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.product.views.LoadFrameLayout;

import app.config.AppConfig;
import app.copy.DataRepository;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;
import app.util.LookupTables;
import app.util.StatusCodes;
import app.util.AppUtils;
import app.util.UserSession;
import app.viewmodel2.MemberViewModel;

import common.db.tables.HierarchyEmployeT;

import syvanor.roomdb.tables.LeadContactInfoT;
import syvanor.roomdb.tables.LeadReportT;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import taskmanager.roomdb.tables.MemberListT;

import ticketing.roomdb.tables.Members;

public class TaskLogFragment4 extends Fragment {

  /**
   * The sections are given these same list instances, so the lists are cleared and refilled in
   * place on each update instead of being replaced.
   */
  private final List<MemberListT> toMembers = new ArrayList<>(), ccMembers = new ArrayList<>();
  private final List<Members> creators = new ArrayList<>();
  private final List<LeadContactInfoT> contacts = new ArrayList<>();
  private MemberViewModel viewModel;
  private SectionedRecyclerViewAdapter adapter;
  private RecyclerView recyclerView;
  private LinearLayoutManager layoutManager;
  /**
   * toId and toName describe the creator row and are set only through setTaskArgs.
   */
  private String taskId, toId, toName;
  private int appType;
  private LoadFrameLayout loadFrame;
  /**
   * statusNames is filled in onViewCreated from LookupTables; stageMap and stageNames are assigned
   * later on the main thread by loadStageMaps.
   */
  private HashMap<String, String> statusNames, stageNames, stageMap;
  /**
   * Source of the Contacts section; it must be non-null when the observer fires, or the update
   * throws, the exception is swallowed and the loading view stays up.
   */
  private LeadReportT leadReport;

  /**
   * Stores the task id, app type, creator id and name, and lead report. None of them is read until
   * onActivityCreated and later binds, so calling this right after construction is enough.
   */
  public void setTaskArgs(String id, int type, String toId, String toName, LeadReportT leadReport) {
    this.taskId = id;
    this.appType = type;
    this.toId = toId;
    this.toName = toName;
    this.leadReport = leadReport;
  }

  /**
   * Loads the two 'tstage' lookup maps on a background thread. It is called from onCreate so they
   * are ready before rows bind. If a row binds before the thread finishes, stageMap is still null
   * and the lookup throws inside bindItem; the maps are then set on the main thread and the rows
   * are bound again.
   */
  public final void loadStageMaps() {
    // getContext() must be non-null here, which holds when this runs from onCreate; the
    // application context is what the repository calls on the worker thread receive.
    final Context appContext = getContext().getApplicationContext();
    new Thread(new Runnable() {
      @Override
      public void run() {
        final HashMap<String, String> loadedStageMap = DataRepository.getInstance(appContext)
            .getMasterIdNameMap("masterType ='tstage'");
        final HashMap<String, String> loadedStageNames = DataRepository.getInstance(appContext)
            .getMasterCustomerStatusMap("masterType ='tstage'");
        // Both maps are assigned on the main thread, where binding also runs, and the refresh is
        // posted right after so rows rebind with the new values.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
          @Override
          public void run() {
            stageMap = loadedStageMap;
            stageNames = loadedStageNames;
            // adapter is null until onViewCreated; if the maps arrive first they are only stored,
            // and the first bind reads them.
            if (adapter != null) {
              adapter.notifyDataSetChanged();
            }
          }
        });
      }
    }).start();
  }

  /**
   * Rebuilds every section each time the member page for taskId and appType changes. The observer
   * is tied to the fragment's view lifecycle, so updates stop once the view is destroyed.
   */
  public void observeMembers() {
    // getViewLifecycleOwner needs the fragment's view to exist; onActivityCreated, the only
    // caller, runs after onViewCreated, so it does.
    viewModel.observeMemberPage(taskId, appType).observe(getViewLifecycleOwner(), new Observer<List<MemberListT>>() {
      @Override
      public void onChanged(@Nullable List<MemberListT> res) {
        // A null page is ignored, leaving the previous sections, or the loading view on the first
        // load, in place.
        if (res == null) {
          return;
        }

        try {
          // All four lists are cleared first so that repeated updates do not pile up duplicate
          // rows.
          creators.clear();
          toMembers.clear();
          ccMembers.clear();
          contacts.clear();

          //add creator
          Members creator = new Members();
          creator.setToId(toId);
          creator.setToName(toName);

          creators.add(creator);

          for (int i = 0; i < res.size(); i++) {
            MemberListT m = res.get(i);
            // Member type "1" goes to To and "2" to Cc; any other value is dropped, and a null
            // member type throws, which abandons the whole update.
            if (m.getMemberType().equalsIgnoreCase("1")) {
              toMembers.add(m);
            } else if (m.getMemberType().equalsIgnoreCase("2")) {
              ccMembers.add(m);
            }
          }

          // The lead report's own contact objects are added to the list by reference.
          if (leadReport.getLeadContacts() != null) {
            for (int i = 0; i < leadReport.getLeadContacts().size(); i++) {
              LeadContactInfoT contact = leadReport.getLeadContacts().get(i);
              contact.setName(contact.getName());
              contact.setNumber(contact.getNumber());
              contact.setAltNumber(contact.getAltNumber());
              contact.setDesgination(contact.getDesgination());
              contacts.add(contact);
            }
          }

          // Sections are rebuilt from scratch on every update, and a section is added only when
          // its list has rows, so an empty group gets no header.
          adapter.removeAllSections();
          if (creators.size() > 0) {
            adapter.addSection(new CreatorSection("Created by", creators));
          }

          if (toMembers.size() > 0) {
            adapter.addSection(new ToMembersSection("To Members", toMembers));
          }

          if (ccMembers.size() > 0) {
            adapter.addSection(new CcMembersSection("Cc Members", ccMembers));
          }

          if (contacts.size() > 0) {
            adapter.addSection(new ContactsSection("Contacts", contacts));
          }

          adapter.notifyDataSetChanged();
          // The content replaces the loading view only after a full rebuild; any exception above
          // leaves the loading view showing.
          loadFrame.showContent();
        } catch (Exception ignored) {
        }
      }
    });
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // ViewModelProviders.of(this) scopes the view model to this fragment.
    viewModel = ViewModelProviders.of(this).get(MemberViewModel.class);
    observeMembers();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The stage map load starts here, before the view or adapter exist, so the maps have the most
    // time to arrive before rows bind.
    loadStageMaps();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_task_log, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    try {
      // statusNames is read by ToMembersSection to label statuses when appType is APP_TYPE_TASK.
      statusNames = new LookupTables().getTaskStatuses();
      loadFrame = view.findViewById(R.id.loadFrameLayout);
      recyclerView = view.findViewById(R.id.recyclerView);
      layoutManager = new LinearLayoutManager(getContext());
      adapter = new SectionedRecyclerViewAdapter();

      recyclerView.setLayoutManager(layoutManager);
      // Loading stays visible until the first non-null member update rebuilds the sections.
      loadFrame.showLoading();
      recyclerView.setAdapter(adapter);

      // CALL_PHONE is requested when the view is created. The listener does nothing on grant or
      // denial, and each call button checks the permission again on every tap.
      Dexter.withActivity(getActivity())
          .withPermission(Manifest.permission.CALL_PHONE)
          .withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {}

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {}

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
              // When a rationale would be shown, the request simply continues without an
              // explanation.
              token.continuePermissionRequest();
            }
          }).check();
    } catch (Exception ignored) {
    }
  }

  /**
   * One row layout shared by all four sections. Holders are recycled across sections, so each bind
   * must set the visibility of every view it depends on; the chat button is hidden once here and
   * stays hidden.
   */
  private class MemberViewHolder extends RecyclerView.ViewHolder {
    private final TextView createdByView;
    private final TextView remarksView;
    private final TextView stageView;
    private final ImageView callButton;
    private final ImageView chatButton;
    private final SimpleDraweeView photoView;
    private final View rootView;

    MemberViewHolder(View view) {
      super(view);
      callButton = view.findViewById(R.id.img_call);
      chatButton = view.findViewById(R.id.img_chat);
      chatButton.setVisibility(View.GONE);
      stageView = view.findViewById(R.id.txt_stage);
      remarksView = view.findViewById(R.id.txt_remarks);
      photoView = view.findViewById(R.id.image);
      createdByView = view.findViewById(R.id.txt_created_by);
      rootView = view;
    }
  }

  /**
   * Section header with a title and a more button; every section hides the button.
   */
  private class SectionViewHolder extends RecyclerView.ViewHolder {
    private final TextView titleView, moreButton;

    SectionViewHolder(View view) {
      super(view);
      titleView = view.findViewById(R.id.txt_title);
      moreButton = view.findViewById(R.id.btn_more);
    }
  }

  /**
   * The creator's name, designation and number are looked up by toId in the employee hierarchy. If
   * no employee is found, the row shows toName with no designation and no call button.
   */
  private class CreatorSection extends StatelessSection {
    private final List<Members> creators;
    private final String title;

    CreatorSection(String title, List<Members> creators) {
      super(R.layout.adapter_section_members, R.layout.adapter_members);
      this.title = title;
      this.creators = creators;
    }

    @Override
    public int getContentItemsTotal() {
      return creators.size();
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
      return new TaskLogFragment4.SectionViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
      return new TaskLogFragment4.MemberViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder) {
      TaskLogFragment4.SectionViewHolder holder = (TaskLogFragment4.SectionViewHolder) viewHolder;
      holder.titleView.setText(title);
      holder.moreButton.setVisibility(View.GONE);
    }

    /**
     * Name and designation are taken from the employee when the lookup finds one. Example: with no
     * employee and toName "Ravi", the row shows "Ravi", an empty remarks line and no call button.
     */
    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      TaskLogFragment4.MemberViewHolder holder = (TaskLogFragment4.MemberViewHolder) viewHolder;
      try {
        Members m = creators.get(position);
        HierarchyEmployeT e = DataRepository.getInstance(getContext()).getEmployeeById(m.getToId());

        // Appending "" turns a null name into the text "null" rather than throwing.
        holder.createdByView.setText(e != null ? e.getEmpName() + "" : m.getToName() + "");
        holder.remarksView.setVisibility(View.VISIBLE);
        holder.remarksView.setText(e != null ? e.getDesignation() + "" : "");
        // The number is kept in the button's tag so the shared click handler can read it. A null
        // number becomes the text "null", and that goes to AppUtils.isValidString.
        holder.callButton.setTag(e != null ? e.getContactNumber() + "" : "");
        holder.stageView.setVisibility(View.GONE);
        // The stage view is hidden for the creator, and the call icon is tinted with the highlight
        // color.
        holder.callButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.txt_color_highlight));
        holder.callButton.setVisibility(e != null ? View.VISIBLE : View.GONE);
        holder.callButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // Without the permission the tap only shows a toast; it does not request the
            // permission again.
            try {
              String phoneNo = view.getTag().toString();
              if (AppUtils.isValidString(phoneNo)) {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + phoneNo));
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                  AppUtils.showCenterToast(getContext(), "Enable Call Permission.");
                  return;
                }
                getContext().startActivity(callIntent);
              }
            } catch (Exception ignored) {
            }
          }
        });

        try {
          AppConfig config = AppConfig.getInstance();
          // The photo URI is the configured image base URL followed by the owner id, an
          // underscore, the member's toId and ".png"; owner "7" and toId "15" give base +
          // "7_15.png".
          Uri uri = Uri.parse(config.imageBaseUrl + UserSession.getInstance(getContext()).getOwnerId() + "_" + m.getToId() + ".png");
          holder.photoView.setImageURI(uri);
        } catch (Exception e1) {
        }

        // The root view's tag holds the row object; this section sets no root click listener.
        holder.rootView.setTag(m);
      } catch (Exception ignored) {
      }
    }
  }

  /**
   * Name and designation come from the member row. Only the contact number comes from the employee
   * lookup, so a missing employee hides the call button.
   */
  private class ToMembersSection extends StatelessSection {
    private final List<MemberListT> toMembers;
    private final String title;

    ToMembersSection(String title, List<MemberListT> toMembers) {
      super(R.layout.adapter_section_members, R.layout.adapter_members);
      this.title = title;
      this.toMembers = toMembers;
    }

    @Override
    public int getContentItemsTotal() {
      return toMembers.size();
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
      return new TaskLogFragment4.SectionViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
      return new TaskLogFragment4.MemberViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder) {
      TaskLogFragment4.SectionViewHolder holder = (TaskLogFragment4.SectionViewHolder) viewHolder;
      holder.titleView.setText(title);
      holder.moreButton.setVisibility(View.GONE);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      TaskLogFragment4.MemberViewHolder holder = (TaskLogFragment4.MemberViewHolder) viewHolder;
      try {
        MemberListT m = toMembers.get(position);
        HierarchyEmployeT e = DataRepository.getInstance(getContext()).getEmployeeById(m.getToId());

        holder.createdByView.setText(m.getToName() + "");
        holder.remarksView.setVisibility(View.VISIBLE);
        holder.remarksView.setText(m.getDesignation() + "");

        // A valid status is shown through statusNames for plain tasks and through stageMap for
        // staged tasks; a key missing from the map shows the text "null", and other app types hide
        // the stage view.
        if (AppUtils.isValidString(m.getStatus())) {
          if (appType == StatusCodes.APP_TYPE_TASK) {
            holder.stageView.setVisibility(View.VISIBLE);
            holder.stageView.setText(statusNames.get(m.getStatus()) + "");
          } else if (appType == StatusCodes.APP_TYPE_STAGED_TASK) {
            holder.stageView.setVisibility(View.VISIBLE);
            holder.stageView.setText(stageMap.get(m.getStatus()) + "");
          } else {
            holder.stageView.setVisibility(View.GONE);
          }
        } else {
          holder.stageView.setVisibility(View.GONE);
        }

        // As in the creator row, the number goes in the tag, and a missing employee hides the
        // button.
        holder.callButton.setTag(e != null ? e.getContactNumber() + "" : "");
        holder.callButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.txt_color_highlight));
        holder.callButton.setVisibility(e != null ? View.VISIBLE : View.GONE);
        holder.callButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            try {
              String phoneNo = view.getTag().toString();
              if (AppUtils.isValidString(phoneNo)) {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + phoneNo));
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                  AppUtils.showCenterToast(getContext(), "Enable Call Permission.");
                  return;
                }
                getContext().startActivity(callIntent);
              }
            } catch (Exception ignored) {
            }
          }
        });

        try {
          AppConfig config = AppConfig.getInstance();
          Uri uri = Uri.parse(config.imageBaseUrl + UserSession.getInstance(getContext()).getOwnerId() + "_" + m.getToId() + ".png");
          holder.photoView.setImageURI(uri);
        } catch (Exception e1) {
        }

        holder.rootView.setTag(m);
      } catch (Exception ignored) {
      }
    }
  }

  /**
   * Cc rows show only name, designation and photo; there is no employee lookup and no status.
   */
  private class CcMembersSection extends StatelessSection {
    private final List<MemberListT> ccMembers;
    private final String title;

    CcMembersSection(String title, List<MemberListT> ccMembers) {
      super(R.layout.adapter_section_members, R.layout.adapter_members);
      this.title = title;
      this.ccMembers = ccMembers;
    }

    @Override
    public int getContentItemsTotal() {
      return ccMembers.size();
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
      return new TaskLogFragment4.SectionViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
      return new TaskLogFragment4.MemberViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder) {
      TaskLogFragment4.SectionViewHolder holder = (TaskLogFragment4.SectionViewHolder) viewHolder;
      holder.titleView.setText(title);
      holder.moreButton.setVisibility(View.GONE);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      TaskLogFragment4.MemberViewHolder holder = (TaskLogFragment4.MemberViewHolder) viewHolder;
      try {
        MemberListT m = ccMembers.get(position);
        holder.createdByView.setText(m.getToName() + "");
        holder.remarksView.setVisibility(View.VISIBLE);
        holder.remarksView.setText(m.getDesignation() + "");
        holder.stageView.setVisibility(View.GONE);
        // The button is hidden, so a tag and listener left from a recycled holder cannot be
        // tapped.
        holder.callButton.setVisibility(View.GONE);

        try {
          AppConfig config = AppConfig.getInstance();
          Uri uri = Uri.parse(config.imageBaseUrl + UserSession.getInstance(getContext()).getOwnerId() + "_" + m.getToId() + ".png");
          holder.photoView.setImageURI(uri);
        } catch (Exception e) {
        }

        holder.rootView.setTag(m);
      } catch (Exception ignored) {
      }
    }
  }

  /**
   * Rows come from the lead report's contacts; each row gets a visible call button with the
   * contact's own number and a fixed placeholder photo.
   */
  private class ContactsSection extends StatelessSection {
    private final List<LeadContactInfoT> contacts;
    private final String title;

    ContactsSection(String title, List<LeadContactInfoT> contacts) {
      super(R.layout.adapter_section_members, R.layout.adapter_members);
      this.title = title;
      this.contacts = contacts;
    }

    @Override
    public int getContentItemsTotal() {
      return contacts.size();
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
      return new TaskLogFragment4.SectionViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
      return new TaskLogFragment4.MemberViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder) {
      TaskLogFragment4.SectionViewHolder holder = (TaskLogFragment4.SectionViewHolder) viewHolder;
      holder.titleView.setText(title);
      holder.moreButton.setVisibility(View.GONE);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      TaskLogFragment4.MemberViewHolder holder = (TaskLogFragment4.MemberViewHolder) viewHolder;
      try {
        LeadContactInfoT contactInfoT = contacts.get(position);
        holder.createdByView.setText(contactInfoT.getName() + "");

        // The designation is shown only when it is a valid string.
        if (AppUtils.isValidString(contactInfoT.getDesgination())) {
          holder.remarksView.setVisibility(View.VISIBLE);
          holder.remarksView.setText(contactInfoT.getDesgination() + "");
        } else {
          // remarksView is hidden here when there is no designation. The other sections set it
          // back to VISIBLE when they bind a recycled holder.
          holder.remarksView.setVisibility(View.GONE);
        }

        holder.stageView.setVisibility(View.GONE);
        holder.chatButton.setVisibility(View.GONE);
        try {
          // A res: URI naming the drawable id loads the bundled placeholder instead of a remote
          // photo.
          Uri uri = (new Uri.Builder()).scheme("res").path(String.valueOf(R.drawable.nopic)).build();
          holder.photoView.setImageURI(uri);
        } catch (Exception e) {
        }

        // Only the contact's primary number goes in the tag; the alternate number is not offered.
        holder.callButton.setTag(contactInfoT.getNumber() + "");
        holder.callButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.txt_color_highlight));
        holder.callButton.setVisibility(View.VISIBLE);
        holder.callButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            try {
              String phoneNo = view.getTag().toString();
              if (AppUtils.isValidString(phoneNo)) {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + phoneNo));
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                  AppUtils.showCenterToast(getContext(), "Enable Call Permission.");
                  return;
                }
                getContext().startActivity(callIntent);
              }
            } catch (Exception ignored) {
            }
          }
        });

        holder.rootView.setTag(contactInfoT);
        // An empty listener makes the row clickable without any action.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
          }
        });
      } catch (Exception ignored) {
      }
    }
  }
}
