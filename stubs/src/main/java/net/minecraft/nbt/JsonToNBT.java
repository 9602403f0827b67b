// Stand-in for Minecraft 1.7.10's net.minecraft.nbt.JsonToNBT: parses the text that NBTBase.toString writes.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class JsonToNBT {
    private final String text;
    private int pos;

    private JsonToNBT(String text) {
        this.text = text.trim();
    }

    public static NBTBase func_150315_a(String text) throws NBTException {
        JsonToNBT parser = new JsonToNBT(text);
        NBTBase tag = parser.value();
        parser.skip();
        if (parser.pos != parser.text.length()) throw new NBTException("Unexpected text at " + parser.pos + ": " + text);
        return tag;
    }

    private void skip() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) pos++;
    }

    private char peek() throws NBTException {
        skip();
        if (pos >= text.length()) throw new NBTException("Unexpected end: " + text);
        return text.charAt(pos);
    }

    private NBTBase value() throws NBTException {
        char c = peek();
        if (c == '{') return compound();
        if (c == '[') return list();
        if (c == '"') return new NBTTagString(quoted());
        return primitive(token());
    }

    private NBTTagCompound compound() throws NBTException {
        NBTTagCompound tag = new NBTTagCompound();
        pos++;
        while (peek() != '}') {
            String key = peek() == '"' ? quoted() : token();
            if (peek() != ':') throw new NBTException("Expected ':' at " + pos);
            pos++;
            tag.func_74782_a(key, value());
            if (peek() == ',') pos++;
        }
        pos++;
        return tag;
    }

    private NBTBase list() throws NBTException {
        pos++;
        int end = text.indexOf(']', pos);
        if (end > 0 && text.substring(pos, end).matches("\\s*\\d+ bytes\\s*")) {
            int n = Integer.parseInt(text.substring(pos, end).trim().split(" ")[0]);
            pos = end + 1;
            return new NBTTagByteArray(new byte[n]);
        }
        List<NBTBase> items = new ArrayList<>();
        boolean indexed = false;
        while (peek() != ']') {
            int save = pos;
            String t = peek() == '{' || peek() == '[' || peek() == '"' ? null : token();
            if (t != null && peek() == ':' && t.matches("\\d+")) {
                pos++;
                indexed = true;
                items.add(value());
            } else {
                pos = save;
                items.add(value());
            }
            if (peek() == ',') pos++;
        }
        pos++;
        if (!indexed && !items.isEmpty() && items.stream().allMatch(i -> i instanceof NBTTagInt)) {
            int[] ints = new int[items.size()];
            for (int i = 0; i < ints.length; i++) ints[i] = ((NBTTagInt) items.get(i)).func_150287_d();
            return new NBTTagIntArray(ints);
        }
        NBTTagList list = new NBTTagList();
        for (NBTBase item : items) list.func_74742_a(item);
        return list;
    }

    private String quoted() throws NBTException {
        StringBuilder s = new StringBuilder();
        pos++;
        while (pos < text.length() && text.charAt(pos) != '"') {
            char c = text.charAt(pos++);
            if (c == '\\' && pos < text.length()) c = text.charAt(pos++);
            s.append(c);
        }
        if (pos >= text.length()) throw new NBTException("Unclosed string: " + text);
        pos++;
        return s.toString();
    }

    private String token() throws NBTException {
        skip();
        int start = pos;
        while (pos < text.length() && ",:}]".indexOf(text.charAt(pos)) < 0) pos++;
        if (start == pos) throw new NBTException("Empty value at " + pos + ": " + text);
        return text.substring(start, pos).trim();
    }

    private static NBTBase primitive(String t) {
        try {
            char last = Character.toLowerCase(t.charAt(t.length() - 1));
            String body = t.substring(0, t.length() - 1);
            switch (last) {
                case 'b': return new NBTTagByte(Byte.parseByte(body));
                case 's': return new NBTTagShort(Short.parseShort(body));
                case 'l': return new NBTTagLong(Long.parseLong(body));
                case 'f': return new NBTTagFloat(Float.parseFloat(body));
                case 'd': return new NBTTagDouble(Double.parseDouble(body));
                default:
                    if (t.matches("-?\\d+")) return new NBTTagInt(Integer.parseInt(t));
                    if (t.matches("-?\\d*\\.\\d+")) return new NBTTagDouble(Double.parseDouble(t));
                    if (t.equals("true") || t.equals("false")) return new NBTTagByte((byte) (t.equals("true") ? 1 : 0));
            }
        } catch (NumberFormatException ignored) {
        }
        return new NBTTagString(t);
    }
}
