/*
 * Shows a fixed list of attendance records in a RecyclerView, one row per record, with the
 * record's date, the first punch's name and remark, login and logout times, worked hours and an
 * image. The list passed to the constructor is kept as given and read directly by getItemCount and
 * onBindViewHolder, so changes to it appear only after the caller notifies the adapter. DateHelper
 * converts every date and time string between its patterns, and the image URL is built from
 * AppConfig's base URL, the session's owner id and the suffix given at construction.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConfig;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.UserSession;

import attendance.roomdb.tables.AttendanceModelT;
import attendance.roomdb.tables.AttendancePunchListT;

import com.norrorex.on.R;
import com.facebook.drawee.view.SimpleDraweeView;

import com.google.gson.Gson;

import java.util.ArrayList;

public class AttendanceAdapter extends RecyclerView.Adapter<AttendanceAdapter.AttendanceViewHolder> {

    public final Activity activity;
    public final DateHelper strings;
    public final LayoutInflater inflater;
    public final ArrayList<AttendanceModelT> items;
    /**
     * Appended after the owner id and an underscore to form each row's image file name.
     */
    public final String imageSuffix;

    public AttendanceAdapter(Activity activity, ArrayList<AttendanceModelT> items, String imageSuffix) {
        new DiffUtil.ItemCallback<AttendanceModelT>() {
            // Called to check whether two objects represent the same item.
            @Override
            public boolean areItemsTheSame(AttendanceModelT oldItem, AttendanceModelT newItem) {
                return oldItem.getKey().equalsIgnoreCase(newItem.getKey());
            }

            // called when areItemsTheSame(T, T) returns true for two items to check
            // if the data has changed.
            @Override
            public boolean areContentsTheSame(AttendanceModelT oldItem, AttendanceModelT newItem) {
                return oldItem.equals(newItem);
            }
        };

        this.items = items;
        this.activity = activity;
        this.imageSuffix=imageSuffix;
        inflater=(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        strings=DateHelper.getInstance(activity);
    }

    @Override
    public void onBindViewHolder(AttendanceViewHolder holder, int position) {

        AttendanceModelT attendanceModelT = items.get(position);

        String modelJson = "finalDATA" + new Gson().toJson(attendanceModelT);



        // The record's key holds its date in DateHelper's default pattern; it is shown here in
        // day-month-year form.
        String attendDate = strings.reformat(DateHelper.defaultDatePattern, DateHelper.dayMonthYearPattern, attendanceModelT.getKey());
        holder.getLoginTime().setText(attendDate);

        // The URL does not depend on the row, so every row loads the same image; for example,
        // owner id 42 and suffix "att" give the base URL followed by "42_att.png".
        Uri imageUri = Uri.parse(AppConfig.getInstance().imageBaseUrl
                + UserSession.getInstance(activity).getOwnerId() + "_"
                + imageSuffix + ".png");
        holder.getImage().setImageURI(imageUri);

        // Only the first punch of the record is shown; an empty list throws
        // IndexOutOfBoundsException here, and an element of another type throws
        // ClassCastException.
        AttendancePunchListT data = (AttendancePunchListT) attendanceModelT.getList().get(0);



        String punchJson = "finalDATA" + new Gson().toJson(data);

        holder.getTitle().setText(data.getAssertName());
        holder.note.setText(data.getRemarks());

        // The punch time arrives in dateTimePattern and is shown as 12-hour time under a "Login"
        // label.
        String loginTime = strings.reformat(DateHelper.dateTimePattern, DateHelper.time12hPattern, data.getAssertTime());

        holder.getLoginText().setText("Login \n" + loginTime);

        // Only a logout time equal to "0" (in any case) counts as not logged out; any other value,
        // including one that isValidString rejects, takes the else branch and is reformatted and
        // timed.
        if (AppUtils.isValidString(data.getLogoutTime()) && data.getLogoutTime().equalsIgnoreCase("0")) {
            holder.getTotalHours().setText("00:00 Hours");
            holder.getLogoutText().setText("Logout \nNot Logged Out");
        } else {
            String logoutTime = strings.reformat(DateHelper.dateTimePattern, DateHelper.time12hPattern, data.getLogoutTime());
            holder.getLogoutText().setText("Logout \n" + logoutTime);
            // The hours come from durationBetween on the login and logout strings, with both
            // parsed using the yyyy-MM-dd HH:mm:ss pattern.
            holder.getTotalHours().setText(DateHelper.getInstance(activity).durationBetween(
                    data.getAssertTime(), data.getLogoutTime(), "yyyy-MM-dd HH:mm:ss") + " Hours");
        }
    }

    @Override
    public AttendanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; the
        // parent still supplies the layout params.
        return new AttendanceViewHolder(inflater.inflate(R.layout.adaptore_attendance_row, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the base default, so all rows share one view type and one layout.
        return super.getItemViewType(position);
    }

    /**
     * Holds the row's views, found once when the row is created so that binding does not search
     * the view tree again.
     */
    public class AttendanceViewHolder extends RecyclerView.ViewHolder{

        public final TextView loginTime, totalHours, title, loginText, logoutText, note;
        public final SimpleDraweeView image;

        public AttendanceViewHolder(View itemView) {
            super(itemView);

            loginTime=itemView.findViewById(R.id.login_time);
            totalHours=itemView.findViewById(R.id.total_hours);
            title=itemView.findViewById(R.id.attend_title);
            loginText=itemView.findViewById(R.id.txt_login);
            logoutText=itemView.findViewById(R.id.txt_logout);
            note=itemView.findViewById(R.id.txt_note);
            image=itemView.findViewById(R.id.image);
        }

        public SimpleDraweeView getImage() {
            return image;
        }

        public TextView getLogoutText() {
            return logoutText;
        }

        public TextView getLoginText() {
            return loginText;
        }

        public TextView getTitle() {
            return title;
        }

        public TextView getTotalHours() {
            return totalHours;
        }

        public TextView getLoginTime() {
            return loginTime;
        }
    }
}
