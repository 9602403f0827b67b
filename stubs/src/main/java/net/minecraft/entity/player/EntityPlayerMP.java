// Stand-in for Minecraft 1.7.10's net.minecraft.entity.player.EntityPlayerMP: a player on the server.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.server.management.ItemInWorldManager;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer implements ICrafting {
    public int field_71139_cq;
    public final ItemInWorldManager field_71134_c;

    public EntityPlayerMP(World world, GameProfile profile) {
        super(world, profile);
        field_71134_c = new ItemInWorldManager(world);
        field_71134_c.field_73090_b = this;
    }

    public int func_71117_bO() {
        field_71139_cq = field_71139_cq % 100 + 1;
        return field_71139_cq;
    }

    /** A player's tick on the server also sends the changes of its open container, as the game does. */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        field_71070_bA.func_75142_b();
    }

    @Override
    public void func_71053_j() {
        field_71070_bA.func_75134_a(this);
        super.func_71053_j();
    }

    /** The same player's open container on the client, when it shows this window (the loopback connection). */
    private Container clientContainer(Container container) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null || !mc.field_71439_g.func_70005_c_().equals(func_70005_c_())) return null;
        Container c = mc.field_71439_g.field_71070_bA;
        return c != null && c != container && c.field_75152_c == container.field_75152_c ? c : null;
    }

    public void func_71111_a(Container container, int slot, ItemStack stack) {
        // Writes straight into the client container, without the game's skips for the crafting
        // output and quantity-only changes.
        Container c = clientContainer(container);
        if (c != null && slot < c.field_75151_b.size()) c.func_75141_a(slot, ItemStack.func_77944_b(stack));
    }
}
