/*
 * Joins the consuming buffer and transfer mode with accessors for linked input tiles, stored tile
 * positions, a maximum range and a saved position hash.
 */
package su.ixneren.ar1ls.tcaddon.interfaces.tc;

import java.util.HashSet;

import su.ixneren.ar1ls.tcaddon.common.objects.MetaTilePositionObject;

public interface ITransferAspect extends IConsumeAspect, IHaveTransferMode {

    /**
     * Tag key string for the set of stored positions.
     */
    public static final String TAG_POSITION_HASH_SET = "ICanInputAspectHashSet";

    HashSet<ICanInputAspect> getInputTiles();

    int getLastTilePositionHashCode();

    HashSet<MetaTilePositionObject> getTilePosition();

    double getTransferMaxRange();

    void setLastTilePositionHashCode(int lastTilePositionHashCode);

}
