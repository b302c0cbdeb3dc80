package sdk.chat.core.util;

import android.webkit.MimeTypeMap;

/**
 * A file's extension and the MIME type that goes with it.
 */
public class FileUtil {

    /** The text after the name's last dot, in lower case; empty when there is none */
    public static String getFileExtension(String path) {
        // Only the last path segment is used, so a dot in a folder name never counts: "a.b/file"
        // gives "".
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase();
    }

    /** The extension's MIME type, any type when it is unknown */
    public static String getMimeType(String extension) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        // MimeTypeMap returns null for an extension it does not know.
        return type == null ? "*/*" : type;
    }
}
