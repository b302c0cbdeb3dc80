// Stands in for me.jingbin.library.ByRecyclerView (youlookwhat/ByRecyclerView, not served here): a
// RecyclerView that wraps its adapter with a pull-down refresh header, header views, a state (empty)
// view that takes the place of the rows, footer views and a load-more footer.
package me.jingbin.library;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ByRecyclerView extends RecyclerView {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private static final int TYPE_REFRESH = 10000001;
    private static final int TYPE_LOAD_MORE = 10000002;

    private static final int LOAD_IDLE = 0;
    private static final int LOAD_LOADING = 1;
    private static final int LOAD_END = 2;
    private static final int LOAD_FAIL = 3;

    private final List<View> headerViews = new ArrayList<>();
    private final List<Integer> headerTypes = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();
    private final List<Integer> footerTypes = new ArrayList<>();
    /** Every header, footer and state view gets its own view type, so a recycled holder never shows an old view. */
    private int nextType = 10001000;

    private View stateView;
    private int stateType;
    private boolean stateViewEnabled;

    private boolean refreshEnabled;
    private boolean refreshing;
    private boolean pulling;
    private float pullStartY;
    private float lastY;
    private final TextView refreshView;
    private final int refreshHeight;
    private OnRefreshListener onRefreshListener;

    private boolean loadMoreEnabled;
    private int loadMoreState = LOAD_IDLE;
    private final TextView loadMoreView;
    private OnLoadMoreListener onLoadMoreListener;

    private WrapAdapter wrapAdapter;

    public ByRecyclerView(Context context) {
        this(context, null);
    }

    public ByRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeight = dp(56);

        refreshView = new TextView(context);
        refreshView.setGravity(Gravity.CENTER);
        refreshView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        loadMoreView = new TextView(context);
        loadMoreView.setGravity(Gravity.CENTER);
        loadMoreView.setPadding(0, dp(14), 0, dp(14));
        loadMoreView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        loadMoreView.setOnClickListener(v -> {
            if (loadMoreState == LOAD_FAIL && onLoadMoreListener != null) {
                startLoadMore();
            }
        });
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    private void notifyWrapper() {
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        headerTypes.add(nextType++);
        notifyWrapper();
    }

    public void addFooterView(View view) {
        footerViews.add(view);
        footerTypes.add(nextType++);
        notifyWrapper();
    }

    public void removeFooterView(View view) {
        int index = footerViews.indexOf(view);
        if (index >= 0) {
            footerViews.remove(index);
            footerTypes.remove(index);
            notifyWrapper();
        }
    }

    /** Shows the given view in place of the rows (below the headers) until setStateViewEnabled(false). */
    public void setStateView(View view) {
        stateView = view;
        stateType = nextType++;
        stateViewEnabled = true;
        notifyWrapper();
    }

    public void setStateViewEnabled(boolean enabled) {
        stateViewEnabled = enabled;
        notifyWrapper();
    }

    private boolean isStateShown() {
        return stateViewEnabled && stateView != null;
    }

    // ---------------------------------------------------------------- refresh

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
        notifyWrapper();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    /**
     * true shows the refresh header as refreshing; false hides it and lets load-more run again
     * after an end or a failure.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (refreshing) {
            refreshView.setText("正在刷新...");
            setRefreshHeaderHeight(refreshHeight);
        } else {
            setRefreshHeaderHeight(0);
            if (loadMoreState != LOAD_LOADING) {
                setLoadMoreState(LOAD_IDLE);
            }
        }
    }

    private void setRefreshHeaderHeight(int height) {
        ViewGroup.LayoutParams params = refreshView.getLayoutParams();
        params.height = height;
        refreshView.setLayoutParams(params);
    }

    /** Whether the first item (the refresh header) is laid out at the top. */
    private boolean isAtTop() {
        return getChildCount() == 0 || (getChildAdapterPosition(getChildAt(0)) == 0 && getChildAt(0).getTop() >= getPaddingTop());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (!refreshEnabled || refreshing || onRefreshListener == null) {
            return super.dispatchTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!pulling && event.getY() > lastY && isAtTop()) {
                    // Pulling down at the top: the list stops handling this gesture.
                    pulling = true;
                    pullStartY = lastY;
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                lastY = event.getY();
                if (pulling) {
                    int pull = (int) Math.max(0, (event.getY() - pullStartY) / 2);
                    refreshView.setText(pull >= refreshHeight ? "释放立即刷新" : "下拉刷新");
                    setRefreshHeaderHeight(pull);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    if (refreshView.getLayoutParams().height >= refreshHeight) {
                        setRefreshing(true);
                        onRefreshListener.onRefresh();
                    } else {
                        setRefreshHeaderHeight(0);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    // ---------------------------------------------------------------- load more

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        notifyWrapper();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    /** This page has loaded; the next scroll to the end asks for another. */
    public void loadMoreComplete() {
        setLoadMoreState(LOAD_IDLE);
    }

    /** There are no more pages: the footer says so and scrolling to the end asks for nothing. */
    public void loadMoreEnd() {
        setLoadMoreState(LOAD_END);
    }

    /** The page failed: the footer offers a retry on click. */
    public void loadMoreFail() {
        setLoadMoreState(LOAD_FAIL);
    }

    private void startLoadMore() {
        setLoadMoreState(LOAD_LOADING);
        onLoadMoreListener.onLoadMore();
    }

    private void setLoadMoreState(int state) {
        loadMoreState = state;
        ViewGroup.LayoutParams params = loadMoreView.getLayoutParams();
        params.height = state == LOAD_IDLE ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
        loadMoreView.setLayoutParams(params);
        loadMoreView.setText(state == LOAD_LOADING ? "正在加载..."
                : state == LOAD_END ? "没有更多数据了"
                : state == LOAD_FAIL ? "加载失败，点击重试" : "");
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Scrolling down until the load-more footer (the last item) is laid out asks for the next page.
        if (dy > 0 && loadMoreEnabled && loadMoreState == LOAD_IDLE && onLoadMoreListener != null
                && getChildAdapterPosition(getChildAt(getChildCount() - 1)) == wrapAdapter.getItemCount() - 1) {
            startLoadMore();
        }
    }

    // ---------------------------------------------------------------- wrapping adapter

    private final class WrapAdapter extends Adapter<ViewHolder> {

        private final Adapter<ViewHolder> inner;

        @SuppressWarnings("unchecked")
        WrapAdapter(Adapter<?> inner) {
            this.inner = (Adapter<ViewHolder>) inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        private int refreshCount() {
            return refreshEnabled ? 1 : 0;
        }

        private int contentCount() {
            return isStateShown() ? 1 : inner.getItemCount();
        }

        @Override
        public int getItemCount() {
            return refreshCount() + headerViews.size() + contentCount() + footerViews.size() + (loadMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position < refreshCount()) {
                return TYPE_REFRESH;
            }
            position -= refreshCount();
            if (position < headerViews.size()) {
                return headerTypes.get(position);
            }
            position -= headerViews.size();
            if (position < contentCount()) {
                return isStateShown() ? stateType : inner.getItemViewType(position);
            }
            position -= contentCount();
            if (position < footerViews.size()) {
                return footerTypes.get(position);
            }
            return TYPE_LOAD_MORE;
        }

        private View viewOfType(int viewType) {
            if (viewType == TYPE_REFRESH) {
                return refreshView;
            }
            if (viewType == TYPE_LOAD_MORE) {
                return loadMoreView;
            }
            if (stateView != null && viewType == stateType) {
                return stateView;
            }
            int index = headerTypes.indexOf(viewType);
            if (index >= 0) {
                return headerViews.get(index);
            }
            index = footerTypes.indexOf(viewType);
            return index >= 0 ? footerViews.get(index) : null;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = viewOfType(viewType);
            if (view == null) {
                return inner.onCreateViewHolder(parent, viewType);
            }
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            int contentPosition = position - refreshCount() - headerViews.size();
            if (!isStateShown() && contentPosition >= 0 && contentPosition < inner.getItemCount()) {
                inner.onBindViewHolder(holder, contentPosition);
            }
        }
    }
}
