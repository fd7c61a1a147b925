package app.coroutines;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

public abstract class HiddenViewRemover
{
	public RecyclerOwner        owner;
	public ArrayList            pendingViews;
	public long                 lastUpdateTime;
	public long                 hiddenFlags;
	public long                 attachedFlags;
	public long                 detachedFlags;

	public final void clearPending()
	{
        // When entries are pending, the first one is null-checked and processed, and the method
        // returns before the clear below runs.
        if (pendingViews.size() > 0)
        {
            // null check on the first pending entry before handing it on
            pendingViews.get(0).getClass();
            ListItems.process();
            return;
        }

        pendingViews.clear();
	}


	/**
	 * Releases a holder's view from the RecyclerView only if that view is currently hidden, then
	 * recycles its holder.
	 */
	public final void removeViewIfHidden(IndefiniteViewHolder view) {
		RecyclerOwner recyclerOwner = owner;
		if (recyclerOwner != null) {
			RecyclerView recyclerView = (RecyclerView) recyclerOwner.recyclerView;
			boolean wasRemoved = false;
			view.setRecyclable(true);
			View floatingView = view.itemView;
			// The cached view is dropped only when no pending owner is set; the owner is cleared
			// either way.
			if (view.cachedView != null && view.pendingOwner == null) {
				view.cachedView = null;
			}
			view.pendingOwner = null;
			if ((view.flags & 0x10) == 0) {
				ViewHolderRecycler cacheRecycler = recyclerView.mRecycler;
				recyclerView.startInterceptRequestLayout();
				final ChildViewHelper childHelper = recyclerView.mChildHelper;
				final HiddenIndexSet hiddenViews = (HiddenIndexSet) childHelper.bucket;
				final ChildCallbacks recyclerOwnerCallbacks = (ChildCallbacks) childHelper.callbacks;
				// removeStatus 1: inside removeView(At), 2: inside removeViewIfHidden
				switch(childHelper.removeStatus) {
					case 1:
						if((View) childHelper.viewInRemoveView != floatingView) {
							Errors.fail("Cannot call removeViewIfHidden within removeView(At) for a different view");
							return;
						}
						wasRemoved = false;
						break;
					case 2:
						Errors.fail("Cannot call removeViewIfHidden within removeViewIfHidden");
						return;
					default:
						// The finally block resets removeStatus to 0 even if the lookup or removal
						// throws, so later calls are not refused.
						try {
							childHelper.removeStatus = 2;
							int index = ((RecyclerView) recyclerOwnerCallbacks.recyclerView).indexOfChild(floatingView);

							// A view that is not a child counts as removed.
							if(index == -1) {
								childHelper.markHidden(floatingView);
								wasRemoved = true;
							} else if(hiddenViews.contains(index)) {
								hiddenViews.remove(index);
								childHelper.markHidden(floatingView);
								recyclerOwnerCallbacks.removeViewAt(index);
								wasRemoved = true;
							} else {
								wasRemoved = false;
							}
						} finally {
							childHelper.removeStatus = 0;
						}
						break;
				}
				if(wasRemoved) {
					view = RecyclerView.getChildViewHolderInt(floatingView);
					cacheRecycler.unscrapView(view);
					cacheRecycler.recycleViewHolder(view);
					if (RecyclerView.sVerboseLoggingEnabled) {
						Objects.toString(floatingView);
						recyclerView.toString();
					}
				}
				// Passes true only when nothing was removed.
				recyclerView.stopInterceptRequestLayout(!wasRemoved);
				// A transient view that was not removed is detached directly instead.
				if(!wasRemoved && view.isTransient()) {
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
	 * Marks the holder temporary only when it is valid and bit 4 of its flags is clear.
	 */
	public static void handleUnlinked(IndefiniteViewHolder itemHolder) {
		int flags = itemHolder.flags;
		if(!itemHolder.isInvalid()) {
			if((flags & 4) == 0) {
				itemHolder.markTemp();
			}
		}
	}


}
