/*
 * Does arithmetic on integers modulo 929 using tables. The constructor fills expTable with
 * successive powers of 3 and logTable with their exponents, so multiply adds logs and inverse
 * negates one. INSTANCE gives one shared copy of the tables.
 */
package math.gf929;

import poly.ActivitySplashBinding;

public final class Gf929Field {

    public static final Gf929Field INSTANCE = new Gf929Field();

    public final int[] expTable = new int[929];

    public final int[] logTable = new int[929];

    public final ActivitySplashBinding zero;

    public final ActivitySplashBinding one;

    public Gf929Field() {
        int value = 1;
        for (int i = 0; i < 929; i++) {
            expTable[i] = value;
            value = (value * 3) % 929;
        }
        for (int i = 0; i < 928; i++) {
            logTable[expTable[i]] = i;
        }
        zero = new ActivitySplashBinding(this, new int[]{0});
        one = new ActivitySplashBinding(this, new int[]{1});
    }

    public final ActivitySplashBinding monomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return zero;
        }
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new ActivitySplashBinding(this, coefficients);
    }

    /**
     * Example: 3 times 9 adds logs 1 and 2 to get index 3, giving 27. The modulo 928 keeps a sum
     * of two logs inside the table.
     */
    public final int multiply(int a, int b) {
        return a == 0 || b == 0
                ? 0
                : expTable[(logTable[a] + logTable[b]) % (929 - 1)];
    }

    public final int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        // For a = 1 the log is 0 and the index is 928, which is why expTable holds 929 entries.
        return expTable[929 - logTable[a] - 1];
    }
}
