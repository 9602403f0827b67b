/*
 * Defines a sword item with three modes, stored on the stack under the "mode" tag; the mode picks
 * the icon and a splash range of 1, 5 or 9. A qualifying left click on a living entity repeats the
 * attack on every entity returned for a box around the target, guarded by ignoreLeftClick. While
 * the item is in use, onUsingTick adjusts the player's vertical motion and pushes nearby
 * non-player entities outward. It also spawns particles or plays a sound, and costs one point of
 * damage every 20 ticks. Modes change through PacketUpdateToolMode, as with the other tools.
 */
package su.ixneren.ar1ls.tcaddon.common.item.tool;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.tcaddon.Main;
import su.ixneren.ar1ls.tcaddon.api.MetaTCApi;
import su.ixneren.ar1ls.tcaddon.api.MetaToolHelper;
import su.ixneren.ar1ls.tcaddon.common.network.PacketUpdateToolMode;
import su.ixneren.ar1ls.tcaddon.common.objects.MetaLangEnum;
import su.ixneren.ar1ls.tcaddon.handler.HotkeysHandler;
import su.ixneren.ar1ls.tcaddon.interfaces.IModeTool;
import su.ixneren.lib.reflection.annotation.RegisterItem;

import thaumcraft.common.Thaumcraft;
import thaumcraft.common.lib.utils.Utils;

@RegisterItem(name = "advMetaSword")
public class MetaAdvancedSword extends ItemSword implements IModeTool {

    private static final String TAG_MODE = "mode";
    private final IIcon[] icon = new IIcon[3];
    private final String itemName;
    /**
     * True only while the splash loop runs. It belongs to the item instance, not to a stack.
     */
    boolean ignoreLeftClick = false;
    /**
     * Half-width of the splash box per mode; mode index 1 gives 5, so the box runs from 5 below to
     * 5 above the target on each axis.
     */
    private final int[] range = {1, 5, 9};

    public MetaAdvancedSword(String name) {
        super(MetaTCApi.advMetaToolSwordMaterial);
        func_77637_a(Main.TAB);
        func_77655_b(name);
        itemName = name;
    }

    @Override
    public String func_77657_g(ItemStack stack) {
        // Inserts the metathaumcraft namespace after "item." in the inherited key.
        return super.func_77657_g(stack).replaceAll("item\\.", "item.metathaumcraft.");
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister) {
        for (int i = 0; i < 3; i += 1) this.icon[i] = iconRegister.func_94245_a(String.format("%s:%s_%s", "metathaumcraft", itemName, i));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_77617_a(int meta) {
        // With no stack there is no mode tag, so the first icon is returned.
        return this.icon[0];
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon getIcon(ItemStack stack, int pass) {
        // The icon follows the stack's mode; getModeIndex must give 0 to 2 for this array.
        int index = getModeIndex(stack, TAG_MODE);
        return icon[index];
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_77650_f(ItemStack itemStack) {
        int index = getModeIndex(itemStack, TAG_MODE);
        return icon[index];
    }

    @Override
    public boolean func_82789_a(ItemStack stack, ItemStack material) {
        return false;
    }

    @Override
    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer entityPlayer) {
        Invoke.client(() -> {
            if (!world.field_72995_K) return;
            // Sends the mode-change packet only when world.field_72995_K is set, func_70093_af()
            // is true and the hotkey is held.
            if (entityPlayer.func_70093_af() && HotkeysHandler.keyIsPressed)  new PacketUpdateToolMode().sendToServer();
        });

        return super.func_77659_a(itemStack, world, entityPlayer);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack itemStack, EntityPlayer entityPlayer, List list, boolean advanced) {
        list.add(String.format("%s %s", MetaLangEnum.SWORD_INFO.getString(), getModeString(itemStack, TAG_MODE)));
        super.func_77624_a(itemStack, entityPlayer, list, advanced);
    }

    @Override
    public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity) {
        // Splashes only outside a running splash, for an EntityLivingBase whose field_70737_aN is
        // 0 and whose field_70128_L is false.
        if (!ignoreLeftClick && entity instanceof EntityLivingBase && ((EntityLivingBase) entity).field_70737_aN == 0 && !entity.field_70128_L) {
            int range = choseMode(stack);
            // The query gets the struck entity's runtime class and a box centred on its position,
            // e.g. range 9 spans x-9 to x+9 and likewise for y and z.
            List<Entity> entities = player.field_70170_p.func_72872_a(entity.getClass(), AxisAlignedBB.func_72330_a(entity.field_70165_t - range, entity.field_70163_u - range, entity.field_70161_v - range, entity.field_70165_t + range, entity.field_70163_u + range, entity.field_70161_v + range));

            // Prevents re-entering this splash attack while hitting the nearby entities
            ignoreLeftClick = true;

            for (Entity entity_ : entities) {
                if (entity_ != player) player.func_71059_n(entity_);
            }

            // Cleared after the loop so the next direct hit can splash again.
            ignoreLeftClick = false;
        }

        return super.onLeftClickEntity(stack, player, entity);
    }

    @Override
    public void onUsingTick(ItemStack stack, EntityPlayer player, int count) {
        super.onUsingTick(stack, player, count);

        // ticks is func_77626_a(stack) minus count. Every 20th value triggers the damage and the
        // server-side sound below.
        int ticks = this.func_77626_a(stack) - count;

        // A negative field_70181_x is divided by 1.2 before 0.08 is added, e.g. -0.6 becomes -0.5,
        // then -0.42.
        if (player.field_70181_x < 0.0F) {
            player.field_70181_x /= 1.2F;
            player.field_70143_R /= 1.2F;
        }

        player.field_70181_x += 0.07999999821186066D;

        // A value above 0.5 is reset to 0.2 rather than clamped to 0.5.
        if (player.field_70181_x > 0.5D) {
            player.field_70181_x = 0.20000000298023224D;
        }

        if ((player instanceof EntityPlayerMP)) {
            Utils.resetFloatCounter((EntityPlayerMP) player);
        }

        // The search box is the player's field_70121_D grown by 2.5 on each axis.
        List<Entity> tragets = player.field_70170_p.func_72839_b(player, player.field_70121_D.func_72314_b(2.5D, 2.5D, 2.5D));

        for (Entity entity : tragets) {
            // Skips players, entities with field_70128_L set, and whatever is in the player's
            // field_70154_o.
            if ((!(entity instanceof EntityPlayer)) && (!entity.field_70128_L) && ((player.field_70154_o == null) || (player.field_70154_o != entity))) {
                Vec3 p = Vec3.func_72443_a(player.field_70165_t, player.field_70163_u, player.field_70161_v);
                Vec3 t = Vec3.func_72443_a(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);

                // The 0.1 keeps the divisor above zero when positions coincide. Since r divided by
                // distance is close to a unit vector, each entity gets roughly 0.4 added along the
                // player-to-entity direction; e.g. 2 blocks away on x gives 2 / 2.5 / 2.1 ≈ 0.38.
                double distance = p.func_72438_d(t) + 0.1D;
                Vec3 r = Vec3.func_72443_a(t.field_72450_a - p.field_72450_a, t.field_72448_b - p.field_72448_b, t.field_72449_c - p.field_72449_c);

                entity.field_70159_w += r.field_72450_a / 2.5D / distance;
                entity.field_70181_x += r.field_72448_b / 2.5D / distance;
                entity.field_70179_y += r.field_72449_c / 2.5D / distance;
            }

        }

        if (player.field_70170_p.field_72995_K) {
            // The particle floor is 2 below the bottom of the player's box, or the floored bottom
            // itself when field_70122_E is set.
            int miny = (int) (player.field_70121_D.field_72338_b - 2.0D);
            if (player.field_70122_E) {
                miny = MathHelper.func_76128_c(player.field_70121_D.field_72338_b);
            }

            // Copied into a final local so the lambda can capture it.
            int finalMiny = miny;
            Invoke.client(() -> this.doParticle(player, finalMiny));

            if (player.field_70122_E) {
                float r = player.field_70170_p.field_73012_v.nextFloat() * 360.0F;
                // The random angle in degrees is converted to radians; the division by 5 gives a
                // horizontal smoke drift of length 0.2.
                float mx = -MathHelper.func_76126_a(r / 180.0F * 3.1415927F) / 5.0F;
                float mz = MathHelper.func_76134_b(r / 180.0F * 3.1415927F) / 5.0F;
                Invoke.client(() -> this.doSmokeParticle(player, mx, mz));
            }
        } else if (ticks % 20 == 0) {
            Invoke.client(() -> this.doSound(player));
        }

        // Costs one point of damage every 20 ticks of use, whichever branch ran.
        if (ticks % 20 == 0) {
            stack.func_77972_a(1, player);
        }

    }

    @SideOnly(Side.CLIENT)
    private void doParticle(EntityPlayer player, int minY) {
        for (int a = 0; a < 5; a++) {
            Thaumcraft.proxy.smokeSpiral(player.field_70170_p, player.field_70165_t, player.field_70121_D.field_72338_b + (player.field_70131_O / 2.0F), player.field_70161_v, 1.5F, player.field_70170_p.field_73012_v.nextInt(360), minY, 14540253);
        }
    }

    @SideOnly(Side.CLIENT)
    private void doSmokeParticle(EntityPlayer player, float mx, float mz) {
        player.field_70170_p.func_72869_a("smoke", player.field_70165_t, player.field_70121_D.field_72338_b + 0.10000000149011612D, player.field_70161_v, mx, 0.0D, mz);
    }

    @SideOnly(Side.CLIENT)
    private void doSound(EntityPlayer player) {
        player.field_70170_p.func_72956_a(player, "thaumcraft:wind", 0.5F, 0.9F + player.field_70170_p.field_73012_v.nextFloat() * 0.2F);
    }

    private int choseMode(ItemStack stack) {
        return range[MetaToolHelper.choseMode(stack, TAG_MODE)];
    }

}
