/*
 * Handles two client events: a key press that asks the server for limit data, and tooltip building
 * that adds a line for each limit object matching the hovered item. Tooltip text comes from the
 * static limitObjects map in LimitsRepository, so it reflects whatever that map holds at that
 * moment.
 */
package su.ixneren.ar1ls.metalocker.client.events;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.InputEvent;

import net.minecraft.client.settings.KeyBinding;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

import org.lwjgl.input.Keyboard;

import su.ixneren.ar1ls.metalocker.common.LimitsRepository;
import su.ixneren.ar1ls.metalocker.common.packets.client.PacketNeedUpdateLimitObjects;

public class ClientEventHandler {
    public static final ClientEventHandler INSTANCE = new ClientEventHandler();
    /**
     * Defaults to the L key, listed under the metalocker key category.
     */
    public static final KeyBinding KEY_LIMITER = new KeyBinding("key.metalocker.limiter", Keyboard.KEY_L, "key.categories.metalocker");

    /**
     * The limiter opens once the server has sent the limit list (marker 7).
     */
    @SubscribeEvent
    public void onKeyInput(InputEvent.KeyInputEvent event) {
        if (KEY_LIMITER.func_151468_f()) {
            // The request sends the current getHashLimitObjects value along with the marker, once
            // for each qualifying key event.
            new PacketNeedUpdateLimitObjects(7, LimitsRepository.getInstance().getHashLimitObjects()).sendToServer();
        }
    }

    @SubscribeEvent
    public void onItemTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.itemStack;

        // These two guards stop matching for a null stack or one whose func_77973_b result is
        // null.
        if (stack == null) return;
        if (stack.func_77973_b() == null) return;

        // Every limit object is checked, so one stack can get several lines, for example when it
        // matches both a group's own object and one of its members.
        LimitsRepository.limitObjects.values().forEach(limitObject -> {
            // The group wording is used only when both the member list and the group name are
            // non-empty; otherwise only the object itself is compared.
            if (!limitObject.getGroup().isEmpty() && !limitObject.getGroupName().isEmpty()) {
                if (limitObject.isItemEqual(stack)) {
                    event.toolTip.add(String.format("§8Лимит §7%s шт. §8%s для всех §a%s", limitObject.getLimitCount(),limitObject.isWorldLimit ? "на мир" : "на чанк",  limitObject.getGroupName()));
                }

                // Member matches show the parent object's count, scope and group name, not their
                // own.
                limitObject.getGroup().forEach(groupLimitObject -> {
                    if (groupLimitObject.isItemEqual(stack)) {
                        event.toolTip.add(String.format("§8Лимит §7%s шт. §8%s для всех §a%s", limitObject.getLimitCount(),limitObject.isWorldLimit ? "на мир" : "на чанк",  limitObject.getGroupName()));
                    }
                });
            } else {
                if (limitObject.isItemEqual(stack)) {
                    // For example, a count of 3 with isWorldLimit false gives the count followed
                    // by the per-chunk wording.
                    event.toolTip.add("§eЛимит "+"§c"+ limitObject.getLimitCount()+" §eшт. "+(limitObject.isWorldLimit ? "на мир" : "на чанк")+" ");
                }
            }
        });
    }
}
