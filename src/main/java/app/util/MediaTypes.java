/*
 * Checks whether a file name's last dot-separated part is one of the listed extensions, ignoring
 * case.
 */
package app.util;

public final class MediaTypes {
    public static final String[] IMAGE_EXTENSIONS = {"jpeg", "jpg", "png", "gif", "bmp", "wbmp"};
    public static final String[] VIDEO_EXTENSIONS = {"mp4", "mpeg", "avi", "3gp", "mov"};
    public static final String[] AUDIO_EXTENSIONS = {"mp3", "wav"};

    public static boolean hasExtension( String name, String[] extensions ) {

        // The text after the last dot is compared: "clip.final.MP4" yields "MP4", which matches
        // "mp4". A name with no dot is compared whole, so "png" itself matches. Trailing empty
        // pieces are dropped by split, so for "a." the compared text is "a".
        String extension = name.split( "\\." )[ name.split( "\\." ).length - 1 ];

        for( int i = 0; i < extensions.length; ++i)
            if( extensions[i].equalsIgnoreCase( extension ) )
                return true;

        return false;
    }
}
