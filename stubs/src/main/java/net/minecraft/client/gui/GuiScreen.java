// Stand-in for Minecraft 1.7.10's net.minecraft.client.gui.GuiScreen (with Forge's drawHoveringText). The
// keyboard and clipboard are fields a test can set; drawing is a no-op.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.item.ItemStack;

public class GuiScreen extends Gui {
    protected static RenderItem field_146296_j = RenderItem.instance;
    /** The stand-in keyboard: whether shift / control are held. */
    public static boolean shiftDown;
    public static boolean ctrlDown;
    private static String clipboard = "";

    public Minecraft field_146297_k;
    public int field_146294_l;
    public int field_146295_m;
    protected List field_146292_n = new ArrayList<GuiButton>();
    public FontRenderer field_146289_q;
    private GuiButton field_146290_a;

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (Object b : field_146292_n) ((GuiButton) b).func_146112_a(field_146297_k, mouseX, mouseY);
    }

    protected void func_73869_a(char c, int key) {
        if (key == 1) {
            field_146297_k.func_147108_a(null);
        }
    }

    public static String func_146277_j() {
        return clipboard;
    }

    public static void func_146275_d(String text) {
        clipboard = text;
    }

    /**
     * Passes the tooltip lines uncoloured and always uses this screen's font, where Minecraft
     * prefixes rarity and grey colour codes and asks the item for its font.
     */
    protected void func_146285_a(ItemStack stack, int x, int y) {
        List list = stack.func_82840_a(field_146297_k.field_71439_g, field_146297_k.field_71474_y.field_82882_x);
        drawHoveringText(list, x, y, field_146289_q);
    }

    protected void drawHoveringText(List lines, int x, int y, FontRenderer font) {
    }

    /**
     * Plays no button-press sound before func_146284_a, unlike Minecraft.
     */
    protected void func_73864_a(int mouseX, int mouseY, int button) {
        if (button == 0) {
            for (Object o : new ArrayList<Object>(field_146292_n)) {
                GuiButton b = (GuiButton) o;
                if (b.func_146116_c(field_146297_k, mouseX, mouseY)) {
                    field_146290_a = b;
                    func_146284_a(b);
                }
            }
        }
    }

    protected void func_146286_b(int mouseX, int mouseY, int state) {
        if (field_146290_a != null && state == 0) {
            field_146290_a.func_146118_a(mouseX, mouseY);
            field_146290_a = null;
        }
    }

    protected void func_146284_a(GuiButton button) {
    }

    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146289_q = mc.field_71466_p;
        field_146294_l = width;
        field_146295_m = height;
        field_146292_n.clear();
        func_73866_w_();
    }

    public void func_73866_w_() {
    }

    /**
     * Reads no mouse or keyboard, unlike Minecraft; events arrive only through click and type.
     */
    public void func_146274_d() {
    }

    public void func_73876_c() {
    }

    public void func_146281_b() {
    }

    public void func_146276_q_() {
        func_146270_b(0);
    }

    public void func_146270_b(int tint) {
    }

    public static boolean func_146271_m() {
        return ctrlDown;
    }

    public static boolean func_146272_n() {
        return shiftDown;
    }

    /** The stand-in's way to deliver a click, key or tick to the open screen, as the game loop would. */
    public void click(int mouseX, int mouseY, int button) {
        func_73864_a(mouseX, mouseY, button);
        func_146286_b(mouseX, mouseY, button);
    }

    public void type(char c, int key) {
        func_73869_a(c, key);
    }
}
