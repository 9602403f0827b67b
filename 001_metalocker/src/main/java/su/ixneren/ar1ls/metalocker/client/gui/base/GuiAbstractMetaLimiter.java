/*
 * Container screen for an AbstractContainerMetaLimiter that scrolls rows with the mouse wheel and
 * draws ICustomSlotSize slots scaled from the standard 16 pixels. Tooltips list the item name and
 * then a type line and a count line for each limit entry matching the item's registry name, meta
 * and NBT. renderSlot repeats the split and drag previews for scaled slots, and func_146980_g
 * recomputes the cursor remainder from the same drag set. The background layer draws nothing, and
 * ScaleManager is refreshed on every update.
 */
package su.ixneren.ar1ls.metalocker.client.gui.base;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import su.ixneren.ar1ls.metalocker.api.interfaces.ICustomSlotSize;
import su.ixneren.ar1ls.metalocker.common.container.base.AbstractContainerMetaLimiter;
import su.ixneren.ar1ls.metalocker.common.objects.LimitTypeEnum;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;

public abstract class GuiAbstractMetaLimiter extends GuiContainer {

    /**
     * Kept only to compare against container.field_75151_b when deciding whether the superclass
     * tooltip is drawn as well.
     */
    private final InventoryPlayer inventoryPlayer;
    public final AbstractContainerMetaLimiter container;

    public GuiAbstractMetaLimiter(AbstractContainerMetaLimiter container, InventoryPlayer inventoryPlayer) {
        super(container);
        this.inventoryPlayer = inventoryPlayer;
        this.container = container;
    }

    @Override
    public void func_146274_d() {
        super.func_146274_d();
        int deltaScroll = Mouse.getEventDWheel();
        // Any non-zero wheel delta moves exactly one row: a positive delta scrolls by -1 and a
        // negative one by +1, whatever its size.
        if (deltaScroll != 0)
            container.scrollByRow(deltaScroll > 0 ? -1 : 1);
    }

    @Override
    public void func_73876_c() {
        super.func_73876_c();
        // Refreshed after each superclass update so render code reading ScaleManager sizes and
        // centres uses current values.
        ScaleManager.update();
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
    }

    @Override
    protected void func_146285_a(ItemStack itemStack, int mouseX, int mouseY) {
        // The superclass tooltip is drawn first only when the container field equals the player
        // inventory; the custom tooltip below follows in every case with a non-null stack.
        if (container.field_75151_b.equals(inventoryPlayer)) {
            super.func_146285_a(itemStack, mouseX, mouseY);
        }
        if (itemStack != null) {
            List<String> tooltip = new ArrayList<>();
            String displayName = itemStack.func_82833_r();
            if (itemStack.func_82837_s())
                displayName = EnumChatFormatting.ITALIC + displayName + EnumChatFormatting.RESET;
            // With this option set, the numeric id is appended, padded to four digits, plus the
            // damage when func_77981_g is true. For example, id 35 with damage 4 gives "Name
            // (#0035/4)", or "Name #0035/4" with no parentheses when the name is empty.
            if (this.field_146297_k.field_71474_y.field_82882_x) {
                String suffix = "";
                if (!displayName.isEmpty()) {
                    displayName = displayName + " (";
                    suffix = ")";
                }
                int itemId = Item.func_150891_b(itemStack.func_77973_b());
                if (itemStack.func_77981_g())
                    displayName = displayName + String.format("#%04d/%d%s", itemId, itemStack.func_77960_j(), suffix);
                else
                    displayName = displayName + String.format("#%04d%s", itemId, suffix);
            } else if (!itemStack.func_82837_s() && itemStack.func_77973_b() == Items.field_151098_aY)
                displayName = displayName + " #" + itemStack.func_77960_j();
            tooltip.add(displayName);
            // Registry name string compared against each entry's item id.
            String itemName = Item.field_150901_e.func_148750_c(itemStack.func_77973_b());
            // Append limit info for every limit matching this item, meta and NBT
            this.container.LimitObjects.forEachValue((limitObject) -> {
                boolean sameId = limitObject.getLimitItemId().equals(itemName);
                boolean sameMeta = limitObject.getMeta() == itemStack.func_77960_j();
                // A stack without NBT matches only entries whose NBT string is empty; otherwise
                // the tag's toString must equal it exactly.
                boolean sameNBT = limitObject.getNbt().equals(itemStack.func_77942_o() ? itemStack.field_77990_d.toString() : "");
                if (sameId && sameMeta && sameNBT) {
                    // Chooses one of four labels by type string, with any type other than tile,
                    // flower or block falling back to the last one.
                    tooltip.add("§7" + format("metalocker.gui.limit.type", (limitObject.getType().equals(LimitTypeEnum.TILE.getType()) ? "Механизм" : (limitObject.getType().equals(LimitTypeEnum.FLOWER.getType()) ? "Цветок" : (limitObject.getType().equals(LimitTypeEnum.BLOCK.getType()) ? "Блок" : "Предмет")))));
                    // The count line adds a scope word chosen by isWorldLimit; one pair of lines
                    // is added per matching entry.
                    tooltip.add("§7" + format("metalocker.gui.limit.count", limitObject.getLimitCount(), (limitObject.isWorldLimit() ? "в мире" : "в чанке")));
                }
            });
            drawHoveringText(tooltip, mouseX, mouseY, this.field_146289_q);
        }
    }

    @Override
    public void func_146977_a(Slot slot) {
        if (slot instanceof ICustomSlotSize) {
            GL11.glPushMatrix();
            ICustomSlotSize customSlotSize = (ICustomSlotSize) slot;
            // Scale relative to a 16-pixel slot: a getXSize of 32 gives 2, doubling everything
            // drawn until glPopMatrix restores the matrix.
            float scale = customSlotSize.getXSize() / 16f;
            GL11.glScalef(scale, scale, scale);

            RenderHelper.func_74518_a();
            RenderHelper.func_74520_c();
            // Positions are divided by the scale so they land on the slot's real position after
            // glScalef; a slot at x=40 with scale 2 is drawn at 20 in scaled space, which ends up
            // at 40 on screen.
            float x = slot.field_75223_e / scale;
            float y = slot.field_75221_f / scale;
            renderSlot(slot, x, y);
            RenderHelper.func_74519_b();
            GL11.glPopMatrix();
        } else
            super.func_146977_a(slot);
    }

    public void renderSlot(Slot slot, float x, float y) {
        ItemStack slotStack = slot.func_75211_c();
        boolean highlight = false;
        // The item is hidden on the slot matched by field_147005_v while field_147012_x is set and
        // field_147004_w is false.
        boolean skipItem = slot == this.field_147005_v && this.field_147012_x != null && !this.field_147004_w;
        ItemStack heldStack = this.field_146297_k.field_71439_g.field_71071_by.func_70445_o();
        if (slot == this.field_147005_v && this.field_147012_x != null && this.field_147004_w && slotStack != null) {
            slotStack = slotStack.func_77946_l();
            // The preview shows half the count by integer division, for example 7 becomes 3; the
            // copy leaves the slot's real stack untouched.
            slotStack.field_77994_a /= 2;
        } else if (this.field_147007_t && this.field_147008_s.contains(slot) && heldStack != null) {
            // With only one slot in the drag set, the method returns before drawing anything for
            // this slot.
            if (this.field_147008_s.size() == 1) return;
            if (Container.func_94527_a(slot, heldStack, true) && this.field_147002_h.func_94531_b(slot)) {
                slotStack = heldStack.func_77946_l();
                highlight = true;
                // The preview is a copy of the held stack sized by func_94525_a from the slot's
                // current count, then capped at both the stack's maximum and the slot's limit.
                Container.func_94525_a(this.field_147008_s, this.field_146987_F, slotStack, slot.func_75211_c() == null ? 0 : slot.func_75211_c().field_77994_a);
                if (slotStack.field_77994_a > slotStack.func_77976_d())
                    slotStack.field_77994_a = slotStack.func_77976_d();
                if (slotStack.field_77994_a > slot.func_75219_a())
                    slotStack.field_77994_a = slot.func_75219_a();
            } else {
                // A slot that cannot take the held stack is dropped from the drag set, and the
                // cursor remainder is recomputed without it.
                this.field_147008_s.remove(slot);
                this.func_146980_g();
            }
        }
        // Both z levels are raised while the slot is drawn and reset to 0 at the end so later
        // drawing is unaffected.
        this.field_73735_i = 100.0F;
        this.field_146296_j.field_77023_b = 100.0F;
        if (slotStack == null) {
            // An empty slot with a background icon draws the icon and skips the item; with no icon
            // nothing is drawn beyond the possible highlight.
            IIcon backgroundIcon = slot.func_75212_b();
            if (backgroundIcon != null) {
                GL11.glDisable(2896);
                GL11.glEnable(3042);
                this.field_146297_k.func_110434_K().func_110577_a(TextureMap.field_110576_c);
                this.func_94065_a((int) x, (int) y, backgroundIcon, 16, 16);
                GL11.glDisable(3042);
                GL11.glEnable(2896);
                skipItem = true;
            }
        }
        if (!skipItem) {
            if (highlight)
                this.func_73734_a((int) x, (int) y, (int) (x + 16), (int) (y + 16), -2130706433);
            GL11.glEnable(2929);
            // Drawn at 16 by 16 in scaled space, so the on-screen size is 16 times the slot's
            // scale.
            RenderUtils.drawGuiItem(
                slotStack,
                x, y,
                16, 16);
        }
        this.field_146296_j.field_77023_b = 0.0F;
        this.field_73735_i = 0.0F;
    }

    // Recalculates the amount left on the cursor while drag-splitting over slots
    private void func_146980_g() {
        ItemStack heldStack = this.field_146297_k.field_71439_g.field_71071_by.func_70445_o();
        if (heldStack != null && this.field_147007_t) {
            // Starts from the full held count and subtracts what each slot in the drag set would
            // gain.
            this.field_146996_I = heldStack.field_77994_a;
            Iterator iterator = this.field_147008_s.iterator();
            while (iterator.hasNext()) {
                Slot slot = (Slot) iterator.next();
                ItemStack splitStack = heldStack.func_77946_l();
                int slotCount = slot.func_75211_c() == null ? 0 : slot.func_75211_c().field_77994_a;
                Container.func_94525_a(this.field_147008_s, this.field_146987_F, splitStack, slotCount);
                if (splitStack.field_77994_a > splitStack.func_77976_d())
                    splitStack.field_77994_a = splitStack.func_77976_d();
                if (splitStack.field_77994_a > slot.func_75219_a())
                    splitStack.field_77994_a = slot.func_75219_a();
                // Only the increase is subtracted: a slot holding 3 previewed at 8 takes 5 from
                // the remainder.
                this.field_146996_I -= splitStack.field_77994_a - slotCount;
            }
        }
    }

    public String format(String key, Object... args) {
        // Translates the key through StatCollector, then fills its placeholders with the given
        // arguments.
        return String.format(StatCollector.func_74838_a(key), args);
    }
}
