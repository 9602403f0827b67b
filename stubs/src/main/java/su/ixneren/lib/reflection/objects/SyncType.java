// Stand-in for metalib's SyncType: when a @Sync2Client field is sent to the client.
package su.ixneren.lib.reflection.objects;

public enum SyncType {
    /** While the tile's needSynchronize() is true. */
    TILE,
    /** While a container of the tile is open and its needSynchronize() is true, every packetTickRate ticks. */
    CONTAINER
}
