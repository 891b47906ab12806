/*
 * Preallocates a fixed set of byte blocks, with currentIndex choosing the active one, and can
 * render every block into an array of frames. Each block's array is larger than the stored
 * blockSize. expandFrames copies each block into several frames, repeats each byte, and stores the
 * frames in reverse order. currentIndex starts at -1, so a caller must set it before currentBlock
 * is used.
 */
package app.bytes;

public final class ByteBlockPool
{
    public final ByteBlock[] blocks;
    public final int blockSize;
    public final int blockCount;
    public int currentIndex;

    public ByteBlockPool(int blockCount, int blockSize)
    {
        ByteBlock[] blocks = new ByteBlock[blockCount];
        // Each block holds (blockSize + 4) * 17 + 1 bytes; for example, blockSize 2 gives 6 * 17 +
        // 1 = 103.
        for (int i = 0; i < blockCount; ++i) blocks[i] = new ByteBlock((blockSize + 4) * 17 + 1);
        this.blocks = blocks;
        // Stores the requested size times 17, for example 34 for 2, which is not the length of a
        // block's array.
        this.blockSize = blockSize * 17;
        this.blockCount = blockCount;
        this.currentIndex = -1;
    }

    public final ByteBlock currentBlock()
    {
        // Requires currentIndex to point at a block first; the initial -1 throws
        // ArrayIndexOutOfBoundsException.
        return blocks[currentIndex];
    }

    public byte[][] expandFrames(int upscaleFactor, int interpolationFactor) {
        int totalFrames = blockCount * interpolationFactor;
        int expandedSize = blockSize * upscaleFactor;
        byte[][] frames = new byte[totalFrames][expandedSize];

        for (int i = 0; i < totalFrames; i++) {
            // Each block yields interpolationFactor consecutive frames, stored back to front: with
            // 3 blocks and factor 2, i = 0 goes to frame 5 from block 0, and i = 5 goes to frame 0
            // from block 2.
            int frameIndex = totalFrames - i - 1; // Reversed order
            int blockIndex = i / interpolationFactor;
            byte[] block = blocks[blockIndex].data;
            byte[] upscaledFrame = new byte[block.length * upscaleFactor];

            for (int j = 0; j < upscaledFrame.length; j++) {
                // Repeats each source byte upscaleFactor times, so factor 3 turns bytes a, b into
                // a, a, a, b, b, b; the frame length follows the block's array length.
                upscaledFrame[j] = block[j / upscaleFactor];
            }
            frames[frameIndex] = upscaledFrame;
        }
        return frames;
    }
}
