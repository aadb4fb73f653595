/*
 * Stand-in for LoadMoreAdapter (com.bycc.loadmorewrapper, not served). Wraps a list's adapter
 * and adds one footer row after its items, at position getItemCount() of the inner adapter. The
 * footer shows the loading view (mFooterView) while loading more is enabled, and each time it
 * comes on screen the listener is asked to load the next page; once loading more is switched off
 * it shows the no-more view if that is enabled, else nothing. Changes the inner adapter announces
 * are passed on, so notifying the inner adapter at its item count refreshes the footer; an
 * insert refreshes it too, so it asks again when it comes back on screen. No caller marks a
 * load as failed, so no load-failed view is ever shown.
 */
package com.bycc.loadmorewrapper;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnLoadMoreListener {
        void onLoadMore(Enabled enabled);
    }

    /** The switch the listener is given to turn loading more off at the last page, and on again. */
    public class Enabled {
        private boolean loadMoreEnabled = true;

        public void setLoadMoreEnabled(boolean enabled) {
            loadMoreEnabled = enabled;
        }
    }

    private static final int TYPE_FOOTER = Integer.MIN_VALUE;

    private final RecyclerView.Adapter inner;
    private final Enabled mEnabled = new Enabled();
    int footerRes;
    int noMoreRes;
    OnLoadMoreListener listener;
    private boolean showNoMore;
    public View mFooterView;
    private View noMoreView;
    private RecyclerView recyclerView;
    private int innerCount;

    LoadMoreAdapter(RecyclerView.Adapter inner) {
        this.inner = inner;
        innerCount = inner.getItemCount();
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                innerCount = LoadMoreAdapter.this.inner.getItemCount();
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                if (innerCount != LoadMoreAdapter.this.inner.getItemCount()) {
                    onChanged();
                } else {
                    notifyItemRangeChanged(start, count);
                }
            }

            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                if (innerCount != LoadMoreAdapter.this.inner.getItemCount()) {
                    onChanged();
                } else {
                    notifyItemRangeChanged(start, count, payload);
                }
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                innerCount += count;
                notifyItemRangeInserted(start, count);
                notifyItemChanged(innerCount);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                innerCount -= count;
                notifyItemRangeRemoved(start, count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                notifyDataSetChanged();
            }
        });
    }

    public Enabled getmEnabled() {
        return mEnabled;
    }

    public void setShowNoMoreEnabled(boolean enabled) {
        showNoMore = enabled;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        inner.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        innerCount = inner.getItemCount();
        return innerCount + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == inner.getItemCount() ? TYPE_FOOTER : inner.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != TYPE_FOOTER) {
            return inner.onCreateViewHolder(parent, viewType);
        }
        FrameLayout footer = new FrameLayout(parent.getContext());
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (mFooterView == null && footerRes != 0) {
            mFooterView = LayoutInflater.from(parent.getContext()).inflate(footerRes, footer, false);
        }
        if (noMoreView == null && noMoreRes != 0) {
            noMoreView = LayoutInflater.from(parent.getContext()).inflate(noMoreRes, footer, false);
        }
        return new RecyclerView.ViewHolder(footer) {
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != TYPE_FOOTER) {
            inner.onBindViewHolder(holder, position);
            return;
        }
        FrameLayout footer = (FrameLayout) holder.itemView;
        View shown = mEnabled.loadMoreEnabled ? mFooterView : showNoMore ? noMoreView : null;
        footer.removeAllViews();
        if (shown != null) {
            if (shown.getParent() != null) {
                ((ViewGroup) shown.getParent()).removeView(shown);
            }
            footer.addView(shown);
        }
        if (mEnabled.loadMoreEnabled && listener != null && recyclerView != null) {
            // Asked after the layout pass that binds the footer, so the listener may change the list.
            recyclerView.post(() -> {
                if (mEnabled.loadMoreEnabled) {
                    listener.onLoadMore(mEnabled);
                }
            });
        }
    }
}
