// Stand-in for AE2's AECableType: how a cable joins a machine's face.
package appeng.api.util;

public enum AECableType {
    SMART
}
