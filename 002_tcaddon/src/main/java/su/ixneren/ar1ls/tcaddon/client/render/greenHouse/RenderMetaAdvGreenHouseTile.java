/*
 * Draws the advanced greenhouse block through MetaBaseGeoRender, then draws the stacks from its
 * flower slots in a circle. Both passes run inside one pushed matrix, so both translations are
 * undone when the method returns.
 */
package su.ixneren.ar1ls.tcaddon.client.render.greenHouse;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

import org.lwjgl.opengl.GL11;

import su.ixneren.ar1ls.tcaddon.api.RenderUtils;
import su.ixneren.ar1ls.tcaddon.client.render.base.MetaBaseGeoRender;
import su.ixneren.ar1ls.tcaddon.common.container.advGreenHouse.inventory.InventoryAdvGreenHouse;
import su.ixneren.ar1ls.tcaddon.common.tile.greenHouse.MetaTileAdvGreenHouse;
import su.ixneren.lib.api.models.GeoModelResource;

public class RenderMetaAdvGreenHouseTile extends MetaBaseGeoRender<MetaTileAdvGreenHouse> {

    public static GeoModelResource model = GeoModelResource.of("textures/models/greenHouse", false, "metathaumcraft");

    public RenderMetaAdvGreenHouseTile() {
        super(model, MetaTileAdvGreenHouse.class);
    }

    @Override
    public void func_147500_a(TileEntity tile, double x, double y, double z, float partialTick) {
        // tileGeo is a field, so when a tile of another type is passed, the flower pass uses
        // whatever greenhouse was stored before.
        if (tile instanceof MetaTileAdvGreenHouse) tileGeo = (MetaTileAdvGreenHouse) tile;

        GL11.glPushMatrix();

        GL11.glTranslatef(0.0F, -1.0F, 0.0F);
        super.func_147500_a(tile, x, y, z, partialTick);

        // This offset is added on top of the earlier -1 shift on y, so the flower circle is placed
        // at y - 1.3.
        GL11.glTranslated(x, y - 0.3F, z);
        RenderUtils.renderItemInCircle(InventoryAdvGreenHouse.getFLOWER_SLOT_END()+1, getFlowers(tileGeo), partialTick, tileGeo);

        GL11.glPopMatrix();
    }

    private ItemStack[] getFlowers(MetaTileAdvGreenHouse tileAdvGreenHouse) {
        // Slots 0 through the end index are copied inclusively, so an end index of 3 yields four
        // stacks, which matches the count passed to renderItemInCircle.
        int flowerSlotEnd = InventoryAdvGreenHouse.getFLOWER_SLOT_END();
        ItemStack[] itemStacks = new ItemStack[flowerSlotEnd+1];
        for (int i = 0; i <= flowerSlotEnd; i++) {
            itemStacks[i] = tileAdvGreenHouse.func_70301_a(i);
        }
        return itemStacks;
    }
}
