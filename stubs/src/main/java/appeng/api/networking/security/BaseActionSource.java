// Stand-in for AE2's BaseActionSource: who asks the ME network for a storage operation.
package appeng.api.networking.security;

public class BaseActionSource {
}
