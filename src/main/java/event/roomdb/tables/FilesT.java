package event.roomdb.tables;

/**
 * One file of an event as the event screens list it: an image URL or a video URL.
 */
public class FilesT {
    private String imgFile;
    private String videoFile;

    public String getImgFile() {
        return imgFile;
    }

    public void setImgFile(String imgFile) {
        this.imgFile = imgFile;
    }

    public String getVideoFile() {
        return videoFile;
    }

    public void setVideoFile(String videoFile) {
        this.videoFile = videoFile;
    }
}
