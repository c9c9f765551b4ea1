package app.net;

/**
 * Settings stored by id, with a bit mask of the ids that are set.
 */

public final class Settings2 {
  public int presentMask;

  /**
   * Id of the setting read by {@link #getWindowSize()}.
   */
  public static final int INITIAL_WINDOW_SIZE = 7;

  public final int[] values = new int[10];

  public final void merge(Settings2 other) {
    for (int i = 0; i < 10; ++i) {
      // Copies only the ids set in other; ids it lacks keep their current value here.
      if (((1 << i) & other.presentMask) == 0) continue;
      set(i, other.values[i]);
    }
  }

  public final Settings2 set(int id, int value) {
    // Ids outside 0 to 9 are dropped without an error, so set never throws for a bad id.
    if (id < 0 || id >= values.length) {
      return this; // Discard unknown settings.
    }

    // One bit per id, for example id 7 gives bit 128.
    int bit = 1 << id;
    presentMask |= bit;
    values[id] = value;
    return this;
  }

  /**
   * Returns the value set for {@link #INITIAL_WINDOW_SIZE}, or 65535 when none is set.
   */
  public final int getWindowSize() {
    boolean isSet = (presentMask & (1 << INITIAL_WINDOW_SIZE)) != 0;
    int value = isSet ? values[INITIAL_WINDOW_SIZE] : 65535;
    return value;
  }
}
