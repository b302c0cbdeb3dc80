/*
 * Shows dialogs one at a time for each lifecycle owner. A static map keeps one manager per owner.
 * enqueue appends a dialog and shows the head of the queue if it is not already up. Each dismissal
 * removes that dialog and shows the next one that is waiting. When the owner is destroyed, its
 * manager leaves the map and every queued dialog is discarded.
 */
package com.valvavio.silverhouse.manager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.base.BaseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class DialogManager implements LifecycleEventObserver, BaseDialog.OnDismissListener {

    private static final HashMap<LifecycleOwner, DialogManager> INSTANCES = new HashMap<>();

    private final List<BaseDialog> queue = new ArrayList<>();

    public static DialogManager getInstance(LifecycleOwner owner) {
        DialogManager instance = INSTANCES.get(owner);
        if (instance == null) {
            instance = new DialogManager(owner);
            INSTANCES.put(owner, instance);
        }
        return instance;
    }

    private DialogManager(LifecycleOwner owner) {
        // Paired with source.getLifecycle().removeObserver(this) in onStateChanged() when ON_DESTROY arrives.
        owner.getLifecycle().addObserver(this);
    }

    public void enqueue(BaseDialog dialog) {

        if (dialog == null || dialog.isShowing()) {
            // A null or already showing dialog is rejected with an exception rather than queued.
            throw new IllegalStateException("are you ok?");
        }
        queue.add(dialog);

        // Only the head is shown: with A showing, enqueuing B leaves B waiting until A is
        // dismissed.
        BaseDialog baseDialog = queue.get(0);
        if (!baseDialog.isShowing()) {
            baseDialog.addOnDismissListener(this);
            baseDialog.show();
        }
    }

    @Override
    public void onDismiss(BaseDialog baseDialog) {
        baseDialog.removeOnDismissListener(this);
        queue.remove(baseDialog);
        // The first queued dialog that is not showing is shown and given this listener, so its own
        // dismissal continues the chain.
        for (BaseDialog dialog : queue) {
            if (!dialog.isShowing()) {
                dialog.addOnDismissListener(this);
                dialog.show();
                return;
            }
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_DESTROY:
                // Removing the entry lets a later getInstance for the same owner build a fresh
                // manager.
                INSTANCES.remove(source);
                source.getLifecycle().removeObserver(this);
                dismissAll();
                break;
            default:
                break;
        }
    }

    public void dismissAll() {
        if (queue.isEmpty()) {
            return;
        }
        BaseDialog baseDialog = queue.get(0);
        if (baseDialog.isShowing()) {
            // The listener is removed first, so this dismissal does not reach onDismiss and show
            // the next queued dialog.
            baseDialog.removeOnDismissListener(this);
            baseDialog.dismiss();
        }
        queue.clear();
    }
}
