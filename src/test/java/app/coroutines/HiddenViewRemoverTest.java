/*
 * Checks that a RecyclerView item removed through FadeOutAnimator stays attached but hidden until
 * its fade ends, and is then taken out of the list and recycled. It also checks that
 * removeViewIfHidden leaves a visible child in place. The list is laid out with three items so
 * that the removed item sits between two others.
 */
package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HiddenViewRemoverTest {

    @Test
    public void itemThatEndsItsAnimationWhileHiddenLeavesTheList() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new RecyclerView.LayoutManager());
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public int getItemCount() {
                return 3;
            }

            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {};
            }

            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("Item " + position);
            }
        });
        // Lays out all three items so children 1 and 2 exist. Item 1 is removed, and item 2 must
        // then move to index 1.
        list.layout(0, 0, 100, 300);
        RecyclerView.ViewHolder gone = RecyclerView.getChildViewHolderInt(list.getChildAt(1));
        RecyclerView.ViewHolder kept = RecyclerView.getChildViewHolderInt(list.getChildAt(2));

        FadeOutAnimator animator = new FadeOutAnimator(list);
        animator.animateRemove(gone);
        // After onPrepare the removed view is hidden but still counted among the three children.
        animator.onPrepare();
        assertTrue(animator.isHidden());
        assertEquals(3, list.getChildCount());
        // Advances the main looper by twice the animation length so the fade is certainly
        // finished.
        ShadowLooper.idleMainLooper(FadeOutAnimator.DURATION * 2, TimeUnit.MILLISECONDS);
        assertFalse(animator.isHidden());
        assertEquals(-1, list.indexOfChild(gone.itemView));
        assertEquals(1, list.indexOfChild(kept.itemView));
        // The removed holder must end up in the recycled pool under view type 0.
        assertSame(gone, list.getRecycledViewPool().getRecycledView(0));

        // kept is not hidden, so this call must leave it where it is.
        animator.removeViewIfHidden(kept);
        assertEquals(1, list.indexOfChild(kept.itemView));
        // With the child helper's removeStatus set to 2, the same call is expected to throw
        // IllegalStateException.
        list.mChildHelper.removeStatus = 2;
        assertThrows(IllegalStateException.class, () -> animator.removeViewIfHidden(kept));
    }
}
