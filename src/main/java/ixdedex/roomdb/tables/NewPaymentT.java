/*
 * Room entity for one payment row in the new_payment_list table, carrying the same sync fields as
 * the invoice entity: isSync starting at 0, lastUpdateTime and a Firestore server timestamp. The
 * accessors only read and write fields, and amounts and dates stay strings.
 */
package ixdedex.roomdb.tables;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import taskmanager.roomdb.converters.DateConverters;

import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;

@Entity(tableName = "new_payment_list")
public class NewPaymentT {

    /**
     * Room does not generate this key, so the caller supplies it, and it must be set before the
     * row is inserted.
     */
    @NonNull
    @PrimaryKey(autoGenerate = false)
    private String fbPaymentId;

    private String paidDate;
    private String paidAmount;
    private String paidType;
    private String remarks;
    private String paymentType;
    private String paymentRefId;
    private String userId;
    /**
     * Holds an invoice's key as plain text. No foreign key is declared on the entity, so Room
     * neither checks that the invoice exists nor removes payments along with it.
     */
    private String fbInvoiceId;
    private String ownerId;

    private int isSync = 0;
    private long lastUpdateTime;

    /**
     * Firestore fills this with the server's time when the object is written while it is null, and
     * DateConverters turns the Date into a storable column for Room.
     */
    @ServerTimestamp
    @TypeConverters(DateConverters.class)
    private Date serverLatestTime;

    public String getPaymentRefId() {
        return paymentRefId;
    }

    public String getFbInvoiceId() {
        return fbInvoiceId;
    }


    @NonNull
    public String getFbPaymentId() {
        return fbPaymentId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public String getPaidDate() {
        return paidDate;
    }

    public String getPaidType() {
        return paidType;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getRemarks() {
        return remarks;
    }


    public String getUserId() {
        return userId;
    }

    public void setFbInvoiceId(String fbInvoiceId) {
        this.fbInvoiceId = fbInvoiceId;
    }

    public void setFbPaymentId(@NonNull String fbPaymentId) {
        this.fbPaymentId = fbPaymentId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setPaidDate(String paidDate) {
        this.paidDate = paidDate;
    }

    public void setPaidType(String paidType) {
        this.paidType = paidType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getIsSync() {
        return isSync;
    }

    public void setIsSync(int isSync) {
        this.isSync = isSync;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public Date getServerLatestTime() {
        return serverLatestTime;
    }

    public void setServerLatestTime(Date serverLatestTime) {
        this.serverLatestTime = serverLatestTime;
    }

    public void setPaymentRefId(String paymentRefId) {
        this.paymentRefId = paymentRefId;
    }
}
