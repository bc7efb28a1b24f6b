/*
 * Room entity for one invoice row in the new_invoice_list table, whose fields are also shaped for
 * Firestore, as the @ServerTimestamp field shows. Each field is private and has a plain getter and
 * setter, and Room and Firestore fill and read objects through those accessors. No setter checks
 * or converts its value. Amounts and dates are kept as strings, so any parsing or formatting is
 * left to callers.
 */
package ixdedex.roomdb.tables;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import taskmanager.roomdb.converters.DateConverters;

import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;
import java.util.List;

@Entity(tableName = "new_invoice_list")
public class NewInvoiceT {

    /**
     * Room does not generate this key, so a caller must set a non-null id before insert. Inserting
     * a second row with the same id follows whatever conflict strategy the inserting DAO uses.
     */
    @NonNull
    @PrimaryKey(autoGenerate = false)
    private String fbInvoiceId;

    private String invoiceRefId;
    private String customerId;
    /**
     * A new object starts with status 1 and invoiceType 0 until a setter or loader overwrites
     * them; no other values are given meaning in this class.
     */
    private int status = 1;
    private int invoiceType = 0;
    private String promiseToPayAmt;
    private String promiseToPayDate;
    private String customerName;
    private String invoiceDate;
    private String invoiceAmount;
    private String followupDate;
    private String createdDate;
    private String createdBy;
    private String collAmt;
    private String modifiedDate;
    private String modifiedBy;
    /**
     * Starts at 0 for a new object, and nothing in this class changes it afterwards, so sync state
     * comes only from callers through setIsSync.
     */
    private int isSync = 0;
    private String ownerId;
    private String ownerUserId;
    private String spInvoiceId;
    /**
     * Room has no built-in column type for lists, so storing this field depends on a type
     * converter for List<String>.
     */
    private List<String> users;
    private long lastUpdateTime;


    /**
     * When the object is written to Firestore while this field is null, Firestore fills in its own
     * server time. Room stores the Date through DateConverters.
     */
    @ServerTimestamp
    @TypeConverters(DateConverters.class)
    private Date serverLatestTime;

    public String getCollAmt() {
        return collAmt;
    }
    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    @NonNull
    public String getFbInvoiceId() {  return fbInvoiceId;}

    public String getFollowupDate() {
        return followupDate;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public String getInvoiceRefId() {
        return invoiceRefId;
    }
    public int getInvoiceType() {
        return invoiceType;
    }
    public int getIsSync() {
        return isSync;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }
    public String getModifiedDate() {
        return modifiedDate;
    }
    public String getOwnerId() {
        return ownerId;
    }

    public String getOwnerUserId() {
        return ownerUserId;
    }

    public String getPromiseToPayAmt() {
        return promiseToPayAmt;
    }

    public String getPromiseToPayDate() {
        return promiseToPayDate;
    }

    public Date getServerLatestTime() {
        return serverLatestTime;
    }

    public String getSpInvoiceId() {
        return spInvoiceId;
    }

    public int getStatus() {
        return status;
    }

    public List<String> getUsers() {
        return users;
    }


    public void setCollAmt(String collAmt) {
        this.collAmt = collAmt;
    }


    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setFbInvoiceId(@NonNull String fbInvoiceId) {
        this.fbInvoiceId = fbInvoiceId;
    }

    public void setFollowupDate(String followupDate) {
        this.followupDate = followupDate;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public void setInvoiceRefId(String invoiceRefId) {
        this.invoiceRefId = invoiceRefId;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setIsSync(int isSync) {
        this.isSync = isSync;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerUserId(String ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public void setPromiseToPayAmt(String promiseToPayAmt) {
        this.promiseToPayAmt = promiseToPayAmt;
    }

    public void setPromiseToPayDate(String promiseToPayDate) {
        this.promiseToPayDate = promiseToPayDate;
    }

    public void setServerLatestTime(Date serverLatestTime) {
        this.serverLatestTime = serverLatestTime;
    }

    public void setSpInvoiceId(String spInvoiceId) {
        this.spInvoiceId = spInvoiceId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Keeps the given list reference itself, so later changes to the caller's list also show
     * through getUsers.
     */
    public void setUsers(List<String> users) {
        this.users = users;
    }
}
