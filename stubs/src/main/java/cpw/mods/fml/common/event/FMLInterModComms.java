// Stand-in for FML's FMLInterModComms: messages between mods, delivered to the receiver's IMCEvent handler
// after init.
package cpw.mods.fml.common.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cpw.mods.fml.common.Loader;

public class FMLInterModComms {
    private static final Map<String, List<IMCMessage>> queues = new HashMap<>();

    public static boolean sendMessage(String modId, String key, String value) {
        // This always returns true, and throws if no mod is active; FML returns false in both
        // cases, and for an absent receiver.
        queues.computeIfAbsent(modId, k -> new ArrayList<>()).add(new IMCMessage(Loader.instance().activeModContainer().getModId(), key, value));
        return true;
    }

    /** Takes the messages waiting for a mod. */
    public static List<IMCMessage> fetch(String modId) {
        List<IMCMessage> list = queues.remove(modId);
        return list == null ? new ArrayList<>() : list;
    }

    /** The event a mod gets with its messages. */
    public static class IMCEvent extends FMLEvent {
        private final List<IMCMessage> messages;

        public IMCEvent(List<IMCMessage> messages) {
            this.messages = messages;
        }

        public List<IMCMessage> getMessages() {
            return messages;
        }
    }

    /** One message: who sent it, its key and its text. */
    public static final class IMCMessage {
        public final String key;
        private final String sender;
        private final String value;

        IMCMessage(String sender, String key, String value) {
            this.sender = sender;
            this.key = key;
            this.value = value;
        }

        public String getSender() {
            return sender;
        }

        public String getStringValue() {
            return value;
        }
    }
}
