/*
 * A fixed-size two-dimensional byte grid addressed by (x, y) and stored row by row as cells[y][x],
 * with a two-characters-per-cell text dump.
 */
package app.grid;

public final class ByteGrid {

    public final int width;

    public final int height;

    public final byte[][] cells;

    /**
     * Indexing is row-major, so an x outside width or a y outside height throws
     * ArrayIndexOutOfBoundsException from get, set and setFlag.
     */
    public ByteGrid(int width, int height) {
        cells = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    public byte get(int x, int y) {
        return cells[y][x];
    }

    public void set(int x, int y, int val) {
        // The int is narrowed to a byte that keeps the low 8 bits: 257 stores 1 and 255 stores -1.
        cells[y][x] = (byte) val;

    }

    public void setFlag(int x, int y, boolean flag) {
        cells[y][x] = (byte) (flag ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(2 + width * height * 2);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Each cell prints as two characters: 0 and 1 as " 0" and " 1", and any other
                // value as two spaces. A 2x1 grid holding 1 and 5 prints " 1  " and then a
                // newline.
                switch (cells[y][x]) {
                    case 0:
                        sb.append(" 0");
                        break;
                    case 1:
                        sb.append(" 1");
                        break;
                    default:
                        sb.append("  ");
                }
            }
            sb.append('\n');
        }
        return sb.toString();
    }
}
