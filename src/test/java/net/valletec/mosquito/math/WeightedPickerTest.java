/*
 * Samples WeightedPicker 4000 times to check that names come up in proportion to their weights and
 * that rollChance reads its argument as a percentage.
 */
package net.valletec.mosquito.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.valletec.mosquito.data.ProbabilityItem;

import org.junit.Test;

public class WeightedPickerTest {
    private final WeightedPicker picker = WeightedPicker.INSTANCE;

    @Test
    public void picksNamesInProportionToTheirWeights() {
        List<ProbabilityItem> items = new ArrayList<>(Arrays.asList(
                new ProbabilityItem("NONE", 0), new ProbabilityItem("A", 1), new ProbabilityItem("B", 3)));
        int b = 0;
        for (int i = 0; i < 4000; i++) {
            String name = picker.pickWeighted(items);
            assertNotEquals("NONE", name);
            if (name.equals("B")) b++;
        }
        // With weights 0, 1 and 3, B is expected 3/4 of 4000 = 3000 times, within 200; weight 0
        // must never be picked.
        assertEquals(3000, b, 200);
    }

    @Test
    public void rollChanceIsAPercentage() {
        int hits = 0;
        for (int i = 0; i < 4000; i++) {
            assertFalse(picker.rollChance(0f));
            assertTrue(picker.rollChance(100f));
            if (picker.rollChance(20f)) hits++;
        }
        // 20% of 4000 is 800, allowed 150 either way; 0 must never hit and 100 must always hit.
        assertEquals(800, hits, 150);
    }
}
