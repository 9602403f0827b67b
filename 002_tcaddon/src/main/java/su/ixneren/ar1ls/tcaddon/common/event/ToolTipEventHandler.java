package su.ixneren.ar1ls.tcaddon.common.event;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.util.List;

import net.minecraft.client.settings.GameSettings;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

import su.ixneren.ar1ls.tcaddon.common.objects.MetaLangEnum;
import su.ixneren.ar1ls.tcaddon.handler.HotkeysHandler;
import su.ixneren.ar1ls.tcaddon.interfaces.IModeTool;
import su.ixneren.lib.reflection.annotation.RegisterEvent;

/**
 * Adds two lines to the tooltip of any stack whose item implements IModeTool: one formatted with
 * the display name of the key bound to openUpgradeMenu, and one fixed description.
 */
@RegisterEvent(fmlBus = false)
public class ToolTipEventHandler {

    @SubscribeEvent
    public void TooltipEvent(ItemTooltipEvent itemTooltip) {
        ItemStack itemStack = itemTooltip.itemStack;
        // Null stacks return before getItem is called on them.
        if (itemStack == null) return;
        if (itemStack.func_77973_b() instanceof IModeTool) {
            List<String> tooltip = itemTooltip.toolTip;
            int keyCode = HotkeysHandler.openUpgradeMenu.func_151463_i();
            // The key code is read each time a tooltip is built, so a rebound key shows its
            // current name.
            String keyName = GameSettings.func_74298_c(keyCode);
            tooltip.add(String.format(MetaLangEnum.I_MODE_TOOL_TOOLTIP_DESC_0.getString(), keyName));
            tooltip.add(MetaLangEnum.I_MODE_TOOL_TOOLTIP_DESC_1.getString());
        }
    }
}
