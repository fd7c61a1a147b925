package app.coroutines;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

/** A RecyclerView's item animator: a removed item stays hidden in the list while it fades out, then leaves it. */
public final class FadeOutAnimator extends HiddenViewRemover {
    public static final long DURATION = 120;
    public final ArrayList<IndefiniteViewHolder> pending = new ArrayList<>();
    public final HashMap<IndefiniteViewHolder, Animator> running = new HashMap<>();

    public FadeOutAnimator(RecyclerView recyclerView) {
        owner = new RecyclerOwner(recyclerView);
        pendingViews = new ArrayList();
    }

    /** Hides the holder's view in the list; it fades out at the next onPrepare. */
    public void animateRemove(IndefiniteViewHolder holder) {
        holder.setRecyclable(false);
        owner.recyclerView.mChildHelper.hide(holder.itemView);
        pending.add(holder);
    }

    @Override
    public void onPrepare() {
        for (IndefiniteViewHolder holder : pending) {
            Animator fade = ObjectAnimator.ofFloat(holder.itemView, View.ALPHA, 0f).setDuration(DURATION);
            fade.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    onViewRecycled(holder);
                }
            });
            running.put(holder, fade);
            fade.start();
        }
        pending.clear();
    }

    @Override
    public boolean isHidden() {
        return !pending.isEmpty() || !running.isEmpty();
    }

    /** Ends the holder's fade now: its view is restored and leaves the list if still hidden there. */
    @Override
    public void onViewRecycled(IndefiniteViewHolder holder) {
        boolean waiting = pending.remove(holder);
        Animator fade = running.remove(holder);
        if (waiting || fade != null) {
            if (fade != null) {
                fade.cancel();
            }
            holder.itemView.setAlpha(1f);
            removeViewIfHidden(holder);
            if (!isHidden()) {
                clearPending();
            }
        }
    }

    @Override
    public void onReset() {
        ArrayList<IndefiniteViewHolder> all = new ArrayList<>(running.keySet());
        all.addAll(pending);
        for (IndefiniteViewHolder holder : all) {
            onViewRecycled(holder);
        }
    }
}
