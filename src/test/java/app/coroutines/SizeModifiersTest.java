/*
 * Checks three small pieces by building them directly and reading their fields. SizeModifiers
 * helpers append one element to a base modifier chain. RenderDelegate runs its renderer before the
 * content and never reaches the content when the renderer throws. ResetCategoryAction writes the
 * composition, progress and status into a CategoryState and clears its loading flag.
 */
package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** SizeModifiers, RenderDelegate (draw-behind) and ResetCategoryAction (the Lottie snap). */
public class SizeModifiersTest {
    /**
     * Flattens a chain in order through collect, so index 0 is the base WeightModifier and index 1
     * is the element the helper under test appended.
     */
    static List<Modifier> elements(Modifier modifier) {
        List<Modifier> out = new ArrayList<>();
        modifier.collect(out);
        return out;
    }

    @Test
    public void modifiersChainTheirElements() {
        Modifier base = new WeightModifier(1f, true);
        // A full fraction of 1 yields the shared fillMaxWidth singleton, while 0.5 below builds a
        // fresh SizeSpec with direction 2 and fraction 0.5.
        assertSame(SizeModifiers.fillMaxWidth, elements(SizeModifiers.fillMaxWidth(base, 1f)).get(1));
        SizeSpec half = (SizeSpec) elements(SizeModifiers.fillMaxWidth(base, 0.5f)).get(1);
        assertEquals(2, half.direction);
        assertEquals(0.5f, half.fraction, 0f);
        // A height of 4 is stored as a size element with 4 at slots 1 and 3 of values and NaN at
        // slot 0, so unset sides stay distinguishable.
        PaddingElement height = (PaddingElement) elements(SizeModifiers.height(base, 4f)).get(1);
        assertTrue(height.size);
        assertEquals(4f, height.values[1], 0f);
        assertEquals(4f, height.values[3], 0f);
        assertTrue(Float.isNaN(height.values[0]));
        assertSame(SizeModifiers.wrapWidthCenter, elements(SizeModifiers.wrapContentWidth(base)).get(1));
        assertSame(SizeModifiers.wrapSizeCenter, elements(SizeModifiers.wrapContentSize(base)).get(1));
        PaddingElement all = (PaddingElement) elements(SizeModifiers.paddingAllRtl(base, 8f)).get(1);
        assertTrue(all.rtlAware && !all.size && all.values[2] == 8f);
        // Wrapping a two-element chain gives three elements: the base, the half-width SizeSpec and
        // the element zeroWidth adds.
        assertEquals(3, elements(SizeModifiers.zeroWidth(SizeModifiers.fillMaxWidth(base, 0.5f))).size());
    }

    @Test
    public void renderDelegateFinishesOnlyAfterTheRenderer() {
        List<String> calls = new ArrayList<>();
        RenderDelegate delegate = new RenderDelegate();
        delegate.renderer = context -> calls.add("behind");
        delegate.draw(() -> calls.add("content"));
        assertEquals(List.of("behind", "content"), calls);
        delegate.renderer = context -> {
            throw new IllegalStateException();
        };
        // The renderer throws before content runs, so calls stays at the two entries from the
        // first draw.
        try {
            delegate.draw(() -> calls.add("content"));
        } catch (IllegalStateException expected) {
        }
        assertEquals(2, calls.size());
    }

    @Test
    public void resetCategoryActionSnapsTheAnimation() {
        CategoryState state = new CategoryState();
        state.isLoading.setValue(true);
        CategoryValue composition = new CategoryValue();
        // Status becomes 1 and loading is cleared even though loading was set beforehand.
        new ResetCategoryAction(state, composition, 0.25f, false, null).invoke(null);
        assertSame(composition, state.value.getValue());
        assertEquals(0.25f, state.amount.getValue());
        assertEquals(1, state.status.getValue());
        assertEquals(false, state.isLoading.getValue());
        state.startTime.setValue(5L);
        // With the flag true the action also resets startTime from 5 to Long.MIN_VALUE.
        new ResetCategoryAction(state, composition, 1f, true, null).invoke(null);
        assertEquals(Long.MIN_VALUE, state.startTime.getValue());
    }
}
