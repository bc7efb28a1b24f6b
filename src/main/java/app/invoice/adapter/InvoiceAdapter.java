/*
 * Binds a paged list of invoice rows into RecyclerView cards, showing customer, owner name,
 * invoice age in days, totals, promise-to-pay, follow-up, collected and due amounts, plus a status
 * colour strip. Rows arrive through the PagedListAdapter, and diffCallback matches them by their
 * fb invoice id. onBindViewHolder fills each InvoiceViewHolder from one item, using daysSince for
 * the age and dueAmount for the due figure. It then attaches four click handlers, which fetch the
 * row's item at click time and pass it to whichever listener has been set. The mode field, set in
 * the constructor, decides whether the invoice id line can appear.
 */
package app.invoice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import app.copy.DataRepository;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.UserSession;

import common.db.tables.HierarchyEmployeT;

import ixdedex.roomdb.tables.NewInvoiceT;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Items may be null while a page is still loading, so binding checks for null before reading any
 * field.
 */
public class InvoiceAdapter extends PagedListAdapter<NewInvoiceT, RecyclerView.ViewHolder> {
    public final Context context;

    /**
     * Shared DateHelper that reformats stored date strings into display patterns during binding.
     */
    public final DateHelper prefs;

    /**
     * Only mode 0 allows the invoice id line, and then only for type 0 invoices. Changing the mode
     * affects rows only when they are bound again.
     */
    public int mode = 0;

    /**
     * Two rows count as the same invoice when their fb invoice ids match. A matched pair is
     * redrawn whenever NewInvoiceT.equals returns false for it.
     */
    public static final DiffUtil.ItemCallback<NewInvoiceT> diffCallback = new DiffUtil.ItemCallback<NewInvoiceT>() {
        @Override
        public boolean areItemsTheSame(NewInvoiceT oldItem, NewInvoiceT newItem) {
            return oldItem.getFbInvoiceId().equals(newItem.getFbInvoiceId());
        }

        @Override
        public boolean areContentsTheSame(NewInvoiceT oldItem, NewInvoiceT newItem) {
            return oldItem.equals(newItem);
        }
    };

    public InvoiceAdapter(Context context, int mode) {
        super(diffCallback);
        this.context = context;
        this.mode = mode;
        SimpleDateFormat sd, sd2;
        sd = new SimpleDateFormat("yyyy-MM-dd");
        sd2 = new SimpleDateFormat("d-MMM-yy");
        UserSession.getInstance(context);
        prefs = DateHelper.getInstance(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated with attachToRoot false because RecyclerView attaches the returned
        // holder itself.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.adapter_invoice, parent, false);
        return new InvoiceViewHolder(view);
    }

    /**
     * Each of the four listeners may stay null, and the click handlers skip a null one. They are
     * read when a click happens, not when a row is bound, so a setter call also covers rows
     * already on screen.
     */
    public OnInvoiceClickListener invoiceClickListener;

    public OnAmountClickListener amountClickListener;

    public OnPromiseClickListener promiseClickListener;

    public OnFollowupClickListener followupClickListener;

    public void setInvoiceClickListener(OnInvoiceClickListener listener) {
        invoiceClickListener = listener;
    }

    public void setFollowupClickListener(OnFollowupClickListener listener) {
        followupClickListener = listener;
    }

    public void setAmountClickListener(OnAmountClickListener listener) {
        amountClickListener = listener;
    }

    public void setPromiseClickListener(OnPromiseClickListener listener) {
        promiseClickListener = listener;
    }

    /**
     * Returns the whole days from todate (yyyy-MM-dd) to today as text. A null or unparsable date
     * is caught and gives "0", and a future date gives a negative count. Example: a gap of 3 days
     * and 5 hours is 277,200,000 ms; dividing by 86,400,000 gives 3, printed as "3.0", and the
     * split keeps "3".
     */
    public final String daysSince(String todate) {
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateHelper prefs = DateHelper.getInstance(context);
        // Today's date comes from DateHelper with its ISO pattern and is parsed with the same
        // yyyy-MM-dd format as the invoice date, so both values are midnight-based.
        String today = prefs.formatCurrentDate(DateHelper.isoDatePattern);
        long difference;
        float dayCount = 0;

        try {
            Date d1 = myFormat.parse(todate);
            Date d2 = myFormat.parse(today);

            //in milliseconds
            difference = d2.getTime() - d1.getTime();

            // whole days, truncated before the conversion to float
            dayCount = (float) (difference / (24 * 60 * 60 * 1000));

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cutting at the dot turns the float text "3.0" into "3", which onBindViewHolder compares
        // against "0".
        return String.valueOf(dayCount).split("\\.")[0];
    }

    /**
     * Returns amount minus collected, or null when either is missing or not a number.
     */
    private BigDecimal dueAmount(String amount, String collected) {
        try {
            // BigDecimal keeps the subtraction exact for decimal strings such as "1000.50" -
            // "400.25" = "600.25". A null argument or a non-numeric string throws a
            // RuntimeException and yields null.
            return new BigDecimal(amount).subtract(new BigDecimal(collected));
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // An exception anywhere in binding ends the work for this row without any report. Steps
        // already done stay applied, and the rest keep whatever the recycled holder showed before.
        try {
            final NewInvoiceT item = getItem(position);
            if (item == null) {
                return;
            }
            final InvoiceViewHolder invoiceViewHolder = (InvoiceViewHolder) holder;
            try {
                // Only type 1 always hides the owner name. For other types with no valid owner id,
                // it is hidden as well.
                if (item.getInvoiceType() != 1) {

                    if (AppUtils.isValidString(item.getOwnerUserId())) {

                        // The owner is looked up by id on every bind. A null result or name throws
                        // inside this inner try, and the catch leaves the name view's visibility
                        // unchanged.
                        HierarchyEmployeT employeT = DataRepository.getInstance(context).getEmployeeById(item.getOwnerUserId());

                        if (AppUtils.isValidString(employeT.getEmpName())) {

                            invoiceViewHolder.getPersonName().setVisibility(View.VISIBLE);
                            invoiceViewHolder.getPersonName().setText("" + employeT.getEmpName());

                        } else {
                            invoiceViewHolder.getPersonName().setVisibility(View.GONE);
                        }
                    } else {
                        invoiceViewHolder.getPersonName().setVisibility(View.GONE);
                    }
                } else {
                    invoiceViewHolder.getPersonName().setVisibility(View.GONE);
                }
            } catch (Exception ex) {
            }
            if (AppUtils.isValidString(item.getCustomerName())) {
                invoiceViewHolder.getCustomerName().setText("" + item.getCustomerName());
            } else {
                invoiceViewHolder.getCustomerName().setText("");
            }

            // The age is computed twice, once for this test and once for the text. A zero-day
            // invoice shows only the reformatted date, without the "No.of days" line.
            if (!daysSince(item.getInvoiceDate()).equalsIgnoreCase("0")) {
                invoiceViewHolder.getCreatedDate()
                        .setText(""
                                + prefs.reformat(DateHelper.defaultDatePattern, DateHelper.dayMonthYearShortPattern, item.getInvoiceDate())
                                + "\nNo.of days - "
                                + daysSince(item.getInvoiceDate()));
            } else {
                invoiceViewHolder.getCreatedDate()
                        .setText(""
                                + prefs.reformat(DateHelper.defaultDatePattern, DateHelper.dayMonthYearShortPattern, item.getInvoiceDate()));
            }

            if (mode == 0 && item.getInvoiceType() == 0) {

                invoiceViewHolder.getInvoiceId().setVisibility(View.VISIBLE);
                // The reference id is shown when present; otherwise the line falls back to the sp
                // invoice id.
                if (AppUtils.isValidString(item.getInvoiceRefId())) {
                    invoiceViewHolder.getInvoiceId()
                            .setText("Invoice Id - "
                                    + item.getInvoiceRefId());
                } else {
                    invoiceViewHolder.getInvoiceId()
                            .setText("Invoice Id - "
                                    + item.getSpInvoiceId());
                }

            } else {
                invoiceViewHolder.getInvoiceId().setVisibility(View.GONE);
            }

            if (AppUtils.isValidString(item.getInvoiceAmount())) {
                invoiceViewHolder.getAmount()
                        .setText("Total Amount \n "
                                + item.getInvoiceAmount());
            } else {
                invoiceViewHolder.getAmount()
                        .setText("Total Amount \n ------");
            }

            // The promise line needs both a date and an amount, and the amount must not be the
            // literal text "0". A value like "0.00" still passes this check and is shown.
            if (AppUtils.isValidString(item.getPromiseToPayDate()) && AppUtils.isValidString(item.getPromiseToPayAmt()) &&
                    !item.getPromiseToPayAmt().equalsIgnoreCase("0")) {
                invoiceViewHolder.getPromise()
                        .setText("Promise to Pay \n "
                                + prefs.reformat(DateHelper.defaultDatePattern, DateHelper.dayMonthYearShortPattern, item.getPromiseToPayDate())
                                + "\n"
                                + item.getPromiseToPayAmt());
            } else {
                invoiceViewHolder.getPromise()
                        .setText("Promise to Pay \n ------");
            }

            // Follow-up values use the date-time pattern and are shown in 12-hour form, unlike the
            // date-only fields above.
            if (AppUtils.isValidString(item.getFollowupDate())) {
                invoiceViewHolder.getFollowup()
                        .setText("Followup \n "
                                + prefs.reformat(DateHelper.dateTimePattern, DateHelper.dateTime12hPattern, item.getFollowupDate()));
            } else {
                invoiceViewHolder.getFollowup()
                        .setText("Followup \n ------");
            }
            // Type 0 labels the collected figure as "Collected" and type 1 as "Paid". Any other
            // type, or an empty or "0" amount, hides both the collected and the due lines.
            if (item.getInvoiceType() == 0 && AppUtils.isValidString(item.getCollAmt()) && !item.getCollAmt().equalsIgnoreCase("0")) {
                invoiceViewHolder.getCollected().setVisibility(View.VISIBLE);
                invoiceViewHolder.getCollected()
                        .setText("Collected Amount \n "
                                + item.getCollAmt());

                // An amount that is missing or not a number gives no due line, and binding carries
                // on with the tags and click listeners. For example, 1000 - 400 shows "Due
                // Amount 600".
                BigDecimal dueAmt = dueAmount(item.getInvoiceAmount(), item.getCollAmt());

                // signum treats "0.00" as zero, so a fully collected invoice hides the due line.
                // An over-collection stays visible as a negative figure, e.g. 400 - 1000 shows
                // "-600".
                if (dueAmt == null || dueAmt.signum() == 0) {
                    invoiceViewHolder.getDue().setVisibility(View.GONE);

                } else {
                    invoiceViewHolder.getDue().setVisibility(View.VISIBLE);
                    invoiceViewHolder.getDue()
                            .setText("Due Amount \n "
                                    + dueAmt.toPlainString());
                }

            } else if (item.getInvoiceType() == 1 && AppUtils.isValidString(item.getCollAmt()) &&
                    !item.getCollAmt().equalsIgnoreCase("0")) {

                invoiceViewHolder.getCollected().setVisibility(View.VISIBLE);
                invoiceViewHolder.getCollected()
                        .setText("Paid Amount \n "
                                + item.getCollAmt());

                // Same due logic as the type 0 branch, applied to paid amounts.
                BigDecimal dueAmt = dueAmount(item.getInvoiceAmount(), item.getCollAmt());

                if (dueAmt == null || dueAmt.signum() == 0) {

                    invoiceViewHolder.getDue().setVisibility(View.GONE);

                } else {

                    invoiceViewHolder.getDue().setVisibility(View.VISIBLE);
                    invoiceViewHolder.getDue()
                            .setText("Due Amount \n "
                                    + dueAmt.toPlainString());
                }

            } else {
                invoiceViewHolder.getCollected().setVisibility(View.GONE);
                invoiceViewHolder.getDue().setVisibility(View.GONE);
            }

            // The branches are checked in order, and the first match sets the colour. Status 0
            // wins over everything, and a type 0, status 1 row without a promise date is marked
            // before the follow-up check runs. A row with neither a promise nor a follow-up date
            // therefore gets escallation_three.
            if (item.getStatus() == 0) {
                invoiceViewHolder.getColorLayout().setBackgroundColor(ContextCompat.getColor(context, R.color.txt_light_color2));

            } else if (item.getInvoiceType() == 0 && item.getStatus() == 1 && (!AppUtils.isValidString(item.getPromiseToPayDate()))) {
                invoiceViewHolder.getColorLayout().setBackgroundColor(ContextCompat.getColor(context, R.color.escallation_three));

            } else if (item.getInvoiceType() == 0 && item.getStatus() == 1 && (!AppUtils.isValidString(item.getFollowupDate()))) {
                invoiceViewHolder.getColorLayout().setBackgroundColor(ContextCompat.getColor(context, R.color.escallation_one));
            } else {
                // The empty drawable clears any colour a recycled holder still carries from an
                // earlier row.
                invoiceViewHolder.getColorLayout().setBackground(context.getDrawable(R.drawable.view_empty));
            }

            // The adapter position is stored as text at bind time. Handlers ask the holder for its
            // current adapter position instead of capturing item, so a click resolves the item the
            // row shows in the current list.
            invoiceViewHolder.getRootView().setTag(position + "");

            // These tags hold the bind-time position as strings. None of the handlers below reads
            // them.
            invoiceViewHolder.getAmount().setTag(position + "");
            invoiceViewHolder.getPromise().setTag(position + "");
            invoiceViewHolder.getFollowup().setTag(position + "");

            // Each bind replaces the previous listener on the same view, so a recycled holder
            // never fires a stale handler.
            invoiceViewHolder.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // A row with no adapter position, or an out-of-range position, is silently
                        // ignored by the catch.
                        NewInvoiceT newInvoiceT = getItem(invoiceViewHolder.getAdapterPosition());
                        if (invoiceClickListener != null) {
                            // The int argument is always 0 for all four click types. The view
                            // passed to the listener tells callers which control was tapped.
                            invoiceClickListener.onItemClick(view, 0, newInvoiceT);
                        }
                    } catch (Exception ex) {
                    }
                }
            });

            invoiceViewHolder.getAmount().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Like the row click, an invalid position is swallowed by the catch and
                        // nothing is reported.
                        NewInvoiceT newInvoiceT = getItem(invoiceViewHolder.getAdapterPosition());
                        if (amountClickListener != null) {
                            amountClickListener.onItemClick(view, 0, newInvoiceT);
                        }
                    } catch (Exception ex) {

                    }
                }
            });

            invoiceViewHolder.getPromise().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        NewInvoiceT newInvoiceT = getItem(invoiceViewHolder.getAdapterPosition());
                        if (promiseClickListener != null) {
                            promiseClickListener.onItemClick(view, 0, newInvoiceT);
                        }
                    } catch (Exception ex) {
                    }
                }
            });

            invoiceViewHolder.getFollowup().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        NewInvoiceT newInvoiceT = getItem(invoiceViewHolder.getAdapterPosition());
                        if (followupClickListener != null) {
                            followupClickListener.onItemClick(view, 0, newInvoiceT);
                        }
                    } catch (Exception ex) {

                    }
                }
            });

        } catch (Exception e) {

        }

    }

    /**
     * Holds the ten view references found once per inflated layout, so binding avoids repeated
     * findViewById calls. Fields and getters give the same objects.
     */
    public class InvoiceViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final TextView invoiceId;
        public final TextView customerName;
        public final TextView personName;
        public final TextView createdDate;
        public final LinearLayout colorLayout;
        public final TextView amount;
        public final TextView promise;
        public final TextView followup;
        public final TextView collected, due;

        public InvoiceViewHolder(@NonNull View itemView) {
            super(itemView);
            // Every id must exist in adapter_invoice. A missing one leaves its field null, and the
            // first use of that field during binding would end the bind through the outer catch.
            invoiceId = itemView.findViewById(R.id.txt_invoice_id);
            customerName = itemView.findViewById(R.id.txt_customer_name);
            personName = itemView.findViewById(R.id.txt_person_name);
            createdDate = itemView.findViewById(R.id.txt_created_date);
            colorLayout = itemView.findViewById(R.id.viewColorlay);
            amount = itemView.findViewById(R.id.inv_amt);
            promise = itemView.findViewById(R.id.PromiseAmt_date);
            followup = itemView.findViewById(R.id.txt_followup_type);
            collected = itemView.findViewById(R.id.coll_amt);
            due = itemView.findViewById(R.id.due_amt);
            // The root is the whole inflated card. It takes row clicks and the row tag.
            rootView = itemView;
        }

        public TextView getInvoiceId() {
            return invoiceId;
        }

        public TextView getCustomerName() {
            return customerName;
        }

        public TextView getPersonName() {
            return personName;
        }

        public TextView getCreatedDate() {
            return createdDate;
        }

        public LinearLayout getColorLayout() {
            return colorLayout;
        }

        public TextView getAmount() {
            return amount;
        }

        public TextView getPromise() {
            return promise;
        }

        public TextView getFollowup() {
            return followup;
        }

        public TextView getCollected() {
            return collected;
        }

        public TextView getDue() {
            return due;
        }

        public View getRootView() {
            return rootView;
        }

    }

    /**
     * All four listener interfaces share one signature, taking the tapped view, a tag value and
     * the row's current item. The adapter picks one of them by which control was clicked.
     */
    public interface OnInvoiceClickListener {
        void onItemClick(View view, int tag, NewInvoiceT item);
    }

    public interface OnAmountClickListener {
        void onItemClick(View view, int tag, NewInvoiceT item);
    }

    public interface OnPromiseClickListener {
        void onItemClick(View view, int tag, NewInvoiceT item);
    }

    public interface OnFollowupClickListener {
        void onItemClick(View view, int tag, NewInvoiceT item);
    }
}
