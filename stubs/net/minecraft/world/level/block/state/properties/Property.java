// Stand-in for Minecraft's block state Property.
package net.minecraft.world.level.block.state.properties;

/**
 * A named property of a block state.
 */
public class Property<T> {
    private final String name;

    public Property(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
