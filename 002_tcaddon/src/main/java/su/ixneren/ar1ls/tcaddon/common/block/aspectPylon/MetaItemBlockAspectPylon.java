/*
 * Item form of the aspect pylon block, with one variant for each entry of the
 * MetaAspectPylonConfig list. The stack damage is the index into that list. The creative listing
 * makes one stack per index, the placed metadata equals the damage, and after a successful
 * placement the variant's five settings and a facing worked out from the player are copied into
 * the new MetaTileAspectPylon.
 */
package su.ixneren.ar1ls.tcaddon.common.block.aspectPylon;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import software.bernie.geckolib3.item.GeoItemBlock;

import su.ixneren.ar1ls.tcaddon.Main;
import su.ixneren.ar1ls.tcaddon.common.block.base.BaseBlock;
import su.ixneren.ar1ls.tcaddon.common.objects.aspectPylon.MetaAspectPylonObject;
import su.ixneren.ar1ls.tcaddon.common.tile.aspectPylon.MetaTileAspectPylon;
import su.ixneren.ar1ls.tcaddon.config.MetaAspectPylonConfig;

public class MetaItemBlockAspectPylon extends GeoItemBlock {

    /**
     * Configured variants, fetched once in the constructor; list position N is the variant for
     * damage N.
     */
    private final List<MetaAspectPylonObject> aspectPylonObjects;

    public MetaItemBlockAspectPylon(Block block) {
        super(block);
        this.aspectPylonObjects = MetaAspectPylonConfig.getInstance();
        func_77627_a(true);
        func_77637_a(Main.TAB);
    }

    @Override
    public int func_77647_b(int damage) {
        // The damage passes through unchanged, so a stack with damage 2 places the block with
        // metadata 2.
        return damage;
    }

    @Override
    public void func_150895_a(Item item, CreativeTabs tab, List subItems) {
        // With three config entries this adds stacks with damage 0, 1 and 2, in list order.
        for (int i = 0; i < aspectPylonObjects.size(); i++) {
            subItems.add(new ItemStack(item, 1, i));
        }
    }

    @Override
    public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int metadata) {
        // The tile is set up only when the base placement reports success; otherwise nothing is
        // touched and false is returned.
        boolean placed = super.placeBlockAt(stack, player, world, x, y, z, side, hitX, hitY, hitZ, metadata);
        if (placed) {
            TileEntity tile = world.func_147438_o(x, y, z);
            // The instanceof test skips setup when the position holds no tile or a tile of another
            // type.
            if (tile instanceof MetaTileAspectPylon) {
                MetaTileAspectPylon tileAspectPylon = (MetaTileAspectPylon) tile;
                tileAspectPylon.setFacing((byte) BaseBlock.determineOrientation(x, y, z, player));
                // the stack damage selects the configured pylon variant
                MetaAspectPylonObject metaAspectPylonObject = aspectPylonObjects.get(Items.field_151072_bj.getDamage(stack));
                // The lookup above needs a damage from 0 to size minus one, because List.get
                // throws for any other index; the five values below all come from that one
                // variant.
                tileAspectPylon.setAspectDrainSpeed(metaAspectPylonObject.getAspectDrainSpeed());
                tileAspectPylon.setAspectHandleRange(metaAspectPylonObject.getAspectHandleRange());
                tileAspectPylon.setTransferMaxRange(metaAspectPylonObject.getTransferMaxRange());
                tileAspectPylon.setAspectTransferSpeed(metaAspectPylonObject.getAspectTransferSpeed());
                tileAspectPylon.setAspectLimit(metaAspectPylonObject.getAspectLimit());
            }
        }
        return placed;
    }

}
