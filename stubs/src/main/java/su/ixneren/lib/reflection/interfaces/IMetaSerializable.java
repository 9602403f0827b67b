// Stand-in for metalib's IMetaSerializable: a @Sync2Client value sent as bytes.
package su.ixneren.lib.reflection.interfaces;

public interface IMetaSerializable {
    byte[] metaMods$writeBytes();

    /** Reads the bytes and returns the value to keep (this object or a new one). */
    <T> T metaMods$readBytes(byte[] bytes);
}
