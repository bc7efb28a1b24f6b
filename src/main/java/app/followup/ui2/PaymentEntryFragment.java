/*
 * Records either a promise-to-pay follow-up or a payment against one invoice and its lead, and
 * mode chooses between them. The host calls setArguments before the view exists. onViewCreated
 * then hides the other mode's widgets and wires the listeners, and onActivityCreated creates the
 * view models and observes the lead, the invoice and its payments into fields. One camera image
 * may be attached: on submit, UploadTask sends it first and its onPostExecute passes the upload
 * details to savePromise or savePayment, while without an attachment the matching save method runs
 * directly with null. Each save writes one follow-up document for the invoice and one for the lead
 * to Firestore, pushes the cached invoice through the view model when present, and finishes the
 * activity.
 */
package app.followup.ui2;

import app.ui.dialog.DateTimePicker3;
import app.ui.dialog.DateTimeCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.norrorex.on.R;
import com.google.android.material.textfield.TextInputLayout;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import common.db.tables.MastersT;

import ixdedex.roomdb.tables.NewInvoiceT;
import ixdedex.roomdb.tables.NewPaymentT;

import syvanor.roomdb.tables.LeadListT;

import java.io.File;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import taskmanager.roomdb.tables.FollowupListT;

import app.invoice.viewmodel.InvoiceViewModel;
import app.location.LocationFragment;
import app.config.ApiClient;
import app.network.ApiResponse;
import app.config.AppConfig;
import app.callbacks.MessageListener;
import app.data.ContentDataStore;
import app.data.ContentUris2;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.request.ContactJsonBuilder;
import app.picker.MasterPickerDialog;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.DialogHelper;
import app.util.FileOpener;
import app.util.PickerLauncher;
import app.util.StatusCodes;
import app.util.TextValidator;
import app.util.UserSession;
import app.lead.viewmodel.LeadViewModel;
import app.sync.UploadInfo;
import com.google.firebase.firestore.DocumentReference;

/**
 * Extends LocationFragment, whose fixes arrive in onLocationUpdated below. It implements both
 * picker callback interfaces so that this fragment itself can be handed to the PickerLauncher
 * built in onActivityCreated.
 */
public class PaymentEntryFragment extends LocationFragment implements ImagePickerCallback, MessageListener {

    /**
     * Raw string from dateListener.onDateTimeSelected, and the value savePromise validates and
     * stores. It is empty until a date is picked and is reset to empty by onCleared. The text
     * shown in promiseDateField is set by a separate callback and is never read back.
     */
    public String promiseDate = "";
    public EditText promiseDateField, attachmentButton, promiseAmountField;
    /**
     * Stays null until the first successful attachFile. After that it holds at most one path,
     * because attachFile clears the list before adding. Submit uploads only when this list is
     * non-empty and fileNameView also holds a valid path.
     */
    public ArrayList<String> attachedFiles = null;

    public LinearLayout fileLayout;
    public ImageView closeFileButton;

    public TextView fileNameView, fileAttachmentView, serviceType;

    /**
     * Created in onActivityCreated, so the attachment button only works once the activity exists;
     * onActivityResult forwards every result to it.
     */
    public PickerLauncher picker;

    public TextInputLayout promiseLayout, totalAmountLayout, totalAmtLayout;

    public UserSession session;
    public LeadViewModel leadViewModel;
    public InvoiceViewModel invoiceViewModel;

    /**
     * Set only through setArguments. Each id is observed only if it is a valid string, and it
     * becomes the RefId of the invoice and lead follow-ups.
     */
    public String leadId, invoiceId;

    /**
     * Read by onViewCreated to choose which widgets to hide, by the submit listener to choose the
     * save method, and by UploadTask.onPostExecute; any value other than 0 or 1 leaves every
     * widget visible.
     */
    public int mode = 0; // 0 for follow up , 1 for payment
    /**
     * Copied unchanged onto every follow-up document written by both save paths.
     */
    public int appType;

    /**
     * Latest value emitted by the lead LiveData. It stays null until the first emission or when no
     * id was given, and savePromise then skips the lead update.
     */
    public LeadListT lead;
    /**
     * Latest emitted invoice, read by the summary text, the full-payment radio and both save
     * paths. Only savePromise skips its update when it is null; savePayment reads its amounts
     * before its own null check.
     */
    public NewInvoiceT invoice;
    public List<NewPaymentT> payments;

    public EditText collectedAmountField, paymentTypeField, remarksField, refNumberField;
    public ImageView dropdownButton;
    public RadioGroup paymentTypeGroup;

    public TextView invoiceDetails;
    public Button submitButton;

    public PaymentEntryFragment() {
    }

    /**
     * Replaces any earlier attachment with the given path. It shows the file row, puts the bare
     * file name in fileAttachmentView and the full path in fileNameView, and the submit listener
     * later reads that full path as the upload source. An invalid path returns silently, and any
     * exception, such as the views not yet being looked up, is swallowed.
     */
    public void attachFile(String path) {
        try {
            if (!AppUtils.isValidString(path))
                return;

            // The list is created lazily here, which is why the close and submit handlers must
            // cope with it being null.
            if (attachedFiles == null) {
                attachedFiles = new ArrayList<>();
            }

            attachedFiles.clear();
            attachedFiles.add(path);

            fileLayout.setVisibility(View.VISIBLE);
            File file = new File(path);
            fileAttachmentView.setText("" + file.getName());

            fileNameView.setText(path);
        } catch (Exception e) {

        }
    }

    /**
     * Accepts sizes up to and including 20,000,000 bytes, a decimal limit rather than 20 × 1024 ×
     * 1024. For example, 20,000,000 passes, while 20,000,001 shows the centred toast and returns
     * false, so the caller skips that file.
     */
    public final boolean validateFileSize(long mFileSize) {
        int MAX_IMAGE_SIZE = 20000000;
        if (mFileSize > MAX_IMAGE_SIZE) {
            AppUtils.showCenterToast(getContext(), "You can't send more than 20 MB file.");
            return false;
        }
        return true;
    }

    /**
     * Observes the lead with this fragment as lifecycle owner, so updates arrive only while it is
     * started and stop when it is destroyed. Each emission, including null, simply overwrites the
     * lead field read later by savePromise.
     */
    public final void observeLead() {
        try {
            leadViewModel.getLeadByCode(leadId).observe(this, new Observer<LeadListT>() {
                @Override
                public void onChanged(@Nullable LeadListT l) {
                    try {
                        lead = l;
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Observes the invoice and its payment list, keeping the latest of each in fields. Each
     * invoice emission rebuilds the summary text in invoiceDetails; a null emission throws inside
     * the try, so the old text stays and invoice becomes null.
     */
    public final void observeInvoice() {
        try {
            invoiceViewModel.invoiceById(invoiceId).observe(this, new Observer<NewInvoiceT>() {
                @Override
                public void onChanged(@Nullable final NewInvoiceT l) {
                    try {
                        invoice = l;

                        // A type-0 invoice with a collected amount other than empty or "0" shows
                        // collected and due lines. For example, amount "1000" and collected "250"
                        // give due 750 through BigDecimal subtraction, and toPlainString keeps
                        // decimals such as "99.50" without exponent notation.
                        if (invoice.getInvoiceType() == 0 && AppUtils.isValidString(invoice.getCollAmt()) &&
                                !invoice.getCollAmt().equalsIgnoreCase("0")) {
                            String dueAmount = new BigDecimal(invoice.getInvoiceAmount()).subtract(
                                    new BigDecimal(invoice.getCollAmt())).toPlainString();
                            invoiceDetails.setText("Invoice Date  - " + DateHelper.getInstance(getContext()).reformat(DateHelper.defaultDatePattern,
                                    DateHelper.dayMonthYearShortPattern, invoice.getInvoiceDate()) + "\nInvoice Id  - " + invoice.getInvoiceRefId()
                                    + "\nTotal Amount - " + invoice.getInvoiceAmount() + "\nCollected Amount - " + invoice.getCollAmt() +
                                    "\nDue Amount - " + dueAmount);
                        } else if (invoice.getInvoiceType() == 1 && AppUtils.isValidString(invoice.getCollAmt()) && !invoice.getCollAmt().equalsIgnoreCase("0")) {
                            // Type 1 uses the same arithmetic and differs only in labelling the
                            // collected amount as "Paid Amount".
                            String dueAmount = new BigDecimal(invoice.getInvoiceAmount()).subtract(
                                    new BigDecimal(invoice.getCollAmt())).toPlainString();

                            invoiceDetails.setText("Invoice Date  - " + DateHelper.getInstance(getContext()).reformat(DateHelper.defaultDatePattern,
                                    DateHelper.dayMonthYearShortPattern, invoice.getInvoiceDate()) + "\nInvoice Id  - " + invoice.getInvoiceRefId()
                                    + "\nTotal Amount - " + invoice.getInvoiceAmount() + "\nPaid Amount - " + invoice.getCollAmt()
                                    + "\nDue Amount - " + dueAmount);
                        } else {
                            // Any other type, or nothing collected yet, shows just date, reference
                            // id and total. The date in every branch is reformatted from the
                            // default pattern to the short day-month-year pattern.
                            invoiceDetails.setText("Invoice Date  - " + DateHelper.getInstance(getContext()).reformat(DateHelper.defaultDatePattern,
                                    DateHelper.dayMonthYearShortPattern, invoice.getInvoiceDate()) + "\nInvoice Id  - " + invoice.getInvoiceRefId()
                                    + "\nTotal Amount - " + invoice.getInvoiceAmount());
                        }
                    } catch (Exception e) {

                    }
                }
            });

            // Keeps the invoice's payment rows in the payments field, replaced wholesale on every
            // emission.
            invoiceViewModel.liveInvoicePaymentsByKey(invoiceId).observe(this, new Observer<List<NewPaymentT>>() {
                @Override
                public void onChanged(List<NewPaymentT> newPaymentTS) {
                    try {
                        payments = newPaymentTS;
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Wires every interactive widget and must run after onViewCreated has looked them all up,
     * since each listener dereferences those fields. A failure part-way stops the remaining
     * listeners from being attached, because the whole body shares one try.
     */
    public final void setupListeners() {
        try {
            promiseDateField.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the current time and dateListener to the picker, so the chosen value
                    // comes back through that callback object rather than a return value.
                    Date max = new Date();
                    DateTimePicker3.create("Date & Time", max, dateListener, getChildFragmentManager()).show();
                }
            });

            attachmentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the cropping image picker at once when camera permission is already
                    // held. Otherwise Dexter requests it and opens the picker only on grant; a
                    // denial does nothing, and the rationale case simply continues the request.
                    int permissioncheck = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
                    if (permissioncheck != PackageManager.PERMISSION_GRANTED) {
                        Dexter.withActivity(getActivity()).withPermission(Manifest.permission.CAMERA)
                                .withListener(new PermissionListener() {
                                    @Override
                                    public void onPermissionGranted(PermissionGrantedResponse response) {
                                        picker.openImageCrop();
                                    }

                                    @Override
                                    public void onPermissionDenied(PermissionDeniedResponse response) {

                                    }

                                    @Override
                                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                        token.continuePermissionRequest();
                                    }
                                }).check();
                    } else picker.openImageCrop();
                }
            });

            // Hides the file row and empties the list. fileNameView keeps the old path, so submit
            // relies on the empty list to skip the upload; if nothing was ever attached, clear
            // throws on null after the row is already hidden, and the exception is swallowed.
            closeFileButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        fileLayout.setVisibility(View.GONE);
                        attachedFiles.clear();
                    } catch (Exception e) {

                    }
                }
            });

            fileAttachmentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the first attached path; with no attachment the get or null
                    // dereference throws and is swallowed, so the tap does nothing.
                    try {
                        FileOpener opener = new FileOpener(getActivity());
                        opener.openFile(attachedFiles.get(0));
                    } catch (Exception e) {
                    }
                }
            });

            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With an attachment and no network, it stops with a toast before any save.
                    // With an attachment and network, the upload task runs and saves afterwards
                    // with the upload details. Otherwise the save for the current mode runs
                    // directly with null.
                    try {
                        String fileName = fileNameView.getText().toString();

                        if (mode == 1) {
                            if (attachedFiles != null && attachedFiles.size() > 0 && AppUtils.isValidString(fileName) && !AppUtils.isNetworkConnected(getContext())) {
                                AppUtils.showCenterToast(getContext(), "No internet connection");
                                return;
                            }


                            if (attachedFiles != null && attachedFiles.size() > 0 && AppUtils.isValidString(fileName)) {
                                // A new task is built on every press, because an AsyncTask
                                // instance can be executed only once.
                                new PaymentEntryFragment.UploadTask(getActivity(), fileName).execute();
                            } else savePayment(null);
                        } else {
                            if (attachedFiles != null && attachedFiles.size() > 0 && AppUtils.isValidString(fileName) && !AppUtils.isNetworkConnected(getContext())) {
                                AppUtils.showCenterToast(getContext(), "No internet connection");
                                return;
                            }


                            if (attachedFiles != null && attachedFiles.size() > 0 && AppUtils.isValidString(fileName)) {
                                new PaymentEntryFragment.UploadTask(getActivity(), fileName).execute();
                            } else savePromise(null);
                        }
                    } catch (Exception e) {
                    }
                }
            });

            paymentTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    // Full payment fills in the amount still due, using whole-number parsing. For
                    // example, invoice "1000" with collected "250" puts 750 in the field, and with
                    // no collected amount the whole invoice amount is used. Before the invoice has
                    // loaded, choosing full changes nothing, while partial always clears the field
                    // for manual entry.
                    if (i == R.id.type_full && invoice != null) {
                        if (AppUtils.isValidString(invoice.getCollAmt())) {
                            int dueAmount = Integer.parseInt(invoice.getInvoiceAmount()) -
                                    Integer.parseInt(invoice.getCollAmt());
                            collectedAmountField.setText("" + dueAmount);
                        } else collectedAmountField.setText("" + invoice.getInvoiceAmount());
                    } else if (i == R.id.type_partial) {
                        collectedAmountField.setText("");
                    }
                }
            });

            paymentTypeField.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Loads the masters rows whose masterType is 'paymentModes' from the content
                    // store and shows them in a picker dialog hosted by the child fragment
                    // manager.
                    try {
                        ArrayList list = ContentDataStore.getInstance(getContext()).queryObjects(ContentUris2.mastersUri,
                                "masterType ='paymentModes'", new MastersT());
                        FragmentManager manager = getChildFragmentManager();
                        FragmentTransaction transaction = manager.beginTransaction();
                        MasterPickerDialog dialogFragment = new MasterPickerDialog();
                        dialogFragment.setData("Tap to select PaymentType", list);
                        dialogFragment.setListener(new MasterPickerDialog.MasterSelectListener() {
                            @Override
                            public void onSelect(MastersT master) {
                                try {
                                    // Cash, matched without regard to case, hides the reference
                                    // number field, and every other mode shows it. The chosen name
                                    // becomes the field text that savePayment validates and
                                    // stores, and its id goes into the tag.
                                    if (master.getMasterName().equalsIgnoreCase("Cash"))
                                        refNumberField.setVisibility(View.GONE);
                                    else refNumberField.setVisibility(View.VISIBLE);

                                    paymentTypeField.setText("" + master.getMasterName());
                                    paymentTypeField.setTag("" + master.getMasterId());
                                    ArrayList<String> l = new ArrayList<>();

                                    String[] ids = master.getMasterId().split(",");
                                    for (String h : ids)
                                        l.add(h);

                                } catch (Exception e) {
                                }
                            }
                        });
                        dialogFragment.show(transaction, "dialog");
                    } catch (Exception e) {

                    }
                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * Built when the fragment is constructed, so it exists before setupListeners hands it to the
     * picker. Clearing resets both the stored value and the visible text, while selection updates
     * them through two separate callbacks.
     */
    public DateTimeCallback dateListener = new DateTimeCallback() {

        @Override
        public void onCleared() {
            promiseDate = "";
            promiseDateField.setText("");
        }

        @Override
        public void onDateTimeSelected(String dateTime) {
            // Stores the picker's string as given; savePromise later both checks it with the
            // "yyyy-M-dd HH:mm:ss" pattern and reformats it from DateHelper.dateTimePattern.
            promiseDate = dateTime;
        }

        @Override
        public void onTextSelected(String s) {
        }

        @Override
        public void onDateSelected(Date date) {
            try {
                // Display format only: abbreviated weekday, day, short month, two-digit year and
                // 12-hour time with the AM/PM marker, in the device's default locale.
                DateFormat dateFormat = new SimpleDateFormat("EEE, d MMM yy, hh:mm aaa");
                promiseDateField.setText("" + dateFormat.format(date));
            } catch (Exception e) {
            }
        }
    };

    /**
     * A four-argument overload unrelated to Fragment.setArguments(Bundle). The values live only in
     * fields, so the host must call it before the fragment is attached: onViewCreated reads mode
     * and onActivityCreated reads the ids.
     */
    public void setArguments(int m, String lid, String in, int appType) {
        this.mode = m;
        this.leadId = lid;
        this.invoiceId = in;
        this.appType = appType;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching, as the fragment host adds the returned view itself.
        return inflater.inflate(R.layout.new_payment_entry_form, container, false);
    }

    /**
     * Looks up every widget, then hides the payment widgets in mode 0 or the promise widgets in
     * mode 1, keeping the invoice summary visible in both. Listeners are wired last because they
     * need every field set.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        try {
            invoiceDetails = view.findViewById(R.id.txt_inv_details);
            promiseLayout = view.findViewById(R.id.txt_promise);
            totalAmountLayout = view.findViewById(R.id.txt_total_amount);

            promiseDateField = view.findViewById(R.id.edt_promise_date);
            promiseAmountField = view.findViewById(R.id.edt_promise_amount);

            TextView fileTextView = view.findViewById(R.id.txt_attach);
            fileNameView = view.findViewById(R.id.txt_file);
            attachmentButton = view.findViewById(R.id.edt_attachment);
            fileAttachmentView = view.findViewById(R.id.file_attachment);
            fileLayout = view.findViewById(R.id.file_lay);
            closeFileButton = view.findViewById(R.id.img_file_close);
            serviceType = view.findViewById(R.id.txt_servType);

            paymentTypeGroup = view.findViewById(R.id.rgp_pay_type);

            paymentTypeField = view.findViewById(R.id.edt_payment_type);
            dropdownButton = view.findViewById(R.id.img_dropdown);
            refNumberField = view.findViewById(R.id.edt_ref_num);
            totalAmtLayout = view.findViewById(R.id.txt_total_amt);
            collectedAmountField = view.findViewById(R.id.edt_col_amount);

            remarksField = view.findViewById(R.id.ui_et_remarks);
            submitButton = view.findViewById(R.id.btn_promise_Submit);


            if (mode == 0) {
                invoiceDetails.setVisibility(View.VISIBLE);
                serviceType.setVisibility(View.GONE);

                paymentTypeGroup.setVisibility(View.GONE);
                paymentTypeField.setVisibility(View.GONE);
                dropdownButton.setVisibility(View.GONE);
                refNumberField.setVisibility(View.GONE);
                totalAmtLayout.setVisibility(View.GONE);
                collectedAmountField.setVisibility(View.GONE);
            } else if (mode == 1) {
                invoiceDetails.setVisibility(View.VISIBLE);
                promiseLayout.setVisibility(View.GONE);
                totalAmountLayout.setVisibility(View.GONE);
                promiseDateField.setVisibility(View.GONE);
                promiseAmountField.setVisibility(View.GONE);
            }

            setupListeners();
        } catch (Exception e) {
        }
    }

    /**
     * Receives a file path, checks its size on disk, and attaches it only if it is within the
     * limit.
     */
    @Override
    public void onMessage(String filePath) {
        try {
            File file = new File(filePath);
            if (validateFileSize(file.length())) attachFile(filePath);
        } catch (Exception e) {
        }
    }

    /**
     * Checks each chosen image's reported size and skips any over the limit. Because attachFile
     * replaces the earlier path, only the last image that passes remains attached when several are
     * returned.
     */
    @Override
    public void onImagesChosen(List<ChosenImage> selectedItems) {
        for (ChosenFile item : selectedItems) {
            if (!validateFileSize(item.getSize()))
                continue;

            attachFile(item.getOriginalPath());
        }
    }

    @Override
    public void onError(String filePath) {
        // Shows the string passed to this callback as a long toast, unchanged.
        Toast.makeText(getContext(), filePath, Toast.LENGTH_LONG).show();
    }

    /**
     * Lets the base class handle the fix first, then copies latitude, longitude, provider and
     * accuracy into the fields that both save paths write. A null location throws inside the try
     * and leaves the previous values.
     */
    @Override
    public void onLocationUpdated(Location location) {
        super.onLocationUpdated(location);
        try {
            latitude16 = location.getLatitude();
            longitude16 = location.getLongitude();
            provider = location.getProvider();
            accuracy = location.getAccuracy();
        } catch (Exception e) {
        }
    }

    /**
     * Start at 0 and null until the first fix arrives; the save paths still convert whatever
     * values are present to text.
     */
    public double latitude16 = 0, longitude16 = 0, accuracy = 0;
    public String provider;

    /**
     * Creates the picker and both view models scoped to this fragment, then starts observing only
     * the ids that are valid strings. It runs after onViewCreated, so the summary text view
     * already exists when the first invoice emission arrives.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            picker = new PickerLauncher(this);
            ArrayList<String> paidCheques = new ArrayList<>();

            invoiceViewModel = ViewModelProviders.of(this).get(InvoiceViewModel.class);
            leadViewModel = ViewModelProviders.of(this).get(LeadViewModel.class);

            if (AppUtils.isValidString(leadId)) {
                observeLead();
            }

            if (AppUtils.isValidString(invoiceId)) {
                observeInvoice();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Gives the picker the first chance at the result; its exceptions are swallowed so that super
     * is still called afterwards.
     */
    @Override
    public void onActivityResult(int requestCode, int resCode, Intent data) {
        try {
            picker.onActivityResult(requestCode, resCode, data);
        } catch (Exception e) {
        }
        super.onActivityResult(requestCode, resCode, data);
    }

    /**
     * Caches the user session; both save paths read the user, owner and display name from it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            session = UserSession.getInstance(getContext());
        } catch (Exception e) {
        }
    }

    /**
     * Checks, in order, that a promise date exists, that the date helper does not report the
     * current time as on or after it, and that the remarks, if any, have no special characters.
     * The first failure shows a toast and writes nothing. On success it writes two follow-ups,
     * updates the invoice and lead when loaded, and closes the activity.
     */
    public final void savePromise(UploadInfo uploadInfo) {
        try {
            DateHelper helper = DateHelper.getInstance(getContext());
            // The promise amount is not validated and may be empty. It only affects the remarks
            // text and the stored promise amount.
            String paidAmount = promiseAmountField.getText().toString();
            String remarks = remarksField.getText().toString();

            if (!AppUtils.isValidString(promiseDate)) {
                AppUtils.showCenterToast(getContext(), "Please select Next Promise to Pay Date & Time");
            } else if (DateHelper.getInstance(getContext()).isCurrentOnOrAfter("yyyy-M-dd HH:mm:ss", promiseDate)) {
                AppUtils.showCenterToast(getContext(), "Please select valid Next Promise to Pay Date & Time");
            } else if (AppUtils.isValidString(remarks)&&TextValidator.hasSpecialCharacters(remarks)) {
                AppUtils.showCenterToast(getContext(), "Please remove special characters from remarks");
            } else {
                // Two references taken from the same collection, one for the invoice follow-up and
                // one for the lead follow-up.
                DocumentReference followupRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
                DocumentReference followupRepositoylead = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);

                // Follow-up recorded against the invoice
                FollowupListT followupT = new FollowupListT();

                // Invoice-side record: RefId is the invoice id, and the type marks it as a promise
                // to pay.
                followupT.setRefId("" + invoiceId);
                followupT.setAppType(appType);
                followupT.setFollowupType("" + StatusCodes.FOLLOWUP_PROMISE_TO_PAY);

                // The amount appears only together with remarks. For example, amount "500" with
                // remarks "call back" gives date, amount and remarks lines, while amount "500"
                // with empty remarks gives only the date line.
                if (AppUtils.isValidString(remarks) && AppUtils.isValidString(paidAmount))
                    followupT.setRemarks("Promise to Pay Date : " + promiseDate + "\n, Amount : " + paidAmount + "\n, Remarks : " + remarks);
                else if (AppUtils.isValidString(remarks))
                    followupT.setRemarks("Promise to Pay Date : " + promiseDate + "\n, Remarks : " + remarks);
                else
                    followupT.setRemarks("Promise to Pay Date : " + promiseDate);

                // Upload details are present only when this call came from UploadTask after a
                // successful upload.
                if (uploadInfo != null) {
                    followupT.setFileType(uploadInfo.getType());
                    followupT.setRemoteFile(uploadInfo.getUrl());
                    followupT.setFileName(uploadInfo.getName());
                    followupT.setLocalFile(uploadInfo.getPath());
                }

                if (AppUtils.isValidString("" + latitude16) && AppUtils.isValidString("" + longitude16)) {
                    followupT.setLat("" + latitude16);
                    followupT.setLang("" + longitude16);
                    followupT.setAccuracy("" + accuracy);
                    followupT.setProvider(provider);
                }

                // Stored as not complete, stamped with the session user as both owner and
                // modifier, and given the current time as start and last update.
                followupT.setIsComp("0");
                followupT.setUserId(session.getUserId());
                followupT.setOwnerId(session.getOwnerId());
                followupT.setModifiedBy(session.getUserId());
                followupT.setModifiedName(session.getDisplayName());
                followupT.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                followupT.setStartDate(System.currentTimeMillis());
                followupT.setLastUpdateTime(System.currentTimeMillis());
                // The reference's id is stored as both follow-up ids before set writes the
                // document, so the record carries its own Firestore id.
                followupT.setFollowupId(followupRepository.getId());
                followupT.setFbFollowUpRefId(followupRepository.getId());
                followupRepository.set(followupT);


                // Same follow-up recorded against the lead
                FollowupListT lorlaNoT = new FollowupListT();
                // Lead-side copy of the same follow-up with RefId set to the lead id. Its remarks
                // branches are ordered differently but produce exactly the same text as the
                // invoice copy.
                lorlaNoT.setRefId("" + leadId);
                lorlaNoT.setAppType(appType);
                lorlaNoT.setFollowupType("" + StatusCodes.FOLLOWUP_PROMISE_TO_PAY);

                if (AppUtils.isValidString(remarks) && AppUtils.isValidString(paidAmount))
                    lorlaNoT.setRemarks("Promise to Pay Date : " + promiseDate + "\n, Amount : " + paidAmount + "\n, Remarks : " + remarks);
                else if (!AppUtils.isValidString(remarks))
                    lorlaNoT.setRemarks("Promise to Pay Date : " + promiseDate);
                else
                    lorlaNoT.setRemarks("Promise to Pay Date : " + promiseDate + "\n, Remarks : " + remarks);

                if (uploadInfo != null) {
                    lorlaNoT.setFileType(uploadInfo.getType());
                    lorlaNoT.setRemoteFile(uploadInfo.getUrl());
                    lorlaNoT.setFileName(uploadInfo.getName());
                    lorlaNoT.setLocalFile(uploadInfo.getPath());
                }

                if (AppUtils.isValidString("" + latitude16) && AppUtils.isValidString("" + longitude16)) {
                    lorlaNoT.setLat("" + latitude16);
                    lorlaNoT.setLang("" + longitude16);
                    lorlaNoT.setAccuracy("" + accuracy);
                    lorlaNoT.setProvider(provider);
                }

                lorlaNoT.setIsComp("0");
                lorlaNoT.setUserId(session.getUserId());
                lorlaNoT.setOwnerId(session.getOwnerId());
                lorlaNoT.setModifiedBy(session.getUserId());
                lorlaNoT.setModifiedName(session.getDisplayName());
                lorlaNoT.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                lorlaNoT.setStartDate(System.currentTimeMillis());
                lorlaNoT.setLastUpdateTime(System.currentTimeMillis());
                // Uses the second reference's id, so the two follow-ups are distinct documents.
                lorlaNoT.setFollowupId(followupRepositoylead.getId());
                lorlaNoT.setFbFollowUpRefId(followupRepositoylead.getId());
                followupRepositoylead.set(lorlaNoT);


                if (invoice != null) {
                    // Stores the promise date converted from dateTimePattern to isoDatePattern,
                    // together with the entered amount. It clears serverLatestTime and stamps
                    // lastUpdateTime before calling uploadInvoice2 and then deleteInvoice2 on the
                    // view model.
                    invoice.setPromiseToPayDate(helper.reformat(DateHelper.dateTimePattern, DateHelper.isoDatePattern, promiseDate));
                    invoice.setPromiseToPayAmt(paidAmount);
                    invoice.setLastUpdateTime(System.currentTimeMillis());
                    invoice.setServerLatestTime(null);
                    invoiceViewModel.uploadInvoice2(invoice);
                    invoiceViewModel.deleteInvoice2(invoice);
                }

                if (lead != null) {
                    // The same promise fields go onto the lead, which is then passed to uploadLead
                    // and updateLead.
                    lead.setPromiseToPayDate(helper.reformat(DateHelper.dateTimePattern, DateHelper.isoDatePattern, promiseDate));
                    lead.setPromiseToPayAmt(paidAmount);
                    lead.setLastUpdateTime(System.currentTimeMillis());
                    lead.setServerLatestTime(null);
                    leadViewModel.uploadLead(lead);
                    leadViewModel.updateLead(lead);
                }

                // Closes the host activity once all writes are issued; the save does not wait for
                // the Firestore writes to complete.
                getActivity().finish();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Shows a confirmation dialog; all validation and writing happen only when the user taps yes.
     * The click already arrives on the main thread, where runOnUiThread runs the block at once.
     */
    public void savePayment(UploadInfo uploadInfo) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());

        alertDialogBuilder.setTitle("Payment Entry");
        alertDialogBuilder.setMessage("Do you want to proceed?");

        alertDialogBuilder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String paidAmount = collectedAmountField.getText().toString();
                                String paymentType = paymentTypeField.getText().toString();
                                String remarks = remarksField.getText().toString();
                                String refNum = refNumberField.getText().toString();
                                // When no radio button is checked, the id is -1 and this lookup
                                // yields null. The later getText call then throws before any
                                // document is written, ending in the catch's toast.
                                RadioButton rb = (RadioButton) paymentTypeGroup.findViewById(paymentTypeGroup.getCheckedRadioButtonId());

                                DocumentReference paymentListRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.newPaymentList);
                                DocumentReference followupRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
                                DocumentReference followupRepositoylead = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);

                                // Validation order is payment type, then amount, then remarks
                                // characters; the first failure shows its toast and nothing is
                                // saved.
                                if (!AppUtils.isValidString(paymentType)) {
                                    AppUtils.showCenterToast(getContext(), "Please Select Payment Type");
                                } else if (!AppUtils.isValidString(paidAmount)) {
                                    AppUtils.showCenterToast(getContext(), "Please enter amount");
                                } else if (AppUtils.isValidString(remarks) && TextValidator.hasSpecialCharacters(remarks)) {
                                    AppUtils.showCenterToast(getContext(), "Please remove special characters from remarks");
                                }else {
                                    // All amounts are whole numbers parsed from strings. A decimal
                                    // value or an empty collected amount on the invoice throws
                                    // here, and the outer catch then abandons the save with a toast.
                                    int paid = Integer.parseInt(paidAmount);
                                    // Ends up holding the amount still due. For example, invoice
                                    // "1000" with collected "250" gives 750, and an empty
                                    // collected amount gives 1000.
                                    int amount = 0;

                                    // Amount still due on the invoice
                                    if (AppUtils.isValidString(invoice.getCollAmt())) {
                                        amount = Integer.parseInt(invoice.getCollAmt());
                                        amount = Integer.parseInt(invoice.getInvoiceAmount()) - amount;
                                    } else {
                                        amount = Integer.parseInt(invoice.getInvoiceAmount());
                                    }

                                    // Accepts payments up to the due amount inclusive. With 750
                                    // due, 750 is saved and 751 shows the below-total toast with
                                    // nothing written.
                                    if (paid <= amount) {
                                        // Payment row is filled here but written last, after both
                                        // follow-ups and the invoice update.
                                        NewPaymentT paymentT = new NewPaymentT();
                                        paymentT.setFbInvoiceId(invoiceId);
                                        paymentT.setPaidAmount(paidAmount);
                                        paymentT.setPaidDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                                        paymentT.setPaymentType(rb.getText().toString());
                                        paymentT.setPaidType(paymentType);
                                        paymentT.setPaymentRefId(refNum);
                                        paymentT.setRemarks(remarks);



                                        FollowupListT followupT = new FollowupListT();
                                        followupT.setRefId("" + invoiceId);
                                        followupT.setAppType(appType);
                                        followupT.setFollowupType("" + StatusCodes.FOLLOWUP_PAYMENT);

                                        // For example, type "Cash" and amount "750" with no
                                        // remarks give "Payment Type : Cash\n, Amt : 750"; remarks
                                        // add a third line.
                                        if (AppUtils.isValidString(remarks))
                                            followupT.setRemarks("Payment Type : " + paymentType + "\n, Amt : " + paidAmount + "\n, Remarks : " + remarks);
                                        else
                                            followupT.setRemarks("Payment Type : " + paymentType + "\n, Amt : " + paidAmount);

                                        if (uploadInfo != null) {
                                            followupT.setFileType(uploadInfo.getType());
                                            followupT.setRemoteFile(uploadInfo.getUrl());
                                            followupT.setFileName(uploadInfo.getName());
                                            followupT.setLocalFile(uploadInfo.getPath());
                                        }

                                        if (AppUtils.isValidString("" + latitude16) && AppUtils.isValidString("" + longitude16)) {
                                            followupT.setLat("" + latitude16);
                                            followupT.setLang("" + longitude16);
                                            followupT.setAccuracy("" + accuracy);
                                            followupT.setProvider(provider);
                                        }

                                        followupT.setIsComp("0");
                                        followupT.setUserId(session.getUserId());
                                        followupT.setOwnerId(session.getOwnerId());
                                        followupT.setModifiedBy(session.getUserId());
                                        followupT.setModifiedName(session.getDisplayName());
                                        followupT.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                                        followupT.setStartDate(System.currentTimeMillis());
                                        followupT.setLastUpdateTime(System.currentTimeMillis());
                                        // Both getId() calls return the new document's id, so
                                        // FollowupId and FbFollowUpRefId receive the same value.
                                        followupT.setFollowupId(followupRepository.getId());
                                        followupT.setFbFollowUpRefId(followupRepository.getId());
                                        followupRepository.set(followupT);

                                        // Lead-side copy with the same remarks, upload details and
                                        // location, stored under the second reference's id.
                                        FollowupListT lfollowupT = new FollowupListT();
                                        lfollowupT.setRefId("" + leadId);
                                        lfollowupT.setAppType(appType);
                                        lfollowupT.setFollowupType("" + StatusCodes.FOLLOWUP_PAYMENT);

                                        if (AppUtils.isValidString(remarks))
                                            lfollowupT.setRemarks("Payment Type : " + paymentType + "\n, Amt : " + paidAmount + "\n, Remarks : " + remarks);
                                        else
                                            lfollowupT.setRemarks("Payment Type : " + paymentType + "\n, Amt : " + paidAmount);

                                        if (uploadInfo != null) {
                                            lfollowupT.setFileType(uploadInfo.getType());
                                            lfollowupT.setRemoteFile(uploadInfo.getUrl());
                                            lfollowupT.setFileName(uploadInfo.getName());
                                            lfollowupT.setLocalFile(uploadInfo.getPath());
                                        }

                                        if (AppUtils.isValidString("" + latitude16) && AppUtils.isValidString("" + longitude16)) {
                                            lfollowupT.setLat("" + latitude16);
                                            lfollowupT.setLang("" + longitude16);
                                            lfollowupT.setAccuracy("" + accuracy);
                                            lfollowupT.setProvider(provider);
                                        }

                                        lfollowupT.setIsComp("0");
                                        lfollowupT.setUserId(session.getUserId());
                                        lfollowupT.setOwnerId(session.getOwnerId());
                                        lfollowupT.setModifiedBy(session.getUserId());
                                        lfollowupT.setModifiedName(session.getDisplayName());
                                        lfollowupT.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                                        lfollowupT.setStartDate(System.currentTimeMillis());
                                        lfollowupT.setLastUpdateTime(System.currentTimeMillis());
                                        lfollowupT.setFollowupId(followupRepositoylead.getId());
                                        lfollowupT.setFbFollowUpRefId(followupRepositoylead.getId());
                                        followupRepositoylead.set(lfollowupT);


                                        if (invoice != null) {
                                            // Adds the payment to the collected total as whole
                                            // numbers, for example 250 + 750 = 1000, stored back
                                            // as text.
                                            if (AppUtils.isValidString(invoice.getCollAmt())) {
                                                int colA = Integer.parseInt(invoice.getCollAmt()) +
                                                        Integer.parseInt(paidAmount);
                                                invoice.setCollAmt("" + colA);
                                            } else
                                                invoice.setCollAmt("" + paidAmount);


                                            // Compares the amounts as text, so "1000" against
                                            // "1000" sets status 0 when the invoice is fully paid;
                                            // a partial payment leaves the status as it was.
                                            if (invoice.getInvoiceAmount().equals(invoice.getCollAmt())) {
                                                invoice.setStatus(0);
                                            }

                                            invoice.setLastUpdateTime(System.currentTimeMillis());
                                            invoice.setServerLatestTime(null);
                                            invoiceViewModel.uploadInvoice2(invoice);
                                            invoiceViewModel.deleteInvoice2(invoice);
                                        }

                                        // Writes the payment last, under the id of its own new
                                        // reference, then confirms with a toast and closes the
                                        // activity.
                                        paymentT.setUserId(session.getUserId());
                                        paymentT.setOwnerId(session.getOwnerId());
                                        paymentT.setLastUpdateTime(System.currentTimeMillis());
                                        paymentT.setFbPaymentId(paymentListRepository.getId());
                                        paymentListRepository.set(paymentT);
                                        AppUtils.showCenterToast(getContext(), "Payment updated successfully...");
                                        getActivity().finish();
                                    } else
                                        AppUtils.showCenterToast(getContext(), "Please enter paid amount should be below total amount.");
                                }
                            } catch (Exception e) {
                                // Any parsing or null failure in the block above lands here.
                                // Writes issued before the failure are not undone.
                                AppUtils.showCenterToast(getContext(), "Unable to save payment");
                            }
                        }
                    });

                } catch (Exception e) {
                }
            }
        });

        // No only dismisses the dialog, leaving the form as it was for another try.
        alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int i) {
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Inner class, so it reads mode and calls the enclosing fragment's save methods. onPreExecute
     * shows progress, doInBackground uploads the file off the main thread, and onPostExecute hands
     * the result back on the main thread.
     */
    public class UploadTask extends AsyncTask<String, Integer, ApiResponse> {
        public final Activity activity;
        public final String filePath;
        public UploadInfo uploadInfo;
        public ProgressDialog progressDialog;

        public UploadTask(Activity activity, String filePath) {
            this.activity = activity;
            this.filePath = filePath;
        }

        /**
         * Returns a response carrying status "0" and a message when offline. Otherwise it returns
         * the client's upload response, with the remote URL copied into both the response and
         * uploadInfo on success, or null if the upload call itself threw.
         */
        @Override
        public ApiResponse doInBackground(String[] objects) {
            ApiResponse response = null;
            try {
                if (!AppUtils.isNetworkConnected(activity)) {
                    response = new ApiResponse();
                    response.setStatus("0");
                    response.setMessage("No internet connection");
                } else {
                    uploadInfo = new UploadInfo();

                    File file = new File(filePath);

                    // Type 1, the bare file name and the local path are recorded before uploading;
                    // the save paths copy them onto the follow-ups.
                    uploadInfo.setType(1);
                    uploadInfo.setName(file.getName());
                    uploadInfo.setPath(filePath);


                    ContactJsonBuilder requestBuilder = new ContactJsonBuilder(activity);

                    // Sends the file to the configured upload URL along with the date JSON from
                    // the builder.
                    response = ApiClient.getInstance(activity).uploadAudioFile(AppConfig.getInstance().fileUploadUrl, requestBuilder.buildDateJson(), filePath, false, null, 0);
                    if (response.isSuccess()) {
                        // The uploaded file's URL comes back in the first element of the response array
                        String str = response.getData();
                        // Expects the data to be a JSON array whose first object has a "url" key;
                        // a malformed body throws and is swallowed, and the response is returned
                        // as it stands.
                        JSONArray array = new JSONArray(str);
                        JSONObject object = array.getJSONObject(0);
                        str = object.getString("url");

                        response.setUrl(str);
                        uploadInfo.setUrl(str);
                    }
                }
            } catch (Exception e) {

            }
            return response;
        }

        @Override
        public void onPostExecute(ApiResponse result) {
            // The progress dialog is dismissed in every outcome before the result is acted on.
            if (progressDialog != null) progressDialog.dismiss();

            // A successful upload runs the save for the current mode and then deletes the files in
            // the app's Pictures folder under external storage. For payments, savePayment only
            // shows the confirmation dialog, so this deletion happens before the user answers.
            if (result != null && result.isSuccess()) {
                if (mode == 1)
                    savePayment(uploadInfo);
                else savePromise(uploadInfo);
                AppUtils.deleteFilesInDir(Environment.getExternalStorageDirectory() + File.separator + "/Android/data/" + activity.getPackageName() + "/files/Pictures/");
            } else {
                // A null result, from an exception in the upload call, shows the fixed "Upload
                // failed" text; otherwise the response's own message is shown.
                AppUtils.showCenterToast(getContext(), result != null ? "" + result.getMessage() : "Upload failed");
            }
        }

        /**
         * Runs on the main thread before doInBackground, so the progress dialog is visible for the
         * whole upload.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = DialogHelper.getInstance(activity).showProgress("Uploading...");
        }
    }

}
