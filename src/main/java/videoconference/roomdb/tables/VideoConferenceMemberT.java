package videoconference.roomdb.tables;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One invited member of a video conference (vconference_members), keyed by mobile number.
 */
@Entity(tableName = "vconference_members")
public class VideoConferenceMemberT {

    @NonNull
    @PrimaryKey
    private String mobile;

    private int status;

    private String userId;

    private String name;

    private String email;

    private String campaignId;

    private String token;

    @NonNull
    public String getMobile() {
        return mobile;
    }

    public int getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getToken() {
        return token;
    }
}
