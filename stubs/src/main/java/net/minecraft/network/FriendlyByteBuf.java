// Stand-in for Minecraft's FriendlyByteBuf: a growable big-endian byte buffer with the writes/reads this mod and the channel use.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

public class FriendlyByteBuf {
    private byte[] data;
    private int readerIndex, writerIndex;
    public FriendlyByteBuf() { this.data = new byte[64]; }
    public FriendlyByteBuf(byte[] bytes) { this.data = bytes.clone(); this.writerIndex = bytes.length; }
    public int readableBytes() { return writerIndex - readerIndex; }
    public byte[] toByteArray() { return Arrays.copyOfRange(data, readerIndex, writerIndex); }

    private void ensure(int n) { if (writerIndex + n > data.length) data = Arrays.copyOf(data, Math.max(data.length * 2, writerIndex + n)); }
    private void need(int n) { if (readableBytes() < n) throw new IndexOutOfBoundsException("readerIndex(" + readerIndex + ") + length(" + n + ") exceeds writerIndex(" + writerIndex + ")"); }

    public FriendlyByteBuf writeByte(int v) { ensure(1); data[writerIndex++] = (byte) v; return this; }
    public byte readByte() { need(1); return data[readerIndex++]; }
    public FriendlyByteBuf writeBytes(byte[] b) { ensure(b.length); System.arraycopy(b, 0, data, writerIndex, b.length); writerIndex += b.length; return this; }
    public byte[] readBytes(int n) { need(n); byte[] b = Arrays.copyOfRange(data, readerIndex, readerIndex + n); readerIndex += n; return b; }
    public FriendlyByteBuf writeBoolean(boolean v) { return writeByte(v ? 1 : 0); }
    public boolean readBoolean() { return readByte() != 0; }
    public FriendlyByteBuf writeShort(int v) { return writeByte(v >> 8).writeByte(v); }
    public short readShort() { return (short) ((readByte() & 255) << 8 | readByte() & 255); }
    public FriendlyByteBuf writeInt(int v) { return writeShort(v >> 16).writeShort(v); }
    public int readInt() { return (readShort() & 0xFFFF) << 16 | readShort() & 0xFFFF; }
    public FriendlyByteBuf writeLong(long v) { return writeInt((int) (v >> 32)).writeInt((int) v); }
    public long readLong() { return (long) readInt() << 32 | readInt() & 0xFFFFFFFFL; }
    public FriendlyByteBuf writeFloat(float v) { return writeInt(Float.floatToIntBits(v)); }
    public float readFloat() { return Float.intBitsToFloat(readInt()); }
    public FriendlyByteBuf writeDouble(double v) { return writeLong(Double.doubleToLongBits(v)); }
    public double readDouble() { return Double.longBitsToDouble(readLong()); }

    /**
     * The length goes as a 4-byte int with no cap, while Minecraft's writeUtf prefixes a VarInt
     * length and enforces a maximum.
     */
    public FriendlyByteBuf m_130070_(String s) { byte[] b = s.getBytes(StandardCharsets.UTF_8); writeInt(b.length); return writeBytes(b); }
    public String m_130277_() { return new String(readBytes(readInt()), StandardCharsets.UTF_8); }
    /**
     * Writes three 4-byte ints, 12 bytes in all, while Minecraft packs a BlockPos into one long.
     */
    public FriendlyByteBuf writeBlockPos(BlockPos p) { return writeInt(p.m_123341_()).writeInt(p.m_123342_()).writeInt(p.m_123343_()); }
    public BlockPos readBlockPos() { return new BlockPos(readInt(), readInt(), readInt()); }

    // Items travel as a presence flag then their saved NBT (ItemStack.m_41739_ / ItemStack.m_41712_).
    public FriendlyByteBuf m_130055_(ItemStack stack) { if (stack.m_41619_()) return writeBoolean(false); writeBoolean(true); return writeNbt(stack.m_41739_(new CompoundTag())); }
    /**
     * Item stacks here carry their whole saved NBT, while Minecraft sends the item's registry id,
     * a count byte and only the stack's tag.
     */
    public ItemStack m_130267_() { return readBoolean() ? ItemStack.m_41712_(readNbt()) : ItemStack.f_41583_; }

    // NBT in a plain binary form: type id then payload; compounds end with type 0.
    public FriendlyByteBuf writeNbt(CompoundTag tag) { if (tag == null) return writeByte(0); writeByte(10); writePayload(tag); return this; }
    /**
     * No read-size limit applies, unlike Minecraft's readNbt, which counts bytes against an
     * NbtAccounter.
     */
    public CompoundTag readNbt() { byte id = readByte(); return id == 0 ? null : (CompoundTag) readPayload(id); }
    private void writePayload(Tag t) {
        // Keys and strings use this class's int-length UTF-8 form, not NBT's two-byte-length
        // modified UTF-8.
        if (t instanceof CompoundTag c) { for (String k : c.getAllKeys()) { Tag v = c.get(k); writeByte(v.getId()); m_130070_(k); writePayload(v); } writeByte(0); }
        else if (t instanceof ListTag l) { writeByte(l.getElementType()); writeInt(l.size()); for (Tag v : l) writePayload(v); }
        else if (t instanceof Tag.Value v) switch (v.id()) {
            case 1 -> writeByte((Byte) v.value()); case 2 -> writeShort((Short) v.value()); case 3 -> writeInt((Integer) v.value());
            case 4 -> writeLong((Long) v.value()); case 5 -> writeFloat((Float) v.value()); case 6 -> writeDouble((Double) v.value());
            case 8 -> m_130070_((String) v.value()); default -> throw new IllegalArgumentException("Unknown tag type " + v.id()); }
    }
    private Tag readPayload(byte id) {
        return switch (id) {
            case 1 -> new Tag.Value(id, readByte()); case 2 -> new Tag.Value(id, readShort()); case 3 -> new Tag.Value(id, readInt());
            case 4 -> new Tag.Value(id, readLong()); case 5 -> new Tag.Value(id, readFloat()); case 6 -> new Tag.Value(id, readDouble());
            case 8 -> new Tag.Value(id, m_130277_());
            case 9 -> { byte type = readByte(); int n = readInt(); ListTag l = new ListTag(); for (int i = 0; i < n; i++) l.add(readPayload(type)); yield l; }
            case 10 -> { CompoundTag c = new CompoundTag(); for (byte t; (t = readByte()) != 0; ) { String k = m_130277_(); c.m_128365_(k, readPayload(t)); } yield c; }
            default -> throw new IllegalArgumentException("Unknown tag type " + id);
        };
    }
}
