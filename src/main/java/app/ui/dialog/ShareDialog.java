package app.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.DialogShareBinding;

import c.m.b.e_2;

import com.valvavio.silverhouse.R;

public class ShareDialog {

    public interface ShareListener {
        void onShareLink(String des);

        void onShareFriend(String des);

        void onShareCircle(String des);

        void onSavePic(String href);
    }


    /**
     * Bottom sheet with four share actions and a close button. Every action is forwarded to the
     * listener, if one is set.
     */
    public static class ShareBuilder extends e_2.b_2<ShareBuilder> {

        public ShareListener listener;
        public DialogShareBinding binding;

        public ShareBuilder(Context context) {
            super(context);
            binding = DialogShareBinding.inflate(LayoutInflater.from(context));
            N(binding.getRoot());
            O(Gravity.BOTTOM);
            d0(ViewGroup.LayoutParams.MATCH_PARENT);
            
            // Registers this builder as click handler for all five views, so onClick must cover
            // each id.
            A0(R.id.tv_share_link, R.id.tv_share_friend,R.id.tv_share_circle,
                    R.id.tv_save_pic,R.id.iv_close);
        }

        public ShareBuilder setListener(ShareListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            // Every callback gets this same value. Listeners cannot tell the actions apart by it,
            // only by which method is called.
            String href = "";
            if (viewId == R.id.tv_share_link) {
                if (listener != null) {
                    listener.onShareLink(href);
                }
            } else if (viewId == R.id.tv_share_friend) {
                if (listener != null) {
                    listener.onShareFriend(href);
                }
            } else if (viewId == R.id.tv_share_circle) {
                if (listener != null) {
                    listener.onShareCircle(href);
                }
            } else if (viewId == R.id.tv_save_pic) {
                if (listener != null) {
                    listener.onSavePic(href);
                }
            } else if (viewId == R.id.iv_close) {
                // Only the close button dismisses the dialog. The share actions leave it open.
                o();
            }
        }
    }
}
