/*
 * RecyclerView row for a paging load state. It inflates and binds the load-state item layout, then
 * shows the progress bar only while the state is Loading. An Error state is logged and otherwise
 * treated like any non-loading state.
 */
package com.belretec.messenger.core;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.paging.LoadState;
import androidx.recyclerview.widget.RecyclerView;

public final class LoadStateViewHolder extends RecyclerView.ViewHolder {
    private final ItemLoadStateBinding binding;

    public LoadStateViewHolder(ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView attaches rows to the parent itself.
        super(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.loadStateItem, viewGroup, false));
        ItemLoadStateBinding bound = ItemLoadStateBinding.bind(this.itemView);
        Intrinsics.checkNotNullExpressionValue(bound, "bind(itemView)");
        this.binding = bound;
    }

    public final void bindLoadState(LoadState loadState) {
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        if (loadState instanceof LoadState.Error) {
            // The error is only logged here: the bar is hidden and no error view is shown.
            Logger.logError("LoadState.Error - Error loading state is not supported yet " + loadState, null, 6);
        }
        ProgressBar progressBar = this.binding.progressBarLoading;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBarLoading");
        HtmlText.setVisible(progressBar, loadState instanceof LoadState.Loading);
    }
}
