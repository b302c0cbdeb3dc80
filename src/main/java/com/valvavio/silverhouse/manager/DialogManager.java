package com.valvavio.silverhouse.manager;

import b.b.k0;
import b.s.i_2;
import b.s.j_2;
import b.s.l;

import c.m.b.e_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class DialogManager implements j_2, e_2.k_2 {

    /**
     * One manager per owner; the entry is removed when that owner sends ON_DESTROY.
     */
    private static final HashMap<l, DialogManager> INSTANCES = new HashMap<>();

    private final List<e_2> queue = new ArrayList<>();

    public static DialogManager getInstance(l owner) {
        DialogManager instance = INSTANCES.get(owner);
        if (instance == null) {
            instance = new DialogManager(owner);
            INSTANCES.put(owner, instance);
        }
        return instance;
    }

    private DialogManager(l owner) {
        // Paired with source.b().c(this) in e() when ON_DESTROY arrives.
        owner.b().a(this);
    }

    /**
     * Throws for a null or already showing dialog. Only the head of the queue is shown at once;
     * later dialogs wait their turn.
     */
    public void enqueue(e_2 dialog) {

        if (dialog == null || dialog.isShowing()) {
            throw new IllegalStateException("are you ok?");
        }
        queue.add(dialog);

        e_2 baseDialog = queue.get(0);
        if (!baseDialog.isShowing()) {
            baseDialog.D(this);
            baseDialog.show();
        }
    }

    @Override
    public void a(e_2 baseDialog) {
        baseDialog.K(this);
        queue.remove(baseDialog);
        for (e_2 dialog : queue) {
            if (!dialog.isShowing()) {
                dialog.D(this);
                dialog.show();
                return;
            }
        }
    }

    @Override
    public void e(@k0 l source, @k0 i_2.b_2 event) {
        switch (event) {
            case ON_DESTROY:
                INSTANCES.remove(source);
                source.b().c(this);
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
        // Only the head can be showing, so only it is dismissed; the rest are dropped without
        // being shown.
        e_2 baseDialog = queue.get(0);
        if (baseDialog.isShowing()) {
            baseDialog.K(this);
            baseDialog.dismiss();
        }
        queue.clear();
    }
}
