/*
 * Shows one event's description, venue, agenda, conclusion, attendees, images and videos, and the
 * mode string decides which parts are visible or editable. setEventData must run before the view
 * is created, because onViewCreated and loadEventMedia read event and mode directly. onCreate
 * builds the PickerLauncher, onViewCreated finds views, sets adapters and wires click handlers,
 * and onActivityCreated gets the view model and fills the media lists. Chosen files return through
 * the picker callbacks or onMessage, are size-checked, then pass through attachFile and
 * uploadSelectedFile into FileUploadTask. On success that task changes the shared event object and
 * hands it to viewModel.deleteEventOnServer, which is the same call the save button makes.
 */
package app.event.ui.log;

import com.kbeanie.multipicker.api.entity.ChosenVideo;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.google.android.material.textfield.TextInputLayout;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.product.views.LoadFrameLayout;

import event.roomdb.tables.EventT;
import event.roomdb.tables.FilesT;
import event.ui.EventDetailsActivity;
import event.ui.MoreDetailsActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.event.viewmodel.EventViewModel;
import app.event.adapters.FilesAdapter;
import app.event.adapters.SpeakersAdapter;
import app.event.adapters.VideoFilesAdapter;
import app.config.ApiClient;
import app.config.AppConfig;
import app.callbacks.MessageListener;
import app.callbacks.StatusListener;
import app.request.ContactJsonBuilder;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.MediaTypes;
import app.util.PickerLauncher;
import app.util.UserSession;
import app.network.ApiResponse;
import app.sync.UploadInfo;

import org.json.JSONArray;

/**
 * Besides being a Fragment, it is the listener for image and video picks, for path messages in
 * onMessage, and for status changes, which it ignores.
 */
public class EventInfoFragment extends Fragment implements StatusListener, ImagePickerCallback, MessageListener,VideoPickerCallback {

    /**
     * fileNameView and filePathView show the last attached file; uploadSelectedFile reads the
     * upload path back out of filePathView, so that text view is where the path is read from.
     */
    private TextView descView,conclusionView,agendaView,moreButton,imageCountView,videoCountView,saveButton,fileNameView,filePathView,addImageButton,addVideoButton;
    private EditText conclusionEdit,locationView;
    private RecyclerView imageList,videoList,speakerList;
    /**
     * This same list object is passed to FilesAdapter in onViewCreated. loadEventMedia clears and
     * refills it in place and then calls notifyDataSetChanged, so the field is final and never
     * reassigned.
     */
    private final ArrayList<Object> imageItems=new ArrayList<>();
    /**
     * Scratch list of FilesT wrappers built from the event's image names before they are copied
     * into imageItems; videoFiles does the same for videoItems.
     */
    private final List<FilesT> imageFiles=new ArrayList<>();
    private final ArrayList<Object> videoItems=new ArrayList<>();
    private final List<FilesT> videoFiles=new ArrayList<>();
    private LoadFrameLayout speakerLoader,imageLoader,videoLoader;
    /**
     * Holds at most one path, because attachFile clears it before each add; uploadSelectedFile
     * only starts an upload when it is non-empty.
     */
    private ArrayList<String> selectedFiles=null;
    private SpeakersAdapter speakerAdapter;
    private FilesAdapter imageAdapter;
    private VideoFilesAdapter videoAdapter;
    private EventT event;
    /**
     * Modes are compared case-insensitively against ModeratorLive, ModeratorView, ModeratorRsvp,
     * ParticipantLive, ParticipantRsvp and ParticipantView; any other value hides all editing
     * controls and loads only attendees.
     */
    private String eventId,mode;
    private LinearLayout imageLayout,videoLayout;
    /**
     * Constructed with this fragment in onCreate; the add buttons open capture through it, and
     * onActivityResult forwards every result to it.
     */
    private PickerLauncher presenter;
    private EventViewModel viewModel;
    /**
     * Set in onCreate to the host activity cast to EventDetailsActivity; the video button uses it
     * for the camera permission check.
     */
    private Context hostContext;
    private TextInputLayout conclusionLayout;

    // type: 1 adds the uploaded file to the images, 2 to the videos
    public void attachFile(String filePath,int type){
        // Any exception while attaching is swallowed, so a failure shows nothing to the user.
        try{
            // An invalid path does nothing at all, with no toast and no upload.
            if(AppUtils.isValidString(filePath)) {
                if (selectedFiles == null){selectedFiles=new ArrayList<>();}
                // Clearing first keeps only the newest path. Picking three images calls this three
                // times, and each call replaces the previous path and starts its own upload.
                selectedFiles.clear();
                selectedFiles.add(filePath);

                // The File is only used to get the name; its existence is not checked here.
                File file=new File(filePath);
                fileNameView.setText(file.getName()+"");
                filePathView.setText(filePath);

                // uploadSelectedFile reads the path from filePathView, so the setText calls above
                // must come first.
                uploadSelectedFile(type);
            }
        }catch (Exception ignored){

        }
    }

    /**
     * The limit is 20,000,000 bytes, inclusive: a size of exactly 20000000 passes, while 20000001
     * shows the toast and returns false, and callers then skip attachFile.
     */
    private boolean checkFileSize(long size){
        if(size>20000000){
            AppUtils.showCenterToast(getContext(),"You can't send more than 20 MB file.");
            return false;
        }
        return true;
    }

    /**
     * Attendees come from a LiveData observed with this fragment as owner, so that part refreshes
     * whenever the data changes. Images and videos are built once per call from the event's name
     * lists.
     */
    private void loadEventMedia(){
        try {
            // A size of 0 switches the speaker loader to its empty state, anything larger to
            // content; the list is then handed to the adapter with submitList.
            viewModel.getAttendeesPaged(eventId).observe(this, attendees -> {
                if (attendees.size() <= 0) {
                    speakerLoader.showEmpty();
                } else {
                    speakerLoader.showContent();
                }
                speakerAdapter.submitList(attendees);
            });
            //load images
            if (mode.equalsIgnoreCase("ModeratorLive") || mode.equalsIgnoreCase("ModeratorView")) {
                if (event != null && event.getImages() != null) {
                    imageItems.clear();
                    imageFiles.clear();
                    imageLoader.showLoading();
                    // Each name becomes a FilesT via setImgFile; for example, images "a.jpg" and
                    // "b.jpg" give two wrappers and the label " Images  (2)".
                    for (int i = 0; i < event.getImages().size(); i++) {
                        FilesT f = new FilesT();
                        f.setImgFile(event.getImages().get(i));
                        imageFiles.add(f);
                    }
                    imageItems.addAll(imageFiles);
                    imageCountView.setText(" Images  (" + imageItems.size() + ")");
                    // An event with an empty but non-null list gives 0 items and ends at
                    // showEmpty; otherwise showContent. The adapter is refreshed in either case.
                    getActivity().runOnUiThread(() -> {
                        if (imageItems.size() <= 0) {
                            imageLoader.showEmpty();
                        } else {
                            imageLoader.showContent();
                        }
                        imageAdapter.notifyDataSetChanged();
                    });
                } else {
                    imageLoader.showEmpty();
                }

                // Mirrors the image block, using setVideoFile, videoItems and videoCountView.
                if (event == null || event.getVideos() == null) {
                    videoLoader.showEmpty();
                }else{
                    videoItems.clear();
                    videoFiles.clear();
                    videoLoader.showLoading();
                    for (int i = 0; i < event.getVideos().size(); i++) {
                        FilesT f = new FilesT();
                        f.setVideoFile(event.getVideos().get(i));
                        videoFiles.add(f);
                    }
                    videoItems.addAll(videoFiles);
                    videoCountView.setText(" Videos  (" + videoItems.size() + ")");
                    getActivity().runOnUiThread(() -> {
                        if (videoItems.size() <= 0) {
                            videoLoader.showEmpty();
                        } else {
                            videoLoader.showContent();
                        }
                        videoAdapter.notifyDataSetChanged();
                    });
                }
            }else if(mode.equalsIgnoreCase("ParticipantLive") || mode.equalsIgnoreCase("ParticipantRsvp") || mode.equalsIgnoreCase("ParticipantView")){
                if (event != null && event.getImages() != null) {
                    imageItems.clear();
                    imageFiles.clear();
                    imageLoader.showLoading();
                    for (int i = 0; i < event.getImages().size(); i++) {
                        FilesT f = new FilesT();
                        f.setImgFile(event.getImages().get(i));
                        imageFiles.add(f);
                    }
                    imageItems.addAll(imageFiles);
                    imageCountView.setText(" Images  (" + imageItems.size() + ")");
                    getActivity().runOnUiThread(() -> {
                        if (imageItems.size() <= 0) {
                            imageLoader.showEmpty();
                        } else {
                            imageLoader.showContent();
                        }
                        imageAdapter.notifyDataSetChanged();
                    });
                } else {
                    // The header layout, loader and list are all hidden, so participants see no
                    // image section at all rather than an empty one.
                    imageLayout.setVisibility(View.GONE);
                    imageLoader.setVisibility(View.GONE);
                    imageList.setVisibility(View.GONE);
                }
                if (event == null || event.getVideos() == null) {
                    // Same hiding for the video section when there is no event or video list.
                    videoLayout.setVisibility(View.GONE);
                    videoLoader.setVisibility(View.GONE);
                    videoList.setVisibility(View.GONE);
                }else{
                    videoItems.clear();
                    videoFiles.clear();
                    videoLoader.showLoading();
                    for (int i = 0; i < event.getVideos().size(); i++) {
                        FilesT f = new FilesT();
                        f.setVideoFile(event.getVideos().get(i));
                        videoFiles.add(f);
                    }
                    videoItems.addAll(videoFiles);
                    videoCountView.setText(" Videos  (" + videoItems.size() + ")");
                    getActivity().runOnUiThread(() -> {
                        if (videoItems.size() <= 0) {
                            videoLoader.showEmpty();
                        } else {
                            videoLoader.showContent();
                        }
                        videoAdapter.notifyDataSetChanged();
                    });
                }
            }
        }catch (Exception ignored){

        }
    }

    /**
     * A valid path while offline gives a toast and no task. Otherwise a task starts only when
     * selectedFiles is non-empty and the path is valid. The task checks connectivity again before
     * uploading.
     */
    private void uploadSelectedFile(int type){
        String filePath=filePathView.getText().toString();
        if(AppUtils.isValidString(filePath) && !AppUtils.isNetworkConnected(getContext())){
            AppUtils.showCenterToast(getContext(),"No internet connection");
        }else{
            if(selectedFiles!=null && selectedFiles.size()>0 && AppUtils.isValidString(filePath)){
                // AsyncTask.execute uses the default serial executor, so several picks upload one
                // after another, each with its own progress dialog.
                new FileUploadTask(getActivity(),filePath,type).execute();
            }
        }
    }

    /**
     * Inner class, so onPostExecute can change the fragment's event and call its viewModel.
     * uploadType is the caller's 1, 2 or 3, which is separate from the media code worked out in
     * doInBackground.
     */
    class FileUploadTask extends AsyncTask<String,Integer,ApiResponse> {
        private final Activity activity;
        private final String filePath;
        /**
         * Created only on the online path; when offline it stays null, and onPostExecute then
         * skips the event update.
         */
        private UploadInfo uploadInfo;
        private final int uploadType;
        private ProgressDialog progressDialog ;

        public FileUploadTask(Activity activity, final String filePath,int uploadType) {
            this.activity=activity;
            this.filePath=filePath;
            this.uploadType=uploadType;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Shown on the UI thread before the background work starts; onPostExecute dismisses
            // it.
            progressDialog = DialogHelper.getInstance(activity).showProgress("Uploading...");
        }

        @Override
        public ApiResponse doInBackground(String... strings) {
            ApiResponse response=null;
            try {
                // Offline, no request is sent. A response with status "0" and a message is built
                // and reaches onPostExecute like a server reply.
                if (!AppUtils.isNetworkConnected(activity)) {
                    response=new ApiResponse();
                    response.setStatus("0");
                    response.setMessage("No internet connection");
                }else{
                    uploadInfo = new UploadInfo();
                    int type;
                    // Extensions are checked in order: image gives 1, video 3, audio 2, anything
                    // else 4. An extension listed in more than one set gets the first match.
                    if(MediaTypes.hasExtension(filePath,MediaTypes.IMAGE_EXTENSIONS)){
                        type=1;
                    }else if(MediaTypes.hasExtension(filePath,MediaTypes.VIDEO_EXTENSIONS)){
                        type=3;
                    }else if(MediaTypes.hasExtension(filePath,MediaTypes.AUDIO_EXTENSIONS)){
                        type=2;
                    }else{
                        type=4;
                    }
                    final File file=new File(filePath);
                    uploadInfo.setType(type);
                    uploadInfo.setName(file.getName());
                    uploadInfo.setPath(filePath);

                    // Uploads the file to the configured upload URL, with the JSON from
                    // buildDateJson, and passes false, null and 0 for the remaining arguments.
                    response = ApiClient.getInstance(activity).uploadAudioFile(
                            AppConfig.getInstance().uploadUrl, new ContactJsonBuilder(activity).buildDateJson(),
                                    filePath, false,
                                    null, 0);
                    // On success, the data is parsed as a JSON array and the "url" of its first
                    // element is stored on both objects. An empty array or a missing key throws,
                    // and the catch below returns the response without a url.
                    if (response.isSuccess()) {
                        JSONArray array=new JSONArray(response.getData());
                        String url=array.getJSONObject(0).getString("url");
                        response.setUrl(url);
                        uploadInfo.setUrl(url);
                    }
                }
            }catch (Exception ignored){

            }
            // Stays null only when an exception occurs before the upload call returns; otherwise
            // the response is returned even if parsing failed.
            return response;
        }

        @Override
        public void onPostExecute(ApiResponse response) {
            // Dismissing first closes the dialog on every path, including the null return below.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            // doInBackground returns null when the upload throws, and nothing more is done then.
            if(response==null){
                return;
            }
            if(response.isSuccess()){
                // uploadInfo is only non-null after an online attempt, so success with no upload
                // object changes nothing.
                if(uploadInfo!=null){
                    try{
                        final List<String> imageList=new ArrayList<>();
                        final List<String> videoList=new ArrayList<>();
                        // uploadType 1 appends the uploaded file's URL to the event's images.
                        // uploadType 2 appends it to the videos. Any other value,
                        // such as the 3 from onMessage, changes neither list but still stamps and
                        // submits the event below.
                        if(uploadType==1){
                            // The value added is uploadInfo's name, the last segment of the local
                            // path: "/sdcard/DCIM/a.jpg" adds "a.jpg". The URL from the response
                            // is not stored on the event. An existing list is appended to in place
                            // and set back.
                            if(event.getImages()!=null){
                                final List<String> list=event.getImages();
                                list.add(uploadInfo.getName());
                                event.setImages(list);
                            }else{
                                // With no list yet, a new one-element list is set.
                                final List<String> list=new ArrayList<>();
                                list.add(uploadInfo.getName());
                                event.setImages(list);
                            }
                        }

                        if(uploadType==2){
                            if(event.getVideos()!=null){
                                final List<String> list=event.getVideos();
                                list.add(uploadInfo.getName());
                                event.setVideos(list);
                            }else{
                                final List<String> list=new ArrayList<>();
                                list.add(uploadInfo.getName());
                                event.setVideos(list);
                            }
                        }

                        // Stamps the current time, clears the server time and passes the event to
                        // viewModel.deleteEventOnServer, the same sequence the save button uses.
                        Date date=new Date(System.currentTimeMillis());
                        event.setLastUpdateTime(date);
                        event.setServerLatestTime(null);
                        viewModel.deleteEventOnServer(event);
                    }catch (Exception ignored){

                    }
                }
            }else{
                // Appending "" makes a null message show as the text "null" instead of throwing.
                AppUtils.showCenterToast(getContext(),response.getMessage()+"");
            }
        }
    }


    /**
     * Stores the references as given, so the caller's EventT is the object that the save button
     * and uploads change later.
     */
    public void setEventData(final String eventId,final EventT evt,final String mode){
        this.eventId=eventId;
        this.event=evt;
        this.mode=mode;
    }

    /**
     * Venue and agenda fall back to "- - - - " when invalid, and a null event leaves both
     * untouched. The four click handlers are wired every time.
     */
    private void bindEventDetails(){
        if(event!=null){
            if(AppUtils.isValidString(event.getVenue())){
                locationView.setText(event.getVenue());
            }else{
                locationView.setText("- - - - ");
            }
            if(AppUtils.isValidString(event.getUploadLink())){
                agendaView.setText(event.getUploadLink());
            }else{
                agendaView.setText("- - - - ");
            }
        }

        // Opens MoreDetailsActivity with the id, the description and type 1. onViewCreated only
        // shows this button when the description is valid.
        moreButton.setOnClickListener(view -> {
            final Intent intent=new Intent(getContext(), MoreDetailsActivity.class);
            intent.putExtra("eventId",eventId);
            intent.putExtra("eventDesc",event.getEventDescription());
            intent.putExtra("type",1);
            startActivity(intent);
        });

        saveButton.setOnClickListener(view -> {
            try{
                final String conclusion=conclusionEdit.getText().toString();
                // Saving is refused for an invalid conclusion string. The "- - - - " placeholder
                // set in onViewCreated is only a hint and is never saved as the conclusion.
                if(!AppUtils.isValidString(conclusion)){
                    AppUtils.showCenterToast(getContext(),"Please enter conclusion.");
                    return;
                }
                // Only a valid entered conclusion gets here; it is stored, then stamped and passed
                // on the same way as an upload result.
                event.setConclusionLink(conclusion);
                Date date=new Date(System.currentTimeMillis());
                event.setLastUpdateTime(date);
                event.setServerLatestTime(null);
                viewModel.deleteEventOnServer(event);
            }catch (Exception ignored){

            }
        });

        // Opens camera capture directly, with no permission check here, unlike the video button.
        addImageButton.setOnClickListener(view -> {
            presenter.openCameraCapture();
        });

        addVideoButton.setOnClickListener(view -> {
            // Without CAMERA permission, Dexter asks for it. A grant opens the recorder, a denial
            // does nothing, and a rationale request continues so that the system prompt appears.
            if (ContextCompat.checkSelfPermission(hostContext, android.Manifest.permission.CAMERA) !=
                    PackageManager.PERMISSION_GRANTED) {
                Dexter.withActivity(getActivity()).withPermission(android.Manifest.permission.CAMERA).withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        presenter.openVideoRecorder();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
            } else {
               // Permission already granted, so the recorder opens at once.
               presenter.openVideoRecorder();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment. Loading runs here, after onViewCreated has
        // created the loaders and adapters that loadEventMedia uses.
        viewModel= ViewModelProviders.of(this).get(EventViewModel.class);
        loadEventMedia();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable final Intent data) {
        try {
            // Results go to the picker first; its exceptions are swallowed so that super still
            // runs.
            presenter.onActivityResult(requestCode, resultCode, data);
        } catch (Exception ignored) {

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be EventDetailsActivity; any other host throws
        // ClassCastException here. The UserSession.getInstance result is not kept.
        hostContext = (EventDetailsActivity) getActivity();
        UserSession.getInstance(hostContext);
        // Created here, before any click handler can call openCameraCapture or openVideoRecorder.
        presenter=new PickerLauncher(this);
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Defines the xml file for the fragment
        return inflater.inflate(R.layout.fragment_event_info, container, false);
    }

    // This event is triggered soon after onCreateView().
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        try{
            // Guarantees a list even when attachFile has never run.
            if(selectedFiles==null){selectedFiles=new ArrayList<>();}
            moreButton=(TextView)view.findViewById(R.id.txt_more);
            descView=(TextView)view.findViewById(R.id.event_desc);
            imageCountView=(TextView)view.findViewById(R.id.txt_img_count);
            videoCountView=(TextView)view.findViewById(R.id.txt_video_count);
            imageLayout=(LinearLayout)view.findViewById(R.id.lay_img);
            videoLayout=(LinearLayout)view.findViewById(R.id.lay_video);
            locationView=(EditText) view.findViewById(R.id.edt_location);
            conclusionLayout=(TextInputLayout) view.findViewById(R.id.txt_conclusion);
            conclusionEdit=(EditText) view.findViewById(R.id.event_conclusion);
            addImageButton=(TextView)view.findViewById(R.id.txt_image_add);
            addVideoButton=(TextView)view.findViewById(R.id.txt_video_add);
            saveButton=(TextView)view.findViewById(R.id.txt_save);
            fileNameView=(TextView)view.findViewById(R.id.img_file_attachment);
            LinearLayout linearLayout=(LinearLayout)view.findViewById(R.id.img_file_lay);
            filePathView=(TextView)view.findViewById(R.id.txt_file);
            agendaView=(TextView)view.findViewById(R.id.txt_agenda);
            conclusionView=(TextView)view.findViewById(R.id.conclusion_txt);
            speakerLoader=(LoadFrameLayout) view.findViewById(R.id.speakerloadframe);
            speakerList=(RecyclerView) view.findViewById(R.id.recyclerView_speaker);
            imageLoader=view.findViewById(R.id.imgloadFrameLayout);
            videoLoader=view.findViewById(R.id.videoloadFrameLayout);
            imageList=(RecyclerView) view.findViewById(R.id.recyclerView_img);
            videoList=(RecyclerView) view.findViewById(R.id.recyclerView_video);

            // event must already be set through setEventData; the description and its More button
            // are shown or hidden together.
            if(AppUtils.isValidString(event.getEventDescription())){
                descView.setText(event.getEventDescription());
                descView.setVisibility(View.VISIBLE);
                moreButton.setVisibility(View.VISIBLE);
            }else{
                descView.setVisibility(View.GONE);
                moreButton.setVisibility(View.GONE);
            }
            // Participants get read-only text: the conclusion is shown only when valid, and every
            // add, edit and save control is hidden.
            if(mode.equalsIgnoreCase("ParticipantLive") || mode.equalsIgnoreCase("ParticipantRsvp") || mode.equalsIgnoreCase("ParticipantView")){
                addImageButton.setVisibility(View.GONE);
                addVideoButton.setVisibility(View.GONE);
                conclusionLayout.setVisibility(View.GONE);
                conclusionEdit.setVisibility(View.GONE);
                saveButton.setVisibility(View.GONE);
                if(AppUtils.isValidString(event.getConclusionLink())){
                    conclusionView.setVisibility(View.VISIBLE);
                    conclusionView.setText(event.getConclusionLink());
                }else{
                    conclusionView.setVisibility(View.GONE);
                }
            }else if(mode.equalsIgnoreCase("ModeratorRsvp")){
                addImageButton.setVisibility(View.GONE);
                addVideoButton.setVisibility(View.GONE);
                conclusionLayout.setVisibility(View.GONE);
                conclusionEdit.setVisibility(View.GONE);
                saveButton.setVisibility(View.GONE);
                conclusionView.setVisibility(View.GONE);
            }else if(mode.equalsIgnoreCase("ModeratorLive") || mode.equalsIgnoreCase("ModeratorView")){
                conclusionLayout.setVisibility(View.VISIBLE);
                conclusionEdit.setVisibility(View.VISIBLE);
                saveButton.setVisibility(View.VISIBLE);
                conclusionView.setVisibility(View.GONE);
                addImageButton.setVisibility(View.VISIBLE);
                addVideoButton.setVisibility(View.VISIBLE);
                if(AppUtils.isValidString(event.getConclusionLink())){
                    conclusionEdit.setText(event.getConclusionLink());
                }else{
                    // The placeholder is put in as a hint, not as editable text.
                    conclusionEdit.setHint("- - - - ");
                }
            }else{
                // Unknown modes hide everything, as for ModeratorRsvp.
                addImageButton.setVisibility(View.GONE);
                addVideoButton.setVisibility(View.GONE);
                conclusionLayout.setVisibility(View.GONE);
                conclusionEdit.setVisibility(View.GONE);
                saveButton.setVisibility(View.GONE);
                conclusionView.setVisibility(View.GONE);
            }

            // The speaker loader stays in its loading state until the attendee observer first
            // fires.
            speakerLoader.showLoading();
            speakerList.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
            speakerAdapter=new SpeakersAdapter(getActivity());
            speakerList.setAdapter(speakerAdapter);

            imageList.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
            // The adapters receive the field lists themselves, which loadEventMedia later refills.
            imageAdapter=new FilesAdapter(getActivity(),imageItems);
            imageList.setAdapter(imageAdapter);

            videoList.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
            videoAdapter=new VideoFilesAdapter(getActivity(),videoItems);
            videoList.setAdapter(videoAdapter);

            // Runs last because it needs the views found above.
            bindEventDetails();
        }catch (Exception ignored){

        }
    }

    @Override
    public void onStatusChanged(ApiResponse response, int status) {}

    @Override
    public void onImagesChosen(List<ChosenImage> list) {
        // Each chosen image is checked separately: oversized ones show a toast and are skipped,
        // and each accepted one starts its own upload with type 1.
        for(final ChosenFile iitem:list){
            if(checkFileSize(iitem.getSize())){
                attachFile(iitem.getOriginalPath(),1);
            }
        }
    }

    @Override
    public void onVideosChosen(List<ChosenVideo> list) {
        // Same as for images, with type 2 so the name goes into the video list.
        for(final ChosenFile iitem:list){
            if(checkFileSize(iitem.getSize())){
                attachFile(iitem.getOriginalPath(),2);
            }
        }
    }

    @Override
    public void onMessage(String message) {
        try{
            // The message is taken as a file path. File.length returns 0 for a missing file, so
            // such a path passes the size check and an upload is still attempted.
            if(checkFileSize(new File(message).length())){
                attachFile(message,3);
            }
        }catch (Exception ignored){
            
        }
    }

    @Override
    public void onError(String message) {
        // Shows the picker's error text as a long toast.
        Toast.makeText(getContext(),message,Toast.LENGTH_LONG).show();
    }
}
