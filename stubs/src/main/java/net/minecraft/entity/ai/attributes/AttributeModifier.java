// Stand-in for Minecraft 1.7.10's net.minecraft.entity.ai.attributes.AttributeModifier: an amount added to
// an attribute (operation 0 adds, 1 and 2 multiply).
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    private final double amount;

    /**
     * Only the amount is kept; the game also stores the name and operation and checks them.
     */
    public AttributeModifier(UUID id, String name, double amount, int operation) {
        this.amount = amount;
    }

    public double func_111164_d() {
        return amount;
    }
}
