/*
 * Screen for editing one item's limit, built from a list of LimitObject entries whose first
 * element supplies the item, name, NBT and group. Two buttons cycle the limit type and toggle
 * world or chunk scope, and after each change the text field is reloaded with the count of the
 * matching entry, or 0. Delete and save build a new LimitObject from the first entry, the current
 * selection and the typed count, then send three packets in a fixed order. Each frame is drawn top
 * to bottom through the shared field y, which drawMainBox resets and every later helper advances,
 * so the helpers' call order sets the layout. Closing returns to the previous limiter screen at
 * most once.
 */
package su.ixneren.ar1ls.metalocker.client.gui.base;

import java.awt.Color;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.item.ItemStack;

import su.ixneren.ar1ls.metalocker.client.utils.ImageButtonLocker;
import su.ixneren.ar1ls.metalocker.client.utils.TextInput;
import su.ixneren.ar1ls.metalocker.common.LimitsRepository;
import su.ixneren.ar1ls.metalocker.common.objects.EnumAssets;
import su.ixneren.ar1ls.metalocker.common.objects.LimitObject;
import su.ixneren.ar1ls.metalocker.common.objects.LimitTypeEnum;
import su.ixneren.ar1ls.metalocker.common.packets.client.PacketNeedUpdateLimitObjects;
import su.ixneren.ar1ls.metalocker.common.packets.client.PacketUpdateOrCreateLimit;
import su.ixneren.ar1ls.metalocker.common.packets.client.PacketUpdateServerLimits;
import su.ixneren.lib.api.fonts.CustomFontRenderer;
import su.ixneren.lib.api.fonts.FontTypes;
import su.ixneren.lib.api.fonts.PlaceType;
import su.ixneren.lib.api.gui.GuiScreenMeta;
import su.ixneren.lib.api.gui.utils.ButtonRenderUtils;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.lib.api.notify.MetaScaleValue;
import su.ixneren.lib.api.notify.MetaScaleWH;
import su.ixneren.lib.utils.ItemStackUtils;

public class GuiAbstractMetaLimitAmount extends GuiScreenMeta {

    /**
     * Entries for one item; the first is the template for the stack and for every object sent to
     * the server, so an empty list makes get(0) throw in the constructor.
     */
    private final List<LimitObject> limitObjects;
    private final int slotId;

    /**
     * Vertical gaps that successive draw helpers add to y. Ignoring scaling and starting from the
     * main box top: item at +58, content box at +200, type/scope buttons at +225, label at +305,
     * text input at +327 and action buttons at +405, all inside the 529-high main box.
     */
    private static final MetaScaleValue paddingAfterBlockDraw = new MetaScaleValue(84);
    private static final MetaScaleValue paddingTextInput = new MetaScaleValue(22);
    private static final MetaScaleValue paddingLimitString = new MetaScaleValue(80);
    private static final MetaScaleValue paddingContentButtons = new MetaScaleValue(25);
    private static final MetaScaleValue paddingItem = new MetaScaleValue(58);

    private static final MetaScaleValue paddingContentBox = new MetaScaleValue(58);
    private static final MetaScaleValue paddingActionButtons = new MetaScaleValue(78);

    /**
     * Widths and heights of the drawn boxes; each box is centred horizontally by subtracting half
     * its width from screenCenterX.
     */
    private static final MetaScaleWH mainBox = new MetaScaleWH(677, 529);
    private static final MetaScaleWH contentBox = new MetaScaleWH(557, 187);
    private static final MetaScaleWH textInputBox = new MetaScaleWH(517, 40);
    private static final MetaScaleWH actionButtons = new MetaScaleWH(389, 64);

    /**
     * Built once from the first entry with count 1; it is drawn as the icon and passed to
     * LimitTypeEnum.getNext, so it decides which types the type button can cycle through.
     */
    private ItemStack stack;

    /**
     * Current type and scope choice, initialised from the first entry and changed only by the two
     * content buttons.
     */
    private LimitTypeEnum limitType;
    private int limitCount;
    private boolean isWorldLimit;

    /**
     * Cleared on the first close so the return to the previous screen happens once per instance.
     */
    private boolean needReturnToPrevGui = true;

    /**
     * Running vertical cursor shared by the draw helpers; it is distinct from the mouse y
     * parameter of func_73863_a.
     */
    private float y;

    private final TextInput textInput;

    public GuiAbstractMetaLimitAmount(GuiAbstractMetaLimiter prevGui, int slotId, List<LimitObject> limitObjects) {
        // Configured for Integer input; the text set here is replaced by updateText at the end of
        // the constructor.
        textInput = new TextInput(24).setTextColor(11184810).setTextType(Integer.class).setText(String.valueOf(limitCount));

        limitType = LimitTypeEnum.getByName(limitObjects.get(0).getType());
        limitCount = limitObjects.get(0).getLimitCount();
        isWorldLimit = limitObjects.get(0).isWorldLimit();

        previousGui = prevGui;
        this.limitObjects = limitObjects;
        this.slotId = slotId;

        // setStack and updateText read limitObjects, limitType and isWorldLimit, so they run only
        // after those are assigned.
        setStack();
        updateText();
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // The list is cleared first so repeated initialisation leaves a single close button; its
        // id 100 is the one func_146284_a reacts to.
        field_146292_n.clear();
        field_146292_n.add(new ImageButtonLocker(100, 0, 0, (int) ScaleManager.get(80), (int) ScaleManager.get(70), EnumAssets.CLOSE.getMetaAsset().getLocation()));
    }

    @Override
    public void func_73863_a(int x, int y, float ticks) {
        // Every entry is cast to ImageButtonLocker, so only that button type may be placed in the
        // list.
        for (Object button : field_146292_n) {
            ((ImageButtonLocker) button).func_146112_a(field_146297_k, x, y);
        }
        super.func_73863_a(x, y, ticks);
        func_146276_q_();
        // drawMainBox must run first because it resets y; every later helper adds its padding to
        // y, so reordering these calls moves the elements.
        drawMainBox();
        renderItem();
        drawContentBox();
        contentButtons();
        drawLimitString();
        drawTextInput();
        drawActionButtons();
    }

    private void renderItem() {
        y += paddingItem.get();
        RenderUtils.drawGuiItem(
            stack,
            ScaleManager.screenCenterX - ScaleManager.get(64),
            y,
            ScaleManager.get(8));
        y += paddingAfterBlockDraw.get();
    }

    /**
     * The item id, meta and NBT all come from the first entry, matching the template used when
     * saving.
     */
    private void setStack() {
        LimitObject limitObject = limitObjects.get(0);
        stack = ItemStackUtils.getItemStack(
            limitObject.limitItemId,
            limitObject.getMeta(),
            limitObject.getNbt(),
            1);
    }

    private void drawMainBox() {
        // Resetting y here each frame keeps the cursor from growing across frames.
        y = ScaleManager.screenCenterY - mainBox.getH() / 2.0f;
        RenderUtils.drawRect(
            ScaleManager.screenCenterX - mainBox.getW() / 2.0f, y,
            mainBox.getW(), mainBox.getH(),
            EnumAssets.MAIN_BACKGROUND.getMetaAsset());
    }

    private void drawContentBox() {
        y += paddingContentBox.get();
        RenderUtils.drawColoredRectWidthHeight(
            ScaleManager.screenCenterX - contentBox.getW() / 2.0f, y,
            contentBox.getW(), contentBox.getH(),
            Color.WHITE, 0.1f);
    }

    private void drawLimitString() {
        y += paddingLimitString.get();
        // The left edge matches the 517-wide text input below, so the label lines up with it.
        float x = ScaleManager.screenCenterX - ScaleManager.get(517) / 2f;
        CustomFontRenderer.drawString(FontTypes.minecraftFive,
            "§fмаксимальный лимит:", x, y,
            ScaleManager.get(14), 0,
            PlaceType.DEFAULT);
    }

    private void drawTextInput() {
        y += paddingTextInput.get();
        // Coordinates are set again every frame so the field follows screen size changes;
        // updateCords returns the input, which allows drawTextBox to be chained.
        textInput.updateCords(
            ScaleManager.screenCenterX - textInputBox.getW() / 2.0f, y,
            textInputBox.getW(), textInputBox.getH()
        ).drawTextBox();
    }

    @Override
    protected void func_73864_a(int x, int y, int mouseButton) {
        super.func_73864_a(x, y, mouseButton);
        textInput.mouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) {
        super.func_73869_a(typedChar, keyCode);
        textInput.textboxKeyTyped(typedChar, keyCode);
    }

    @Override
    public void func_73876_c() {
        super.func_73876_c();
        textInput.updateCursorCounter();
    }

    /**
     * Two 256-wide buttons, the second 261 to the right, span 517 in all, the same width as the
     * text input. Clicks are detected while drawing, so state changes happen during the render
     * pass.
     */
    private void contentButtons() {
        float x = ScaleManager.screenCenterX - ScaleManager.get(517) / 2f;
        y += paddingContentButtons.get();
        if (ButtonRenderUtils.drawGradientButton(this, x, y, ScaleManager.get(256), ScaleManager.get(64), layer, new Color(0xFF55FF), new Color(0xAA00AA)))
            if (isClicked(false)) {
                // The next type depends on the stack; updateText then shows the count stored for
                // the new type and scope combination, or 0 if none exists.
                limitType = LimitTypeEnum.getNext(limitType, stack);
                updateText();
            }
        CustomFontRenderer.drawShadowText(FontTypes.minecraftFive,
            String.format("§fТИП: %s", limitType.getLocalizedName()), x + ScaleManager.get(128), y + ScaleManager.get(16),
            ScaleManager.get(20), 0, 0, ScaleManager.get(3),
            PlaceType.CENTERED);
        x += ScaleManager.get(261);
        if (ButtonRenderUtils.drawGradientButton(this, x, y, ScaleManager.get(256), ScaleManager.get(64), layer, new Color(0xFF55FF), new Color(0xAA00AA)))
            if (isClicked(false)) {
                // Toggling scope also reloads the field, since world and chunk limits are separate
                // entries.
                isWorldLimit = !isWorldLimit;
                updateText();
            }
        CustomFontRenderer.drawShadowText(FontTypes.minecraftFive,
            String.format("§fЛИМИТ: %s", (isWorldLimit ? "В МИРЕ" : "В ЧАНКЕ")), x + ScaleManager.get(128), y + ScaleManager.get(16),
            ScaleManager.get(20), 0, 0, ScaleManager.get(3),
            PlaceType.CENTERED);

    }

    private void drawActionButtons() {
        // The action row is 389 wide: delete 175, a gap of 10, save 204. Labels are centred at
        // half of each width, 87.5 and 102.
        float x = ScaleManager.screenCenterX - actionButtons.getW() / 2f;
        y += paddingActionButtons.get();
        if (ButtonRenderUtils.drawGradientButton(this, x, y, ScaleManager.get(175), actionButtons.getH(), layer, new Color(0x3F1515), new Color(0x3F1515)))
            if (isClicked(false))
                pushOrRemove(true);
        CustomFontRenderer.drawShadowText(FontTypes.minecraftFive,
            "#FF5555УДАЛИТЬ", x + ScaleManager.get(87.5f), y + ScaleManager.get(16),
            ScaleManager.get(20), 0, 0, ScaleManager.get(3),
            PlaceType.CENTERED);
        x += ScaleManager.get(185);
        if (ButtonRenderUtils.drawGradientButton(this, x, y, ScaleManager.get(204), actionButtons.getH(), layer, new Color(0xFFFF55), new Color(0x00AA00)))
            if (isClicked(false))
                pushOrRemove(false);
        CustomFontRenderer.drawShadowText(FontTypes.minecraftFive,
            "§fСОХРАНИТЬ", x + ScaleManager.get(102), y + ScaleManager.get(16),
            ScaleManager.get(20), 0, 0, ScaleManager.get(3),
            PlaceType.CENTERED);
    }

    private void updateText() {
        // Picks the first entry whose type string and scope both match the current choice. For
        // example, with only a chunk-scope entry of count 5 for the chosen type, chunk scope shows
        // 5 and world scope shows 0.
        LimitObject limitObject = limitObjects.stream()
            .filter(limit -> limit.getType().equals(limitType.getType()))
            .filter(limit -> limit.isWorldLimit() == isWorldLimit)
            .findFirst()
            .orElse(null);

        textInput.setText(String.valueOf(limitObject != null ? limitObject.getLimitCount() : 0));
    }

    private void pushOrRemove(boolean remove) {
        // An empty count or exactly "0" sends nothing, for save and delete alike.
        if (textInput.getText().isEmpty() || textInput.getText().equals("0")) return;
        LimitObject firstLimitObject = limitObjects.get(0);

        // Only the count, scope and type come from the screen; id, name, NBT, meta and group
        // fields are copied from the first entry. Text that does not parse as an int, including
        // values beyond the int range, makes parseInt throw.
        LimitObject newLimitObject = LimitObject.of(
            firstLimitObject.getLimitItemId(),
            firstLimitObject.getLimitName(),
            firstLimitObject.getNbt(),
            firstLimitObject.getMeta(),
            Integer.parseInt(textInput.getText()),
            isWorldLimit,
            limitType.getType(),
            firstLimitObject.getGroupName(),
            firstLimitObject.getGroup()
        );

        // Three packets in order: the change itself with the slot id and remove flag, then a
        // request carrying the local repository's hash, then a server limits update. The screen
        // stays open after sending.
        new PacketUpdateOrCreateLimit(slotId, remove, newLimitObject).sendToServer();
        new PacketNeedUpdateLimitObjects(
            7,
            LimitsRepository.getInstance().getHashLimitObjects()
        ).sendToServer();
        new PacketUpdateServerLimits().sendToServer();
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        // Only the close button, id 100, closes the screen.
        if (button.field_146127_k == 100)
            func_146281_b();
    }

    @Override
    public void func_146281_b() {
        // Clearing the flag before func_147108_a means a repeated call does nothing; with no
        // previous screen nothing happens.
        if (needReturnToPrevGui && previousGui != null) {
            needReturnToPrevGui = false;
            field_146297_k.func_147108_a(previousGui);
        }
    }
}
