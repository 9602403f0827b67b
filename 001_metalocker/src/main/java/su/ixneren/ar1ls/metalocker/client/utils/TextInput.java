package su.ixneren.ar1ls.metalocker.client.utils;

import java.awt.Color;
import java.util.function.BiConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ChatAllowedCharacters;

import org.lwjgl.opengl.GL11;

import su.ixneren.lib.api.fonts.CustomFont;
import su.ixneren.lib.api.fonts.CustomFontRenderer;
import su.ixneren.lib.api.fonts.FontTypes;
import su.ixneren.lib.api.fonts.PlaceType;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.lib.api.notify.MetaScaleValue;

public class TextInput {

    private final MetaScaleValue fontSizeValue;

    private final FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;
    private final CustomFont font = FontTypes.minecraftSeven;
    public int maxStringLength = 32;
    public int cursorCounter;
    public boolean enableBackgroundDrawing = true;
    public boolean canLoseFocus = true;
    public boolean focused;
    public boolean enabled = true;
    public int lineScrollOffset;
    public int cursorPosition;
    public int selectionEnd;
    public boolean visible = true;
    protected Class<?> textType = String.class;
    protected String text = "";
    protected String placeholder = "";
    protected int textColor = 0xE0E0E0;
    protected int placeholderColor = 0;
    protected int disabledColor = 0x707070;

    protected float fontSize;
    public float x;
    public float y;
    public float w;
    public float h;
    protected float one;
    protected float textPaddingLR;
    protected float maxWidthForText;

    protected boolean canUnFocus = true;

    protected BiConsumer<TextInput, String> onEnter = null;

    public TextInput(int fontSize) {
        this.fontSizeValue = new MetaScaleValue(fontSize);
    }

    public TextInput updateCords(float x, float y, float w, float h) {
        this.fontSize = fontSizeValue.get();
        this.one = ScaleManager.get(3.0f);

        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;

        this.textPaddingLR = ScaleManager.get(5.0f);
        this.maxWidthForText = w - textPaddingLR * 2;

        return this;
    }


    public void updateCursorCounter() {
        ++this.cursorCounter;
    }

    public TextInput setText(String newText) {
        if (newText.length() > maxStringLength) {
            this.text = newText.substring(0, maxStringLength);
        } else {
            this.text = newText;
        }
        this.setCursorPositionEnd();
        return this;
    }

    public String getSelectedText() {
        int start = Math.min(this.cursorPosition, this.selectionEnd);
        int end = Math.max(this.cursorPosition, this.selectionEnd);
        return text.substring(start, end);
    }

    public void writeText(String input) {
        String newText = "";
        String filtered = filterTextForType(input, textType);
        int selStart = this.cursorPosition < this.selectionEnd ? this.cursorPosition : this.selectionEnd;
        int selEnd = this.cursorPosition < this.selectionEnd ? this.selectionEnd : this.cursorPosition;
        int allowedLength = maxStringLength - this.text.length() - (selStart - this.selectionEnd);
        if (!this.text.isEmpty()) {
            newText = newText + this.text.substring(0, selStart);
        }
        int insertedLength;
        if (allowedLength < filtered.length()) {
            newText = newText + filtered.substring(0, allowedLength);
            insertedLength = allowedLength;
        } else {
            newText = newText + filtered;
            insertedLength = filtered.length();
        }
        if (!this.text.isEmpty() && selEnd < this.text.length()) {
            newText = newText + this.text.substring(selEnd);
        }
        this.text = newText;
        this.moveCursorBy(selStart - this.selectionEnd + insertedLength);
    }

    public void deleteWords(int count) {
        if (!this.text.isEmpty()) {
            if (this.selectionEnd != this.cursorPosition) {
                this.writeText("");
            } else {
                this.deleteFromCursor(this.getNthWordFromCursor(count) - this.cursorPosition);
            }
        }
    }

    public void deleteFromCursor(int count) {
        if (!this.text.isEmpty()) {
            if (this.selectionEnd != this.cursorPosition) {
                this.writeText("");
            } else {
                boolean backward = count < 0;
                int from = backward ? this.cursorPosition + count : this.cursorPosition;
                int to = backward ? this.cursorPosition : this.cursorPosition + count;
                String newText = "";
                if (from >= 0) {
                    newText = this.text.substring(0, from);
                }
                if (to < this.text.length()) {
                    newText = newText + this.text.substring(to);
                }
                this.text = newText;
                if (backward) {
                    this.moveCursorBy(count);
                }
            }
        }
    }

    private String filterTextForType(String input, Class<?> textType) {
        System.out.println(textType.getSimpleName());

        String result;
        switch (textType.getSimpleName()) {
            case "String":
                result = ChatAllowedCharacters.func_71565_a(input);
                break;
            case "Integer":
            case "Long":
                result = ChatAllowedCharacters.func_71565_a(input).matches("-?\\d+")
                    ? ChatAllowedCharacters.func_71565_a(input)
                    : "";
                break;
            default:
                result = "";
                break;
        }

        System.out.println(result);
        return result;
    }


    public int getNthWordFromCursor(int wordOffset) {
        return this.getNthWordFromPos(wordOffset, this.getCursorPosition());
    }

    public int getNthWordFromPos(int wordOffset, int pos) {
        return this.func_146197_a(wordOffset, pos, true);
    }

    public int func_146197_a(int wordOffset, int pos, boolean skipSpaces)
        {
            int position = pos;
            boolean backward = wordOffset < 0;
            int count = Math.abs(wordOffset);

            for (int i = 0; i < count; ++i)
            {
                if (!backward)
                {
                    int length = this.text.length();
                    position = this.text.indexOf(32, position);

                    if (position == -1)
                    {
                        position = length;
                    }
                    else
                    {
                        while (skipSpaces && position < length && this.text.charAt(position) == 32)
                        {
                            ++position;
                        }
                    }
                }
                else
                {
                    while (skipSpaces && position > 0 && this.text.charAt(position - 1) == 32)
                    {
                        --position;
                    }

                    while (position > 0 && this.text.charAt(position - 1) != 32)
                    {
                        --position;
                    }
                }
            }

            return position;
        }

    public void moveCursorBy(int offset) {
        this.setCursorPosition(this.selectionEnd + offset);
    }

    public void setCursorPosition(int pos) {
        this.cursorPosition = pos;
        int length = this.text.length();
        if (this.cursorPosition < 0) {
            this.cursorPosition = 0;
        }

        if (this.cursorPosition > length) {
            this.cursorPosition = length;
        }

        this.setSelectionPos(this.cursorPosition);
    }


    public void setCursorPositionZero() {
        this.setCursorPosition(0);
    }

    public void setCursorPositionEnd() {
        this.setCursorPosition(this.text.length());
    }

    public boolean textboxKeyTyped(char typedChar, int keyCode) {
        if (!this.focused) {
            return false;
        } else {
            switch (typedChar) {
                case '\u0001': // CTRL + A
                    this.setCursorPositionEnd();
                    this.setSelectionPos(0);
                    return true;
                case '\u0003': // CTRL + C
                    GuiScreen.func_146275_d(this.getSelectedText());
                    return true;
                case '\u0016': // CTRL + V
                    if (this.enabled) {
                        this.writeText(GuiScreen.func_146277_j());
                    }
                    return true;
                case '\u0018': // CTRL + X
                    GuiScreen.func_146275_d(this.getSelectedText());
                    if (this.enabled) {
                        this.writeText("");
                    }
                    return true;
                default:
                    switch (keyCode) {
                        case 14: // BACKSPACE
                            if (GuiScreen.func_146271_m()) {
                                if (this.enabled) {
                                    this.deleteWords(-1);
                                }
                            } else if (this.enabled) {
                                this.deleteFromCursor(-1);
                            }
                            return true;
                        case 28: // ENTER
                            if (onEnter != null) {
                                onEnter.accept(this, this.getText());
                            } else return true;
                            break;
                        case 199: // HOME
                            if (GuiScreen.func_146272_n()) {
                                this.setSelectionPos(0);
                            } else {
                                this.setCursorPositionZero();
                            }
                            return true;
                        case 203: // LEFT
                            if (GuiScreen.func_146272_n()) {
                                if (GuiScreen.func_146271_m()) {
                                    this.setSelectionPos(this.getNthWordFromPos(-1, this.getSelectionEnd()));
                                } else {
                                    this.setSelectionPos(this.getSelectionEnd() - 1);
                                }
                            } else if (GuiScreen.func_146271_m()) {
                                this.setCursorPosition(this.getNthWordFromCursor(-1));
                            } else {
                                this.moveCursorBy(-1);
                            }
                            return true;
                        case 205: // RIGHT
                            if (GuiScreen.func_146272_n()) {
                                if (GuiScreen.func_146271_m()) {
                                    this.setSelectionPos(this.getNthWordFromPos(1, this.getSelectionEnd()));
                                } else {
                                    this.setSelectionPos(this.getSelectionEnd() + 1);
                                }
                            } else if (GuiScreen.func_146271_m()) {
                                this.setCursorPosition(this.getNthWordFromCursor(1));
                            } else {
                                this.moveCursorBy(1);
                            }
                            return true;
                        case 207: // END
                            if (GuiScreen.func_146272_n()) {
                                this.setSelectionPos(this.text.length());
                            } else {
                                this.setCursorPositionEnd();
                            }
                            return true;
                        case 211: // DELETE
                            if (GuiScreen.func_146271_m()) {
                                if (this.enabled) {
                                    this.deleteWords(1);
                                }
                            } else if (this.enabled) {
                                this.deleteFromCursor(1);
                            }
                            return true;
                    }

                    if (ChatAllowedCharacters.func_71566_a(typedChar)) {
                        if (this.enabled) {
                            this.writeText(Character.toString(typedChar));
                        }
                        return true;
                    } else {
                        return false;
                    }
            }
        }
    }

    public void drawTextBox() {
        if (!isVisible()) {
            return;
        }

        RenderUtils.drawColoredRectWidthHeight(this.x, this.y, this.w, this.h, Color.BLACK, 0.7f);
        this.x += textPaddingLR;
        this.y += one;

        int color = this.enabled ? textColor : disabledColor;
        int selectedRangeStart = this.cursorPosition - this.lineScrollOffset;
        int selectedRangeEnd = this.selectionEnd - this.lineScrollOffset;
        String currentText = FontUtils.trimStringToWidth(font, fontSize, this.text.substring(this.lineScrollOffset), maxWidthForText);
        boolean cursorInRange = selectedRangeStart >= 0 && selectedRangeStart <= currentText.length();
        boolean showCursor = this.focused && this.cursorCounter / 6 % 2 == 0 && cursorInRange;
        float textEndX = this.x;

        if (selectedRangeEnd > currentText.length()) {
            selectedRangeEnd = currentText.length();
        }

        if (!currentText.isEmpty()) {
            String textForRender = cursorInRange ? currentText.substring(0, selectedRangeStart) : currentText;
            textEndX += CustomFontRenderer.getStringWidthNoColor(font, textForRender, fontSize);
            CustomFontRenderer.drawStringNoColor(font, textForRender, this.x, this.y, fontSize, color, PlaceType.DEFAULT);
        }

        boolean blockCursor = this.cursorPosition < this.text.length() || this.text.length() >= this.getMaxStringLength();
        float cursorX = textEndX;

        if (!cursorInRange) {
            cursorX = selectedRangeStart > 0 ? this.x + this.w : this.x;
        } else if (blockCursor) {
            cursorX = textEndX - one;
            textEndX -= 1.0F;
        }

        if (!currentText.isEmpty() && cursorInRange && selectedRangeStart < currentText.length()) {
            CustomFontRenderer.drawStringNoColor(font, currentText.substring(selectedRangeStart), textEndX, this.y, fontSize, color, PlaceType.DEFAULT);
        }

        if (showCursor) {
            if (blockCursor) {
                RenderUtils.drawColoredRect(cursorX, this.y - one, cursorX + one, this.y + one + fontSize, new Color(13684944));
            } else {
                CustomFontRenderer.drawStringNoColor(font, "_", cursorX, this.y, fontSize, color, PlaceType.DEFAULT);
            }
        }

        if (selectedRangeEnd != selectedRangeStart) {
            float posX = this.x + CustomFontRenderer.getStringWidthNoColor(font, currentText.substring(0, selectedRangeEnd), fontSize);
            this.drawCursorVertical(cursorX, this.y - one, posX - one, this.y + one + fontSize);
        }
    }

    private void drawCursorVertical(float xStart, float yStart, float xEnd, float yEnd) {
        // Упорядочиваем координаты: начало всегда больше конца
        if (xStart < xEnd) {
            float temp = xStart;
            xStart = xEnd;
            xEnd = temp;
        }

        if (yStart < yEnd) {
            float temp = yStart;
            yStart = yEnd;
            yEnd = temp;
        }

        // Учитываем ограничения по полю ввода
        if (xEnd > this.x + this.w) {
            xEnd = this.x + this.w;
        }
        if (xStart > this.x + this.w) {
            xStart = this.x + this.w;
        }

        Tessellator tessellator = Tessellator.field_78398_a;

        GL11.glColor4f(0.0F, 0.0F, 255.0F, 255.0F); // Задаём цвет курсора
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_COLOR_LOGIC_OP);
        GL11.glLogicOp(GL11.GL_OR_REVERSE);

        tessellator.func_78382_b(); // Начало рисования
        tessellator.func_78377_a(xStart, yEnd, 0.0D);
        tessellator.func_78377_a(xEnd, yEnd, 0.0D);
        tessellator.func_78377_a(xEnd, yStart, 0.0D);
        tessellator.func_78377_a(xStart, yStart, 0.0D);
        tessellator.func_78381_a(); // Завершение рисования

        GL11.glDisable(GL11.GL_COLOR_LOGIC_OP);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    public TextInput setMaxStringLength(int maxLength) {
        this.maxStringLength = maxLength;

        if (this.text.length() > maxLength) {
            this.text = this.text.substring(0, maxLength);
        }

        return this;
    }

    public void setFocused(boolean focused) {
        if (!focused && !this.canUnFocus) return;

        if (focused && !this.focused) {
            this.cursorCounter = 0;
        }

        this.focused = focused;
    }

    public void setSelectionPos(int pos) {
        int length = this.text.length();

        if (pos > length) {
            pos = length;
        }
        if (pos < 0) {
            pos = 0;
        }

        this.selectionEnd = pos;

        if (this.fontRenderer != null) {
            if (this.lineScrollOffset > length) {
                this.lineScrollOffset = length;
            }
            String visibleText = FontUtils.trimStringToWidth(
                font,
                fontSize,
                this.text.substring(this.lineScrollOffset),
                maxWidthForText
            );
            int visibleEnd = visibleText.length() + this.lineScrollOffset;
            if (pos == this.lineScrollOffset) {
                this.lineScrollOffset -= FontUtils.trimStringToWidth(
                    font,
                    fontSize,
                    this.text,
                    maxWidthForText, true
                ).length();
            }
            if (pos > visibleEnd) {
                this.lineScrollOffset += pos - visibleEnd;
            } else if (pos <= this.lineScrollOffset) {
                this.lineScrollOffset -= this.lineScrollOffset - pos;
            }
            if (this.lineScrollOffset < 0) {
                this.lineScrollOffset = 0;
            }
            if (this.lineScrollOffset > length) {
                this.lineScrollOffset = length;
            }
        }
    }

    public void mouseClicked(float mx, float my, int mouseButton) {
        boolean hovered = mx >= x && mx < x + w && my >= y && my < y + h;

        if (this.canLoseFocus) {
            this.setFocused(hovered);
        }

        if (this.focused && mouseButton == 0) {
            float clickX = mx - this.x;

            if (this.enableBackgroundDrawing) {
                clickX -= one * 4;
            }
            String tempText = FontUtils.trimStringToWidth(
                font,
                fontSize,
                this.text.substring(this.lineScrollOffset),
                maxWidthForText
            );
            this.setCursorPosition(
                FontUtils.trimStringToWidth(
                    font,
                    fontSize,
                    tempText, clickX
                ).length() + this.lineScrollOffset
            );
        }
    }

    public int getMaxStringLength() {
        return maxStringLength;
    }

    public TextInput setEnableBackgroundDrawing(boolean enableBackgroundDrawing) {
        this.enableBackgroundDrawing = enableBackgroundDrawing;
        return this;
    }

    public boolean isEnableBackgroundDrawing() {
        return enableBackgroundDrawing;
    }

    public TextInput setCanLoseFocus(boolean canLoseFocus) {
        this.canLoseFocus = canLoseFocus;
        return this;
    }

    public boolean isFocused() {
        return focused;
    }

    public TextInput setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public int getCursorPosition() {
        return cursorPosition;
    }

    public int getSelectionEnd() {
        return selectionEnd;
    }

    public TextInput setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public boolean isVisible() {
        return visible;
    }

    public Class<?> getTextType() {
        return textType;
    }

    public TextInput setTextType(Class<?> textType) {
        this.textType = textType;
        return this;
    }

    public String getText() {
        return text;
    }

    public TextInput setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public TextInput setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public TextInput setPlaceholderColor(int placeholderColor) {
        this.placeholderColor = placeholderColor;
        return this;
    }

    public TextInput setDisabledColor(int disabledColor) {
        this.disabledColor = disabledColor;
        return this;
    }

    public TextInput setCanUnFocus(boolean canUnFocus) {
        this.canUnFocus = canUnFocus;
        return this;
    }

    public TextInput setOnEnter(BiConsumer<TextInput, String> called) {
        this.onEnter = called;
        return this;
    }
}
