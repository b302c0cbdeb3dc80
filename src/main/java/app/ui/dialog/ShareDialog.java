/*
 * Builds a bottom-sheet share dialog and the callbacks it reports to. Callers configure a
 * ShareBuilder through its fluent setters before showing it, and onClick() then dispatches on the
 * tapped view's id. Each action first notifies the ShareListener and then acts on the configured
 * UMWeb link: copying its URL to the clipboard, sharing it through UmengClient, or calling the
 * save listener. Without a link, copy and share quietly do nothing.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.ui.binding.DialogShareBinding;

import com.hjq.base.BaseDialog;
import com.hjq.umeng.Platform;
import com.hjq.umeng.UmengClient;
import com.hjq.umeng.UmengShare;
import com.umeng.socialize.media.UMWeb;

import com.valvavio.silverhouse.R;

public class ShareDialog {

    /**
     * Each method receives the string onClick() passes, which is always empty here.
     */
    public interface ShareListener {
        void onShareLink(String des);

        void onShareFriend(String des);

        void onShareCircle(String des);

        void onSavePic(String href);
    }

    /**
     * Called by the save action whether or not a link is set.
     */
    public interface OnSaveListener {
        void onSave();
    }


    /**
     * Bottom sheet with four share actions and a close button. Every action is forwarded to the
     * listener, if one is set. With a share link set, the link action copies it, the friend and
     * circle actions share it, and the save action calls the save listener.
     */
    public static class ShareBuilder extends BaseDialog.Builder<ShareBuilder> {

        /**
         * Public, so callers may read or replace these directly as well as through setListener().
         */
        public ShareListener listener;
        public DialogShareBinding binding;
        private String shareTitle;
        private UMWeb shareLink;
        private UmengShare.OnShareListener shareListener;
        private OnSaveListener onSaveListener;

        public ShareBuilder(Context context) {
            super(context);
            binding = DialogShareBinding.inflate(LayoutInflater.from(context));
            setContentView(binding.getRoot());
            setGravity(Gravity.BOTTOM);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            
            // Registers the five ids so their taps reach onClick() below.
            setOnClickListener(R.id.tv_share_link, R.id.tv_share_friend,R.id.tv_share_circle,
                    R.id.tv_save_pic,R.id.iv_close);
        }

        public ShareBuilder setListener(ShareListener listener) {
            this.listener = listener;
            return this;
        }

        public ShareBuilder setShareTitle(String title) {
            this.shareTitle = title;
            return this;
        }

        public ShareBuilder setShareLink(UMWeb web) {
            this.shareLink = web;
            return this;
        }

        /**
         * Overloads setListener() by parameter type; a bare null argument is ambiguous and needs a
         * cast to compile.
         */
        public ShareBuilder setListener(UmengShare.OnShareListener listener) {
            this.shareListener = listener;
            return this;
        }

        public ShareBuilder setOnSaveListener(OnSaveListener listener) {
            this.onSaveListener = listener;
            return this;
        }

        /**
         * Casts the context to Activity, so sharing needs a builder created from an Activity; any
         * other context throws ClassCastException once a link is set.
         */
        private void share(Platform platform) {
            if (shareLink != null) {
                UmengClient.share((Activity) getContext(), platform, shareLink, shareListener);
            }
        }

        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            // Every listener call below receives this empty string.
            String href = "";
            if (viewId == R.id.tv_share_link) {
                if (listener != null) {
                    listener.onShareLink(href);
                }
                if (shareLink != null) {
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    // The clip label is the share title, which may still be null, and the clip
                    // text is the link's URL.
                    clipboard.setPrimaryClip(ClipData.newPlainText(shareTitle, shareLink.toUrl()));
                    Toast.makeText(getContext(), "复制成功", Toast.LENGTH_SHORT).show();
                }
            } else if (viewId == R.id.tv_share_friend) {
                if (listener != null) {
                    listener.onShareFriend(href);
                }
                // Friend shares use Platform.WECHAT, circle shares Platform.CIRCLE.
                share(Platform.WECHAT);
            } else if (viewId == R.id.tv_share_circle) {
                if (listener != null) {
                    listener.onShareCircle(href);
                }
                share(Platform.CIRCLE);
            } else if (viewId == R.id.tv_save_pic) {
                if (listener != null) {
                    listener.onSavePic(href);
                }
                if (onSaveListener != null) {
                    onSaveListener.onSave();
                }
            } else if (viewId == R.id.iv_close) {
                // Only the close button dismisses; the other actions leave the sheet open.
                dismiss();
            }
        }
    }
}
