/*
 * Fills a SheetTileAdapter with five tiles of different layouts inside a shown sheet dialog and
 * checks the holder each layout gets and how dividers show. Clicks must run the tile actions: the
 * switch tile passes its new checked state and keeps the sheet open, while the no-selection tile
 * closes it. A layout that is not a tile layout must make createViewHolder throw.
 */
package app.coroutines;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import bitpit.launcher.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

public class SheetTileAdapterTest extends DialogJobs {
    List<String> ran = new ArrayList<>();

    @Test
    public void eachLayoutGetsItsHolderAndTilesRunTheirActions() {
        DialogBuilder sheet = new DialogBuilder(activity);
        SheetTileAdapter adapter = new SheetTileAdapter(new TileCallbacks(sheet));
        int[] layouts = {R.layout.dialog_sheet_tile_divider, R.layout.dialog_sheet_tile_no_selection_indicator,
                R.layout.details_sheet_tile_secondary, R.layout.dialog_sheet_tile_divider, R.layout.dialog_sheet_tile_switch};
        for (int i = 0; i < 5; i++) {
            String title = "t" + i;
            // Each action records the tile's title followed by its checked state, so the ran list
            // shows both which tiles ran and in what order.
            adapter.items.add(new TileItem(layouts[i], R.drawable.ic_ip_act_mail, title, false, item -> ran.add(title + ((TileItem) item).checked)));
        }
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new RecyclerView.LayoutManager());
        list.setAdapter(adapter);
        // A height of 2000 leaves room for all five rows, so each one is laid out as a child that
        // the test can reach by index.
        sheet.content.addView(list, new FrameLayout.LayoutParams(-1, 2000));
        sheet.show();
        ShadowLooper.idleMainLooper();

        TileHolder[] rows = new TileHolder[5];
        // Children are reached in adapter order, so rows[i] is the holder of tile i.
        for (int i = 0; i < 5; i++) rows[i] = (TileHolder) RecyclerView.getChildViewHolderInt(list.getChildAt(i));
        // A divider that would open the list is hidden; the one between groups shows.
        assertEquals(View.GONE, ((DividerViewHolder) rows[0]).itemView.getVisibility());
        assertEquals(View.VISIBLE, ((DividerViewHolder) rows[3]).itemView.getVisibility());
        assertEquals("t2", ((TileViewHolder) rows[2]).title.getText().toString());

        // Clicking the switch tile flips it to checked and runs its action with true, and the
        // sheet stays open. Clicking the tile at index 1 then runs its action with false and
        // dismisses the sheet.
        rows[4].itemView.performClick();
        assertTrue(((SwitchViewHolder) rows[4]).toggle.isChecked());
        assertTrue(sheet.dialog.isShowing());
        rows[1].itemView.performClick();
        assertEquals("[t4true, t1false]", ran.toString());
        assertFalse(sheet.dialog.isShowing());

        // activity_home is not one of the tile layouts, so the adapter rejects that view type with
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> adapter.createViewHolder(list, R.layout.activity_home));
    }
}
