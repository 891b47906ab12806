/*
 * Lookup tables for arithmetic on the integers 0 to 928, built in the constructor.
 */
package app.galois;

import kotlinx.serialization.internal.x_2;

/** Arithmetic modulo 929, using powers of the generator 3 for multiplication. */
public final class GaloisField {
    public static final GaloisField instance = new GaloisField();
    public final int[] expTable = new int[929];
    public final int[] logTable = new int[929];
    public final x_2 zero;
    public final x_2 one;

    public GaloisField() {
        int value = 1;
        // expTable[i] holds 3^i mod 929, for example expTable[2] = 9; expTable[928] wraps back to
        // 1 because 929 is prime.
        for (int i = 0; i < 929; i++) {
            expTable[i] = value;
            value = value * 3 % 929;
        }
        // Stopping at 927 keeps logTable[1] = 0 instead of letting expTable[928] = 1 overwrite it
        // with 928; logTable[0] stays 0 and is never read here.
        for (int i = 0; i < 928; i++) {
            logTable[expTable[i]] = i;
        }
        zero = new x_2(this, new int[]{0});
        one = new x_2(this, new int[]{1});
    }

    public final int add(int x, int y) {
        // Both inputs are expected in 0..928, so the sum stays below 1858.
        return (x + y) % 929;
    }

    public final int inverse(int x) {
        if (x == 0) {
            throw new ArithmeticException();
        }
        // Example: inverse(3) uses log 1, so the exponent is 927 and the result is 310, and 3 *
        // 310 = 930 ≡ 1. For x = 1 the exponent is 928, whose entry is 1.
        int exponent = 928 - logTable[x];
        return expTable[exponent];
    }

    public final int multiply(int x, int y) {
        if (x != 0 && y != 0) {
            int[] logs = this.logTable;
            // Logs add modulo 928, the order of the multiplicative group; for example multiply(3,
            // 9) = expTable[1 + 2] = 27. Zero has no log, hence the early return for zero inputs.
            int exponent = (logs[x] + logs[y]) % 928;
            return expTable[exponent];
        }
        return 0;
    }
}
