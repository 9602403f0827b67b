// Stand-in for NEI's GuiContainerManager: NEI's hook over the open container screen; it takes the wheel.
package codechicken.nei.guihook;

import net.minecraft.client.gui.inventory.GuiContainer;

public class GuiContainerManager {
    public GuiContainer window;

    public GuiContainerManager(GuiContainer window) {
        this.window = window;
    }

    /**
     * Does nothing; NEI passes the wheel to its input handlers.
     */
    private void mouseScrolled(int scrolled) {
    }
}
