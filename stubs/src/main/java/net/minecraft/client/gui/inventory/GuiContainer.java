// Stand-in for Minecraft 1.7.10's net.minecraft.client.gui.inventory.GuiContainer: a screen over a
// container; clicks on slots go through the player controller as in the game; drawing is a no-op.
package net.minecraft.client.gui.inventory;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public abstract class GuiContainer extends GuiScreen {
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;
    public Container field_147002_h;
    public int field_147003_i;
    public int field_147009_r;
    public Slot field_147006_u;
    public Slot field_147005_v;
    public ItemStack field_147012_x;
    public boolean field_147004_w;
    protected final Set field_147008_s = new HashSet<Slot>();
    protected boolean field_147007_t;
    public int field_146987_F;
    public int field_146996_I;

    public GuiContainer(Container container) {
        field_147002_h = container;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        field_146297_k.field_71439_g.field_71070_bA = field_147002_h;
        field_147003_i = (field_146294_l - field_146999_f) / 2;
        field_147009_r = (field_146295_m - field_147000_g) / 2;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146276_q_();
        func_146976_a(partialTicks, mouseX, mouseY);
        super.func_73863_a(mouseX, mouseY, partialTicks);
        field_147006_u = null;
        for (Object o : field_147002_h.field_75151_b) {
            Slot slot = (Slot) o;
            func_146977_a(slot);
            if (func_146981_a(slot, mouseX, mouseY) && slot.func_111238_b()) field_147006_u = slot;
        }
        func_146979_b(mouseX, mouseY);
        InventoryPlayer inventory = field_146297_k.field_71439_g.field_71071_by;
        if (inventory.func_70445_o() == null && field_147006_u != null && field_147006_u.func_75216_d()) {
            func_146285_a(field_147006_u.func_75211_c(), mouseX, mouseY);
        }
    }

    protected void func_146979_b(int mouseX, int mouseY) {
    }

    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    protected void func_146977_a(Slot slot) {
    }

    public void func_146982_a(ItemStack stack, int x, int y, String altText) {
    }

    public Slot func_146975_c(int mouseX, int mouseY) {
        for (Object o : field_147002_h.field_75151_b) {
            Slot slot = (Slot) o;
            if (func_146981_a(slot, mouseX, mouseY)) return slot;
        }
        return null;
    }

    public boolean func_146981_a(Slot slot, int mouseX, int mouseY) {
        return func_146978_c(slot.field_75223_e, slot.field_75221_f, 16, 16, mouseX, mouseY);
    }

    protected boolean func_146978_c(int left, int top, int width, int height, int mouseX, int mouseY) {
        mouseX -= field_147003_i;
        mouseY -= field_147009_r;
        return mouseX >= left - 1 && mouseX < left + width + 1 && mouseY >= top - 1 && mouseY < top + height + 1;
    }

    /**
     * Sends each press at once as a plain or shift click; Minecraft's drag splitting, double-click
     * collecting and pick-block click are absent, and a slot wins over the outside-the-panel
     * check, which Minecraft lets override it.
     */
    @Override
    protected void func_73864_a(int mouseX, int mouseY, int button) {
        super.func_73864_a(mouseX, mouseY, button);
        Slot slot = func_146975_c(mouseX, mouseY);
        boolean outside = mouseX < field_147003_i || mouseY < field_147009_r || mouseX >= field_147003_i + field_146999_f || mouseY >= field_147009_r + field_147000_g;
        int slotId = slot != null ? slot.field_75222_d : outside ? -999 : -1;
        if (slotId != -1) func_146984_a(slot, slotId, button, func_146272_n() ? 1 : 0);
    }

    protected void func_146984_a(Slot slot, int slotId, int button, int mode) {
        if (slot != null) slotId = slot.field_75222_d;
        field_146297_k.field_71442_b.func_78753_a(field_147002_h.field_75152_c, slotId, button, mode, field_146297_k.field_71439_g);
    }

    /**
     * Compares against fixed key codes, where Minecraft takes one of them from the key settings
     * and also handles the hotbar-number and drop keys.
     */
    @Override
    protected void func_73869_a(char c, int key) {
        if (key == 1 || key == 18) field_146297_k.field_71439_g.func_71053_j();
    }

    @Override
    public void func_146281_b() {
        if (field_146297_k.field_71439_g != null) field_147002_h.func_75134_a(field_146297_k.field_71439_g);
    }

    @Override
    public void func_73876_c() {
        super.func_73876_c();
        if (!field_146297_k.field_71439_g.func_70089_S() || field_146297_k.field_71439_g.field_70128_L) field_146297_k.field_71439_g.func_71053_j();
    }
}
