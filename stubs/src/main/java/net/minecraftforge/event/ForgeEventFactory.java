// Stand-in for Forge's ForgeEventFactory: the tooltip hook.
package net.minecraftforge.event;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public class ForgeEventFactory {
    public static ItemTooltipEvent onItemTooltip(ItemStack stack, EntityPlayer player, List<String> tooltip, boolean advanced) {
        ItemTooltipEvent event = new ItemTooltipEvent(stack, player, tooltip, advanced);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }
}
