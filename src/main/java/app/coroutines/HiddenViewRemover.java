/*
 * Removes a RecyclerView child view only when it is currently hidden, then recycles its view
 * holder through the owning RecyclerView. It works through the recycler's child helper. A
 * removeStatus flag on that helper rejects nested calls, and is reset in a finally block whatever
 * happens. Subclasses supply the recycled, hidden, reset and prepare callbacks, and a static
 * helper marks unlinked holders as temporary.
 */
package app.coroutines;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

public abstract class HiddenViewRemover
{
	/**
	 * When this is null, removeViewIfHidden returns without touching the holder.
	 */
	public RecyclerOwner        owner;
	public ArrayList            pendingViews;
	public long                 lastUpdateTime;
	public long                 hiddenFlags;
	public long                 attachedFlags;
	public long                 detachedFlags;

	/**
	 * Only an empty list reaches clear(); a non-empty list is handed to ListItems.process(), and
	 * the method returns with the list untouched.
	 */
	public final void clearPending()
	{
        if (pendingViews.size() > 0)
        {
            // null check on the first pending entry before handing it on
            pendingViews.get(0).getClass();
            ListItems.process();
            return;
        }

        pendingViews.clear();
	}


	public final void removeViewIfHidden(IndefiniteViewHolder holder) {
		RecyclerOwner recyclerOwner = owner;
		if (recyclerOwner != null) {
			RecyclerView recyclerView = recyclerOwner.recyclerView;
			boolean wasRemoved = false;
			// Makes the holder recyclable again before removal so that the recycle step below can
			// accept it.
			holder.setRecyclable(true);
			View floatingView = holder.itemView;
			// A cached view is dropped only when no pending owner still refers to it; the pending
			// owner is cleared either way.
			if (holder.cachedView != null && holder.pendingOwner == null) {
				holder.cachedView = null;
			}
			holder.pendingOwner = null;
			// Holders flagged as not recyclable skip the whole removal and layout interception.
			if ((holder.flags & IndefiniteViewHolder.FLAG_NOT_RECYCLABLE) == 0) {
				ViewHolderRecycler cacheRecycler = recyclerView.mRecycler;
				// Layout requests are held back until the matching stopInterceptRequestLayout
				// after the removal attempt.
				recyclerView.startInterceptRequestLayout();
				final ChildViewHelper childHelper = recyclerView.mChildHelper;
				final HiddenIndexSet hiddenViews = childHelper.bucket;
				final ChildCallbacks recyclerOwnerCallbacks = childHelper.callbacks;
				// removeStatus 1: inside removeView(At), 2: inside removeViewIfHidden
				switch(childHelper.removeStatus) {
					case 1:
						// Inside removeView(At), only the view already being removed is allowed,
						// and it counts as not removed here.
						if(childHelper.viewInRemoveView != floatingView) {
							Errors.fail("Cannot call removeViewIfHidden within removeView(At) for a different view");
							return;
						}
						wasRemoved = false;
						break;
					case 2:
						Errors.fail("Cannot call removeViewIfHidden within removeViewIfHidden");
						return;
					default:
						try {
							// Setting status 2 before any work makes a nested call hit case 2; the
							// finally block restores 0 even if removal throws.
							childHelper.removeStatus = 2;
							int index = recyclerOwnerCallbacks.recyclerView.indexOfChild(floatingView);

							// An index of -1 means the view is no longer a child, so it is only
							// marked and treated as removed.
							if(index == -1) {
								childHelper.markHidden(floatingView);
								wasRemoved = true;
							} else if(hiddenViews.contains(index)) {
								hiddenViews.remove(index);
								childHelper.markHidden(floatingView);
								recyclerOwnerCallbacks.removeViewAt(index);
								wasRemoved = true;
							} else {
								// A visible child is left in place.
								wasRemoved = false;
							}
						} finally {
							childHelper.removeStatus = 0;
						}
						break;
				}
				if(wasRemoved) {
					// The holder is looked up again from the view, so the unscrap and recycle
					// steps work on the holder currently attached to it.
					holder = RecyclerView.getChildViewHolderInt(floatingView);
					cacheRecycler.unscrapView(holder);
					cacheRecycler.recycleViewHolder(holder);
					if (RecyclerView.sVerboseLoggingEnabled) {
						Objects.toString(floatingView);
						recyclerView.toString();
					}
				}
				// Passes true only when nothing was removed.
				recyclerView.stopInterceptRequestLayout(!wasRemoved);
				// A transient holder whose view stayed attached is detached directly, with
				// animation turned off.
				if(!wasRemoved && holder.isTransient()) {
					recyclerView.removeDetachedView(floatingView, false);
					return;
				}
			}
		}
	}

	public abstract void onViewRecycled(IndefiniteViewHolder holder);

	public abstract boolean isHidden();

	public abstract void onReset();

	public abstract void onPrepare();


	/**
	 * Marks the holder temporary only when it is valid and FLAG_INVALID was clear in its flags.
	 */
	public static void handleUnlinked(IndefiniteViewHolder itemHolder) {
		int flags = itemHolder.flags;
		if(!itemHolder.isInvalid()) {
			if((flags & IndefiniteViewHolder.FLAG_INVALID) == 0) {
				itemHolder.markTemp();
			}
		}
	}


}
