package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import bitpit.launcher.R;
import bitpit.launcher.ui.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SheetTileAdapterTest {
    HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    List<String> ran = new ArrayList<>();

    TileItem tile(int layout, String title, boolean checked) {
        return new TileItem(layout, R.drawable.ic_ip_act_mail, title, checked, item -> ran.add(title + " " + ((TileItem) item).checked));
    }

    @Test
    public void eachLayoutGetsItsHolderAndTilesRunTheirActions() {
        DialogBuilder sheet = new DialogBuilder(activity);
        SheetTileAdapter adapter = new SheetTileAdapter(new TileCallbacks(sheet));
        adapter.items.add(tile(R.layout.dialog_sheet_tile_divider, null, false));
        adapter.items.add(tile(R.layout.dialog_sheet_tile_no_selection_indicator, "Edit", false));
        adapter.items.add(tile(R.layout.details_sheet_tile_secondary, "Details", false));
        adapter.items.add(tile(R.layout.dialog_sheet_tile_divider, null, false));
        adapter.items.add(tile(R.layout.dialog_sheet_tile_switch, "Badge", false));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new RecyclerView.LayoutManager());
        list.setAdapter(adapter);
        sheet.content.addView(list, new FrameLayout.LayoutParams(-1, 2000));
        sheet.show();
        ShadowLooper.idleMainLooper();

        assertEquals(5, list.getChildCount());
        TileHolder[] rows = new TileHolder[5];
        for (int i = 0; i < 5; i++) rows[i] = (TileHolder) RecyclerView.getChildViewHolderInt(list.getChildAt(i));
        // A divider that would open the list is hidden; the one between groups shows.
        assertTrue(rows[0] instanceof DividerViewHolder);
        assertEquals(View.GONE, rows[0].itemView.getVisibility());
        assertEquals(View.VISIBLE, rows[3].itemView.getVisibility());
        assertEquals("Edit", ((TileViewHolder) rows[1]).title.getText().toString());
        assertEquals("Details", ((TileViewHolder) rows[2]).title.getText().toString());
        assertTrue(((TileViewHolder) rows[2]).icon.getDrawable() != null);

        SwitchViewHolder badge = (SwitchViewHolder) rows[4];
        assertFalse(badge.toggle.isChecked());
        badge.itemView.performClick();
        assertEquals("[Badge true]", ran.toString());
        assertTrue(sheet.dialog.isShowing());
        rows[1].itemView.performClick();
        assertEquals("[Badge true, Edit false]", ran.toString());
        assertFalse(sheet.dialog.isShowing());

        assertThrows(IllegalStateException.class, () -> adapter.createViewHolder(new View(activity), R.layout.activity_home));
    }
}
