/*
 * Client screen for a filter item the player holds. It builds its container from the player
 * inventory and the item stack, and passes both, with the filter texture, to the item-screen base.
 * Each tick it shuts itself once the container reports that the item is no longer held.
 */
package su.ixneren.ar1ls.tcaddon.client.gui.metaBackpackFilter;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import su.ixneren.ar1ls.tcaddon.client.gui.base.MetaTCBaseItemGui;
import su.ixneren.ar1ls.tcaddon.common.container.metaBackpackFilter.MetaBackpackFilterContainer;
import su.ixneren.ar1ls.tcaddon.common.objects.gui.Positions;

public class GuiMetaBackpackFilter extends MetaTCBaseItemGui {
    private static final ResourceLocation texture = new ResourceLocation("metathaumcraft", "textures/gui/gui_filter.png");

    public GuiMetaBackpackFilter(InventoryPlayer inventory, ItemStack itemStack) {
        super(
                inventory,
                itemStack,
                new MetaBackpackFilterContainer(inventory, itemStack),
                texture
        );
    }

    @Override
    protected void initSettings() {
        // Takes the background coordinates from the shared Positions table rather than from
        // numbers in this class.
        setBackgroundCords(Positions.metaBackpackFilterGui);
    }

    @Override
    public void func_73876_c() {
        super.func_73876_c();

        // The cast matches the MetaBackpackFilterContainer created in the constructor.
        MetaBackpackFilterContainer container = (MetaBackpackFilterContainer) field_147002_h;
        // Runs every screen tick. Once the container's isOpenedItemNotHeld check passes for the local
        // player, the player's open screen is closed.
        if (container.isOpenedItemNotHeld(field_146297_k.field_71439_g)){
            field_146297_k.field_71439_g.func_71053_j();
        }
    }
}
