// Stand-in for Thaumcraft 4's thaumcraft.api.aspects.IEssentiaTransport: a block that tubes connect to.
package thaumcraft.api.aspects;

import net.minecraftforge.common.util.ForgeDirection;

public interface IEssentiaTransport {
    boolean isConnectable(ForgeDirection face);

    boolean canInputFrom(ForgeDirection face);

    boolean canOutputTo(ForgeDirection face);

    void setSuction(Aspect aspect, int amount);

    Aspect getSuctionType(ForgeDirection face);

    int getSuctionAmount(ForgeDirection face);

    /** Returns the amount taken. */
    int takeEssentia(Aspect aspect, int amount, ForgeDirection face);

    /** Returns the amount accepted. */
    int addEssentia(Aspect aspect, int amount, ForgeDirection face);

    Aspect getEssentiaType(ForgeDirection face);

    int getEssentiaAmount(ForgeDirection face);

    int getMinimumSuction();

    boolean renderExtendedTube();
}
