/*
 * Image picker flow. start requests storage read permission, then launches this screen with the
 * limit through startForResult, which CameraActivity also uses. initData queries the file paths of
 * the device's images, newest modified first, into the grid adapter. Each cell toggles its path in
 * the shared selected list, capped at maxSelect. The floating button returns that list, and
 * start's callback passes it to onSelected only on RESULT_OK, so backing out calls nothing.
 */
package com.valvavio.silverhouse.ui.activity.tools;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.binding.ImageSelectBinding;
import app.ui.binding.ImageSelectItemBinding;

import com.hjq.base.BaseActivity;
import com.hjq.permissions.XXPermissions;
import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.app.AppActivity;
import com.valvavio.silverhouse.component.glide.GlideApp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;

/**
 * Picks up to maxSelect images of the device (MediaStore, newest first): a tap selects or
 * deselects one, the floating button hands the selected paths to the listener.
 */
public final class ImageSelectActivity extends AppActivity<ImageSelectBinding> {

    private static final String INTENT_KEY_IN_MAX_SELECT = "maxSelect";
    private static final String INTENT_KEY_OUT_IMAGE_LIST = "imageList";

    /**
     * Read in initData with a default of 1; the cell click handlers compare against it.
     */
    private int maxSelect;

    /**
     * Keeps paths in tap order with no duplicates, since a path is added only when absent. It is
     * returned as-is, so confirming with nothing chosen returns an empty list.
     */
    private final ArrayList<String> selected = new ArrayList<>();

    private final BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(R.layout.image_select_item) {
        @Override
        protected void bindView(BaseByViewHolder<String> holder, String path, int position) {
            ImageSelectItemBinding item = ImageSelectItemBinding.bind(holder.itemView);
            GlideApp.with(ImageSelectActivity.this).load(path).into(item.selectImage);
            // Recycled cells take their checked state from selected on every bind, not from what
            // the view showed before.
            item.checkBox.setChecked(selected.contains(path));
            holder.itemView.setOnClickListener(v -> {
                // Deselecting always works, but selecting works only below the cap. For example,
                // with maxSelect 3 and three chosen, a fourth tap shows the limit toast and leaves
                // that box unchecked.
                if (selected.contains(path)) {
                    selected.remove(path);
                } else if (selected.size() < maxSelect) {
                    selected.add(path);
                } else {
                    toast("最多只能选择 " + maxSelect + " 张图片");
                }
                // The box is set from the list after the change, so it also stays unchecked when
                // the cap refused the add.
                item.checkBox.setChecked(selected.contains(path));
            });
        }
    };

    public static void start(BaseActivity activity, ImageSelectListener listener) {
        start(activity, 1, listener);
    }

    /**
     * The launched screen reads maxSelect from the extra in its initData.
     */
    public static void start(BaseActivity activity, int maxSelect, ImageSelectListener listener) {
        XXPermissions.with(activity)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .request((permissions, all) -> startForResult(activity,
                        new Intent(activity, ImageSelectActivity.class).putExtra(INTENT_KEY_IN_MAX_SELECT, maxSelect),
                        result -> {
                            if (result.getResultCode() == RESULT_OK) {
                                listener.onSelected(result.getData().getStringArrayListExtra(INTENT_KEY_OUT_IMAGE_LIST));
                            }
                        }));
    }

    /**
     * Starts the screen of the intent from the activity and hands its result to the callback.
     */
    static void startForResult(BaseActivity activity, Intent intent, ActivityResultCallback<ActivityResult> callback) {
        // The holder lets the result callback reach its own launcher. A plain local could not do
        // this, because the callback is created before register returns.
        AtomicReference<ActivityResultLauncher<Intent>> launcher = new AtomicReference<>();
        // Registering on the registry directly, with no lifecycle owner, works at any point in the
        // activity's life, but the launcher stays registered until unregister is called. The key
        // is the target class name.
        launcher.set(activity.getActivityResultRegistry().register(intent.getComponent().getClassName(),
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    // Unregisters before running caller code, so each launch holds its
                    // registration only until its single result arrives.
                    launcher.get().unregister();
                    callback.onActivityResult(result);
                }));
        launcher.get().launch(intent);
    }

    @Override
    public ImageSelectBinding createBinding() {
        return ImageSelectBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Shows three columns of thumbnails.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(adapter);
        binding.floatButton.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(INTENT_KEY_OUT_IMAGE_LIST, selected));
            finish();
        });
    }

    @Override
    public void initData() {
        maxSelect = getIntent().getIntExtra(INTENT_KEY_IN_MAX_SELECT, 1);
        List<String> images = new ArrayList<>();
        // Only the DATA column, the file path, is fetched. try-with-resources closes the cursor,
        // and a null cursor skips the loop.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                images.add(cursor.getString(0));
            }
        }
        adapter.setNewData(images);
        if (images.isEmpty()) {
            // Shows the empty hint with no icon over the grid.
            binding.statusLayout.show(null, "暂无图片");
        }
    }

    public interface ImageSelectListener {

        void onSelected(List<String> data);
    }
}
