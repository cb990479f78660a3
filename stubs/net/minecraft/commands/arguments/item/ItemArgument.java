// Stand-in for Minecraft's ItemArgument: an item id looked up in the item registry.
package net.minecraft.commands.arguments.item;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

/**
 * An item argument such as minecraft:diamond.
 */
public class ItemArgument implements ArgumentType<ItemInput> {
    private final CommandBuildContext context;

    private ItemArgument(CommandBuildContext context) {
        this.context = context;
    }

    public static ItemArgument item(CommandBuildContext context) {
        return new ItemArgument(context);
    }

    public static ItemInput getItem(CommandContext<?> context, String name) {
        return context.getArgument(name, ItemInput.class);
    }

    @Override
    public ItemInput parse(String word) throws CommandSyntaxException {
        // Only a bare item id is read here; Minecraft's ItemArgument also accepts component data
        // in brackets.
        Item item = context.items().getValue(Identifier.parse(word));
        if (item == null) throw new CommandSyntaxException("Unknown item '" + word + "'");
        return new ItemInput(() -> item);
    }
}
