/*
 * Fixed-size byte buffer with a mutable write position starting at zero.
 */
package app.bytes;

public final class ByteBlock
{
    public final byte[] data;
    public int position;

    public ByteBlock(int blockSize)
    {
        this.data = new byte[blockSize];
        this.position = 0;
    }
}
