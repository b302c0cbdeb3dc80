package app.ui.chrome;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The chat page's WebChromeClient: a file input on the page is handed to the screen that shows it.
 */
public class WebChromeHandler extends WebChromeClient {

    public final FileChooserHost host;

    public WebChromeHandler(FileChooserHost host) {
        this.host = host;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Returning true commits the host to answering filePathCallback, with null to cancel.
        // Until it does, the page's file input stays unusable.
        return host.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }

    /** The screen that picks the file and answers the page's callback */
    public interface FileChooserHost {
        boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);
    }
}
