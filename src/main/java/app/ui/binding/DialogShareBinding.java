/*
 * Binds the dialog_share layout, whose root is a RelativeLayout, to typed fields for a close image
 * and four text views. The inflate overloads build the layout and pass the root to bind, which
 * resolves each child by ID in order and throws on the first missing one. Callers that already
 * hold the root can call bind directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvavio.silverhouse.R;

public final class DialogShareBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind requires the root view to be a RelativeLayout or the cast fails.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView savePicText;

    @NonNull
    public final TextView shareCircleText;

    @NonNull
    public final TextView shareFriendText;

    @NonNull
    public final TextView shareLinkText;

    private DialogShareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeButton,
                               @NonNull TextView savePicText, @NonNull TextView shareCircleText, @NonNull TextView shareFriendText,
                               @NonNull TextView shareLinkText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.savePicText = savePicText;
        this.shareCircleText = shareCircleText;
        this.shareFriendText = shareFriendText;
        this.shareLinkText = shareLinkText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // parent lends layout params without attaching; attachment follows only when
        // attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block turns any null lookup into a jump to the throw, with id still holding
        // the last ID tried; if only tv_share_friend is missing, iv_close, tv_save_pic and
        // tv_share_circle resolve, id is R.id.tv_share_friend, and tv_share_link is never looked
        // up.
        missingId: {
            id = R.id.iv_close;
            ImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.tv_save_pic;
            TextView savePicText = rootView.findViewById(id);
            if (savePicText == null) {
                break missingId;
            }

            id = R.id.tv_share_circle;
            TextView shareCircleText = rootView.findViewById(id);
            if (shareCircleText == null) {
                break missingId;
            }

            id = R.id.tv_share_friend;
            TextView shareFriendText = rootView.findViewById(id);
            if (shareFriendText == null) {
                break missingId;
            }

            id = R.id.tv_share_link;
            TextView shareLinkText = rootView.findViewById(id);
            if (shareLinkText == null) {
                break missingId;
            }

            return new DialogShareBinding((RelativeLayout) rootView, closeButton, savePicText,
                    shareCircleText, shareFriendText, shareLinkText);
        }
        // The message carries the full resource name of that ID, so the failing view can be
        // identified without mapping the int back by hand.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
