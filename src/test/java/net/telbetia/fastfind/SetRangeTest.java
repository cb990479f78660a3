/*
 * Sets the range with the command, then scans for diamond and reads the report and outlines that
 * one tick returns. The containers at x 3 and -3, those at z 5 and the chest at x 80, seen from
 * the player at 0 64 0, mark where the cube ends.
 */
package net.telbetia.fastfind;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import example.FabricHost;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * /fastfind setrange and the scan cube it sets, through the Fabric host.
 */
class SetRangeTest {
    private static FabricHost host;

    @BeforeAll
    static void load() throws ReflectiveOperationException {
        host = new FabricHost();
    }

    @Test
    void laterScansUseTheNewRange() {
        assertEquals(List.of("chat [GREEN]: Scan range set to 100 blocks"), host.input("/fastfind setrange 100"));
        // At 100, the chest at 80 64 0 comes into range.
        assertTrue(host.input("/fastfind scan minecraft:diamond").contains("esp: 80 64 0 [DOWN, UP, NORTH, SOUTH, WEST, EAST]"));
    }

    @Test
    void theCubeReachesTheRangeOnEachAxisAndNoFarther() {
        host.input("/fastfind setrange 3");
        List<String> seen = host.input("/fastfind scan minecraft:diamond");
        // At 3, the containers at x 3 and x -3 count because they lie exactly on the edge, and
        // those at z 5 do not. Index 3 is the first line after the three chat lines.
        assertEquals("chat [GOLD]: Scan started: 2 containers in range", seen.get(0));
        assertEquals("esp: 3 64 0 [DOWN, UP, NORTH, SOUTH, WEST, EAST]", seen.get(3));

        host.input("/fastfind setrange 2");
        // At 2 nothing is in range, and no outline follows the report.
        assertEquals(List.of("chat [GOLD]: Scan started: 0 containers in range",
                "chat [YELLOW]: Searched item: item.minecraft.diamond",
                "chat [GOLD]: Scan completed"), host.input("/fastfind scan minecraft:diamond"));
    }

    @Test
    void rangesOutsideOneTo128AreRefused() {
        // The integer argument enforces the bounds before the command runs, and FabricHost
        // prefixes its message with error.
        assertEquals("error: Integer must not be less than 1, found 0", host.input("/fastfind setrange 0").get(0));
        assertEquals("error: Integer must not be more than 128, found 129", host.input("/fastfind setrange 129").get(0));
    }
}
