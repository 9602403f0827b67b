/*
 * Supplies a multipart block whose tile entity depends on block metadata: metadata 0 becomes the
 * generator core, and any other value becomes a nozzle. The core is created with fixed energy
 * settings before the metadata is checked. Every piece reports a tile entity, and the block
 * reports itself as neither a normal nor an opaque cube.
 */
package su.ixneren.ar1ls.tcaddon.common.block.quantumGenerator;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import su.ixneren.ar1ls.tcaddon.client.render.metaQuantumGenerator.RenderMetaQuantumGeneratorItem;
import su.ixneren.ar1ls.tcaddon.common.block.base.BaseMultipartBlock;
import su.ixneren.ar1ls.tcaddon.common.tile.quantumGenerator.MetaTileQuantumGenerator;
import su.ixneren.ar1ls.tcaddon.common.tile.quantumGenerator.MetaTileQuantumGeneratorNozzle;
import su.ixneren.lib.reflection.annotation.RegisterGeckoItemRender;
import su.ixneren.lib.reflection.annotation.RegisterGeoItemBlock;
import su.ixneren.lib.reflection.annotation.RegisterInstance;

@RegisterGeoItemBlock(name = "metaQuantumGenerator")
@RegisterGeckoItemRender(renderClass = RenderMetaQuantumGeneratorItem.class)
public class MetaBlockQuantumGenerator extends BaseMultipartBlock {

    @RegisterInstance
    public static MetaBlockQuantumGenerator instance;

    public MetaBlockQuantumGenerator(String name) {
        super(name, Material.field_151576_e);
    }

    @Override
    public TileEntity createTileEntity(World world, int metadata) {

        MetaTileQuantumGenerator metaTileQuantumGenerator = new MetaTileQuantumGenerator();

        // Starting values for the core: generation rate 10, capacity 100,000,000, output 1000, and
        // an empty store.
        metaTileQuantumGenerator.setGeneratingEnergy(10);
        metaTileQuantumGenerator.setMaxStorage(100000000);
        metaTileQuantumGenerator.setEnergyOut(1000);
        metaTileQuantumGenerator.setStorage(0);

        // Metadata 0 returns the configured core. Any other value, such as 1, returns a fresh
        // nozzle, and the core built above is dropped.
        if (metadata == 0) return metaTileQuantumGenerator;
        else return new MetaTileQuantumGeneratorNozzle();
    }

    @Override
    public boolean hasTileEntity(int metadata) {
        // True for every metadata, which matches createTileEntity returning a tile for each value.
        return true;
    }

    /**
     * Render type -1 leaves every part to the core's Gecko renderer, so the parts draw no cubes
     * inside its model.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public int func_149645_b() {
        return -1;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public boolean func_149686_d() {
        return false;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public boolean func_149662_c() {
        // False keeps the block from counting as an opaque cube, so faces of neighbouring blocks
        // that touch it are still drawn.
        return false;
    }
}
