/*
 * A FrameLayout holding a three-column RecyclerView grid of photo URLs, with an add cell in front
 * while fewer than five photos exist. PhotoAdapter reads the shared photos list and the
 * viewConfig, imageLoader and addListener fields set from outside. viewConfig decides whether
 * cells come from supplied layouts or built-in fallbacks, and image loading and delete taps happen
 * only when it is set. Delete taps remove from photos and notify the adapter, while add taps only
 * report the photo count to addListener. GridSpacingDecoration computes per-cell spacing for grid
 * and staggered layouts; this class does not attach it itself.
 */
package ui.photogrid;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.valvavio.silverhouse.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoGridView extends FrameLayout {

    /**
     * View types returned by getItemViewType; TYPE_ADD is position 0 while fewer than five photos
     * exist.
     */
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PHOTO = 2;
    /**
     * Drawables for the code-built add and photo cells, set once in the constructor.
     */
    private int deleteIconRes;
    private int addIconRes;
    /**
     * Backing list shared with the adapter; grid positions map to indices through adjustPosition.
     */
    private List<String> photos = new ArrayList<>();

    private PhotoAdapter adapter;
    private AddClickListener addListener;

    private Context context;
    private ViewConfig viewConfig;

    private ImageLoader imageLoader;

    public PhotoGridView(@NonNull Context context) {
        this(context, null);
    }

    public PhotoGridView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds the adapter before setupRecyclerView attaches it. It seeds photos with four identical
     * entries, so a fresh grid shows five cells: the add cell plus four photos.
     */
    public PhotoGridView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        adapter = new PhotoAdapter();
        addIconRes = R.drawable.icon_upload_pictures_80;
        deleteIconRes = R.drawable.input_delete_ic;
        this.context = context;
        for (int i = 0; i < 4; i++) {
            photos.add("http://photos.example/uploads/20211206/06/00142021-12-06-18:27:20-0.png");
        }
        setupRecyclerView();
    }

    /**
     * Maps grid positions onto photos. Below five photos, position 0 is the add cell and position
     * p shows photos[p-1]. At five or more, no add cell is shown and positions equal indices.
     */
    public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public class PhotoHolder extends RecyclerView.ViewHolder {
            public PhotoHolder(@NonNull View itemView) {
                super(itemView);
            }
        }

        private PhotoAdapter() {}

        /**
         * Example: with 3 photos, grid position 2 maps to index 1; with 5, position 2 maps to
         * index 2. Position 0 with fewer than five photos yields -1, a position that only the add
         * cell holds.
         */
        private int adjustPosition(int position) {
            return photos.size() >= 5 ? position : position - 1;
        }

        public class PlaceholderHolder extends RecyclerView.ViewHolder {
            public PlaceholderHolder(@NonNull View itemView) {
                super(itemView);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // With no config, the add cell is built in code and a photo cell gets the platform
            // list-item layout, both wrapped in PlaceholderHolder, so onBindViewHolder binds
            // nothing for them. Either add cell hands a tap to addListener.
            if (viewType == TYPE_ADD) {
                if (viewConfig != null) {
                    View view = LayoutInflater.from(context).inflate(viewConfig.getAddLayoutRes(), parent, false);
                    view.setOnClickListener(v -> {
                        if (addListener != null) {
                            // photos.size() is read at tap time, so the count reflects any
                            // removals since the cell was created.
                            addListener.onAddClick(photos.size());
                        }
                    });
                    return new PlaceholderHolder(view);
                }
                return new PlaceholderHolder(createAddView());
            } else {
                if (viewConfig != null) {
                    View view = LayoutInflater.from(context).inflate(viewConfig.getPhotoLayoutRes(), parent, false);
                    // Only this branch creates PhotoHolder, so configured photo cells are the only
                    // ones that get an image and a delete handler.
                    return new PhotoHolder(view);
                }
                return new PlaceholderHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_checked, parent, false));
            }
        }

        /**
         * The configured photo layout must contain views with getImageViewId and getDeleteViewId.
         * A new delete listener replaces the previous one on every bind, so a recycled holder
         * never keeps an older handler.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof PhotoHolder) {
                PhotoHolder photoHolder = (PhotoHolder) holder;
                if (viewConfig != null) {
                    if (imageLoader != null) {
                        // The index comes from the bind-time position through adjustPosition; with
                        // 2 photos, position 1 loads photos[0].
                        imageLoader.loadImage(photoHolder.itemView.findViewById(viewConfig.getImageViewId()),photos.get(adjustPosition(position)));
                    }
                    photoHolder.itemView.findViewById(viewConfig.getDeleteViewId()).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The index is resolved through adjustPosition when clicked, so the
                            // add-cell offset in force at that moment applies. A cell whose
                            // removal is still pending has no position and is ignored.
                            int position = photoHolder.getAdapterPosition();
                            if (position == RecyclerView.NO_POSITION) {
                                return;
                            }
                            photos.remove(adjustPosition(position));
                            // Notifies only the removal at the clicked grid position, so the other
                            // cells move instead of all being rebound.
                            PhotoAdapter.this.notifyItemRemoved(position);
                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            // Five photos give five cells with no add cell, and fewer photos add one cell for the
            // add cell. For example, 4 photos yield 5 cells and 0 photos yield 1.
            return photos.size() == 5 ? 5 : (photos.size() + 1);
        }

        @Override
        public int getItemViewType(int position) {
            // At five or more photos every position is a photo; otherwise only position 0 is the
            // add cell.
            if (photos.size() >= 5) {
                return TYPE_PHOTO;
            } else if (position == 0) {
                return TYPE_ADD;
            } else {
                return TYPE_PHOTO;
            }
        }

    }

    /**
     * Builds the fallback add cell: a full-width frame with a centered 95dp icon. Only the icon,
     * not the surrounding frame, takes the tap, reporting photos.size() to addListener like the
     * configured add layout does.
     */
    private View createAddView() {
        FrameLayout addItem = new FrameLayout(context);
        addItem.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        ImageView addIcon = new ImageView(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dpToPx(95),dpToPx(95));
        layoutParams.gravity = Gravity.CENTER;
        addIcon.setLayoutParams(layoutParams);
        addIcon.setImageDrawable(ContextCompat.getDrawable(context, addIconRes));
        addIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addListener != null) {
                    addListener.onAddClick(photos.size());
                }
            }
        });
        addItem.addView(addIcon);
        return addItem;
    }

    /**
     * Builds a code-made photo cell: a 95dp image with id R.id.iv_photo stretched with FIT_XY,
     * plus a 14dp delete icon pinned to the top end. No click handler is set here.
     */
    private View createPhotoView() {
        FrameLayout photoItem = new FrameLayout(context);
        photoItem.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        ImageView photo = new ImageView(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dpToPx(95),dpToPx(95));
        layoutParams.gravity = Gravity.CENTER;
        photo.setLayoutParams(layoutParams);
        photoItem.addView(photo);
        photo.setId(R.id.iv_photo);

        photo.setScaleType(ImageView.ScaleType.FIT_XY);

        ImageView delete = new ImageView(context);
        FrameLayout.LayoutParams deleteLayoutParams = new FrameLayout.LayoutParams(dpToPx(14),dpToPx(14));
        deleteLayoutParams.gravity =  Gravity.END | Gravity.TOP;
        delete.setLayoutParams(deleteLayoutParams);
        delete.setImageResource(deleteIconRes);
        photoItem.addView(delete);
        return photoItem;
    }


    /**
     * Creates the grid in code with three columns, no scrollbars, no overscroll effect and nested
     * scrolling off, with its height wrapping its content. It must run after adapter is assigned,
     * as the constructor does.
     */
    private void setupRecyclerView() {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        ));
        recyclerView.setHorizontalScrollBarEnabled(false);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setLayoutManager(new GridLayoutManager(context,3));
        recyclerView.setAdapter(adapter);
        addView(recyclerView);
    }

    /**
     * Read at tap time, so the listener can be set or replaced at any point.
     */
    public void setAddListener(AddClickListener addListener) {
        this.addListener = addListener;
    }

    /**
     * Stores the config without notifying the adapter, so cells already created keep the layout
     * chosen when they were built.
     */
    public void setViewConfig(
                              ViewConfig viewConfig
                              ) {

        this.viewConfig = viewConfig;
    }

    /**
     * Used at bind time; cells bound before a loader is set get no image until they are rebound.
     */
    public void setImageLoader(ImageLoader loader) {
        this.imageLoader = loader;
    }


// 分割线
    public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        /**
         * Leading positions that getItemOffsets skips and subtracts from item indices.
         */
        private int headerCount;
        /**
         * Defaults to 1, so the last adapter position gets no offsets unless this is reset through
         * a setter.
         */
        private int footerCount = 1;
        private int spacing;
        /**
         * Recomputed per item for grid and staggered layouts; other layout managers reuse whatever
         * value is stored.
         */
        private int spanCount;
        /**
         * Index of the first full-span item seen among the first spanCount indices. It is kept
         * across calls and never reset, so it reflects the first such item this instance ever saw.
         */
        private int fullSpanStart = -1;
        /**
         * Taken from the layout manager on each call for grid and staggered layouts; other
         * managers use the last stored value, initially vertical.
         */
        private int orientation = OrientationHelper.VERTICAL;

        /**
         * When true, outer edges get the full spacing and each column's share is split so every
         * gap equals spacing; when false, only inner gaps get spacing.
         */
        private boolean includeEdge;

        /**
         * Defaults to including edge spacing.
         */
        public GridSpacingDecoration(int spacing) {
            this(spacing, true);
        }

        /**
         * @param spacing     间距
         * @param includeEdge 是否包括边界间距
         */
        public GridSpacingDecoration(int spacing, boolean includeEdge) {
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }


        @Override
        public void getItemOffsets(@NonNull Rect outRect,
                                   @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // totalItemCount holds the last adapter position, not a count. With 6 items it is 5,
            // and footerCount 1 then excludes position 5.
            int totalItemCount = state.getItemCount() - 1;
            // A view being removed reports NO_POSITION (-1), which is below any non-negative
            // headerCount and so gets no offsets.
            int currentItemPosition = parent.getChildAdapterPosition(view);

            //排除header、footer等特殊item
            if (currentItemPosition < headerCount
                    || currentItemPosition > (totalItemCount - footerCount)) {
                return;
            }

            final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            int spanIndex;
            int spanGroupIndex;
            boolean isFullSpanItem;
            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager manager = (GridLayoutManager) layoutManager;
                final GridLayoutManager.SpanSizeLookup spanSizeLookup = manager.getSpanSizeLookup();
                int managerSpanCount = manager.getSpanCount();
                int spanWidth = spanSizeLookup.getSpanSize(currentItemPosition);

                orientation = manager.getOrientation();
                // An item spanning several columns is treated as one column of a coarser grid.
                // With 3 spans and span size 1, spanCount is 3 and spanIndex runs 0 to 2; with
                // span size 3, spanCount becomes 1 and spanIndex is 0.
                spanCount = managerSpanCount / spanWidth;
                spanIndex = spanSizeLookup.getSpanIndex(currentItemPosition, managerSpanCount) / spanWidth;
                // Row index offset by headerCount; below it is used only to test whether the item
                // is in the first row.
                spanGroupIndex = spanSizeLookup.getSpanGroupIndex(currentItemPosition, managerSpanCount) - headerCount;
                isFullSpanItem = false;
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
                final StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                orientation = manager.getOrientation();
                spanIndex = params.getSpanIndex();
                isFullSpanItem = params.isFullSpan();
                spanCount = manager.getSpanCount();
                // -1 marks the row index as unknown, which sends first-row detection to the
                // fullSpanStart path below.
                spanGroupIndex = -1;
            } else {
                isFullSpanItem = false;
                spanGroupIndex = -1;
                spanIndex = 0;
            }

            int currentItemIndex = currentItemPosition - headerCount;

            if (includeEdge) {    //包括边界间距
                //                       spacing                           spacing
                //       |   子view        |     子view          子view      |
                //                         | <--1 --> |<--2-->| <--3 --> |

                if (isFullSpanItem) {
                    // 全行 item并且不拥有左右两边的间隔
                    outRect.left = 0;
                    outRect.right = 0;
                } else if (orientation == OrientationHelper.VERTICAL) {
                    // Example with spacing 30 and 3 columns: left/right are 30/10, 20/20 and
                    // 10/30. Edges get 30 and each inner gap is 10+20=30.
                    outRect.left = spacing - spanIndex * spacing / spanCount;
                    outRect.right = (spanIndex + 1) * spacing / spanCount;
                } else {
                    outRect.top = spacing - spanIndex * spacing / spanCount;
                    outRect.bottom = (spanIndex + 1) * spacing / spanCount;
                }

                if (spanGroupIndex > -1) {
                    // In a grid, only items in row 0 and among the first spanCount indices get top
                    // (or left) edge spacing.
                    if (spanGroupIndex < 1 && currentItemIndex < spanCount) {
                        //第1行
                        if (orientation == OrientationHelper.VERTICAL) {
                            outRect.top = spacing;
                        } else {
                            outRect.left = spacing;
                        }
                    }
                } else {
                    // Items before a full-span item found in the first row count as first row;
                    // items from it onward do not.
                    if (fullSpanStart == -1) {
                        if (currentItemIndex < spanCount && isFullSpanItem) {
                            fullSpanStart = currentItemIndex;
                        }
                    }

                    boolean isFirstRow = (fullSpanStart == -1 || currentItemIndex < fullSpanStart) && currentItemIndex < spanCount;
                    if (isFirstRow) {
                        //第1行
                        if (orientation == OrientationHelper.VERTICAL) {
                            outRect.top = spacing;
                        } else {
                            outRect.left = spacing;
                        }
                    }
                }

                // Every item that is not excluded gets spacing below (vertical) or to the right
                // (horizontal), which also gives the last row its outer edge.
                if (orientation == OrientationHelper.VERTICAL) {
                    outRect.bottom = spacing;
                } else {
                    outRect.right = spacing;
                }
            } else {  //不包括边界间距
                if (isFullSpanItem) {
                    // 全行 item并且不拥有左右两边的间隔
                    outRect.left = 0;
                    outRect.right = 0;
                } else if (orientation == OrientationHelper.VERTICAL) {
                    // Example with spacing 30 and 3 columns: left/right are 0/20, 10/10 and 20/0.
                    // Outer edges get 0 and each inner gap is 20+10=30.
                    outRect.left = spanIndex * spacing / spanCount;
                    outRect.right = spacing - (spanIndex + 1) * spacing / spanCount;
                } else {
                    outRect.top = spanIndex * spacing / spanCount;
                    outRect.bottom = spacing - (spanIndex + 1) * spacing / spanCount;
                }

                if (spanGroupIndex > -1) {
                    // In a grid the first row returns before leading spacing is set, so only later
                    // rows get a gap in front.
                    if (spanGroupIndex < 1) {
                        //第1行
                        return;
                    }
                } else {
                    if (fullSpanStart == -1) {
                        if (currentItemIndex < spanCount && isFullSpanItem) {
                            fullSpanStart = currentItemIndex;
                        }
                    }

                    // Example with 3 columns and no full-span item: indices 0 to 2 get no leading
                    // spacing, while index 3 onward does. Once a full-span item has been recorded,
                    // every index except 0 gets it.
                    boolean needsLeadingSpacing = currentItemIndex >= spanCount || (isFullSpanItem && currentItemIndex != 0) || (fullSpanStart != -1 && currentItemIndex != 0);

                    if (!needsLeadingSpacing) {
                        //第1行不加间距
                        return;
                    }
                }
                // Leading spacing goes above each later row (vertical) or to the left of each
                // later column (horizontal), so gaps appear only between rows.
                if (orientation == OrientationHelper.VERTICAL) {
                    outRect.top = spacing;
                } else {
                    outRect.left = spacing;
                }
            }
        }

        /**
         * 设置底类Item个数
         */
        public GridSpacingDecoration setFooterCount(int footerCount) {
            // Setters return this for chaining; the new counts apply to offsets computed
            // afterwards.
            this.footerCount = footerCount;
            return this;
        }

        /**
         * 设置头尾不算item个数
         */
        public GridSpacingDecoration setHeaderFooterCount(int headerCount, int footerCount) {
            this.headerCount = headerCount;
            this.footerCount = footerCount;
            return this;
        }

        /**
         * 设置头部的item的个数
         */
        public GridSpacingDecoration setHeaderCount(int headerCount) {
            this.headerCount = headerCount;
            return this;
        }

    }


    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 95dp at density
     * 1.5 is 142.5, and adding 0.5 gives 143.
     */
    public int dpToPx(float dp) {
        Resources r = context.getResources();
        return (int) (dp * r.getDisplayMetrics().density + 0.5f);
    }

    /**
     * Same rounding as dpToPx but with scaledDensity, so the user's font scale also applies.
     */
    public int spToPx(float sp) {
        Resources r = context.getResources();
        return (int) (sp * r.getDisplayMetrics().scaledDensity + 0.5f);
    }
}
