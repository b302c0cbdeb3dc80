/*
 * Full-screen pager over a list of image URLs. start packs the list and the starting index into
 * the Intent. initData reads them back into images, builds a PagerAdapter that inflates one view
 * per page and loads it with Glide, then picks the indicator and jumps to the index. The page
 * listener from initView keeps the text indicator in step with the selected page and reads images,
 * which initData fills.
 */
package com.valvavio.silverhouse.ui.activity.tools;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.binding.ImagePreviewActivityBinding;
import app.ui.binding.ImagePreviewItemBinding;

import com.valvavio.silverhouse.app.AppActivity;
import com.valvavio.silverhouse.component.glide.GlideApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows images full screen, one a page; a tap closes the preview. More than one image gets an
 * indicator: dots up to nine images, "2/12" text above that.
 */
public final class ImagePreviewActivity extends AppActivity<ImagePreviewActivityBinding> {

    private static final String INTENT_KEY_IN_IMAGE_LIST = "imageList";
    private static final String INTENT_KEY_IN_IMAGE_INDEX = "imageIndex";

    /**
     * Set from the Intent in initData; the adapter and the page listener both read it and assume
     * it is already set.
     */
    private List<String> images;

    public static void start(Context context, String url) {
        start(context, Collections.singletonList(url), 0);
    }

    /**
     * The list is copied into an ArrayList because the Intent extra needs that type; index is
     * zero-based.
     */
    public static void start(Context context, List<String> urls, int index) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putStringArrayListExtra(INTENT_KEY_IN_IMAGE_LIST, new ArrayList<>(urls));
        intent.putExtra(INTENT_KEY_IN_IMAGE_INDEX, index);
        context.startActivity(intent);
    }

    @Override
    public ImagePreviewActivityBinding createBinding() {
        return ImagePreviewActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.vpImagePreviewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Converts the zero-based position to one-based, e.g. position 4 of 12 images
                // shows 5/12. It updates the text even when only the dots are visible.
                binding.tvImagePreviewIndicator.setText((position + 1) + "/" + images.size());
            }
        });
    }

    @Override
    public void initData() {
        images = getIntent().getStringArrayListExtra(INTENT_KEY_IN_IMAGE_LIST);
        binding.vpImagePreviewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as its key, so identity is the
                // match.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // With attachToParent set to true, the page is added to the container here, and
                // destroyItem removes that same view later.
                ImagePreviewItemBinding item = ImagePreviewItemBinding.inflate(getLayoutInflater(), container, true);
                GlideApp.with(ImagePreviewActivity.this).load(images.get(position)).into(item.getRoot());
                // A tap on any page closes the whole preview.
                item.getRoot().setOnClickListener(v -> finish());
                return item.getRoot();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // A single image, or none, gets no indicator at all.
        if (images.size() > 1 && images.size() < 10) {
            binding.ciImagePreviewIndicator.setVisibility(View.VISIBLE);
            binding.ciImagePreviewIndicator.setViewPager(binding.vpImagePreviewPager);
        } else if (images.size() >= 10) {
            binding.tvImagePreviewIndicator.setVisibility(View.VISIBLE);
        }
        int index = getIntent().getIntExtra(INTENT_KEY_IN_IMAGE_INDEX, 0);
        // The text is set here because setCurrentItem(0) on a pager already at page 0 fires no
        // onPageSelected. Without this line, index 0 of 12 would never read 1/12.
        binding.tvImagePreviewIndicator.setText((index + 1) + "/" + images.size());
        // This runs after setAdapter so the pager has pages to jump to; any index other than 0
        // also fires onPageSelected.
        binding.vpImagePreviewPager.setCurrentItem(index);
    }
}
