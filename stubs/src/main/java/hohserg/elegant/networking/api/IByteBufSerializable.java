// Stand-in for ElegantNetworking's hohserg.elegant.networking.api.IByteBufSerializable: a packet body.
package hohserg.elegant.networking.api;

public interface IByteBufSerializable {
}
